/*
 * Checks that a value posted on the bus without a type reaches an observer registered with a type
 * for the same key, using the offline result dialog's Next button as the sender.
 */
package com.torderia.amor.bus

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.torderia.amor.mvp.view.dialog.AnchorOfflineResultDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {
    @Test
    fun untypedPostReachesTheTypedObserverOfTheSameKey() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tabs = mutableListOf<Int>()
        // Observed as MainUI does, typed; posted untyped by the dialog's "Next".
        LiveDataBus.with("change_main_tab", Int::class.java).observe(activity) { tabs += it }
        val dialog = AnchorOfflineResultDialog.start(activity.supportFragmentManager, "12", "30")!!
        // Idling the main looper lets the dialog fragment commit and inflate before its button is
        // tapped, and later delivers the post.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.mViewBinding.tvNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), tabs)
        // The value stays for callers that read it later.
        assertEquals(1, LiveDataBus.with<Int>("change_main_tab").value)
    }
}
