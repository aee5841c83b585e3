/*
 * An alert whose message is the sign-in success resource formatted with the gold amount. A null
 * gold shows as 0, and OK closes the alert.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R

/** Tells the gold today's sign-in brought. */
class SignSuccessDialog(context: Context, gold: Int?) :
    AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.dialog_sign_in_success, gold ?: 0))
        setButton(BUTTON_POSITIVE, context.getString(R.string.OK)) { _, _ -> dismiss() }
    }
}
