/*
 * Fills the plain list with the nicknames from the follow-list answer, using PlainListActivity's
 * GET and its nicknames helper.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi

/** The users I follow. */
class LikeActivity : PlainListActivity() {
    override fun titleText() = getString(R.string.like_title_following)

    override fun path(): String = AppApi.followList

    override fun lines(data: JsonElement) = nicknames(data)
}
