// Stand-in for Google Sign-In's GoogleSignIn: no sign-in service here, so nobody is signed in unless a test sets an account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final int SIGN_IN_REQUIRED = 4;
    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // Context and options are ignored in this stub; the library builds its client from both.
        return new GoogleSignInClient();
    }

    /** Fails with ApiException ("not signed in") unless a test has chosen an account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount != null) return new Task<>(testAccount, null);
        return new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "not signed in"));
    }

    /** For tests only: the account the user picks in the chooser (null: none). */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }
}
