/*
 * Exercises two main-screen dialogs against the BackendServer of account 10001: AnchorWarnDialog,
 * whose countdown or confirm decides whether the anchor stays online, and SignDialog, which signs
 * in for the day and credits gold. Each test starts from a fresh activity, a cleared
 * "is_confirm_anchor_warn" preference and an anchor that the backend has set offline. The warning
 * tests advance the main looper by set durations to drive the countdown, and the sign-in tests
 * read the wallet and week back from the server's account JSON.
 */
package com.torderia.amor.mvp.view

import android.app.AlertDialog
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.bean.SignInBean
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.view.dialog.AnchorWarnDialog
import com.torderia.amor.mvp.view.dialog.SignDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The anchor's warning and the daily sign-in, both plain dialogs of the main screen. */
@RunWith(RobolectricTestRunner::class)
class AnchorDialogsTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server
    private lateinit var host: AppCompatActivity

    @Before
    fun start() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Clears the stored warning count, so the counts asserted later come only from the test
        // itself.
        SPUtils.getInstance().remove("is_confirm_anchor_warn")
        AnchorOnlineModel.anchorOnlineNoResult()
        // Waits until the online LiveData reads false, so every test starts offline.
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { !it } }
    }

    private fun online() {
        // Switches the anchor online, then waits until the LiveData reads true.
        AnchorOnlineModel.anchorOnlineChange()
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { it } }
    }

    @Test
    fun anUnansweredSecondWarningSetsTheAnchorOfflineAfterItsCountdown() {
        online()
        val dialog = AnchorWarnDialog(host).setWarnCount(2)
        dialog.show()
        val sure = dialog.requireViewById<TextView>(R.id.tvSure)
        // Five seconds into the countdown, the confirm button shows the remaining seconds as
        // "Online (Ns)".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(sure.text.toString(), sure.text.toString().matches(Regex("Online \\(\\d+s\\)")))
        // Another 11 s, 16 s in all, lets the countdown run out with no answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { !it } }
        assertFalse(server.account(10001).getAsJsonObject("duty")["online"].asBoolean)
        // Running out sets the duty record offline and marks it as forced.
        assertTrue(server.account(10001).getAsJsonObject("duty")["forced"].asBoolean)
        assertEquals(1, SPUtils.getInstance().getInt("is_confirm_anchor_warn"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aConfirmedWarningKeepsTheAnchorOnlineAndTheThirdIsRememberedAsSeen() {
        online()
        val second = AnchorWarnDialog(host).setWarnCount(2)
        second.show()
        second.requireViewById<TextView>(R.id.tvSure).performClick()
        // After the confirm, 20 s pass with no countdown action, and the anchor stays online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(true, AnchorOnlineModel.isOnlineLive().value)

        val third = AnchorWarnDialog(host).setWarnCount(3)
        third.show()
        assertEquals("You missed too many calls and have been set offline.", third.requireViewById<TextView>(R.id.tvContent).text.toString())
        third.requireViewById<TextView>(R.id.tvSure).performClick()
        // Confirming the third warning stores 2 under the preference key, where the timed-out
        // second warning stored 1.
        assertEquals(2, SPUtils.getInstance().getInt("is_confirm_anchor_warn"))
    }

    private fun week(): SignInBean.DataBean =
        Gson().fromJson(server.account(10001)["signIn"] ?: server.state["signInWeek"], SignInBean.DataBean::class.java)

    private fun gold() = server.account(10001).getAsJsonObject("wallet")["gold"].asInt

    @Test
    fun signingInAddsTodaysGoldAndTellsIt() {
        val dialog = SignDialog(host, week())
        dialog.show()
        dialog.requireViewById<Button>(R.id.btnSignIn).performClick()
        // The block waits for a showing AlertDialog that announces the result.
        val told = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Signed in: +20 gold", told.requireViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(20, gold())
        // The week passed to the dialog is read again from the server, and the third day is now
        // marked.
        assertEquals(listOf(1, 1, 1, 0, 0, 0, 0), week().checkInList)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aSecondSignInTheSameDayIsRefusedAndTheButtonWorksAgain() {
        SignDialog(host, week()).apply { show() }.requireViewById<Button>(R.id.btnSignIn).performClick()
        await { gold().takeIf { it == 20 } }
        val again = SignDialog(host, week())
        again.show()
        val button = again.requireViewById<Button>(R.id.btnSignIn)
        button.performClick()
        // The button is unclickable while the request runs and clickable again once it is refused.
        assertFalse(button.isClickable)
        await { button.isClickable.takeIf { it } }
        // Gold stays at 20, and the dialog stays open after the refusal.
        assertEquals(20, gold())
        assertTrue(again.isShowing)
    }
}
