/*
 * Offers a fixed list of languages, with the device's language as the first row. A tap stores the
 * chosen type under LanguageConfig.languageType and closes the page. For any choice other than the
 * device's language, it also applies that language to the app at once.
 */
package com.torderia.amor.mvp.ui.activity

import com.base.common.util.DataHelper
import com.google.gson.JsonElement
import com.ruyue.language.LanguageConfig
import com.ruyue.language.PictureLanguageUtils
import com.torderia.amor.R
import com.luck.picture.lib.language.LanguageConfig as Languages

/** The app's language: the device's, or one chosen here; the choice is kept and applied to every page. */
class LanguageActivity : PlainListActivity() {
    /**
     * A row's position is its index in this list, and onLineClick relies on that; the first pair
     * is the device-language choice.
     */
    private val languages = listOf(
        LanguageConfig.UNKNOWN_LANGUAGE to R.string.language_system,
        Languages.ENGLISH to R.string.language_english,
        Languages.SPANISH to R.string.language_spanish,
        Languages.PORTUGAL to R.string.language_portuguese,
        Languages.AR to R.string.language_arabic
    )

    override fun titleText() = getString(R.string.setting_language)

    /**
     * path() is left null here, so the rows come from this list and the JSON passed in is ignored.
     */
    override fun lines(data: JsonElement) = languages.map { getString(it.second) }

    override fun onLineClick(position: Int) {
        val type = languages[position].first
        DataHelper.setIntergerSF(LanguageConfig.languageType, type)
        // Choosing the device's language only stores the type and applies nothing at once.
        if (type != LanguageConfig.UNKNOWN_LANGUAGE) PictureLanguageUtils.setAppLanguage(applicationContext, type)
        finish()
    }
}
