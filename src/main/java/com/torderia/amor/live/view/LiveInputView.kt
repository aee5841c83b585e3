/*
 * An edit box and a send button built in code. The owner sets the send action, reads getContent
 * and calls sendSuccess after a message has gone out. softInputChanged follows the keyboard, and
 * the owner must feed it the height from its own keyboard listener.
 */
package com.torderia.amor.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.torderia.amor.R

/** The live room's message bar: shown with the keyboard, sitting on top of it. */
class LiveInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val editText = EditText(context)
    private val btnSend = Button(context).apply { setText(R.string.text_gift_send) }

    init {
        setBackgroundColor(Color.WHITE)
        // Width 0 with weight 1 lets the edit box take whatever width the button leaves.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(btnSend)
    }

    /**
     * Trimmed, so " hi " gives "hi" and a text of only spaces gives "".
     */
    fun getContent() = editText.text.toString().trim()

    fun setBtnSendOnClickListener(onClick: () -> Unit) = btnSend.setOnClickListener { onClick() }

    fun showSoftInput() {
        isVisible = true
        KeyboardUtils.showSoftInput(editText)
    }

    fun hideSoftInput() {
        KeyboardUtils.hideSoftInput(editText)
        isVisible = false
    }

    /** Keyboard height in pixels; 0 means it closed. */
    fun softInputChanged(height: Int) {
        // Lifts the bar by the keyboard height; an 800 px keyboard gives translationY -800, and 0
        // puts it back.
        translationY = -height.toFloat()
        if (height == 0) isVisible = false
    }

    fun sendSuccess() {
        editText.setText("")
        hideSoftInput()
    }
}
