/*
 * Immutable withdrawal record whose createdAt stays a raw String and is never parsed here.
 */
package com.torderia.amor.entity

data class WithdrawRecordEntity(
    val id: Long,
    val diamond: Long,
    val commissionDiamond: Long,
    val status: Int,
    val createdAt: String
)
