/*
 * An AlertDialog with one OK button whose tap runs the listener given to
 * setOnClickCallPromptListener. With no listener set, the tap only closes the dialog.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R

/** A one-button prompt showing msg; type -1 is the plain prompt, the only kind the calls use. */
class CallPromptDialog(context: Context?, type: Int, msg: String?) : AlertDialog(context!!) {
    private var onClickListener: (() -> Unit)? = null

    init {
        setMessage(msg)
        setButton(BUTTON_POSITIVE, context!!.getString(R.string.OK)) { _, _ -> onClickListener?.invoke() }
    }

    fun setOnClickCallPromptListener(listener: () -> Unit) {
        onClickListener = listener
    }
}
