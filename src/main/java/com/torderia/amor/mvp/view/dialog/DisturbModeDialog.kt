/*
 * An alert with cancel and go-to-settings buttons. Only the settings button runs the listener;
 * cancel just closes the dialog.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.Activity
import android.app.AlertDialog
import com.torderia.amor.R

/** Asks to grant a denied permission in the settings: type 6 the camera, 7 the microphone. */
class DisturbModeDialog(activity: Activity, type: Int) : AlertDialog(activity) {
    private var onClickListener: (() -> Unit)? = null

    init {
        // Only type 6 picks the camera text. Every other type, not just 7, gets the microphone
        // text.
        setMessage(activity.getString(if (type == 6) R.string.text_permission_camera else R.string.text_permission_microphone))
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.text_cancel)) { _, _ -> }
        setButton(BUTTON_POSITIVE, activity.getString(R.string.text_to_settings)) { _, _ -> onClickListener?.invoke() }
    }

    fun setOnClickDisturbModeListener(listener: () -> Unit) {
        onClickListener = listener
    }
}
