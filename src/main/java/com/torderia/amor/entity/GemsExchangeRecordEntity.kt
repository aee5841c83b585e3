package com.torderia.amor.entity

/**
 * 宝石兑换记录
 */
data class GemsExchangeRecordEntity(
    val id: Long,
    val gemAmount: Long,
    val diamondAmount: Double,
    val createdAt: String
)
