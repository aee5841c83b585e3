/*
 * Checks SingleClickListener with a 60-second interval. A second tap right after the first is
 * dropped. Once the view's tag under its own id holds a time a full interval old, the next tap
 * counts again.
 */
package com.torderia.amor.ui

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleClickListenerTest {
    @Test
    fun secondTapWithinTheIntervalIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        view.id = 0x7f0a0007
        var clicks = 0
        view.setOnClickListener(SingleClickListener(view, 60_000L) { clicks++ })
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        view.setTag(view.id, System.currentTimeMillis() - 60_000L)
        view.performClick()
        assertEquals(2, clicks)
    }
}
