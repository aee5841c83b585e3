/*
 * Serializable call settlement data; both lists may be null, while currentDiamond cannot.
 */
package com.torderia.amor.entity

import java.io.Serializable

data class SettlementInfoEntity(
    val callDuration: List<Int>?,        // 通话时长信息
    val callDiamond: List<Int>?,      // 通话钻石信息
    val currentDiamond: Int,  // 当前钻石
) : Serializable
