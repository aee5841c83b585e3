/*
 * Feeds a plain list screen two lines built from the login-method response: the bound phone number
 * or a not-bound label, and whether Google sign-in is bound.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi

/** The ways this account logs in. */
class AccountSafeActivity : PlainListActivity() {
    override fun titleText() = getString(R.string.setting_account)

    override fun path(): String = AppApi.loginMethod

    override fun lines(data: JsonElement): List<String> {
        val methods = data.asJsonObject
        // A missing key and an explicit JSON null both fall back to the not-bound label.
        val phone = methods["phone"]?.takeIf { !it.isJsonNull }?.asString
        val google = methods["google"]?.asBoolean == true
        return listOf(
            getString(R.string.account_phone, phone ?: getString(R.string.account_not_bound)),
            getString(R.string.account_google, getString(if (google) R.string.account_bound else R.string.account_not_bound))
        )
    }
}
