/*
 * Exercises the settings screen: showing and clearing the cache size, the four rows that open
 * other screens, and logout through a confirm dialog. It also checks that the feedback screen
 * refuses empty text and sends real feedback. Each test builds its own activity against the shared
 * backend rule.
 */
package com.torderia.amor.mvp.ui.activity

import android.view.View
import android.widget.TextView
import com.base.common.util.DataHelper
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Test
    fun settingsClearTheCacheOpenTheirPagesAndLogOut() {
        // 2048 bytes under nim/image in the cache; the screen shows 2048 / 1024 with two decimals,
        // 2.00KB.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "nim/image/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val ui = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("2.00KB", until { ui.findViewById<TextView>(R.id.tvCacheSize)!!.text.toString().takeIf { it.isNotEmpty() } })
        ui.findViewById<View>(R.id.rlDeleteDirCache)!!.performClick()
        // After clearing, the size reads 0B and the file is gone.
        assertEquals("0B", until { ui.findViewById<TextView>(R.id.tvCacheSize)!!.text.toString().takeIf { it == "0B" } })
        assertEquals(false, cached.exists())

        // nextStartedActivity takes one intent per click, so each row must start exactly its
        // paired screen, in this order.
        for ((row, page) in listOf(
            R.id.rlPrivacy to PrivacySettingActivity::class.java, R.id.rlSettingPassword to AccountSafeActivity::class.java,
            R.id.rlUserContact to UserFeedbackActivity::class.java, R.id.rlSetLanguage to LanguageActivity::class.java
        )) {
            ui.findViewById<View>(row)!!.performClick()
            assertEquals(page.name, shadowOf(ui).nextStartedActivity.component!!.className)
        }

        ui.findViewById<View>(R.id.btnConfirm)!!.performClick()
        // The confirm dialog is the last fragment; its right button confirms, after which the
        // stored login token is empty.
        until { ui.supportFragmentManager.fragments.lastOrNull()?.view }.findViewById<View>(R.id.btnTipsRight)!!.performClick()
        assertEquals("", DataHelper.getStringSF("login_user_token"))
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneIsNot() {
        val page = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        // The submit control is the second child of the text field's parent.
        val submit = (page.etContent.parent as android.view.ViewGroup).getChildAt(1)
        submit.performClick()
        // Empty text only toasts; the feedback list is read after the second submit closes the
        // screen.
        assertEquals("Tell us what we can do better", Shown.toast())
        page.etContent.setText("More gifts please")
        submit.performClick()
        until { page.isFinishing.takeIf { it } }
        assertEquals("More gifts please", server.account(10001).getAsJsonArray("feedbacks")[0].asJsonObject["content"].asString)
    }
}
