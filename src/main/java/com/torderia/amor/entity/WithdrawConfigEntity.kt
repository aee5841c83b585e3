/*
 * Immutable config value that holds a Double balance, a Long fee and two Int lists.
 */
package com.torderia.amor.entity

data class WithdrawConfigEntity(
    val diamondBalance: Double,
    val commissionFee: Long,
    val amounts: List<Int>,
    val commissionFees: List<Int>,
    val withdrawTip: String
)
