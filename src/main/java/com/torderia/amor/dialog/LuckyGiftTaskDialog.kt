/*
 * A bottom sheet that loads task details and shows the progress of one task. When it is opened
 * during a call, it also lists gifts in a grid so the user can ask the other party for one.
 * initView asks LuckyGiftTaskVM for the task detail, and its observer either fills the progress
 * views or dismisses the dialog. isCalling must be set before the dialog is shown, because
 * initView reads it once to decide whether to attach the activity's VideoCallVM. That shared VM
 * receives task updates, and its cached gift list is used or refilled from the network result. A
 * finger guide animation is played on at most five gift-panel showings, tracked across launches
 * with SPUtils.
 */
package com.torderia.amor.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.fm.BaseDialog2Fm
import com.example.common.base.util.GridDecoration
import com.torderia.amor.R
import com.torderia.amor.adapter.LuckyGiftTaskAdapter
import com.torderia.amor.databinding.AdapterItemLuckyGiftTaskBinding
import com.torderia.amor.databinding.DialogLuckyGiftTaskBinding
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvvm.vm.LuckyGiftTaskVM
import com.torderia.amor.mvvm.vm.VideoCallVM

class LuckyGiftTaskDialog : BaseDialog2Fm<DialogLuckyGiftTaskBinding>() {

    /**
     *  通话中打开时传入true
     */
    var isCalling = false

    //通话中 才需要通话数据，否则只显示任务信息
    private var videoCallVM: VideoCallVM? = null

    /**
     * Scoped to this dialog fragment, so task and gift requests live only as long as the dialog
     * does.
     */
    private val luckyGiftTaskVM by viewModels<LuckyGiftTaskVM>()

    /**
     * Stays null unless isCalling, so adapter?.setData in initGiftView does nothing outside a
     * call.
     */
    private var adapter: LuckyGiftTaskAdapter? = null

    override fun initView() {
        super.initView()
        //通话中 才需要通话数据，否则只显示任务信息
        if (isCalling) {
            // Activity-scoped, so this is the same instance the call screen holds; cached gifts
            // and task updates are shared through it.
            videoCallVM = ViewModelProvider(requireActivity()).get(VideoCallVM::class.java)
        }

        //获取任务信息
        luckyGiftTaskVM.getTaskDetail()

        //防重复点击：2秒内只响应一次
        val closeView = mViewBinding.ivClose
        closeView.setOnClickListener { _ ->
            val lastClickTime = closeView.getTag(closeView.id)?.toString()?.toLong() ?: 0L
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 2000L) {
                closeView.setTag(closeView.id, now)
                dismiss()
            }
        }

        //任务详情接口返回 观察
        luckyGiftTaskVM.addTaskDetailObserver(this) {
            if (it.isSuccess) {
                //先更新状态
                if (it.data != null) videoCallVM?.updateTaskDetail(it.data)

                //展示数据 只看幸运礼物任务
                val luckyGiftTask = it.data?.tasks?.firstOrNull { task -> task.type == 3 }
                if (luckyGiftTask == null) {
                    NSLogUtils.i("任务为null")
                    dismiss()
                    return@addTaskDetailObserver
                }

                // Only the first rule drives the progress bar and texts.
                val rule = luckyGiftTask.rules?.firstOrNull()
                if (rule == null) {
                    NSLogUtils.i("任务规则为null")
                    dismiss()
                    return@addTaskDetailObserver
                }

                mViewBinding.tvLuckyGiftCount.text = luckyGiftTask.itemCount.toString()
                mViewBinding.luckyGiftProgress.maxValue = rule.ruleValue
                mViewBinding.luckyGiftProgress.progress = rule.progress
                // For example, progress 3 and ruleValue 10 display "3/10".
                mViewBinding.tvLuckyGiftProgress.text = "${rule.progress}/${rule.ruleValue}"
                mViewBinding.tvLuckyGiftDesc.text = getString(
                    R.string.task_text1,
                    luckyGiftTask.itemCount.toString(),
                    rule.ruleValue.toString()
                )
            } else {
                // On failure the server message is shown and the dialog closes.
                ToastUtils.showLong(it.msg)
                dismiss()
            }
        }

