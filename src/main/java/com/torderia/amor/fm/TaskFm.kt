/*
 * Shows a task and earnings page whose sections are all refreshed from one observer on
 * `TaskVM.mTaskDetailLiveData`: four `LevelProgressView` bars with floating labels, a current-task
 * list followed by a next-task list, a four-column grid of type-1 tasks, and an income explanation
 * list. `initView` creates the adapters and progress listeners that the observer later fills, so
 * it has to run before any detail arrives. `onResume` asks the view model for fresh detail and
 * starts a one-second timer, which updates a GMT+8 clock and asks again near the start of each
 * hour. `onPause` cancels that timer.
 */
package com.torderia.amor.fm

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.common.base.fm.ViewBindingFm
import com.example.common.base.util.GridDecoration
import com.example.common.base.util.LinearDecoration
import com.torderia.amor.R
import com.torderia.amor.adapter.CurrentTaskAdapter
import com.torderia.amor.adapter.NextTaskAdapter
import com.torderia.amor.adapter.TaskIncomeExplanationAdapter
import com.torderia.amor.adapter.TaskListAdapter
import com.torderia.amor.databinding.FmTaskBinding
import com.torderia.amor.entity.TaskEntity
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.view.LevelProgressView
import com.torderia.amor.mvvm.vm.TaskVM
import com.torderia.amor.utils.addLabel
import com.torderia.amor.utils.useTextColor
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

class TaskFm : ViewBindingFm<FmTaskBinding>() {

    /**
     * Scoped to the hosting activity, so this fragment shares one `TaskVM` instance, and its
     * LiveData, with anything else that uses the same activity.
     */
    private val mTaskVM: TaskVM by activityViewModels()

    private lateinit var mCurrentTaskAdapter: CurrentTaskAdapter
    /**
     * Stacks the current-task section above the next-task section in one RecyclerView.
     */
    private lateinit var mTaskAdapter: ConcatAdapter
    private lateinit var mTaskListAdapter: TaskListAdapter
    private lateinit var mTaskIncomeExplanationAdapter: TaskIncomeExplanationAdapter
    private lateinit var mNextTaskAdapter: NextTaskAdapter

    /**
     * Holds a timer only between `onResume` and `onPause`; null otherwise.
     */
    private var mTaskTimer: Timer? = null

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        super.initView(view)
        // Each of the four bars gets a cyan 14sp TextView as its floating tip; the tip shows the
        // current progress with a unit suffix ("times" here, "min" for online time, none for the
        // two gift bars).
        mViewBinding.incomeDiamondsProgress.apply {
            LevelProgressView.Builder(this).setProgressChangListener(object : LevelProgressView.OnProgressListener {
                    override fun createTipView(): View {
                        return TextView(requireContext()).apply {
                            setTextColor(Color.parseColor("#04E3F1"))
                            textSize = 14f
                        }
                    }

                    override fun onProgress(progress: Int, view: View?) {
                        view?.apply {
                            // The tip is hidden while the bar sits at its minimum. For example,
                            // with minValue 0, progress 0 shows nothing and progress 12 shows
                            // "12times".
                            isVisible = progress != mViewBinding.incomeDiamondsProgress.minValue
                            (view as TextView).text = "${progress}times"
                        }
                    }
                }).build()
        }

