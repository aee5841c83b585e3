/*
 * Builds the AlertDialog once at construction, with gemsNum formatted into the message; OK has no
 * listener, so it only closes the dialog.
 */
package com.torderia.amor.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R

/** Tells the diamonds an exchange brought in. */
class GemsExchangeSuccessDialog(context: Context, gemsNum: Int) {
    private val dialog = AlertDialog.Builder(context)
        .setMessage(context.getString(R.string.ui_gems_exchange_success, gemsNum))
        .setPositiveButton(R.string.OK, null)
        .create()

    fun show() = dialog.show()
}
