/*
 * Each reason carries a lowercase string form; for example, CallInterruption has
 * call_interruption.
 */
package com.torderia.amor.live.manager

/** Why the last live session ended; a call or a match ended it for a while, so it may be reopened after. */
enum class LiveLogoutReason(val reason: String) {
    Normal("normal"),
    CallInterruption("call_interruption"),
    MatchRequest("match_request"),
    Forbidden("forbidden")
}
