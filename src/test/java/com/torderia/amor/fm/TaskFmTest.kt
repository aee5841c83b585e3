package com.torderia.amor.fm

import androidx.appcompat.app.AppCompatActivity
import com.base.common.util.GsonUtils
import com.google.gson.JsonArray
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.databinding.FmTaskBinding
import com.torderia.amor.mvp.bean.UserConfigBean
import com.torderia.amor.mvp.model.OtherModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class TaskFmTest {
    private lateinit var server: BackendServer
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun start() {
        server = StandIn.start()
        StandIn.useToken("seed-token-10001")
        OtherModel.userConfigBean = null
    }

    @After
    fun stop() {
        host.pause()
        server.stop()
    }

    /** The task tab once the detail has arrived. */
    private fun open(): FmTaskBinding {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = TaskFm()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fm).commitNow()
        return await { FmTaskBinding.bind(fm.requireView()).takeIf { it.tvTaskTotalBonus.text.isNotEmpty() } }
    }

    @Test
    fun theTaskCenterShowsTheTasksTheirProgressTheScoresAndAllNextTasksOnDemand() {
        val page = open()
        assertEquals("500", page.tvDiamondsCount.text.toString())
        assertEquals("60min", page.tvSpecifyOnlineTime.text.toString())
        assertEquals(20, page.specifyOnlineTimeProgress.progress)
        assertEquals("Reward 100 for getting 10 lucky gifts", page.tvLuckyGiftDesc.text.toString())
        assertEquals("Completed: 20", page.tvTaskTotalBonus.text.toString())
        assertEquals("Still available: 120", page.tvTaskProgress2.text.toString())
        assertEquals(5, page.taskListRecyclerView.adapter!!.itemCount)
        assertEquals(3, page.incomeExplanation.recyclerView.adapter!!.itemCount)
        assertEquals("3", page.trafficDescription.tvValue.text.toString())
        assertEquals(3, page.trafficDescription.progressView.progress)
        assertEquals(90, page.asap.progressView.progress)
        // the current task and the first of the two to come, then both
        assertEquals(2, page.taskRecyclerView.adapter!!.itemCount)
        page.btnMoreTask.performClick()
        assertEquals(3, page.taskRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun aLiveTaskWithoutRulesAsksToReachTheLevelWithTheConfigPromptOrItsDiamonds() {
        server.state.getAsJsonObject("anchorTasks").getAsJsonArray("tasks").map { it.asJsonObject }
            .first { it["type"].asInt == 2 }.add("rules", JsonArray())
        assertEquals("Reach the required level to get 500 diamonds a day from live streaming", open().tvUnReachTips.text.toString())
        host.pause()

        OtherModel.userConfigBean = GsonUtils.parseObject("""{"data":{"onDutyLivePrompt":"Go live at 8 pm"}}""", UserConfigBean::class.java)
        assertEquals("Go live at 8 pm", open().tvUnReachTips.text.toString())
    }
}
