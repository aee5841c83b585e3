/*
 * Holds the anchor's on-duty state in one LiveData that changes only after the server answers.
 * anchorOnlineChange flips it: going online goes through ONLINE, and going offline goes through
 * offline(). offline() may stop at a confirm dialog whose OK repeats the request with confirmed
 * set. anchorOnlineNoResult refreshes the state with a GET. Every call goes through request(),
 * which builds the URL, adds integer params and hands the data object to the caller.
 */
package com.torderia.amor.mvp.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.constants.ApiConstants.AnchorOnlineStatusApi
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.view.dialog.AnchorOfflineResultDialog
import com.torderia.amor.mvp.view.dialog.AnchorOkCancelDialog
import org.json.JSONObject

/**
 * The anchor's on-duty switch. Going offline by hand may first ask to confirm (task minutes still
 * missing, or the task's diamonds lost) and ends with the shift's summary; the NoResult calls stay silent.
 */
object AnchorOnlineModel {
    /**
     * Null until the first answer; setting value requires the main thread, so request callbacks
     * must arrive there.
     */
    private val onlineLive = MutableLiveData<Boolean>()

    fun isOnlineLive(): LiveData<Boolean> = onlineLive

    /**
     * Null counts as offline.
     */
    fun checkIsOnline(): Boolean = onlineLive.value == true

    fun anchorOnlineChange() {
        // Going online sets the state only when the server succeeds; a failure leaves it
        // unchanged.
        if (checkIsOnline()) offline(confirmed = false, forced = false, showResult = true)
        else request(AnchorOnlineStatusApi.ONLINE, true) { onlineLive.value = true }
    }

    /** Reads the on-duty state from the server (it also counts as the anchor's check-in). */
    fun anchorOnlineNoResult() {
        request(AnchorOnlineStatusApi.ONLINE_STATUS, false) { onlineLive.value = it.optBoolean("online") }
    }

    /**
     * Goes offline without asking and without a summary; forced when the anchor did not answer a
     * warning. done runs once the server has answered (or failed).
     */
    fun anchorOfflineSecondNoResult(forced: Boolean, done: () -> Unit = {}) =
        offline(confirmed = true, forced = forced, showResult = false, done = done)

    private fun offline(confirmed: Boolean, forced: Boolean, showResult: Boolean, done: () -> Unit = {}) {
        // Flags are sent as 0 or 1: a first manual offline sends confirmed 0 and forced 0.
        request(AnchorOnlineStatusApi.OFFLINE, showResult, "confirmed" to confirmed.toInt(), "forced" to forced.toInt(), done = done) { data ->
            val manager = (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager
            // Confirming either dialog re-sends with confirmed 1 and forced 0 and shows the
            // summary; declining leaves the state online.
            val quit: (Boolean) -> Unit = { if (it) offline(confirmed = true, forced = false, showResult = true) }
            when {
                // remainMin is checked before loseDiamond: with remainMin 5 and loseDiamond 30,
                // only the minutes dialog shows.
                data.optInt("remainMin") > 0 -> AnchorOkCancelDialog.showQuitMinDialog(manager, data.optString("remainMin"), quit)
                data.optInt("loseDiamond") > 0 -> AnchorOkCancelDialog.showQuitDiamondsDialog(manager, data.optString("loseDiamond"), quit)
                else -> {
                    onlineLive.value = false
                    if (showResult) AnchorOfflineResultDialog.start(manager, data.optString("onlineMin"), data.optString("diamond"))
                }
            }
        }
    }

    private fun request(
        path: String, toast: Boolean, vararg params: Pair<String, Int>, done: () -> Unit = {}, onData: (JSONObject) -> Unit
    ) {
        val builder = RetrofitClient.builder().url(ApiConstants.toRequestUrl(path)).setToastStatus(toast)
        params.forEach { builder.params(it.first, it.second) }
        builder.success {
            // A missing data object becomes an empty one, so the opt reads give 0, false or an
            // empty string; for the status read, that sets the state offline.
            onData(JSONObject(it).optJSONObject("data") ?: JSONObject())
            // done runs after onData and also on error, so callers of anchorOfflineSecondNoResult
            // get it either way.
            done()
        }.error { _, _ -> done() }
        // Only the status read is a GET; going online and going offline are POSTs.
        if (path == AnchorOnlineStatusApi.ONLINE_STATUS) builder.build().get() else builder.build().post()
    }

    private fun Boolean.toInt() = if (this) 1 else 0
}
