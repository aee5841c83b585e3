/*
 * Shows the setContent text in a one-button tips view whose OK only dismisses. setContent must run
 * before the view is built, or the text slot gets null.
 */
package com.torderia.amor.mvp.view.dialog

import android.view.View
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.R
import com.torderia.amor.dialog.tipsView

/** Tells the diamonds a claimed bonus brought in. */
class ClaimBonusDialog : BaseDialogFragment() {
    private var content: String? = null

    fun setContent(content: String) = apply { this.content = content }

    override fun getLayoutView(): View = tipsView(null, content, null, getString(R.string.OK), {}) { dismiss() }
}