        //请求礼物
        luckyGiftTaskVM.addAskForGiftObserver(this) {
            if (it.isSuccess) {
                ToastUtils.showLong(R.string.text_asking_for_a_gift)
            } else {
                ToastUtils.showLong(it.msg)
            }
        }

        if (isCalling) {
            //通话中 才能请求幸运礼物
            adapter = LuckyGiftTaskAdapter()
            adapter?.onItemClickListener =
                object : BaseRecyclerAdapter.OnItemClickListener<
                        AdapterItemLuckyGiftTaskBinding,
                        GiftBean
                        > {
                    override fun onClick(
                        v: View,
                        data: GiftBean,
                        pos: Int,
                        binding: AdapterItemLuckyGiftTaskBinding
                    ) {
                        //请求礼物
                        mViewBinding.ivGuide.clearAnimation()
                        // Tapping any gift hides the guide for the rest of this showing.
                        mViewBinding.ivGuide.visibility = View.GONE
                        luckyGiftTaskVM.askForGift(
                            videoCallVM?.callEntity?.playerUser?.id.toString(),
                            data.id.toString(),
                        )
                    }
                }

            // Four gifts per row with 10 dp spacing.
            mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            mViewBinding.recyclerView.adapter = adapter
            mViewBinding.recyclerView.addItemDecoration(GridDecoration().setSizeDp(10f, 10f))

            // A gift list cached earlier in this call is reused, which skips the network request.
            if (videoCallVM?.luckyGiftEntity == null) {//无缓存 请求网络
                luckyGiftTaskVM.getLuckyGiftList()
            } else {
                NSLogUtils.i("加载缓存幸运礼物")
                // These assertions rely on the non-null check just above.
                initGiftView(videoCallVM!!.luckyGiftEntity!!)
            }

            luckyGiftTaskVM.addLuckyGiftObserver(this) {
                val giftList = it.data?.luckyGiftList
                // A failure or an empty list leaves the gift panel hidden and shows no message.
                if (it.isSuccess && !giftList.isNullOrEmpty()) {
                    //更新缓存
                    videoCallVM?.setLuckyGiftEntity(it)

                    //展示礼物
                    initGiftView(giftList)
                }
            }
        }
    }

    /**
     * Makes the gift panel visible, gives the adapter a mutable copy of the list, then tries the
     * guide animation.
     */
    private fun initGiftView(data: List<GiftBean>) {
        mViewBinding.giftView.visibility = View.VISIBLE
        adapter?.setData(data.toMutableList())
        //动画
        startGuideAnim()
    }

    private fun startGuideAnim() {
        //手指引导动画最多展示5次
        val hasClickCount = SPUtils.getInstance().getInt("LUCKY_GIFT_GUIDE_COUNT", 0)
        // The counter grows each time the panel is shown, not per click. For example, a stored 4
        // plays the animation and stores 5; after that 5 < 5 fails and no guide appears.
        if (hasClickCount < 5) {
            SPUtils.getInstance().put("LUCKY_GIFT_GUIDE_COUNT", hasClickCount + 1)
            mViewBinding.ivGuide.visibility = View.VISIBLE
            mViewBinding.ivGuide.clearAnimation()
            // Moves the finger down 30 pixels and back, 800 ms each way, repeating until
            // clearAnimation is called.
            val animation = TranslateAnimation(0f, 0f, 0f, 30f).apply {
                duration = 800
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
            mViewBinding.ivGuide.startAnimation(animation)
        }
    }

    /**
     * The dialog sits at the bottom of the screen.
     */
    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    override val height: Int get() {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
