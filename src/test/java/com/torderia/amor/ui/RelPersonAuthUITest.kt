/*
 * Runs RelPersonAuthUI under Robolectric against the BackendServer that StandIn.start returns,
 * with a token chosen per test through StandIn.useToken. Each step is reached by waiting for its
 * fragment, found by tag, to be resumed. Photo steps are answered by feeding a result to the
 * activity the screen last started for one. The main test reads the server's realPerson record
 * after submitting, then edits it under the server's lock into a rejection, and follows the screen
 * through failure back to step 1.
 */
package com.torderia.amor.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nimlib.sdk.NimCloud
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.application.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RelPersonAuthUITest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        // This clears any user left by an earlier test, so it does not carry over into the next
        // screen.
        MyApplication.userBean = null
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
    }

    /**
     * Gives StandIn's await a block that stays null until the fragment with this tag is resumed
     * and has a view, so the result is that step's root view.
     */
    private fun RelPersonAuthUI.shown(tag: String): View =
        await { supportFragmentManager.findFragmentByTag(tag)?.takeIf(Fragment::isResumed)?.view }

    /** Answers the picker or camera the screen opened last. */
    private fun RelPersonAuthUI.answer(result: Intent) =
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)

    /**
     * Reads under the server's monitor, the same lock the test holds while it edits this record.
     */
    private fun realPerson() = synchronized(server) { server.account(10002).getAsJsonObject("realPerson") }

    @Test
    fun verificationWalksItsStepsSubmitsShowsReviewThenFailureAndStartsOver() {
        StandIn.useToken("seed-token-10002")
        val ui = Robolectric.buildActivity(RelPersonAuthUI::class.java).setup().get()
        val step1 = ui.shown("AuthStep1Fm")
        assertEquals(ui.getString(R.string.text_real_person_pro_auth_person), ui.mViewBinding.tvTitle.text.toString())
        step1.requireViewById<View>(R.id.iBtnAuthCameraCapture).performClick()
        ui.answer(Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // Confirm goes on only once a photo has come back; the second test presses it without one
        // and stays on step 1.
        step1.requireViewById<View>(R.id.btnAuthCameraConfirm).performClick()

        ui.shown("AuthStep2Fm").requireViewById<View>(R.id.btnUploadCover).performClick()
        // Writes 64 bytes, 0 to 63, to the cache dir. The later check that the server's files hold
        // the record's cover passes only if this file was uploaded.
        val cover = File(ui.cacheDir, "cover.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        ui.answer(Intent().setData(Uri.fromFile(cover)))
        ui.mViewBinding.btnNext.performClick()

        val step3 = ui.shown("AuthStep3Fm")
        // Step 3 hides the activity's Next button, because it sends with its own Submit.
        assertEquals(false, ui.mViewBinding.btnNext.isShown)
        step3.requireViewById<EditText>(R.id.editAuthInfoNickname).setText("Maya")
        step3.requireViewById<EditText>(R.id.editAuthInfoIntro).setText("Hello")
        step3.requireViewById<View>(R.id.btnSubmit).performClick()
        val review = ui.shown("ReviewFm") as ViewGroup
        // After submit the record is at status 1 and holds the nickname typed in step 3.
        assertEquals(1, realPerson()["status"].asInt)
        assertEquals("Maya", realPerson()["nickname"].asString)
        synchronized(server) { assertEquals(true, server.state.getAsJsonObject("files").has(realPerson()["cover"].asString)) }

        // The reviewer turns it down; Refresh shows why, and Try again starts over.
        synchronized(server) {
            // Status -1 with a reason is the state the failure screen reads. Both are set in one
            // lock, so a locked read never sees just one.
            realPerson().addProperty("status", -1)
            realPerson().addProperty("reason", "The selfie is blurred")
        }
        review.getChildAt(1).performClick()
        val fail = ui.shown("AuthFailFm") as ViewGroup
        // The failure text is "Verification failed. " followed by the stored reason.
        assertEquals("Verification failed. The selfie is blurred", (fail.getChildAt(0) as TextView).text.toString())
        fail.getChildAt(1).performClick()
        ui.shown("AuthStep1Fm")
    }

    @Test
    fun aStepDoesNotGoOnWithoutItsPhoto() {
        StandIn.useToken("seed-token-10002")
        val ui = Robolectric.buildActivity(RelPersonAuthUI::class.java).setup().get()
        ui.shown("AuthStep1Fm").requireViewById<View>(R.id.btnAuthCameraConfirm).performClick()
        assertEquals("Take a selfie first", Shown.toast())
        ui.shown("AuthStep1Fm")
    }

    @Test
    fun aVerifiedHostGoesOnToMain() {
        // With account 10001's token, the screen leaves for GuideUI on its own, without any step
        // being pressed.
        StandIn.useToken("seed-token-10001")
        Robolectric.buildActivity(RelPersonAuthUI::class.java).setup()
        val next = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(GuideUI::class.java.name, next.component!!.className)
    }
}
