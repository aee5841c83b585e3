/*
 * Fills the plain list with the content of each of a user's posts, read from the postUser path
 * formatted with the "userId" extra. Locale.US keeps the number in ASCII digits whatever the app's
 * language; a missing extra gives 0.
 */
package com.torderia.amor.mvp.ui.activity

import com.google.gson.JsonElement
import com.torderia.amor.R
import com.torderia.amor.mvp.AppApi
import java.util.Locale

/** The posts of the user in the Long extra "userId". */
class MyDynamicActivity : PlainListActivity() {
    override fun titleText() = getString(R.string.Moment)

    override fun path(): String = String.format(Locale.US, AppApi.postUser, intent.getLongExtra("userId", 0L))

    /**
     * A post without content gives an empty line.
     */
    override fun lines(data: JsonElement) =
        data.asJsonObject["list"]?.asJsonArray?.map { it.asJsonObject["content"]?.asString.orEmpty() }.orEmpty()
}
