/*
 * Carries the phone check answer; hasSetPassword defaults to false, so a missing field reads as no
 * password.
 */
package com.torderia.amor.mvp.bean

/** Whether the phone's account has a password (else the SMS-code flow is used). */
class LoginCheckPhoneBean : BaseBean() {
    var data: Data? = null

    class Data {
        var hasSetPassword: Boolean = false
    }
}
