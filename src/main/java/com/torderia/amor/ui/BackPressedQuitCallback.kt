/*
 * Closes the quit-while-online dialog, marks the anchor offline and only then exits the app.
 */
package com.torderia.amor.ui

import com.blankj.utilcode.util.AppUtils
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.mvp.model.AnchorOnlineModel

/** "Quit" of the quit-while-online question: sets the anchor offline, then leaves the app. */
internal object BackPressedQuitCallback : (TipsDialog) -> Unit {
    override fun invoke(dialog: TipsDialog) {
        dialog.dismiss()
        // The exit runs inside the completion callback, so the app leaves only after the offline
        // call has finished.
        AnchorOnlineModel.anchorOfflineSecondNoResult(false) { AppUtils.exitApp() }
    }
}
