/*
 * Runs the host's live-broadcast screen. It takes a start configuration from the intent or
 * requests one through LiveVM, starts the camera preview and enters the room. After a five-second
 * countdown it starts publishing and reveals the room controls. Results from LiveVM arrive through
 * the observers registered in initObservers: they append chat messages to LiveRoomAdapter, play
 * entry, vehicle and gift effects, update rank and lucky-gift progress, and apply translations
 * that message clicks requested. Back presses, onStop and the screen_off event all end in
 * finish(), which stops the preview and logs out of LiveManager only when no stream is being
 * published.
 */
package com.torderia.amor.live

import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.util.LinearDecoration
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.AdapterItemChatRoomMsgTextBinding
import com.torderia.amor.databinding.UiLiveBinding
import com.torderia.amor.dialog.BeautySettingDialog
import com.torderia.amor.dialog.LuckyGiftTaskDialog
import com.torderia.amor.dialog.Tips1Dialog
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.live.adapter.LiveRoomAdapter
import com.torderia.amor.live.animPlayer.AnimPlayerDelegate
import com.torderia.amor.live.dialog.LiveGiftDialog
import com.torderia.amor.live.dialog.LiveUserInfoDialog
import com.torderia.amor.live.entity.LiveRoomMessageEntity
import com.torderia.amor.live.entity.StartLiveConfigEntity
import com.torderia.amor.live.fm.LiveRankFm
import com.torderia.amor.live.manager.LiveFloatWindowManager
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.live.vm.LiveVM
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.view.dialog.BaseOkCancelDialog
import com.torderia.amor.mvp.view.dialog.NoShowFaceDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.view.RoomEnterEffectsView
import com.torderia.amor.view.RoomGiftEffectsView

class LiveUI : TransparentStatusBarUI<UiLiveBinding>() {

    /**
     * Screen-scoped view model; every request such as preview, room entry, translation or
     * publishing goes through it, and its results come back through the observers in
     * initObservers.
     */
    private val liveVM by viewModels<LiveVM>()
    /**
     * Holds the one pre-publish countdown so that it can be cancelled before it is replaced and
     * again in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in initView; the chat, translate and scroll code in the observers relies on that
     * assignment having happened first.
     */
    private lateinit var liveRoomAdapter: LiveRoomAdapter
    private var turnOffDialog: DialogFragment? = null
    /**
     * Created on the first no-face event and reused for later ones, so repeated events show the
     * same dialog instance.
     */
    private var noFaceDialog: NoShowFaceDialog? = null
    private var beautySettingDialog: BeautySettingDialog? = null

