/*
 * Covers the profile screens that account 10002 meets: first setup of gender, name, avatar,
 * birthday and invite code, the cover upload with its review status, and an avatar change in the
 * edit screen. Each test starts its own backend through StandIn.start, with the 10002 token and no
 * cached user. Afterwards it stops the backend and resets the IM SDK. Backend state is read while
 * holding the server's monitor. An uploaded picture is checked by its file key appearing in the
 * server's files map.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.common.util.GsonUtils
import com.netease.nimlib.sdk.NimCloud
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.MyUserBean
import com.torderia.amor.mvp.ui.fragment.MyFragment
import com.torderia.amor.ui.RelPersonAuthUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    /**
     * Created in start and stopped in stop, so no test sees another's accounts or files.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start()
        // Without a cached user, screens load the user from the backend instead of reusing one
        // from an earlier test.
        MyApplication.userBean = null
        StandIn.useToken("seed-token-10002")
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
    }

    /**
     * Returns account 10002's user object, read while synchronized on the server.
     */
    private fun user() = synchronized(server) { server.account(10002).getAsJsonObject("user") }

    /** Answers the picture picker the screen opened last with a small picture. */
    private fun Activity.pickPicture() = shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        Intent().setData(Uri.fromFile(File(cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })))

    @Test
    fun profileSetupSavesEveryInputThenGoesToVerification() {
        val activity = Robolectric.buildActivity(SelectSexActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.tvWoman).performClick()
        activity.requireViewById<EditText>(R.id.editNickName).setText("Maya Rose")
        activity.requireViewById<View>(R.id.iBtnSelectAvatar).performClick()
        activity.pickPicture()
        // Waiting until the latest dialog stops showing lets the avatar upload finish before the
        // birthday is picked.
        await { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } } // the upload's loading dialog
        activity.requireViewById<View>(R.id.tvBirthDate).performClick()
        (ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2001, 4, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePicker months count from zero, so month 4 set above is shown as 05.
        await { activity.requireViewById<TextView>(R.id.tvBirthDate).text.toString().takeIf { it == "2001-05-20" } }
        activity.requireViewById<EditText>(R.id.editInviteCode).setText("AMIGA7")
        activity.requireViewById<View>(R.id.btnConfirm).performClick()
        // The takeIf passes over started intents that have no component and waits for one that
        // names a screen.
        val next = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null } } // not the picker
        assertEquals(RelPersonAuthUI::class.java.name, next.component!!.className)
        assertEquals("F" to "Maya Rose", user()["gender"].asString to user()["nickname"].asString)
        assertEquals(listOf("2001-05-20", "AMIGA7"), listOf(user()["birthday"].asString, user()["inviteCode"].asString))
        // The avatar field is a URL; its part after /files/ must be the key of a stored upload.
        assertTrue(server.state.getAsJsonObject("files").has(user()["avatar"].asString.substringAfter("/files/")))
        // The saved nickname must also be in the app-wide user bean, not only on the backend.
        assertEquals("Maya Rose", MyApplication.getUserBean().nickname)
    }

    @Test
    fun profileSetupNeedsAGender() {
        val activity = Robolectric.buildActivity(SelectSexActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.editNickName).setText("Maya Rose")
        activity.requireViewById<View>(R.id.btnConfirm).performClick()
        // Without a gender, saving only toasts and the backend nickname keeps its seeded value.
        assertEquals("Choose your gender", Shown.toast())
        assertEquals("Maya", user()["nickname"].asString)
    }

    @Test
    fun aNewCoverIsUploadedSentForReviewAndOncePassedLoadedFromTheBackend() {
        val ui = Robolectric.buildActivity(UploadCoverUI::class.java).setup().get()
        val status = ui.requireViewById<TextView>(R.id.tvStatus)
        await { status.text.toString().takeIf { it == "Not uploaded" } }
        ui.requireViewById<View>(R.id.btnUploadCover).performClick()
        // ImageIO writes a real 12 by 9 PNG, so the cover can later be decoded and measured.
        val picture = File(ui.cacheDir, "cover.png").also { ImageIO.write(BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(ui).receiveResult(shadowOf(ui).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        ui.requireViewById<View>(R.id.btnConfirm).performClick()
        await { status.text.toString().takeIf { it == "Under review" } }
        // The cover waits on the backend with authStatus 0, and the upload button is then
        // disabled.
        assertEquals(0, synchronized(server) { server.account(10002).getAsJsonObject("portrait")["authStatus"].asInt })
        assertFalse(ui.requireViewById<View>(R.id.btnUploadCover).isEnabled)

        // The reviewer passes it; the Me page loads the 12 x 9 picture.
        synchronized(server) { server.account(10002).run { getAsJsonObject("user").add("portrait", getAsJsonObject("portrait")["url"]) } }
        // A bare AppCompatActivity hosts MyFragment, so the Me page runs without any other screen
        // around it.
        val me = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        me.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        val cover = Shown.until { (me.requireViewById<ImageView>(R.id.ivCover).drawable as? BitmapDrawable)?.bitmap }
        // Compares shapes, not sizes: a 24 by 18 bitmap gives 12 * 18 = 9 * 24 = 216 and passes,
        // while a stretched one fails.
        assertEquals(12 * cover.height, 9 * cover.width)
    }

    @Test
    fun anAvatarChangedInEditProfileIsSentForReviewAndTheRowsShowTheUser() {
        // The me page opens it with the user it loaded.
        val me = GsonUtils.parseObject("""{"data":{"user":${user()}}}""", MyUserBean::class.java)
        // The screen takes the user from the myUserBean extra, built here from the backend user
        // wrapped as a data response.
        val ui = Robolectric.buildActivity(EditInfoActivity::class.java, Intent().putExtra("myUserBean", me)).setup().get()
        val status = ui.requireViewById<TextView>(R.id.tvInfoReviewStatusAvatar)
        // An empty avatar review status means no avatar is pending when the screen opens.
        await { status.text.toString().takeIf { it.isEmpty() } }
        assertEquals("Female" to "United Kingdom", ui.requireViewById<TextView>(R.id.tvPersonGender1).text.toString() to ui.requireViewById<TextView>(R.id.tvEditRegion).text.toString())
        ui.requireViewById<View>(R.id.rlEditAvatar).performClick()
        ui.pickPicture()
        await { status.text.toString().takeIf { it == "Under review" } }
        // The changed avatar is stored in its own avatar object with status 0, and its URL points
        // at the uploaded file.
        val avatar = synchronized(server) { server.account(10002).getAsJsonObject("avatar") }
        assertEquals(0, avatar["authStatus"].asInt)
        assertTrue(server.state.getAsJsonObject("files").has(avatar["url"].asString.substringAfter("/files/")))
    }
}
