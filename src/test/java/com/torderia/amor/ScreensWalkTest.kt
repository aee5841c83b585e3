/*
 * Runs once per activity declared in the manifest, each run opening that one activity after the
 * app's own welcome screen has logged in with a stored token against a local BackendServer.
 * Activities that need extras get the values their callers pass. Each run checks the activity
 * reaches RESUMED, lets its first responses arrive, and fails if a visible text equals the last
 * words of its view id.
 */
package com.torderia.amor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.netease.nimlib.sdk.NimCloud
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.bean.CallMatchDialBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.ui.activity.WelcomeActivity
import im.zego.zegoexpress.ZegoCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.w3c.dom.Element
import server.BackendServer
import java.io.File
import java.io.Serializable
import javax.xml.parsers.DocumentBuilderFactory

/** Opens every activity of the manifest once, logged in as Lina through the app's own start, with its callers' extras. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class ScreensWalkTest(private val name: String) {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        MyApplication.userBean = null
        StandIn.useToken("seed-token-10001")
        // Starting the welcome screen lets the app load the user from the stored token; await
        // blocks until userBean is set, so each tested screen sees a logged-in user.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        await { MyApplication.userBean }
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
        // Both clouds are reset along with the server, so no state from one screen's run reaches
        // the next.
        ZegoCloud.reset()
    }

    @Test
    fun opens() {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        when (cls.simpleName) {
            "IMActivity" -> intent.putExtra("imUsername", "eve30001")
            "SetRemarksActivity" -> intent.putExtra("imUserName", "eve30001")
            "PersonalInfoActivity", "AnonReportActivity" -> intent.putExtra("userId", 30001L)
            "MatchActivity" -> intent.putExtra("bean", CallPickUpBean() as Serializable)
            "NewMatchActivity" -> intent.putExtra("bean", CallMatchDialBean() as Serializable)
            "VideoCallActivity" -> intent.putExtra("callDialBean", CallDialBean() as Serializable)
            "WebActivity" -> intent.putExtra("url", AppApi.userAgreement).putExtra("title", "Terms")
            "ChatRoomWebUI" -> intent.putExtra("key_url", AppApi.userAgreement).putExtra("key_title", "Terms")
            "LoginActivity" -> intent.putExtra("phone", "2025550102").putExtra("phoneCode", "1")
            "VideoPreviewUI" -> intent.putExtra("path", "http://127.0.0.1:9/intro.mp4")
        }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // setup() drives create, start and resume; the lifecycle monitor confirms the activity
        // really reached RESUMED rather than finishing during setup.
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(controller.get()))
        // The screen's first answers from the stand-in arrive without a fault.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // No visible text (or empty field's hint) is its view's id split into words, as "Login Phone" of editLoginPhone.
        assertEquals(emptyList<String>(), idCaptions(controller.get().window.decorView))
        // Stopped, so its pages stop reacting to the app's singletons in later tests.
        controller.pause().stop()
    }

    private fun idCaptions(v: View): List<String> {
        if (v is ViewGroup) return (0 until v.childCount).flatMap { idCaptions(v.getChildAt(it)) }
        // A view with no id, or an id the resources cannot name, makes getResourceEntryName throw;
        // runCatching turns that into null and the view is skipped.
        val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        if (v !is TextView || !v.isShown || id == null) return emptyList()
        // Splits the id at lower-to-upper and letter-to-digit boundaries and at underscores, then
        // lowercases: editLoginPhone gives edit, login, phone.
        val words = id.split(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Za-z])(?=\\d)|_")).map { it.lowercase() }
        val shown = v.text.ifEmpty { v.hint ?: "" }.trim().split(Regex("\\s+")).map { it.lowercase() }
        // Reported only when the shown text has at least two words equal to the id's last words: a
        // hint Login Phone on editLoginPhone matches, the single word Phone does not.
        return listOfNotNull("$id: ${shown.joinToString(" ")}".takeIf { shown.size > 1 && words.takeLast(shown.size) == shown })
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun activities(): List<Array<Any>> {
            // Reads the manifest from the module directory, namespace-aware so android:name can be
            // looked up by its namespace.
            val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                .newDocumentBuilder().parse(File("src/main/AndroidManifest.xml"))
            val nodes = manifest.getElementsByTagName("activity")
            // Names that start with a dot get the package prefixed; each name becomes one
            // parameter and the run's display name.
            return (0 until nodes.length).map { (nodes.item(it) as Element).getAttributeNS(ANDROID, "name") }
                .map { arrayOf<Any>(if (it.startsWith(".")) "com.torderia.amor$it" else it) }
        }

        private const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
