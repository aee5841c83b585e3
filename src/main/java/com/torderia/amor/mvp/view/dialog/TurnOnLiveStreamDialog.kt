/*
 * Shows a dialog that asks the user to start a live stream and shows their progress on task goals
 * loaded through TaskVM. initView first sets up the buttons and the four progress bars in setView.
 * It then observes the task detail LiveData and calls getDetail. Each emission hides three goal
 * groups and shows again only those whose rule has a positive target. Type 2 tasks fill the
 * online-time, income and gift rows, and type 3 tasks fill the lucky-gift container.
 */
package com.torderia.amor.mvp.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.base.common.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.torderia.amor.R
import com.torderia.amor.databinding.DialogTurnOnLiveStreamBinding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.view.LevelProgressView
import com.torderia.amor.mvvm.vm.TaskVM
import com.torderia.amor.utils.ActivityRouteUtils

class TurnOnLiveStreamDialog : BaseDialogFragment() {

    /**
     * viewModels() scopes TaskVM to this fragment, so its LiveData lasts as long as this dialog.
     */
    private val taskViewModel: TaskVM by viewModels()

    companion object {
        // Read on each use, so the key is the user id of the account logged in now.
        val key get() = "${MyApplication.getUserBean().id}_live_stream_grade_un_reach"
    }

    /**
     * Every other method reads this binding, so getLayoutView must assign it before they run, or
     * lateinit access throws.
     */
    private lateinit var mViewBinding: DialogTurnOnLiveStreamBinding

