/*
 * Carries the system config answer; callPickupSeconds stays null when it is not sent.
 */
package com.torderia.amor.mvp.bean

/** The system config (bus "system_config"). */
class WelcomeSplashBean : BaseBean() {
    var data: Data? = null

    class Data {
        /** Seconds a host has to pick up a call. */
        var callPickupSeconds: Int? = null
    }
}
