/*
 * Checks EveBaseUI's setup order and how its observers react to an EveBaseVM: loading events add
 * and remove a layer over the content, a page event value of 7 finishes the activity, and progress
 * events show and dismiss a dialog.
 */
package com.torderia.amor.base

import android.view.ViewGroup
import androidx.activity.viewModels
import com.example.common.base.mvvm.EveBaseVM
import com.example.common.databinding.UiBaseLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EveBaseUITest {
    class PageUI : EveBaseUI<UiBaseLoadingBinding>() {
        val vm by viewModels<EveBaseVM>()
        val calls = mutableListOf<String>()
        override fun initView() { calls += "view" }
        override fun initObservers() {
            calls += "observers"
            addPageEventObserver(vm)
            addProgressDialogObserver(vm)
        }
        override fun initData() { calls += "data" }
    }

    @Test
    fun pageEventsShowAndHideTheLoadingLayerAndFinish() {
        val ui = Robolectric.buildActivity(PageUI::class.java).setup().get()
        assertEquals(listOf("view", "observers", "data"), ui.calls)
        val content = ui.findViewById<ViewGroup>(android.R.id.content)!!
        ui.vm.sendPageLoadingEvent()
        // The loading layer is added beside the page's own view under android.R.id.content, so two
        // children mean it is showing and one means it is gone.
        assertEquals(2, content.childCount)
        ui.vm.sendPageLoadComplete()
        assertEquals(1, content.childCount)
        ui.vm.mPageEventLiveData.value = 7
        assertTrue(ui.isFinishing)
    }

    @Test
    fun aSecondLoadingEventBeforeTheHideLeavesNoLayerBehind() {
        val ui = Robolectric.buildActivity(PageUI::class.java).setup().get()
        val content = ui.findViewById<ViewGroup>(android.R.id.content)!!
        ui.vm.sendPageLoadingEvent()
        // The test expects a single complete event to remove everything the two loading events
        // added.
        ui.vm.sendPageLoadingEvent()
        ui.vm.sendPageLoadComplete()
        assertEquals(1, content.childCount)
    }

    @Test
    fun progressDialogFollowsTheViewModel() {
        val ui = Robolectric.buildActivity(PageUI::class.java).setup().get()
        ui.vm.showProgressDialog()
        // getLatestDialog gives the most recently created dialog, so the same dialog is checked
        // again after the dismissal.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ui.vm.dismissProgressDialog()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
