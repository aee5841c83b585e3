/*
 * Holds exchange-rate numbers as nullable integers that outside code can read but never assign.
 */
package com.torderia.amor.entity

/**
 * 兌換比率
 */
class ExchangeRateEntity {

    var exchangeThreshold: Int? = null //開始兌換的門檻
        private set
    var diamondAmount: Int? = null
        private set
    var gemAmount: Int? = null
        private set
}
