/*
 * Holds preference key names on one shared instance.
 */
package com.torderia.amor.utils

/** SharedPreferences keys. */
class SharedName private constructor() {
    val MESSAGE_SYSTEM_INFO = "message_system_info"

    companion object {
        val instance = SharedName()
    }
}
