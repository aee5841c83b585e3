package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.NimCloud
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.ui.fragment.MyFragment
import com.torderia.amor.ui.RelPersonAuthUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        MyApplication.userBean = null
        StandIn.useToken("seed-token-10002")
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
    }

    private fun user() = synchronized(server) { server.account(10002).getAsJsonObject("user") }

    @Test
    fun profileSetupSavesGenderAndNicknameThenGoesToVerification() {
        val activity = Robolectric.buildActivity(SelectSexActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.tvWoman).performClick()
        activity.requireViewById<EditText>(R.id.editNickName).setText("Maya Rose")
        activity.requireViewById<View>(R.id.btnConfirm).performClick()
        val next = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(RelPersonAuthUI::class.java.name, next.component!!.className)
        assertEquals("F" to "Maya Rose", user()["gender"].asString to user()["nickname"].asString)
        assertEquals("Maya Rose", MyApplication.getUserBean().nickname)
    }

    @Test
    fun profileSetupNeedsAGender() {
        val activity = Robolectric.buildActivity(SelectSexActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.editNickName).setText("Maya Rose")
        activity.requireViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("Choose your gender", Shown.toast())
        assertEquals("Maya", user()["nickname"].asString)
    }

    @Test
    fun aNewCoverIsUploadedSentForReviewAndOncePassedLoadedFromTheBackend() {
        val ui = Robolectric.buildActivity(UploadCoverUI::class.java).setup().get()
        val status = ui.requireViewById<TextView>(R.id.tvStatus)
        await { status.text.toString().takeIf { it == "Not uploaded" } }
        ui.requireViewById<View>(R.id.btnUploadCover).performClick()
        val picture = File(ui.cacheDir, "cover.png").also { ImageIO.write(BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(ui).receiveResult(shadowOf(ui).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        ui.requireViewById<View>(R.id.btnConfirm).performClick()
        await { status.text.toString().takeIf { it == "Under review" } }
        assertEquals(0, synchronized(server) { server.account(10002).getAsJsonObject("portrait")["authStatus"].asInt })
        assertFalse(ui.requireViewById<View>(R.id.btnUploadCover).isEnabled)

        // The reviewer passes it; the Me page loads the 12 x 9 picture.
        synchronized(server) { server.account(10002).run { getAsJsonObject("user").add("portrait", getAsJsonObject("portrait")["url"]) } }
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        me.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        val cover = Shown.until { (me.requireViewById<ImageView>(R.id.ivCover).drawable as? BitmapDrawable)?.bitmap }
        assertEquals(12 * cover.height, 9 * cover.width)
    }
}