    override fun getLayoutView(): View? {
        mViewBinding = DialogTurnOnLiveStreamBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets a back press or a touch outside dismiss the dialog.
        isCancelable = true
        val window = mWindow
        // With no window, the size and system UI steps below are skipped.
        window ?: return
        // Sets a fixed 350dp width, converted to pixels, and lets the height wrap the content.
        window.setLayout(SizeUtils.dp2px(350f), ViewGroup.LayoutParams.WRAP_CONTENT)
        mWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun initView() {
        super.initView()
        setView()
        taskViewModel.mTaskDetailLiveData.observe(this) { data ->
            mViewBinding.specifyOnlineGroup.visibility = View.GONE
            mViewBinding.incomeDiamondGroup.visibility = View.GONE
            mViewBinding.liveGiftGroup.visibility = View.GONE
            // When tasks is null nothing is filled, so the groups stay hidden.
            data.tasks?.forEach { task ->

                if (task.type == 2) {
                    mViewBinding.tvDiamondsCount.text = task.itemCount.toString()

                    // The inner label makes return@inner end only the current rule's lambda, which
                    // works like continue. Rule types 3, 4 and 5 map to online minutes, income
                    // diamonds and live gifts. For example, type 3 with ruleValue 30 and progress
                    // 12 gives "30min" and a bar with max 30 at 12.
                    task.rules?.forEach inner@{ rule ->
                        if (rule.ruleType == 3) {
                            if (rule.ruleValue > 0) {
                                mViewBinding.tvSpecifyOnlineTime.text = "${rule.ruleValue}min"
                                mViewBinding.specifyOnlineTimeProgress.setMaxValue(rule.ruleValue)
                                mViewBinding.specifyOnlineTimeProgress.setProgress(rule.progress)
                                mViewBinding.specifyOnlineGroup.visibility = View.VISIBLE
                            }
                            return@inner
                        }

                        if (rule.ruleType == 4) {
                            if (rule.ruleValue > 0) {
                                mViewBinding.incomeDiamondGroup.visibility = View.VISIBLE
                                mViewBinding.tvIncomeDiamonds.text = "${rule.ruleValue}"
                                mViewBinding.incomeDiamondsProgress.setMaxValue(rule.ruleValue)
                                mViewBinding.incomeDiamondsProgress.setProgress(rule.progress)
                            }
                            return@inner
                        }

                        if (rule.ruleType == 5) {
                            if (rule.ruleValue > 0) {
                                mViewBinding.liveGiftGroup.visibility = View.VISIBLE
                                mViewBinding.tvLiveGift.text = "${rule.ruleValue}"
                                mViewBinding.liveGiftProgress.setMaxValue(rule.ruleValue)
                                mViewBinding.liveGiftProgress.setProgress(rule.progress)
                            }
                        }
                    }
                    // Ends this task's lambda, so the type 3 check below is not run for a type 2
                    // task.
                    return@forEach
                }

                // Each positive rule overwrites the lucky-gift views, so the last such rule wins.
                // With itemCount 5 and ruleValue 10, task_text1 is formatted with "5" and "10".
                if (task.type == 3) {
                    task.rules?.forEach { rule ->
                        if (rule.ruleValue > 0) {
                            mViewBinding.luckyGiftProgress.setMaxValue(rule.ruleValue)
                            mViewBinding.luckyGiftProgress.setProgress(rule.progress)

                            mViewBinding.tvLuckyGiftTime.text = rule.ruleValue.toString()
                            mViewBinding.tvLuckyGiftCount.text = "${task.itemCount}"
                            mViewBinding.tvLuckyGiftDesc.text = getString(R.string.task_text1, "${task.itemCount}", "${rule.ruleValue}")
                            mViewBinding.luckyGiftContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Called after the observer is attached, so the loaded detail reaches it.
        taskViewModel.getDetail()
    }

    private fun setView() {
        mViewBinding.tvCancel.setOnClickListener { dismiss() }
        // Opens the live start screen, then closes this dialog.
        mViewBinding.tvTurnOn.setOnClickListener {
            ActivityRouteUtils.startLiveStart(requireContext())
            dismiss()
        }
        // Each builder gives its bar a listener that makes a cyan 14sp TextView tip and updates it
        // as progress changes. The tip is hidden while progress equals the bar's minValue. This
        // bar's tip uses the "times" suffix.
        LevelProgressView.Builder(mViewBinding.incomeDiamondsProgress)
            .setProgressChangListener(object : LevelProgressView.OnProgressListener {
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.let {
                        it.visibility = if (progress != mViewBinding.incomeDiamondsProgress.minValue) View.VISIBLE else View.GONE
                        (it as TextView).text = "${progress}times"
                    }
                }

                override fun createTipView(): View? = TextView(requireContext()).apply {
                    setTextColor(Color.parseColor("#04E3F1"))
                    textSize = 14f
                }
            })
            .build()

        // Same tip setup for the online-time bar, with a "min" suffix that matches its label.
        LevelProgressView.Builder(mViewBinding.specifyOnlineTimeProgress).setProgressChangListener(
            object : LevelProgressView.OnProgressListener {
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.let {
                        it.visibility = if (progress != mViewBinding.specifyOnlineTimeProgress.minValue) View.VISIBLE else View.GONE
                        (it as TextView).text = "${progress}min"
                    }
                }

                override fun createTipView(): View? = TextView(requireContext()).apply {
                    setTextColor(Color.parseColor("#04E3F1"))
                    textSize = 14f
                }
            }
        ).build()

        // The live-gift tip shows the bare progress number.
        LevelProgressView.Builder(mViewBinding.liveGiftProgress).setProgressChangListener(
            object : LevelProgressView.OnProgressListener {
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.let {
                        it.visibility = if (progress != mViewBinding.liveGiftProgress.minValue) View.VISIBLE else View.GONE
                        (it as TextView).text = "$progress"
                    }
                }

                override fun createTipView(): View? = TextView(requireContext()).apply {
                    setTextColor(Color.parseColor("#04E3F1"))
                    textSize = 14f
                }
            }
        ).build()


        // The lucky-gift tip also shows the bare number. This bar's max and progress are set only
        // from type 3 task rules.
        LevelProgressView.Builder(mViewBinding.luckyGiftProgress).setProgressChangListener(
            object : LevelProgressView.OnProgressListener {
                override fun onProgress(progress: Int, tipView: View?) {
                    tipView?.let {
                        it.visibility = if (progress != mViewBinding.luckyGiftProgress.minValue) View.VISIBLE else View.GONE
                        (it as TextView).text = "$progress"
                    }
                }

                override fun createTipView(): View? = TextView(requireContext()).apply {
                    setTextColor(Color.parseColor("#04E3F1"))
                    textSize = 14f
                }
            }
        ).build()

    }

    /**
     * Only delegates to the base class. Both buttons close the dialog through this method.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
