/*
 * Keeps a confirm dialog's texts and button callbacks in fields set through chained setters, then
 * builds its view with tipsView when getLayoutView runs. tipsView inflates dialog_tips, fills four
 * TextViews and hides each one whose text is null, so an unset title or button simply does not
 * appear.
 */
package com.torderia.amor.dialog

import android.view.View
import android.widget.TextView
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.R

/** Confirm dialog with an optional title, a content and two buttons; a button without onClick just dismisses. */
class TipsDialog : BaseDialogFragment() {
    private var title: String? = null
    private var content: String? = null
    private var leftText: String? = null
    private var rightText: String? = null
    private var onLeftClick: ((TipsDialog) -> Unit)? = null
    private var onRightClick: ((TipsDialog) -> Unit)? = null

    /**
     * Each setter returns the dialog itself through apply, so the calls chain before the dialog is
     * shown.
     */
    fun setTitle(title: String) = apply { this.title = title }

    fun setContent(content: String) = apply { this.content = content }

    fun setLeftBtn(text: String, onClick: ((TipsDialog) -> Unit)? = null) = apply {
        leftText = text
        onLeftClick = onClick
    }

    fun setRightBtn(text: String, onClick: ((TipsDialog) -> Unit)? = null) = apply {
        rightText = text
        onRightClick = onClick
    }

    override fun getLayoutView(): View =
        tipsView(title, content, leftText, rightText, { click(onLeftClick) }, { click(onRightClick) })

    private fun click(onClick: ((TipsDialog) -> Unit)?) {
        // A callback that is set replaces dismiss, so it must close the dialog itself if that is
        // wanted.
        if (onClick == null) dismiss() else onClick(this)
    }
}

/** The tip dialogs' shared view: a title, a content and two buttons, each hidden when its text is null. */
internal fun BaseDialogFragment.tipsView(
    title: CharSequence?, content: CharSequence?, left: CharSequence?, right: CharSequence?,
    onLeft: () -> Unit, onRight: () -> Unit
): View {
    val view = layoutInflater.inflate(R.layout.dialog_tips, null)
    // The !! needs all four ids in dialog_tips; a missing one throws NullPointerException.
    fun bind(id: Int, text: CharSequence?, onClick: (() -> Unit)? = null) = view.findViewById<TextView>(id)!!.run {
        this.text = text
        visibility = if (text == null) View.GONE else View.VISIBLE
        // Title and content get no listener; only the buttons are clickable.
        onClick?.let { click -> setOnClickListener { click() } }
    }
    bind(R.id.tvTipsTitle, title)
    bind(R.id.tvTipsContent, content)
    bind(R.id.btnTipsLeft, left, onLeft)
    bind(R.id.btnTipsRight, right, onRight)
    return view
}