    override fun initView() {
        super.initView()

        NSLogUtils.i("initView")

        // 避免息屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 状态栏
        BarUtils.setStatusBarLightMode(this, false)

        // 顶部栏
        mViewBinding.ivBack.layoutParams.let { params ->
            params as ViewGroup.MarginLayoutParams
            // Uses += because the status bar is transparent, which pushes the back button below
            // it; this runs once per initView, so the offset is added only once.
            params.topMargin += BarUtils.getStatusBarHeight()
        }

        // A null result means no configuration was passed, and the screen then asks LiveVM to
        // start a new live session instead.
        val data: StartLiveConfigEntity? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the type-safe overload; older releases fall back to the
                // deprecated untyped call.
                intent.getParcelableExtra("key_data", StartLiveConfigEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("key_data")
            }

        // 聊天室消息
        liveRoomAdapter = LiveRoomAdapter()
        liveRoomAdapter.setOnItemClickListener(object : LiveRoomAdapter.OnItemClickListener {
            override fun onClick(
                binding: ViewBinding,
                view: View,
                position: Int,
                data: LiveRoomMessageEntity
            ) {
                // Type 2 rows are cast to the text-message binding, and type 102 rows only open
                // the user's profile; other types ignore clicks.
                when (data.type) {
                    2 -> {
                        val viewBinding: AdapterItemChatRoomMsgTextBinding =
                            binding as AdapterItemChatRoomMsgTextBinding
                        val text = data.obj.toString()
                        // Inside a text row, only the translate label toggles translation; a tap
                        // anywhere else in the row opens the sender's profile.
                        when (view) {
                            viewBinding.tvTranslate -> {
                                // The first of three states: a translation is being shown, so the
                                // tap restores the original text and the label offers translation
                                // again.
                                if (data.isShowTranslate) {
                                    viewBinding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        getDrawable(R.mipmap.icon_home_dynamic_translate),
                                        null,
                                        null,
                                        null
                                    )
                                    viewBinding.tvTranslate.setTextColor(Color.parseColor("#D29BFC"))
                                    viewBinding.tvTranslate.text =
                                        getString(R.string.fm_dynamic_content_translate1)
                                    data.isShowTranslate = false
                                    viewBinding.tvContent.text = text
                                    return
                                }

                                // With no cached translation, a request is sent only when none is
                                // pending. translateStatus works as an in-flight flag that stops
                                // duplicate requests until the translate observer clears it.
                                if (data.translateContent.isNullOrEmpty()) {
                                    if (!data.translateStatus) { // 未翻译
                                        viewBinding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            getDrawable(R.mipmap.icon_home_dynamic_translating),
                                            null,
                                            null,
                                            null
                                        )
                                        viewBinding.tvTranslate.text =
                                            getString(R.string.fm_dynamic_content_translate3)
                                        viewBinding.tvTranslate.setTextColor(Color.parseColor("#999999"))
                                        data.translateStatus = true
                                        // Sends the row position together with the text so that
                                        // the result can be matched back to this row by position.
                                        liveVM.translate(position to text)
                                    }
                                } else {
                                    viewBinding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        getDrawable(R.mipmap.icon_home_dynamic_translate),
                                        null,
                                        null,
                                        null
                                    )
                                    viewBinding.tvTranslate.setTextColor(Color.parseColor("#D29BFC"))
                                    viewBinding.tvTranslate.text =
                                        getString(R.string.fm_dynamic_content_translate2)
                                    data.isShowTranslate = true
                                    viewBinding.tvContent.text = data.translateContent
                                }
                            }
                            else -> {
                                LiveUserInfoDialog()
                                    .setUserId(data.roomUser?.id.toString())
                                    .show(supportFragmentManager)
                            }
                        }
                    }

                    102 -> {
                        LiveUserInfoDialog()
                            .setUserId(data.roomUser?.id.toString())
                            .show(supportFragmentManager)
                    }
                }
            }
        })
        // Seeds the list with messages LiveManager already holds, so a resumed session shows its
        // earlier chat.
        liveRoomAdapter.list.addAll(LiveManager.getInstance().msgList)
        val layoutManager = LinearLayoutManager(this)
        // Stacks rows from the bottom, so a short chat sits against the input area rather than the
        // top.
        layoutManager.stackFromEnd = true
        // Every insertion triggers scrollToBottom, including those made by notifyItemInserted in
        // the chat-message observer.
        liveRoomAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // 有新消息时滚动到底部
                scrollToBottom()
            }
        })
        mViewBinding.chatMsgRecyclerView.layoutManager = layoutManager
        mViewBinding.chatMsgRecyclerView.adapter = liveRoomAdapter
        mViewBinding.chatMsgRecyclerView.addItemDecoration(LinearDecoration().setSizeDp(8f))
        mViewBinding.chatMsgRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        // 效果屏蔽开关
        mViewBinding.effectsSwitchButton.isChecked = liveVM.enableEffect()
        mViewBinding.effectsSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            liveVM.enableEffect(isChecked)
        }

        // 监听返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })

        // 返回
        mViewBinding.ivBack.onSingleClick {
            backPressed()
        }

        // 美颜
        mViewBinding.ivBeauty.onSingleClick {
            beautySettingDialog = BeautySettingDialog()
            beautySettingDialog?.show(supportFragmentManager)
        }

        // 礼物
        mViewBinding.ivGift.onSingleClick {
            LiveGiftDialog().show(supportFragmentManager)
        }

        // 关播
        mViewBinding.ivTurnOff.onSingleClick {
            // Confirming logs out of LiveManager before finish(), so the session ends even while a
            // stream is publishing.
            turnOffDialog = BaseOkCancelDialog.show(
                supportFragmentManager,
                R.string.ui_real_stream_confirm_turn_off,
                confirmRes = R.string.text_confirm,
                cancelable = true
            ) {
                if (it) { LiveManager.getInstance().logout(); finish() }
            }
        }

        // 输入框
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            mViewBinding.inputView.softInputChanged(height)
        }
        // The input view is reset only after the send-status observer reports success, not here.
        mViewBinding.inputView.setBtnSendOnClickListener {
            liveVM.sendTextMessage(mViewBinding.inputView.getContent())
        }
        mViewBinding.tvMsg.onSingleClick {
            mViewBinding.inputView.showSoftInput()
        }

        // 排行榜
        mViewBinding.chatRoomRankView.onSingleClick {
            LiveRankFm().show(supportFragmentManager)
        }

        // 初始化直播
        if (data != null) {
            ZegoRepository.getInstance().applyLiveConfig(data.rtcConfig)

            liveVM.startPreview(mViewBinding.textureView)
            liveVM.enterRoom(data)
            // When LiveManager reports an ongoing live session, the full control set is shown at
            // once, without waiting for the countdown.
            if (LiveManager.getInstance().isLive()) { // 恢复直播
                updatePictureView()
            }
        } else { // 重新开直播
            NSLogUtils.i("重新开播")
            liveVM.startLive()
        }

        // 幸运礼物任务进度
        mViewBinding.luckyGiftContainer.onSingleClick {
            LuckyGiftTaskDialog().show(supportFragmentManager)
        }

        // 金币图标
        val iconSize = SizeUtils.dp2px(15f)
        val drawable =
            AppCompatResources.getDrawable(this, R.mipmap.icon_task_income_gold)?.apply {
                // Bounds must be set by hand because setCompoundDrawablesRelative keeps the
                // drawable's own bounds; here they give a 15dp square icon.
                this.setBounds(0, 0, iconSize, iconSize)
            }
        mViewBinding.tvLuckyGiftCount.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    /**
     * Scrolls to the last item in two passes. The first aligns it right away. After 200 ms the
     * item has been measured, and the second pass repeats the scroll using its measured height as
     * the offset. If the item is not laid out by then, only the first pass applies.
     */
    internal fun scrollToBottom() {
        val layoutManager: LinearLayoutManager =
            mViewBinding.chatMsgRecyclerView.layoutManager as LinearLayoutManager
        val position = liveRoomAdapter.itemCount - 1
        layoutManager.scrollToPositionWithOffset(position, 0)
        mViewBinding.chatMsgRecyclerView.postDelayed({
            val lastView = layoutManager.findViewByPosition(position)
            val lastViewHeight = lastView?.measuredHeight
            lastViewHeight?.let {
                layoutManager.scrollToPositionWithOffset(position, it)
            }
        }, 200L)
    }

    override fun onStart() {
        super.onStart()
        NSLogUtils.i("onStart")
    }

    override fun onStop() {
        super.onStop()
        NSLogUtils.i("onStop")
        // Leaving the foreground ends this Activity, and finish() then decides whether to log out.
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Tears down the session only when nothing is being published. Otherwise LiveManager and the
     * engine keep running after the screen closes.
     */
    override fun finish() {
        if (!liveVM.isPublishingStream()) {
            // 没有在推流，直接退出登录
            ZegoRepository.getInstance().getEngine().stopPreview()
            LiveManager.getInstance().logout()
        }
        super.finish()
    }

    /**
     * Switches from the countdown layout to the live layout: room controls and chat appear,
     * countdown views are hidden, and the lucky-gift task progress is fetched.
     */
    private fun updatePictureView() {
        liveVM.getTaskDetail()
        mViewBinding.tvMsg.isVisible = true
        mViewBinding.ivGift.isVisible = true
        mViewBinding.ivBeauty.isVisible = true
        mViewBinding.messageListContainer.isVisible = true
        mViewBinding.tvTips.isVisible = true
        mViewBinding.ivTurnOff.isVisible = true
        mViewBinding.chatRoomRankView.isVisible = true
        mViewBinding.ivBack.isVisible = true
        mViewBinding.shieldingEffects.isVisible = true
        mViewBinding.ivCountdownBg.isVisible = false
        mViewBinding.ivCountdown.isVisible = false
        mViewBinding.tvCountdown.isVisible = false
    }

    private fun backPressed() {
        finish()
    }

    /**
     * Hides tvTips five seconds after publishing starts; it is removed in onDestroy so that it
     * cannot run after the screen is gone.
     */
    private val hideFloatWindowRunnable = Runnable { mViewBinding.tvTips.isVisible = false }

    override fun onResume() {
        super.onResume()
        NSLogUtils.i("onResume")
        // The floating window is stopped while this screen is visible and started again in
        // onPause.
        LiveFloatWindowManager.getInstance().onStop()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.inputView.hideSoftInput()
        NSLogUtils.i("onPause")
        // Pausing hands display to the floating window manager and stops any running entry effect.
        LiveFloatWindowManager.getInstance().onStart()
        mViewBinding.roomEnterEffects.stop()
    }

    override fun initObservers() {
        super.initObservers()

        addProgressDialogObserver(liveVM)

        // 任务详情
        liveVM.addTaskDetailObserver(this) { data ->
            val taskEntities = data.tasks
            // Lucky-gift progress comes from the first task of type 3 and that task's first rule.
            // For example, progress 30 with ruleValue 100 sets the bar maximum to 100 and the
            // label to "30/100". With no tasks or no rules the container is hidden.
            if (taskEntities.isNullOrEmpty()) {
                mViewBinding.luckyGiftContainer.isVisible = false
                return@addTaskDetailObserver
            }
            val incomeTask = taskEntities.find { task -> task.type == 3 }
                ?: return@addTaskDetailObserver
            val ruleEntities = incomeTask.rules
            if (ruleEntities.isNullOrEmpty()) {
                mViewBinding.luckyGiftContainer.isVisible = false
                return@addTaskDetailObserver
            }
            // 获取幸运礼物收益
            val incomeRule = ruleEntities[0]
            mViewBinding.luckyGiftProgress.maxValue = incomeRule.ruleValue
            mViewBinding.luckyGiftProgress.setProgress(incomeRule.progress)
            mViewBinding.tvLuckyGiftCount.text =
                "${incomeRule.progress}/${incomeRule.ruleValue}"
            mViewBinding.luckyGiftContainer.isVisible = true
        }

        liveVM.addStartLiveObserver(this) { data ->
            if (data.isSuccess() && data.data != null) {
                ZegoRepository.getInstance().applyLiveConfig(data.data?.rtcConfig)
                liveVM.startPreview(mViewBinding.textureView)
                liveVM.enterRoom(data.data!!)
            } else {
                Tips1Dialog()
                    .apply { isCancelable = false }
                    .setContent(data.msg ?: "")
                    .setBtnClick(getString(R.string.text_confirm)) {
                        finish()
                    }
                    .show(supportFragmentManager)
            }
        }

        // 未检测到人脸
        liveVM.addNoFaceObserver(this) { show ->
            if (show) {
                if (noFaceDialog == null) {
                    noFaceDialog = NoShowFaceDialog(this)
                }
                noFaceDialog?.show()
            }
        }

        // 翻译
        liveVM.addTranslateObserver(this) { data ->
            val translateSuccess = data.isSuccess()
            // The result's data must be non-null, since its first value is the position that was
            // sent with the request and its second is the translated text.
            val position = data.data!!.first
            val viewHolder: RecyclerView.ViewHolder? =
                mViewBinding.chatMsgRecyclerView.findViewHolderForLayoutPosition(position)
            // The entity is updated even when its row is off screen, so that the cached
            // translation and cleared flag are kept for the next click.
            val msgEntity = liveRoomAdapter.list[position]
            msgEntity.translateStatus = false
            msgEntity.translateContent = data.data!!.second
            when (viewHolder) {
                is LiveRoomAdapter.TextVH -> {
                    val viewBinding: AdapterItemChatRoomMsgTextBinding = viewHolder.binding
                    viewBinding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(R.mipmap.icon_home_dynamic_translate),
                        null,
                        null,
                        null
                    )
                    viewBinding.tvTranslate.setTextColor(Color.parseColor("#D29BFC"))
                    // On failure the label returns to its untranslated text and the original
                    // content stays; translateContent still keeps whatever text came back.
                    if (translateSuccess) {
                        msgEntity.isShowTranslate = true
                        viewBinding.tvTranslate.text =
                            getString(R.string.fm_dynamic_content_translate2)
                        viewBinding.tvContent.text = msgEntity.translateContent
                    } else {
                        viewBinding.tvTranslate.text =
                            getString(R.string.fm_dynamic_content_translate1)
                    }
                }
            }
        }

        // 收到聊天室消息
        liveVM.addChatRoomMessageObserver(this) { data ->
            when {
                // Type 3 and type 8000 messages only drive effects and are never added to the chat
                // list; the else branch is the only path that appends rows.
                data.type == 3 -> {
                    // 进场提示
                    mViewBinding.memberInView.memberIn(data)
                    // 贵族入场
                    data.roomUser?.let { roomUser ->
                        roomUser.wealthLevel.let { wealthLevel ->
                            if (wealthLevel >= 7) {
                                // The entry effect plays only for users whose wealthLevel is 7 or
                                // more; every type 3 message still shows the member-in prompt.
                                mViewBinding.roomEnterEffects.play(
                                    RoomEnterEffectsView.RoomEnterEffectEntity(
                                        wealthLevel, data.roomUser?.nickname ?: ""
                                    )
                                )
                            }
                        }
                    }
                }

                data.type == 8000 -> {
                    when {
                        // A vehicle animation plays only for a type 8000, subType 8004 message
                        // whose object is a UserBean with a non-empty vehicle URL, and only while
                        // effects are enabled.
                        data.subType == 8004 -> {
                            (data.obj as? UserBean)?.let { userBean ->
                                userBean.vehicle?.let { vehicle ->
                                    if (vehicle.isEmpty().not()) {
                                        if (liveVM.enableEffect()) {
                                            NSLogUtils.i("准备播放坐骑动画")
                                            mViewBinding.animPlayerView.start(
                                                object : AnimPlayerDelegate.Entity {
                                                    override val animUrl: String = vehicle
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {
                    when (val obj = data.obj) {
                        is GiftAttachment -> {
                            val sendData = obj.data
                            // Every gift plays the banner effect, using comboId when the gift
                            // belongs to a combo; only gifts with animateType 1 also play the
                            // full-screen animation.
                            mViewBinding.chatRoomGiftEffects.play(
                                RoomGiftEffectsView.RoomGiftEffectEntity(
                                    sendData.fromUser.avatar,
                                    sendData.gift.icon,
                                    sendData.number,
                                    sendData.comboResponse?.comboId
                                )
                            )

                            if (sendData.gift.animateType == 1) {
                                sendData.gift?.let { gift ->
                                    mViewBinding.animPlayerView.start(gift)
                                }
                            }
                        }
                    }
                    // The index is taken before add so that notifyItemInserted points at the new
                    // last row, which in turn makes the registered observer call scrollToBottom.
                    val index = liveRoomAdapter.list.size
                    liveRoomAdapter.list.add(data)
                    liveRoomAdapter.notifyItemInserted(index)
                }
            }
        }

        // 收到动画消息
        liveVM.addPlayGiftAnimObserver(this) {
        }

        // 榜单前三用户
        liveVM.addTop3UserListObserver(this, Observer {
            mViewBinding.chatRoomRankView.updateRank(it)
        })

        // 消息发送状态
        liveVM.addSendMessageStatusObserver(this) { success ->
            if (success) {
                mViewBinding.inputView.sendSuccess()
            }
        }

        liveVM.addUserCountObserver(this) { count ->
            mViewBinding.chatRoomRankView.updateCount(count)
        }

        // Successful room entry starts the countdown that leads to publishing; failure shows a
        // toast and closes the screen.
        liveVM.addEnterRoomObserver(this) { success ->
            if (success) {
                startCountDownTimer()
            } else {
                ToastUtils.showLong(getString(R.string.live_text7))
                finish()
            }
        }

        // observeForever delivers screen_off even while the screen is not started. The matching
        // removeObserver in onDestroy releases this Activity.
        LiveDataBus.with("screen_off", Any::class.java)
            .observeForever(screenOffObserver)
    }

    private fun startCountDownTimer() {
        NSLogUtils.i("startCountDownTimer")
        mViewBinding.ivCountdown.isVisible = true
        mViewBinding.ivCountdownBg.isVisible = true
        mViewBinding.tvCountdown.isVisible = true
        // Cancels any earlier timer, so a repeated room-entry success restarts the countdown
        // instead of running two at once.
        countDownTimer?.cancel()
        // Five seconds with a tick every 50 ms gives about 100 ticks, and each tick adds one to
        // the progress view.
        countDownTimer = object : CountDownTimer(5 * 1000L, 50L) {
            override fun onTick(millisUntilFinished: Long) {
                runOnUiThread {
                    mViewBinding.ivCountdown.progress = mViewBinding.ivCountdown.progress + 1
                    // Adding 1000 before dividing rounds up to whole seconds: 4950 ms left shows
                    // "5s", and 950 ms shows "1s".
                    mViewBinding.tvCountdown.text =
                        "${(millisUntilFinished + 1000) / 1000}s"
                }
            }

            override fun onFinish() {
                // Publishing begins only when the countdown ends; the controls are revealed at the
                // same moment, and tvTips is hidden five seconds later.
                liveVM.startPublishingStream()
                updatePictureView()
                mViewBinding.tvTips.postDelayed(hideFloatWindowRunnable, 5 * 1000L)
            }

        }.apply {
            start()
        }
    }

    /**
     * Turning the screen off ends the broadcast: it logs out of LiveManager unconditionally and
     * then finishes.
     */
    private val screenOffObserver = Observer<Any> {
        NSLogUtils.i("锁屏关播")
        LiveManager.getInstance().logout()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        NSLogUtils.i("onDestroy")
        LiveDataBus.with("screen_off", Any::class.java)
            .removeObserver(screenOffObserver)
        // Drops the pending tips runnable and the countdown so that neither touches the binding
        // after destruction.
        mViewBinding.tvTips.removeCallbacks(hideFloatWindowRunnable)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
