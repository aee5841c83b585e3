/*
 * Alert listing one row per level and price, with a check after the row whose level equals
 * currentLevel. The rows are built in show, so the chainable setData and setCurrentLevel must run
 * before it.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.AnchorLevelPriceBean

/** The call price of each anchor level, the current level marked. */
class VideoCallPriceDialog(context: Context) : AlertDialog(context) {
    private var data: List<AnchorLevelPriceBean.LevelPrice> = emptyList()
    private var currentLevel = 0

    init {
        setTitle(R.string.text_call_price_title)
        setButton(BUTTON_POSITIVE, context.getString(R.string.OK)) { _, _ -> }
    }

    fun setData(data: List<AnchorLevelPriceBean.LevelPrice>?): VideoCallPriceDialog {
        // Null becomes an empty list, which gives an empty message.
        this.data = data.orEmpty()
        return this
    }

    fun setCurrentLevel(level: Int): VideoCallPriceDialog {
        currentLevel = level
        return this
    }

    override fun show() {
        setMessage(data.joinToString("\n") {
            // Example: levels 1, 2 and 3 with currentLevel 2 mark only the second row. The default
            // of 0 marks nothing unless a row has level 0.
            context.getString(R.string.text_call_price_row, it.level, it.price) + if (it.level == currentLevel) " ✓" else ""
        })
        super.show()
    }
}
