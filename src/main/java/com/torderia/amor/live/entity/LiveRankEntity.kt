/*
 * Pairs a user with their contribution, which is 0 until set; LiveContributionRankFm prints both
 * in each row.
 */
package com.torderia.amor.live.entity

import com.torderia.amor.mvp.bean.UserBean

/** A viewer on the live's contribution rank: the gold their gifts to this live were worth. */
class LiveRankEntity {
    var user: UserBean? = null
    var contribution = 0L
}
