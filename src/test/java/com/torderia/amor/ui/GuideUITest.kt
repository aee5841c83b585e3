/*
 * Drives GuideUI under Robolectric. Six taps on its image start no activity. The seventh starts
 * MainUI and stores false under "Guide" in SPUtils.
 */
package com.torderia.amor.ui

import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideUITest {
    @Test
    fun theSeventhTapEndsTheGuideInMain() {
        val ui = Robolectric.buildActivity(GuideUI::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(6) { ui.mViewBinding.image.performClick() }
        assertNull(app.nextStartedActivity)
        ui.mViewBinding.image.performClick()
        assertEquals(MainUI::class.java.name, app.nextStartedActivity.component!!.className)
        // The value is read with a default of true, so this passes only if the guide wrote false
        // itself.
        assertEquals(false, SPUtils.getInstance().getBoolean("Guide", true))
    }
}
