/*
 * Drives the task tab fragment TaskFm inside a bare Robolectric activity against a BackendServer
 * started for each test, then reads the rendered views through their bindings. A test may first
 * edit server.state, and open() must come after that edit: it builds the activity, adds the
 * fragment and waits until the detail has reached the views. OtherModel.userConfigBean is static,
 * so it is cleared before every test. The timezone test also resets TimeUtils's per-thread formats
 * on both sides, so no other test inherits formats built in another zone.
 */
package com.torderia.amor.fm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.databinding.AdapterItemCurrentTaskBinding
import com.torderia.amor.databinding.AdapterItemNextTaskBinding
import com.torderia.amor.databinding.FmTaskBinding
import com.torderia.amor.mvp.bean.UserConfigBean
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvvm.vm.TaskVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TaskFmTest {
    private lateinit var server: BackendServer
    /**
     * Assigned only by open(), so every test must call open(), or stop() throws on an
     * uninitialised lateinit.
     */
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun start() {
        server = StandIn.start()
        StandIn.useToken("seed-token-10001")
        // One test assigns a config bean; without this reset its prompt would leak into later
        // tests and change tvUnReachTips.
        OtherModel.userConfigBean = null
    }

    @After
    fun stop() {
        host.pause()
        server.stop()
    }

    /** The task tab once the detail has arrived. */
    private fun open(): FmTaskBinding {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // attached synchronously with commitNow.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fm = TaskFm()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fm).commitNow()
        // The view exists as soon as commitNow returns, but the detail arrives later; while
        // tvTaskTotalBonus is empty, takeIf yields null and await keeps trying, so the binding is
        // returned only once the data has been bound.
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
        // The more button adds the second task to come, so the count goes from 2 to 3.
        page.btnMoreTask.performClick()
        assertEquals(3, page.taskRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun aLiveTaskWithoutRulesAsksToReachTheLevelWithTheConfigPromptOrItsDiamonds() {
        // The first task whose type is 2 loses its rules before open() reads server.state; with no
        // config bean, the prompt falls back to the sentence built from the diamonds amount.
        server.state.getAsJsonObject("anchorTasks").getAsJsonArray("tasks").map { it.asJsonObject }
            .first { it["type"].asInt == 2 }.add("rules", JsonArray())
        assertEquals("Reach the required level to get 500 diamonds a day from live streaming", open().tvUnReachTips.text.toString())
        // The second open() replaces host, and stop() pauses only the last one, so the first
        // activity is paused here.
        host.pause()

        // When onDutyLivePrompt is set, it replaces the diamonds sentence as the tip text.
        OtherModel.userConfigBean = GsonUtils.parseObject("""{"data":{"onDutyLivePrompt":"Go live at 8 pm"}}""", UserConfigBean::class.java)
        assertEquals("Go live at 8 pm", open().tvUnReachTips.text.toString())
    }

    @Test
    fun withoutARunningTaskOrAListOfTasksToComeThePageStillShowsItsStats() {
        // Setting completionStatus to 1 on task 503 leaves no running task, so the list keeps one
        // row and the completed total reads 50.
        server.state.getAsJsonObject("anchorTasks").getAsJsonArray("tasks").map { it.asJsonObject }
            .first { it["id"].asInt == 503 }.addProperty("completionStatus", 1)
        val page = open()
        assertEquals("Completed: 50", page.tvTaskTotalBonus.text.toString())
        assertEquals(1, page.taskRecyclerView.adapter!!.itemCount)
        // a detail whose list of tasks to come is null, then the more button
        val detail = ViewModelProvider(host.get())[TaskVM::class.java].mTaskDetailLiveData
        // TaskVM is scoped to the activity, so posting a copied detail to its LiveData re-renders
        // the tab without a server call; completionAmount 70 appears as "Completed: 70".
        detail.value = detail.value!!.copy(more = null, stats = detail.value!!.stats!!.copy(completionAmount = 70))
        assertEquals("Completed: 70", page.tvTaskTotalBonus.text.toString())
        // With more set to null, the button empties the list instead of throwing.
        page.btnMoreTask.performClick()
        assertEquals(0, page.taskRecyclerView.adapter!!.itemCount)
    }

    /** TimeUtils keeps its date formats per thread with the zone they were made in: they are made again in Tokyo's. */
    @Test
    fun aDeviceEastOfGmt8ShowsTheTasksOwnDay() {
        // The private static ThreadLocal is read by reflection; remove() drops this thread's
        // formats, so TimeUtils builds new ones in the zone set next.
        val formats = TimeUtils::class.java.getDeclaredField("SDF_THREAD_LOCAL").apply { isAccessible = true }.get(null) as ThreadLocal<*>
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        formats.remove()
        try {
            val rows = open().taskRecyclerView
            // startDate is the task's day as a yyyy-MM-dd string; characters 5 to 6 give the month
            // and 8 onward the day, which the rows print as MM/dd.
            val day = server.account(10001).getAsJsonObject("tasks").getAsJsonArray("tasks")[0].asJsonObject["startDate"].asString
            // findViewHolderForAdapterPosition is null until the row is laid out, so await retries
            // until it exists.
            val current = AdapterItemCurrentTaskBinding.bind(await { rows.findViewHolderForAdapterPosition(0)?.itemView })
            val next = AdapterItemNextTaskBinding.bind(await { rows.findViewHolderForAdapterPosition(1)?.itemView })
            // The expected day and hours are the task's own, not shifted by the device being ahead
            // of GMT+8.
            assertEquals("${day.substring(5, 7)}/${day.substring(8)} 20:00~22:00", current.tvTime.text.toString())
            assertEquals("${day.substring(5, 7)}/${day.substring(8)} 22:00~23:00", next.tvTime.text.toString())
        } finally {
            // Restoring the zone and dropping the formats again keeps later tests on this thread
            // from using formats built in Tokyo time.
            TimeZone.setDefault(zone)
            formats.remove()
        }
    }
}
