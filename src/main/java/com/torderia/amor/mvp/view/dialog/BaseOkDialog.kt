/*
 * Shows a one-button notice fragment whose message and button label may be literal strings or
 * resource ids. Both show overloads funnel into create, which fills the fields and then shows the
 * fragment. The view is built later by getLayoutView, which resolves both texts through the text
 * helper at the bottom of this file. BaseOkCancelDialog uses the same helper.
 */
package com.torderia.amor.mvp.view.dialog

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.dialog.tipsView

/** A message with one OK button; OK dismisses and then runs the callback. Texts are strings or string resources. */
class BaseOkDialog : BaseDialogFragment() {
    private var content: Any? = null
    private var ok: Any? = null
    private var callback: (() -> Unit)? = null

    /**
     * The cancel slot gets no label and an empty action. Only the trailing lambda, the OK action,
     * does anything, and it dismisses before the callback runs.
     */
    override fun getLayoutView(): View = tipsView(null, text(content), null, text(ok), {}) {
        dismiss()
        callback?.invoke()
    }

    companion object {
        fun show(manager: FragmentManager?, content: String?, ok: String, cancelable: Boolean, callback: (() -> Unit)?): BaseDialogFragment? =
            create(manager, content, ok, cancelable, callback)

        fun show(manager: FragmentManager?, @StringRes content: Int, @StringRes ok: Int, cancelable: Boolean, callback: (() -> Unit)?): BaseDialogFragment? =
            create(manager, content, ok, cancelable, callback)

        /**
         * ok is non-null here, so the button always has a label. A null manager returns null
         * without showing anything.
         */
        private fun create(manager: FragmentManager?, content: Any?, ok: Any, cancelable: Boolean, callback: (() -> Unit)?): BaseDialogFragment? {
            manager ?: return null
            return BaseOkDialog().apply {
                this.content = content
                this.ok = ok
                this.callback = callback
                isCancelable = cancelable
                show(manager)
            }
        }
    }
}

/** A dialog text given as a string or a string resource. */
internal fun BaseDialogFragment.text(value: Any?): String? = if (value is Int) getString(value) else value as String?
