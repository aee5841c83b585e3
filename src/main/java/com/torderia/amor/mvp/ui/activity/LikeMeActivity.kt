/*
 * Shows one of two user lists, picked by the "type_like_me" extra. "1" selects the block list; any
 * other value, or no value, selects the fans list. Both lists show nicknames.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi

/** "type_like_me" "0": my followers; "1": the users I blocked. */
class LikeMeActivity : PlainListActivity() {
    /**
     * Read from the intent on every use, so the title and the path always agree.
     */
    private val isBlockList get() = intent.getStringExtra("type_like_me") == "1"

    override fun titleText() = getString(if (isBlockList) R.string.like_title_blocked else R.string.like_title_followers)

    override fun path(): String = if (isBlockList) AppApi.blockList else AppApi.fansList

    override fun lines(data: JsonElement) = nicknames(data)
}
