/*
 * Builds the one-button tip on the shared tipsView, with the content and button text read when the
 * view is made.
 */
package com.torderia.amor.dialog

import android.view.View
import com.base.common.base.BaseDialogFragment

/** Tip dialog with a content and one button. */
class Tips1Dialog : BaseDialogFragment() {
    private var content: String? = null
    private var btnText: String? = null
    private var onClick: ((Tips1Dialog) -> Unit)? = null

    fun setContent(content: String) = apply { this.content = content }

    fun setBtnClick(text: String, onClick: (Tips1Dialog) -> Unit) = apply {
        btnText = text
        this.onClick = onClick
    }

    override fun getLayoutView(): View = tipsView(null, content, null, btnText, {}) {
        // invoke returns Unit and never null, so dismiss runs only when no onClick was set.
        onClick?.invoke(this) ?: dismiss()
    }
}
