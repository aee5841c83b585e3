/*
 * Only the nested Data holds a field: gemBalance, a Double that defaults to 0.0.
 */
package com.torderia.amor.mvp.bean

/**
 * 收益详情 (api/v1/wallet/income)
 */
class IncomeDetailBean {
    class Data {
        var gemBalance: Double = 0.0
    }
}