        mViewBinding.specifyOnlineTimeProgress.apply {
            LevelProgressView.Builder(this).setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun createTipView(): View {
                    return TextView(requireContext()).apply {
                        setTextColor(Color.parseColor("#04E3F1"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, view: View?) {
                    view?.apply {
                        // Same rule as the other bars, but with a "min" suffix, so progress 30
                        // reads "30min".
                        isVisible = progress != mViewBinding.specifyOnlineTimeProgress.minValue
                        (view as TextView).text = "${progress}min"
                    }
                }
            }).build()
        }

        mViewBinding.liveGiftProgress.apply {
            LevelProgressView.Builder(this).setProgressChangListener(object : LevelProgressView.OnProgressListener {

                override fun createTipView(): View {
                    return TextView(requireContext()).apply {
                        setTextColor(Color.parseColor("#04E3F1"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, view: View?) {
                    view?.apply {
                        // Shows the bare number; `maxValue` and `progress` are set from a type-2
                        // rule whose `ruleType` is 5.
                        isVisible = progress != mViewBinding.liveGiftProgress.minValue
                        (view as TextView).text = "${progress}"
                    }
                }
            }).build()
        }

        mViewBinding.luckyGiftProgress.apply {
            LevelProgressView.Builder(this).setProgressChangListener(object : LevelProgressView.OnProgressListener {

                override fun createTipView(): View {
                    return TextView(requireContext()).apply {
                        setTextColor(Color.parseColor("#04E3F1"))
                        textSize = 14f
                    }
                }

                override fun onProgress(progress: Int, view: View?) {
                    view?.apply {
                        // Shows the bare number; this bar is filled from a type-3 task in the
                        // observer.
                        isVisible = progress != mViewBinding.luckyGiftProgress.minValue
                        (view as TextView).text = "${progress}"
                    }
                }
            }).build()
        }

        mCurrentTaskAdapter = CurrentTaskAdapter()
        mNextTaskAdapter = NextTaskAdapter()
        // The order of the arguments fixes the order on screen: current task first, then next
        // tasks.
        mTaskAdapter = ConcatAdapter(mCurrentTaskAdapter, mNextTaskAdapter)
        mViewBinding.taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.taskRecyclerView.adapter = mTaskAdapter
        mViewBinding.taskRecyclerView.addItemDecoration(
            LinearDecoration()
                .setSizeDp(25f)
        )

        mTaskListAdapter = TaskListAdapter()
        // Four columns, with a 15dp horizontal gap and no vertical gap, set by the decoration
        // below.
        mViewBinding.taskListRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBinding.taskListRecyclerView.adapter = mTaskListAdapter
        mViewBinding.taskListRecyclerView.addItemDecoration(
            GridDecoration()
                .setSizeDp(15f, 0f)
        )

        mTaskIncomeExplanationAdapter = TaskIncomeExplanationAdapter()
        mViewBinding.incomeExplanation.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.incomeExplanation.recyclerView.adapter = mTaskIncomeExplanationAdapter

        // Expands the next-task section. The button hides itself, and the adapter's single preview
        // item is replaced with the whole `more` list. If no detail has arrived yet, only the
        // button is hidden.
        val listener = View.OnClickListener {
            mViewBinding.btnMoreTask.isVisible = false
            if (mTaskVM.mTaskDetailLiveData.value != null) {
                mNextTaskAdapter.setData(mTaskVM.mTaskDetailLiveData.value!!.more.orEmpty().toMutableList())
            }
        }

        mViewBinding.btnMoreTask.apply {
            // 2秒内只响应一次点击
            this.setOnClickListener(object :View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    // The time of the last accepted click is kept as a view tag, keyed by the
                    // button's own id. On the first click the tag is null, which counts as 0, so
                    // that click always passes.
                    val tag = getTag(id)
                    val lastClickTime: Long = tag?.toString()?.toLong() ?: 0
                    val nowTime = System.currentTimeMillis()
                    // For example: a click at 10000 ms is accepted; one at 11500 ms is dropped
                    // because only 1500 ms have passed; one at 12000 ms is accepted and becomes
                    // the new reference time.
                    if (nowTime - lastClickTime >= 2 * 1000) {
                        setTag(id, nowTime)
                        listener.onClick(clickedView)
                    }
                }

            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks so nothing posts to the view while paused. Clearing the field lets the
        // next `startTaskTimer` begin fresh.
        mTaskTimer?.cancel()
        mTaskTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Detail is re-requested on every resume, so the page reflects changes made while the
        // fragment was away.
        mTaskVM.getDetail()
        startTaskTimer()
    }

    private fun startTaskTimer() {
        // Cancels any earlier timer first, so two timers never tick at once.
        mTaskTimer?.cancel()
        mTaskTimer = Timer().apply {
            // A delay of 0 and a period of 1000 ms: the clock fills in at once, then updates every
            // second.
            this.schedule(object : TimerTask() {
                override fun run() {
                    // `TimerTask.run` executes on the Timer's own background thread, so view
                    // changes are posted to the main thread through the root view.
                    mViewBinding.root.post {
                        // The formatter is pinned to GMT+8, so the clock shows that zone whatever
                        // the device's time zone is.
                        val format = SimpleDateFormat("HH:mm:ss").apply {
                            timeZone = TimeZone.getTimeZone("GMT+8")
                        }
                        mViewBinding.tvCurrentTaskTime.text = getString(R.string.fm_task_text1,
                            TimeUtils.millis2String(System.currentTimeMillis(),format))
                        // 每小时刷新一次（每秒检查一次，落在整点后的第一秒内即刷新）
                        if ((System.currentTimeMillis() % (60 * 60 * 1000)).toInt() < 1000) {
                            // The remainder counts milliseconds past the epoch hour. Because GMT+8
                            // is a whole-hour offset, this matches the hour shown on the clock. A
                            // tick with a remainder of 400 triggers a reload and one at 1400 does
                            // not. Ticks are about 1000 ms apart, so normally one tick per hour
                            // lands in the window.
                            LogUtils.d("每小时刷新一次")
                            mTaskVM.getDetail()
                        }
                    }

                }
            }, 0, 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers(view: View) {
        super.initObservers(view)
        // The fragment itself is the lifecycle owner here. The whole update sits in one try block,
        // so an exception stops every step after it for that emission and is only logged.
        mTaskVM.mTaskDetailLiveData.observe(this, {
            try {
                //todo 特定时长在线的任务
                mViewBinding.specifyOnlineGroup.isVisible = false
                // 收益钻石任务
                mViewBinding.incomeDiamondGroup.isVisible = false
                //每日有效视频时长
                mViewBinding.liveGiftGroup.isVisible = false
                //幸运礼物
                mViewBinding.luckyGiftContainer.isVisible = false
                // All four rule groups are hidden first and re-shown only when a matching rule
                // exists. Without this, a group from an earlier emission would stay visible after
                // its rule went away.
                if (!it.tasks.isNullOrEmpty()) {
                    for (task in it.tasks!!) {
                        // For a type-2 task, `ruleType` 3, 4 and 5 fill the online-time,
                        // income-diamond and live-gift rows. Rules of any other type, or with a
                        // `ruleValue` of 0 or less, are skipped. If two rules share a type, the
                        // later one overwrites the earlier.
                        if (task.type == 2) {
                            mViewBinding.clStyleReachLevel.isVisible = true
                            mViewBinding.clUnReachLevel.isVisible = false
                            mViewBinding.tvDiamondsCount.text = task.itemCount.toString()
                            if (task.rules != null) {
                                for (rule in  task.rules!!) {
                                    // 特定时间在线
                                    if (rule.ruleType == 3 && rule.ruleValue > 0) {
                                        mViewBinding.tvSpecifyOnlineTime.text = "${rule.ruleValue}min"
                                        mViewBinding.specifyOnlineTimeProgress.maxValue = rule.ruleValue
                                        mViewBinding.specifyOnlineTimeProgress.progress = rule.progress
                                        mViewBinding.specifyOnlineGroup.isVisible = true
                                    } else if (rule.ruleType == 4 && rule.ruleValue > 0){
                                        // 钻石收益任务
                                        mViewBinding.incomeDiamondGroup.isVisible = true
                                        mViewBinding.tvIncomeDiamonds.text = rule.ruleValue.toString()
                                        mViewBinding.incomeDiamondsProgress.maxValue = rule.ruleValue
                                        mViewBinding.incomeDiamondsProgress.progress = rule.progress
                                    }else if (rule.ruleType == 5 && rule.ruleValue > 0) {
                                        // 每日视频时长
                                        mViewBinding.liveGiftGroup.isVisible = true
                                        mViewBinding.tvLiveGift.text = rule.ruleValue.toString()
                                        mViewBinding.liveGiftProgress.maxValue = rule.ruleValue
                                        mViewBinding.liveGiftProgress.progress = rule.progress
                                    }
                                }
                            }

                            // A type-2 task with null or empty rules switches to the not-reached
                            // layout. It uses the configured prompt when that is non-empty, and
                            // otherwise the string resource filled with the task's `itemCount`.
                            if (task.rules.isNullOrEmpty()) {
                                //每日视频时长
                                mViewBinding.liveGiftGroup.isVisible = false
                                mViewBinding.clStyleReachLevel.isVisible = false
                                mViewBinding.clUnReachLevel.isVisible = true
                                var promt = OtherModel.userConfigBean?.data?.onDutyLivePrompt
                                if (TextUtils.isEmpty(promt)) {
                                    promt = getString(R.string.ui_real_stream_task_unreach_level, task.itemCount.toString())
                                }
                                mViewBinding.tvUnReachTips.text = promt
                            }
                        } else if(task.type == 3){
                            //幸运礼物
                            if (task.rules != null) {
                                // For a type-3 task, every rule with a positive `ruleValue`
                                // overwrites the lucky-gift row, so the last such rule is the one
                                // shown.
                                for (rule in task.rules!!) {
                                    if (rule.ruleValue > 0) {
                                        mViewBinding.luckyGiftProgress.maxValue = rule.ruleValue
                                        mViewBinding.luckyGiftProgress.progress = rule.progress
                                        mViewBinding.tvLuckyGiftTime.text = "${rule.ruleValue}"
                                        mViewBinding.tvLuckyGiftCount.text = "${task.itemCount}"
                                        mViewBinding.tvLuckyGiftDesc.text = getString(R.string.task_text1,
                                            task.itemCount.toString(), rule.ruleValue.toString())
                                        mViewBinding.luckyGiftContainer.isVisible = true

                                    }
                                }
                            }
                        }
                    }
                }

                // The adapter receives the whole detail entity in addition to its list.
                mCurrentTaskAdapter.mTaskDetailEntity = it
                // The current task, if there is one, is wrapped in a single-item list for its adapter.
                mCurrentTaskAdapter.setData(listOfNotNull(it.current))
                // An empty or null `more` clears the next-task section. Otherwise only the first
                // item is shown as a preview until the button is pressed.
                if (it.more.isNullOrEmpty()) {
                    mNextTaskAdapter.setData(it.more.orEmpty().toMutableList())
                } else {
                    mNextTaskAdapter.setData(arrayListOf(it.more?.get(0)!!))
                }
                // The button is made visible on every emission, even when `more` is empty;
                // pressing it then just hides it again.
                mViewBinding.btnMoreTask.isVisible = true

                // ARGB with full alpha.
                val redColor = Color.parseColor("#FFFF0030")
                // Calling `toString()` on a nullable value gives the text "null" when `stats` is
                // null, and that text is then placed in the label.
                val completionAmount = it.stats?.completionAmount.toString()
                val completedText = getString(R.string.fm_task_text2,completionAmount)
                val content =
                    SpannableStringBuilder().addLabel(completedText).useTextColor(completionAmount, redColor)
                mViewBinding.tvTaskTotalBonus.text = content

                val unfinishedCount = it.stats?.unCompletionCount.toString()
                val rewardAmount = it.stats?.completionAmount.toString()
                // The resource takes two arguments: the unfinished count and the amount. Both
                // substrings are coloured red.
                val unfinishedText = getString(R.string.fm_task_text9,unfinishedCount, rewardAmount)
                val content2 = SpannableStringBuilder().addLabel(unfinishedText)
                    .useTextColor(unfinishedCount, redColor)
                    .useTextColor(rewardAmount, redColor)
                mViewBinding.tvTaskProgress1.text = content2

                val stillAbleAmount = it.stats?.stillAbleAmount.toString()
                val stillAbleText = getString(R.string.fm_task_text10, stillAbleAmount)
                val content3 = SpannableStringBuilder().addLabel(stillAbleText).useTextColor(stillAbleAmount, redColor)
                mViewBinding.tvTaskProgress2.text = content3
                // Only type-1 tasks go to the grid. Types 2 and 3 were already handled in the loop
                // above.
                val novices = ArrayList<TaskEntity>()
                it.tasks?.forEach { task ->
                    if (task.type == 1) {
                        novices.add(task)
                    }
                }
                mTaskListAdapter.setData(novices)

                // Both income lists are shown in reverse order. `asReversed` returns a reversed
                // view over the source list rather than a sorted copy.
                val callDiamond = it.anchorScore?.callDiamond?.asReversed()
                mTaskIncomeExplanationAdapter.values = callDiamond
                val list = it.anchorScore?.callDuration?.toMutableList()?.asReversed()
                mTaskIncomeExplanationAdapter.setData(list)

                // When `anchorScore` is null, this line writes "null", then the `!!` on the next
                // line throws. The remaining score rows are left as they were, and the exception
                // reaches the catch below.
                mViewBinding.trafficDescription.tvValue.text = it.anchorScore?.gradeValue.toString()
                mViewBinding.trafficDescription.progressView.setProgress(it.anchorScore!!.gradeValue)

                mViewBinding.videoCallTime.tvValue.text = it.anchorScore!!.callDurationScore.toString()
                mViewBinding.videoCallTime.progressView.setProgress(it.anchorScore!!.callDurationScore)

                mViewBinding.effectiveCall.tvValue.text = it.anchorScore!!.callEffectiveRate.toString()
                mViewBinding.effectiveCall.progressView.setProgress(it.anchorScore!!.callEffectiveRate)

                mViewBinding.asap.tvValue.text = it.anchorScore!!.imReplyRate.toString()
                mViewBinding.asap.progressView.setProgress(it.anchorScore!!.imReplyRate)
            } catch (e: Exception) {
                // The exception is logged and not rethrown, so the observer stays registered for
                // later emissions.
                LogUtils.e(e)
            }


        })
    }

}
