/*
 * Inflates two layouts under the app theme and checks their generated view bindings. An id that is
 * used on the outer layout and inside included layouts must bind to the outer view. Nested
 * includes must expose their own bindings, whose views are the very ones in the inflated tree.
 */
package com.torderia.amor.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import com.torderia.amor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Wrapped in AppTheme so theme attributes used by the layouts resolve at inflation.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun taskScreenBindsOuterViewsBeforeIncludedOnesWithTheSameId() {
        // Inflated with no parent, so the binding's root is the layout's top view.
        val binding = FmTaskBinding.inflate(inflater)
        // fm_task's own tvTitle is an ImageView; the included child layouts hold TextViews of that id.
        assertTrue(binding.tvTitle is ImageView)
        assertEquals("Traffic score", binding.trafficDescription.tvTitle.text.toString())
        binding.asap.progressView.progress = 150
        // 150 is set but 100 is read back, because a progress bar clamps progress to its max,
        // which is 100 here.
        assertEquals(100, binding.asap.progressView.progress)
    }

    @Test
    fun levelScreenBindsItsNestedTitleBarAndSections() {
        val binding = ActivityLevelBinding.inflate(inflater)
        binding.viewTitleBar.tvTitle.setText(R.string.ui_level_title)
        assertEquals("My level", binding.viewTitleBar.tvTitle.text.toString())
        // assertSame: the nested binding's root is the same view object found by id in
        // viewContent, not a copy.
        assertSame(binding.view1.root, binding.viewContent.findViewById(R.id.view1))
        binding.view4.overallLevelProgress.progress = 75
        assertEquals(75, binding.view4.overallLevelProgress.progress)
    }
}
