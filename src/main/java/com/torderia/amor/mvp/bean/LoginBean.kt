/*
 * Carries a login answer, reached through data. Every level is nullable, so callers check each
 * step before reading a token or the user.
 */
package com.torderia.amor.mvp.bean

/** A login answer: the request token, the user, the IM login token and, for Google, the account's profile. */
class LoginBean : BaseBean() {
    var data: Data? = null

    class Data {
        var token: String? = null
        var user: UserBean? = null
        var info: Info? = null
        var thirdPartyUserProfile: ThirdPartyUserProfile? = null
    }

    class Info {
        /**
         * Token for the IM login, kept apart from the request token in Data.token.
         */
        var imLoginToken: String? = null
    }

    class ThirdPartyUserProfile {
        var avatar: String? = null
        var name: String? = null
    }
}
