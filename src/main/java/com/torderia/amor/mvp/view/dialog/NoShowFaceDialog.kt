/*
 * An alert with the no-face text and an OK button. The empty button action still closes it, as
 * every AlertDialog button does.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R

/** Warns that the camera shows no face. */
class NoShowFaceDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.text_no_face))
        setButton(BUTTON_POSITIVE, context.getString(R.string.OK)) { _, _ -> }
    }
}
