/*
 * Builds a two-button prompt fragment from three texts: content, cancel label and confirm label.
 * Each text may be a literal string or a string resource id. The companion's two show overloads
 * pack the texts into an array and hand it to create, which fills a new instance before showing
 * it. getLayoutView resolves the texts later with the shared text helper, and both buttons route
 * through click, so dismissal always happens before the callback.
 */
package com.torderia.amor.mvp.view.dialog

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.R
import com.torderia.amor.dialog.tipsView

/** A question with cancel and confirm buttons; either dismisses, then onClickBlock gets true for confirm, false for cancel. */
class BaseOkCancelDialog : BaseDialogFragment() {
    /**
     * Slots 0, 1 and 2 hold content, cancel and confirm, in the order they are given to tipsView.
     * Each slot holds a String, an Int resource id or null.
     */
    private var texts: Array<Any?> = arrayOfNulls(3)
    private var onClickBlock: ((Boolean) -> Unit)? = null

    override fun getLayoutView(): View =
        tipsView(null, text(texts[0]), text(texts[1]), text(texts[2]), { click(false) }, { click(true) })

    private fun click(confirmed: Boolean) {
        dismiss()
        onClickBlock?.invoke(confirmed)
    }

    companion object {
        fun show(
            manager: FragmentManager?, content: String?, cancel: String?, confirm: String?,
            cancelable: Boolean, onClickBlock: ((Boolean) -> Unit)?
        ): BaseDialogFragment? = create(manager, arrayOf(content, cancel, confirm), cancelable, onClickBlock)

        /**
         * Resource form: only contentRes is required. The defaults give the cancel and OK labels,
         * a cancelable dialog and no callback, e.g. show(fm, R.string.x).
         */
        fun show(
            manager: FragmentManager?, @StringRes contentRes: Int, @StringRes cancelRes: Int = R.string.text_cancel,
            @StringRes confirmRes: Int = R.string.OK, cancelable: Boolean = true, onClickBlock: ((Boolean) -> Unit)? = null
        ): BaseDialogFragment? = create(manager, arrayOf(contentRes, cancelRes, confirmRes), cancelable, onClickBlock)

        private fun create(manager: FragmentManager?, texts: Array<Any?>, cancelable: Boolean, onClickBlock: ((Boolean) -> Unit)?): BaseDialogFragment? {
            // With no manager, nothing is shown and null is returned instead of the dialog.
            manager ?: return null
            return BaseOkCancelDialog().apply {
                this.texts = texts
                this.onClickBlock = onClickBlock
                // Set before show(manager), so the fragment starts out with the requested
                // cancelability.
                isCancelable = cancelable
                show(manager)
            }
        }
    }
}
