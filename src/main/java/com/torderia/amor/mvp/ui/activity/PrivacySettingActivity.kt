/*
 * Fills the plain list with one line per item of the privacy summary answer, showing what is
 * collected and for what.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi

/** The personal information the app collects, and what for. */
class PrivacySettingActivity : PlainListActivity() {
    override fun titleText() = getString(R.string.setting_privacy)

    override fun path(): String = AppApi.privacySummaryList

    override fun lines(data: JsonElement) = data.asJsonObject["list"]?.asJsonArray?.map {
        // Each line is the item's name, a colon and its purpose.
        it.asJsonObject["name"].asString + ": " + it.asJsonObject["purpose"].asString
    }.orEmpty()
}
