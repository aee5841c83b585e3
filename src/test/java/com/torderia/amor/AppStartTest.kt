/*
 * Runs the app from its launcher intent against a local BackendServer with no stored user and
 * drives sign-up end to end: phone entry, the SMS code read from the server, the profile, the
 * real-person steps, the review and then the main screen. Each step waits for the app itself to
 * start the next activity, builds it with Robolectric from the recorded intent, lets its first
 * network answers arrive and prints its visible texts. The review is passed by editing the
 * server's stored account and tapping refresh.
 */
package com.torderia.amor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nimlib.sdk.NimCloud
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.ui.activity.InputPhoneActivity
import com.torderia.amor.mvp.ui.activity.LoginActivity
import com.torderia.amor.mvp.ui.activity.LoginForPhoneActivity
import com.torderia.amor.mvp.ui.activity.SelectSexActivity
import com.torderia.amor.ui.GuideUI
import com.torderia.amor.ui.MainUI
import com.torderia.amor.ui.RelPersonAuthUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.io.File

/**
 * The start example: the backend stand-in, then the manifest's launcher through MyApplication with no stored
 * login; a new host logs in by phone and goes on as the app leads her to the main screen. Prints each screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: BackendServer
    /**
     * Controller of the most recently opened activity, kept so stop() can pause and stop it after
     * the test.
     */
    private var last: ActivityController<Activity>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandIn.start()
        // Clears any logged-in user a previous test left on the shared application object, so the
        // launcher takes the no-login path.
        MyApplication.userBean = null
    }

    @After
    fun stop() {
        last?.pause()?.stop() // the main screen stops reacting to the app's singletons in later tests
        server.stop()
        NimCloud.reset()
    }

    @Test
    fun startLoginByPhoneAndReachMain() {
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals("WelcomeActivity", launcher.javaClass.simpleName)
        val login = next(LoginForPhoneActivity::class.java) as LoginForPhoneActivity
        assertEquals(true, login.requireViewById<View>(R.id.btn_phone_login).isShown)

        login.requireViewById<View>(R.id.btn_phone_login).performClick()
        val input = next(InputPhoneActivity::class.java) as InputPhoneActivity
        input.requireViewById<EditText>(R.id.editLoginPhone).setText(PHONE)
        input.requireViewById<View>(R.id.btnConfirm).performClick()
        val sms = next(LoginActivity::class.java) as LoginActivity
        // await keeps running the main looper until the server has sent a code for this number,
        // then the field gets that code.
        sms.requireViewById<EditText>(R.id.eDitLoginSmsCode).setText(await { server.smsCode(PHONE) })
        sms.requireViewById<View>(R.id.btnConfirm).performClick()

        val profile = next(SelectSexActivity::class.java) as SelectSexActivity
        profile.requireViewById<View>(R.id.tvWoman).performClick()
        profile.requireViewById<EditText>(R.id.editNickName).setText("Ana")
        profile.requireViewById<View>(R.id.btnConfirm).performClick()

        val auth = next(RelPersonAuthUI::class.java) as RelPersonAuthUI
        auth.shown("AuthStep1Fm").requireViewById<View>(R.id.iBtnAuthCameraCapture).performClick()
        // Answers the camera request with a small 8 by 8 bitmap in the data extra.
        auth.answer(Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        auth.shown("AuthStep1Fm").requireViewById<View>(R.id.btnAuthCameraConfirm).performClick()
        auth.shown("AuthStep2Fm").requireViewById<View>(R.id.btnUploadCover).performClick()
        // The cover comes back as a file Uri in the cache directory; 64 bytes are written first so
        // the file exists.
        auth.answer(Intent().setData(Uri.fromFile(File(auth.cacheDir, "cover.jpg").apply { writeBytes(ByteArray(64)) })))
        auth.mViewBinding.btnNext.performClick()
        val step3 = auth.shown("AuthStep3Fm")
        step3.requireViewById<EditText>(R.id.editAuthInfoNickname).setText("Ana")
        step3.requireViewById<View>(R.id.btnSubmit).performClick()
        val review = auth.shown("ReviewFm") as ViewGroup
        show(auth)
        // The reviewer approves; Refresh asks for the status again.
        synchronized(server) {
            // Holds the server's monitor while editing the stored account, so the change is made
            // in one step with respect to other code that locks the server.
            val account = server.findAccount("phone", PHONE)!!
            account.getAsJsonObject("realPerson").addProperty("status", 2)
            account.getAsJsonObject("user").addProperty("realPersonVerified", 1)
        }
        // The test taps the review page's second child as its refresh control.
        review.getChildAt(1).performClick()

        // Either the guide or the main screen may follow; if the guide opens, seven taps on its
        // image are taken to step through it before the main screen starts.
        val afterAuth = next(GuideUI::class.java, MainUI::class.java)
        if (afterAuth is GuideUI) repeat(7) { afterAuth.mViewBinding.image.performClick() }
        val main = (if (afterAuth is GuideUI) next(MainUI::class.java) else afterAuth) as MainUI
        val tabs = listOf(R.id.navHome, R.id.navTask, R.id.navMessage, R.id.navMy)
        assertEquals(true, tabs.all { main.requireViewById<View>(it).isShown })
        assertEquals(4, main.mViewBinding.viewPager.adapter!!.itemCount)
        println("MainUI tabs: " + tabs.joinToString { main.resources.getResourceEntryName(it) })
    }

    /** Opens the next activity of these classes the app started and prints it (screens other tests left may start others). */
    private fun next(vararg classes: Class<out Activity>): Activity =
        open(await { shadowOf(app).nextStartedActivity?.takeIf { i -> classes.any { it.name == i.component?.className } } })

    /**
     * Builds and sets up the activity named by the intent's component with that same intent, so
     * extras arrive as the app sent them; the cast is unchecked because the class comes from a
     * name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { last = it }.get().also { settle(); show(it) }

    /** Lets the screen's first answers from the stand-in arrive. */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private fun show(activity: Activity) =
        println(activity.javaClass.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))

    /**
     * Collects visible text depth first: a TextView gives its text, or its hint when the text is
     * blank, trimmed and with newlines made spaces; hidden views and all their children give
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint)?.toString()?.trim()?.replace('\n', ' '))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the fragment with this tag is resumed and has a view, so a step's fragment is
     * never tapped while its transaction is still pending.
     */
    private fun RelPersonAuthUI.shown(tag: String): View =
        await { supportFragmentManager.findFragmentByTag(tag)?.takeIf(Fragment::isResumed)?.view }

    /** Answers the picker or camera the screen opened last. */
    private fun RelPersonAuthUI.answer(result: Intent) =
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)

    private companion object {
        const val PHONE = "2025550177"
    }
}
