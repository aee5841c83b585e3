// Stand-in for Google Sign-In's GoogleSignInAccount (the sign-in service is not served here).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String idToken;
    private final Uri photoUrl;
    private final String displayName;
    private final String givenName;
    private final String familyName;

    public GoogleSignInAccount(String idToken, Uri photoUrl, String displayName, String givenName, String familyName) {
        this.idToken = idToken;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getIdToken() {
        // Returned whatever the options asked; the library's id token is null unless
        // requestIdToken was used.
        return idToken;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
