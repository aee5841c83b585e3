/*
 * A flat Serializable record: ids and duration are Long, prices Int, incomes Double. Any field
 * added must be Serializable too, since CallBaseBean and the dial and pick-up beans carry it.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

/**
 * A 1-to-1 call: type 1 video; hangUpType -1 a violation; duration in seconds; the incomes are the
 * anchor's, paid by payUserId.
 */
class CallBean : Serializable {
    var id: Long = 0
    var roomId: String? = null
    var fromUserId: Long = 0
    var toUserId: Long = 0
    var payUserId: Long = 0
    var type = 0
    var goldPrice = 0
    var duration: Long = 0
    var hangUpType = 0
    var fromMatch = 0
    var matchType = 0
    var diamondIncome = 0.0
    var gemIncome = 0.0
    var giftDiamondIncome = 0.0
    var giftGemIncome = 0.0
    var matchDiamondIncome = 0.0
}
