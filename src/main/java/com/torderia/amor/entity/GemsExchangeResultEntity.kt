package com.torderia.amor.entity

/**
 * 宝石兑换结果: the diamonds received and the gems left.
 */
data class GemsExchangeResultEntity(
    val diamondAmount: Double,
    val gemBalance: Double
)
