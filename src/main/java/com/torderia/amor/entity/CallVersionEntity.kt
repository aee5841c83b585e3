/*
 * useNewCall only returns supported, which defaults to false.
 */
package com.torderia.amor.entity

/** Whether a user's app takes calls through the newer call flow. */
class CallVersionEntity {
    var supported = false

    fun useNewCall() = supported
}
