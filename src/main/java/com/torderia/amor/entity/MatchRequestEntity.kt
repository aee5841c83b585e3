/*
 * Both classes are Serializable, so a whole offer serializes as one object together with its
 * Match.
 */
package com.torderia.amor.entity

import java.io.Serializable

/** A match offered to the anchor ("NIM/eve_match/request", and the match status answer); status 0 while it rings. */
class MatchRequestEntity(val match: Match) : Serializable {
    class Match(val id: Long, val status: Int) : Serializable
}
