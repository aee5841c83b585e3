/*
 * Fills PlainListActivity's hooks with the visitors title, the viewed-log endpoint, and the
 * nicknames from the response as rows.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi

/** Who looked at my profile, latest first. */
class SbLookMeActivity : PlainListActivity() {
    override fun titleText() = getString(R.string.like_title_visitors)

    override fun path(): String = AppApi.viewedLogList

    override fun lines(data: JsonElement) = nicknames(data)
}
