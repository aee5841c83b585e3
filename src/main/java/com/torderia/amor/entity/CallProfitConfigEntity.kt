package com.torderia.amor.entity

/**
 * 通话计费配置
 */
data class CallProfitConfigEntity(
    /**
     * 通话时长
     */
    val callDuration: List<Int>,

    /**
     * 通话钻石
     */
    val callDiamond: List<Int>
)
