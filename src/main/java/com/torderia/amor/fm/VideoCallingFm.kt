/*
 * Runs the screen for an ongoing one-to-one video call, showing the remote stream full screen and
 * the local camera preview in a draggable small window that swaps with the full view on tap.
 * initView starts the snapshot service, the stream playback, the preview and the input handlers.
 * initData fills the caller header and fires requests whose answers come back through the
 * observers registered in initObservers. Once the view model reports that publishing started, a
 * one-second ticker advances callSeconds and redraws the duration, earnings and tier progress from
 * the profit config. onDestroyView undoes every listener, observer, posted runnable and timer
 * started here.
 */
package com.torderia.amor.fm

import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.fm.ViewBindingFm
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FmVideoCallingBinding
import com.torderia.amor.dialog.BeautySettingDialog
import com.torderia.amor.dialog.CallGiftDialog
import com.torderia.amor.dialog.LuckyGiftTaskDialog
import com.torderia.amor.entity.CallProfitConfigEntity
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.live.animPlayer.AnimPlayerDelegate
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallGiftBean
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvp.bean.ZegoCustomCommandBean
import com.torderia.amor.mvp.ui.adapter.ZegoCustomCommandAdapter
import com.torderia.amor.mvp.view.dialog.GiftNewDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.VideoCallVM
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.SvgAUtils
import com.torderia.amor.utils.TimeUtil
import com.torderia.amor.utils.VideoCallSnapshotService
import com.torderia.amor.view.RoomEnterEffectsView
import com.torderia.amor.view.RoomGiftEffectsView
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Also acts as the click listener for the beauty, gift, auto-translate, typing and send buttons,
 * dispatching on the clicked view in onClick.
 */
class VideoCallingFm : ViewBindingFm<FmVideoCallingBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the call state, stream helpers and LiveData are shared with
     * the activity and any other fragment of it.
     */
    private val videoCallVM by activityViewModels<VideoCallVM>()

    private var svgAUtils: SvgAUtils? = null


    private var disposable: Disposable? = null
    private var disposableDelay: Disposable? = null

    /**
     * False means the remote stream plays in fullVideo and the local preview in tvPlayView (the
     * small window); true means the two are swapped. Flipped on each single tap of the small
     * window before replaceCamera runs.
     */
    private var isReplaceCamera = false

    private var giftNewDialog: GiftNewDialog? = null

    private var lastAskForTime = 0L

    /**
     * Seeded from videoCallVM.callDuration in initData, then incremented once per tick by
     * startRecordTime, so a reopened screen continues counting from the call's existing duration.
     */
    private var callSeconds = 0L

    private val giftList = arrayListOf<CallGiftBean.DataBean>()

    private var useFrontCamera = true

    /**
     * Mirrors the remote camera state from remoteCameraStateUpdateObserver; replaceCamera reads it
     * to keep whichever view holds the remote stream hidden while that camera is off.
     */
    private var enableCamera = true

    /**
     * Assigned in initView and stopped in onDestroyView, so initView must run before the view is
     * destroyed.
     */
    private lateinit var videoCallSnapshotService: VideoCallSnapshotService

    private val zegoCustomCommandAdapter by lazy {
        ZegoCustomCommandAdapter()
    }

    override fun initView(view: View) {
        super.initView(view)
        NSLogUtils.i("initView--start")
        // Stays visible until the publishing observer in initObservers reports true.
        mViewBinding.loading.visibility = View.VISIBLE

        svgAUtils = SvgAUtils(
            context,
            mViewBinding.svgaGift,
        )
        svgAUtils?.initAnimator(false)

        val user = videoCallVM.playerUser
        videoCallSnapshotService = VideoCallSnapshotService(videoCallVM.callId, user?.id.toString())
        // Paired with stopSnapshot in onDestroyView.
        videoCallSnapshotService.startSnapshot()

        // Initial layout matches isReplaceCamera being false: remote video in fullVideo, local
        // preview in tvPlayView.
        videoCallVM.startPlayingStream(mViewBinding.fullVideo)
        startPreview(mViewBinding.tvPlayView)
        ZegoRepository.getInstance().engine.muteMicrophone(false)
        ZegoRepository.getInstance().engine.muteSpeaker(false)

        val rootView = mViewBinding.videoPopup
        // Drag bounds: x is kept within 0 to screen width minus the window width, and y within the
        // status bar height to the screen height minus the nav bar height minus the window height.
        val swidth = ScreenUtils.getScreenWidth()
        val statusHeight = BarUtils.getStatusBarHeight()
        val navBarHeight = BarUtils.getNavBarHeight()
        val sheight = ScreenUtils.getScreenHeight() - navBarHeight
        val mGestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down lets the detector go on to report scroll and single-tap
                // for the rest of the gesture.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                /*
                 * 拖动小窗，并限制在屏幕范围内
                 */
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Positive e2.x is treated as a delta from the down point. Example: window x
                    // 100, e1.x 20, e2.x 50 gives moveX 30 and positionX 130; with width 200 and
                    // screen width 1080 the window moves to 130. Otherwise e2.x itself is added as
                    // the offset, with the same clamping.
                    if (e2.x > 0) {
                        val moveX = e2.x - e1!!.x
                        val positionX = rootView.x + moveX
                        if (positionX < 0) {
                            rootView.x = 0.toFloat()
                        } else if (positionX + rootView.width > swidth) {
                            rootView.x = (swidth - rootView.width).toFloat()
                        } else {
                            rootView.x = rootView.x + moveX
                        }
                    } else {
                        val moveX = rootView.x + e2.x
                        if (moveX < 0) {
                            rootView.x = 0.toFloat()
                        } else if (moveX + rootView.width > swidth) {
                            rootView.x = (swidth - rootView.width).toFloat()
                        } else {
                            rootView.x = rootView.x + e2.x
                        }
                    }
                    // Same clamping on the vertical axis, using the status bar height as the top
                    // limit instead of 0.
                    if (e2.y > 0) {
                        val moveY = e2.y - e1!!.y
                        val positionY = rootView.y + moveY
                        if (positionY < statusHeight) {
                            rootView.y = statusHeight * 1.0f
                        } else if (positionY + rootView.height > sheight) {
                            rootView.y = (sheight - rootView.height).toFloat()
                        } else {
                            rootView.y = rootView.y + moveY
                        }
                    } else {
                        val moveY = rootView.y + e2.y
                        if (moveY < statusHeight) {
                            rootView.y = statusHeight * 1.0f
                        } else if (moveY + rootView.height > sheight) {
                            rootView.y = (sheight - rootView.height).toFloat()
                        } else {
                            rootView.y = rootView.y + e2.y
                        }
                    }
                    return false
                }

                /*
                 * 轻触小窗后切换大小画面
                 */
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Toggles the flag first because replaceCamera reads it to decide which view
                    // gets which stream.
                    isReplaceCamera = !isReplaceCamera
                    replaceCamera()
                    return false
                }
            })

        // Returns the detector's result, so the small window consumes the gesture whenever the
        // detector handles it.
        val touchListener = View.OnTouchListener { v, event ->
            mGestureDetector.onTouchEvent(event)
        }
        mViewBinding.videoPopup.setOnTouchListener(touchListener)

        // Starts a loop that reposts itself every 30 seconds until the runnable is removed in
        // onDestroyView.
        playAskForGiftAnim()

        // A reported height of 0 means the keyboard closed. The input bar's bottom margin follows
        // the keyboard height so the bar sits just above it.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            //隐藏键盘后隐藏输入栏
            if (height == 0) {
                mViewBinding.llVideoCallInput.visibility = View.GONE
            }
            val marginLayoutParams = mViewBinding.llVideoCallInput.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = height
        }


        // 切换摄像头
        mViewBinding.ivSwitchCamera.onSingleClick(2000, {
            // Flips the local flag and passes it to the engine, so the flag always names the
            // camera last requested.
            useFrontCamera = !useFrontCamera
            ZegoRepository.getInstance().engine.useFrontCamera(useFrontCamera)
        })

        // 幸运礼物
        mViewBinding.luckyGiftContainer.onSingleClick(2000) {
            // Marks the dialog as opened from a call before showing it in the child fragment
            // manager.
            LuckyGiftTaskDialog().apply {
                this.isCalling = true
                show(this@VideoCallingFm.childFragmentManager)
            }
        }

        // 美颜
        mViewBinding.ivBeauty.onSingleClick(2000, this)
        // 礼物
        mViewBinding.llCallGift.onSingleClick(2000, this)
        // 自动翻译
        mViewBinding.iBtnVideoCallAutoTran.onSingleClick(2000, this)
        // 打字
        mViewBinding.iBtnVideoCallMsg.onSingleClick(2000, this)
        // 发送消息
        mViewBinding.iBtnVideoCallMsgSend.onSingleClick(2000, this)

        NSLogUtils.i("initView--end")
    }

    override fun initData(view: View) {
        super.initData(view)
        videoCallVM.apply {
            // playerUser may be null, in which case the nickname is cleared and the country flag
            // is left unchanged.
            mViewBinding.tvCallNickName.text = playerUser?.nickname
            playerUser?.let {
                val regionIv = it.getRegionIv(context as FragmentActivity)
                mViewBinding.imgCallCountry.setImageResource(regionIv)
            }
            callSeconds = videoCallVM.callDuration
            mViewBinding.tvCallTime.text = TimeUtil.videoCallDurationFormat(callSeconds)
            mViewBinding.tvCallId.text = "ID:${videoCallVM.callId}"
            // The three requests answer asynchronously through the profit-config, user-card and
            // task-detail observers set up in initObservers.
            getCallProfitConfig()
            getUserCardInfo()
            getTaskDetail()
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops the vehicle or gift animation and the entry effect while the screen is paused.
        mViewBinding.animPlayerView.stop()
        mViewBinding.roomEnterEffects.stop()
        mViewBinding.roomEnterEffects.stop()
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        videoCallVM.onComboGiftLiveData.observe(this) {
            // Combo gifts come from the view model with their combo id, so the banner can group
            // repeated sends.
            playGiftAnim(it.gift, it.number, it.comboResponse?.comboId)
        }

        // Uses the last three entries of callDuration as three consecutive progress segments, each
        // starting where the previous one ends, with the matching callDiamond entry as the
        // per-minute rate. Example: callDuration [60, 300, 600] gives segments 0 to 60, 60 to 300
        // and 300 to 600.
        this.videoCallVM.mCallProfitConfigLiveData.observe(this) { mCallProfitConfig: CallProfitConfigEntity ->
            mViewBinding.callProfit.visibility = View.VISIBLE
            try {
                var pos = mCallProfitConfig.callDuration!!.size - 3
                mViewBinding.progress1.minValue = 0
                mViewBinding.progress1.maxValue = mCallProfitConfig.callDuration!![pos]
                mViewBinding.tvProgressTop.text = mCallProfitConfig.callDuration!![pos].toString()
                mViewBinding.tvProgressBottom.text = String.format("%s/min", mCallProfitConfig.callDiamond!![pos])

                pos = mCallProfitConfig.callDuration!!.size - 2
                mViewBinding.progress2.minValue = mViewBinding.progress1.maxValue
                mViewBinding.progress2.maxValue = mCallProfitConfig.callDuration!![pos]
                mViewBinding.tvProgress2Top.text = mCallProfitConfig.callDuration!![pos].toString()
                mViewBinding.tvProgress2Bottom.text = String.format("%s/min", mCallProfitConfig.callDiamond!![pos])

                pos = mCallProfitConfig.callDuration!!.size - 1
                mViewBinding.progress3.minValue = mViewBinding.progress2.maxValue
                mViewBinding.progress3.maxValue = mCallProfitConfig.callDuration!![pos]
                mViewBinding.tvProgress3Top.text = mCallProfitConfig.callDuration!![pos].toString()
                mViewBinding.tvProgress3Bottom.text = String.format("%s/min", mCallProfitConfig.callDiamond!![pos])
            } catch (e: Exception) {
                NSLogUtils.e("mCallProfitConfigLiveData", e.toString())
                LogUtils.d(e.toString())
            }
        }


        videoCallVM.addUserPublishingStreamObserver(this) {
            // Only a true value starts the ticker, and startRecordTime cancels any previous
            // ticker, so repeated true events restart the ticker instead of stacking tickers.
            if (it) {
                startRecordTime(callSeconds)
                mViewBinding.loading.visibility = View.GONE
            }
        }

        // Only the first rule of the first task with type 3 drives the lucky-gift progress bar and
        // count text; an empty or null task list or an empty rule list hides the container.
        videoCallVM.addTaskDetailObserver(this) { taskDetail ->
            // Check if the task list is not null or empty
            taskDetail?.tasks?.takeIf { it.isNotEmpty() }?.let { tasks ->
                // Find the task of type 3; without one the container keeps its state
                val task = tasks.firstOrNull { it.type == 3 } ?: return@let
                // Get rules and find the first one
                task.rules?.takeIf { it.isNotEmpty() }?.let { rules ->
                    rules.first().apply {
                        mViewBinding.luckyGiftProgress.setMaxValue(this.ruleValue)
                        mViewBinding.luckyGiftProgress.setProgress(this.progress)
                        mViewBinding.tvLuckyGiftCount.text = "${this.progress}/${this.ruleValue}"
                        mViewBinding.luckyGiftContainer.visibility = View.VISIBLE
                    }
                } ?: run {
                    mViewBinding.luckyGiftContainer.visibility = View.GONE
                }
            } ?: run {
                mViewBinding.luckyGiftContainer.visibility = View.GONE
            }
        }

        videoCallVM.addUserCardObserver(this) {
            // Failed responses are ignored, and no effect is played for them.
            if (it.isSuccess) {
                // load vehicle anim
                it.data?.activateCard?.vehicle?.takeIf { it.isNotEmpty() }?.let {
                    val vehicleEntity = object : AnimPlayerDelegate.Entity {
                        override val animUrl = it
                        override val animName = null
                    }
                    mViewBinding.animPlayerView.start(vehicleEntity)
                }
                mViewBinding.roomEnterEffects.play(
                    RoomEnterEffectsView.RoomEnterEffectEntity(
                        it.data?.wealthLevel ?: 0,
                        it.data?.user?.nickname ?: ""
                    )
                )
            }
        }

        // These two observers are registered without a lifecycle owner, so onDestroyView removes
        // them explicitly.
        videoCallVM.addRecvCustomCommandObserver(recvCustomCommandObserver)

        videoCallVM.addRemoteCameraStateUpdateObserver(remoteCameraStateUpdateObserver)

        // On success a fixed string is shown; on failure the server message is shown instead.
        videoCallVM.addAskForGiftObserver(this) {
            if (it.isSuccess) {
                ToastUtils.showLong(R.string.text_asking_for_a_gift)
                return@addAskForGiftObserver
            }
            ToastUtils.showLong(it.msg)
        }

        // Payloads arrive as JSON strings; a payload that fails to parse yields null and nothing
        // plays. These gifts carry no combo id.
        LiveDataBus.with("NIM/call/gift", String::class.java)
            .observe(this) {
                NSLogUtils.i("收到NIM/call/gift")
                NSLogUtils.i(it)
                GsonUtils.parseObject(
                    it,
                    CallGiftBean.DataBean::class.java
                )?.let {
                    playGiftAnim(it.gift, it.number, null)
                }
            }
        // Only the icon, animation resource and type are copied into a fresh GiftBean; a missing
        // type becomes 0, which shows the banner but no full-screen animation.
        LiveDataBus.with("NIM/gift/receive", String::class.java)
            .observe(this) { data ->
                GsonUtils.parseObject(
                    data,
                    GiftAttachment.Data::class.java
                )?.let {
                    val giftBean = GiftBean().also { b ->
                        b.icon =  it.gift?.icon
                        b.animateResource = it.gift?.animateResource
                        b.animateType = it.gift?.animateType ?: 0
                    }
                    NSLogUtils.i("testCallComboGift", data)
                    playGiftAnim(giftBean, it.number, it.comboResponse?.comboId)
                }
            }
    }

    /**
     * The banner always plays, even for a null gift, using the current user's avatar; only a gift
     * with animateType 1 also starts the full-screen animation from its animateResource.
     */
    private fun playGiftAnim(giftBean: GiftBean?, number: Int, comboId: String?) {
        mViewBinding.chatRoomGiftEffects.play(
            RoomGiftEffectsView.RoomGiftEffectEntity(
                MyApplication.userBean.avatar,
                giftBean?.icon,
                number,
                comboId
            )
        )
        if (giftBean == null) {
            return
        }
        when (giftBean.animateType) {
            1 -> {
                val giftEntity = object : AnimPlayerDelegate.Entity {
                    override val animUrl = giftBean.animateResource
                    override val animName = null
                }
                mViewBinding.animPlayerView.start(giftEntity)
            }

        }
    }

    /**
     * Incoming room commands are shown as received messages in the chat list.
     */
    private val recvCustomCommandObserver = Observer<String> {
        addVideoCallMsgData(
            ZegoCustomCommandBean(
                it,
                nimMsg = null,
                MsgDirectionEnum.In
            )
        )
    }

    private val remoteCameraStateUpdateObserver = Observer<ZegoRemoteDeviceState> {
        // Any state other than OPEN counts as the camera being off. The view hidden or shown is
        // the one playing the remote stream: tvPlayView when swapped, fullVideo otherwise.
        if (it == ZegoRemoteDeviceState.OPEN) {
            NSLogUtils.v("对方打开摄像头")
            enableCamera = true
            if (isReplaceCamera) {
                mViewBinding.tvPlayView.visibility = View.VISIBLE
            } else {
                mViewBinding.fullVideo.visibility = View.VISIBLE
            }
        } else {
            ToastUtils.showLong(getString(R.string.call_text1))
            NSLogUtils.v("对方关闭摄像头")
            enableCamera = false
            if (isReplaceCamera) {
                mViewBinding.tvPlayView.visibility = View.GONE
            } else {
                mViewBinding.fullVideo.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the layout manager and adapter on the first message, then keeps at most five entries:
     * at five, the oldest is removed before the new one is added.
     */
    private fun addVideoCallMsgData(zegoCustomCommandBean: ZegoCustomCommandBean) {
        if (mViewBinding.rvVideoCallMsg.layoutManager == null) {
            mViewBinding.rvVideoCallMsg.layoutManager = LinearLayoutManager(context)
        }
        if (mViewBinding.rvVideoCallMsg.adapter == null) {
            mViewBinding.rvVideoCallMsg.adapter = zegoCustomCommandAdapter
            val beans = arrayListOf<ZegoCustomCommandBean>()
            beans.add(zegoCustomCommandBean)
            zegoCustomCommandAdapter.setNewData(beans)
        } else {
            if (zegoCustomCommandAdapter.data.size >= 5) {
                zegoCustomCommandAdapter.remove(0)
            }
            zegoCustomCommandAdapter.addData(zegoCustomCommandBean)
        }
        // chatHiddenSeconds is converted to milliseconds; without a configured value the chat list
        // gets 5000 ms.
        mViewBinding.msgContainer.showChildView(videoCallVM.callEntity?.properties?.chatHiddenSeconds?.times(1000L) ?: 5000)
    }

    /**
     * Kept in a field so the same instance can be removed from the view's queue in onDestroyView.
     */
    private val askForGiftAnimRunnable = Runnable { playAskForGiftAnim() }

    private fun playAskForGiftAnim() {
        // The animation only runs while the fragment is added and visible, but the repost below
        // happens either way, so the 30-second cycle keeps going while the screen is hidden.
        if (isAdded && isVisible && !isDetached) {
            mViewBinding.ivAskForGift.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_video_stream_ask_for_gift).apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        // The icon is hidden 3 seconds after the animation ends, and only if the
                        // fragment is still shown.
                        mViewBinding.ivAskForGift.postDelayed({
                            if (isAdded && isVisible && !isDetached) {
                                mViewBinding.ivAskForGift.visibility = View.GONE
                            }
                        }, 3000)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
            }
            mViewBinding.ivAskForGift.startAnimation(animation)
        }
        mViewBinding.ivAskForGift.postDelayed(askForGiftAnimRunnable, 30000)
    }

    /**
     * Renders the local camera preview into the given view, filling it while keeping the aspect
     * ratio.
     */
    private fun startPreview(textureView: TextureView) {
        val canvas = ZegoCanvas(textureView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        canvas.backgroundColor = Color.parseColor("#80FF9BAC")
        ZegoRepository.getInstance().engine.startPreview(canvas)
    }

    /**
     * Moves the preview and the remote stream to opposite views. The view holding the local
     * preview is always made visible; the one holding the remote stream is hidden if the remote
     * camera is off.
     */
    private fun replaceCamera() {
        if (isReplaceCamera) {
            startPreview(mViewBinding.fullVideo)
            videoCallVM.startPlayingStream(mViewBinding.tvPlayView)
            mViewBinding.fullVideo.visibility = View.VISIBLE
            if (!enableCamera) {
                mViewBinding.tvPlayView.visibility = View.GONE
            }
        } else {
            startPreview(mViewBinding.tvPlayView)
            videoCallVM.startPlayingStream(mViewBinding.fullVideo)
            mViewBinding.tvPlayView.visibility = View.VISIBLE
            if (!enableCamera) {
                mViewBinding.fullVideo.visibility = View.GONE
            }
        }
    }

    private fun startRecordTime(initialSeconds: Long) {
        stopRecordTime()
        // Cancels any running ticker first so repeated publish events never leave two timers
        // bumping callSeconds. Each tick adds one second to callSeconds and redraws the call
        // time, profit and progress from the current profit config.
        disposableDelay = Observable.interval(1L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    ++callSeconds
                    mViewBinding.tvCallTime.text = TimeUtil.videoCallDurationFormat(callSeconds)
                    videoCallVM.mCallProfitConfigLiveData.value?.let {
                        // Finds the highest tier reached by scanning thresholds from the last one
                        // down, defaulting to 0. With callDuration [60, 300, 600] and callSeconds
                        // 320, mIndex is 1.
                        var mIndex = 0
                        for (i in it.callDuration.indices.reversed()) {
                            if (callSeconds >= it.callDuration[i]) {
                                mIndex = i
                                break
                            }
                        }
                        // Below the first threshold the earned-total label is hidden and only the
                        // running rate line is shown.
                        val callProfit = if (callSeconds < it.callDuration[0]) {
                            mViewBinding.tvProfit1.visibility = View.GONE
                            java.lang.String.format(
                                "%ss x %s",
                                NumberUtils.tranDiamondNum(callSeconds + Random().nextDouble()),
                                it.callDiamond[mIndex]
                            )
                        } else {
                            // The earned total counts whole minutes, with any part minute rounded
                            // up, at the current tier's rate. Example: rate 10 at 125 s gives (2 +
                            // 1) * 10 = 30; at 120 s it gives 2 * 10 = 20.
                            if (callSeconds % 60 == 0L) {
                                mViewBinding.tvProfit1.text =
                                    (callSeconds / 60 * it.callDiamond[mIndex]).toString()
                            } else {
                                mViewBinding.tvProfit1.text =
                                    ((callSeconds / 60 + 1) * it.callDiamond[mIndex]).toString()
                            }
                            mViewBinding.tvProfit1.visibility = View.VISIBLE
                            String.format(
                                "%ss x %s",
                                NumberUtils.tranDiamondNum(callSeconds + Random().nextDouble()),
                                it.callDiamond[mIndex]
                            )
                        }
                        mViewBinding.tvProfit.text =
                            StringUtils.getString(R.string.ui_video_calling_text1, callProfit)
                        // Progress goes to the first segment whose upper bound has not been
                        // passed; the other bars keep their last value.
                        if (callSeconds <= it.callDuration[it.callDuration.size - 3]) {
                            mViewBinding.progress1.setProgress(callSeconds.toInt())
                        } else if (callSeconds <= it.callDuration[it.callDuration.size - 2]) {
                            mViewBinding.progress2.setProgress(callSeconds.toInt())
                        } else if (callSeconds <= it.callDuration[it.callDuration.size - 1]) {
                            mViewBinding.progress3.setProgress(callSeconds.toInt())
                        }
                        // Once the last threshold is passed, the whole progress area is hidden.
                        if (callSeconds > it.callDuration[it.callDuration.size - 1]) {
                            // 隐藏收益进度
                            mViewBinding.callProfitProgress.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    NSLogUtils.i("startRecordTime", e.toString())
                    LogUtils.d(e.toString())
                }
            }
    }

    private fun stopRecordTime() {
        // Called before every restart and on destroy; nulling the field makes repeated calls
        // harmless.
        disposableDelay?.dispose()
        disposableDelay = null
    }

    private fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * A result code of 0 counts as sent. The message is then echoed as an outgoing chat line, the
     * field is cleared and the keyboard hidden; any other code only shows a failure toast.
     */
    private fun sendCustomCommand(msg: String) {
        ZegoRepository.getInstance().engine.sendCustomCommand(videoCallVM.roomId, msg, null) {
            if (it == 0) {
                addVideoCallMsgData(
                    ZegoCustomCommandBean(
                        msg,
                        nimMsg = null,
                        MsgDirectionEnum.Out
                    )
                )
                mViewBinding.editVideoCallMsg.setText("")
                KeyboardUtils.hideSoftInput(requireActivity())
            } else {
                ToastUtils.showLong(R.string.text_fail)
            }
        }
    }

    //设置全局通话状态，onStop 时清除
    override fun onStart() {
        super.onStart()
        NSLogUtils.i("onStart")
        MyApplication.app.callEntity = videoCallVM.callEntity
    }

    override fun onStop() {
        super.onStop()
        NSLogUtils.i("onStop")
        MyApplication.app.callEntity = null
    }

    override fun onDestroyView() {
        // Teardown releases everything initView and initObservers started: the manually added
        // observers, the keyboard listener, the gift-hint runnable, both tickers and the snapshot
        // service. The ticker writes to mViewBinding, so it must stop here.
        super.onDestroyView()
        NSLogUtils.i("onDestroyView")
        KeyboardUtils.hideSoftInput(requireActivity())
        videoCallVM.removeRecvCustomCommandObserver(recvCustomCommandObserver)
        videoCallVM.removeRemoteCameraStateUpdateObserver(remoteCameraStateUpdateObserver)
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        giftNewDialog?.dismiss()
        mViewBinding.ivAskForGift.removeCallbacks(askForGiftAnimRunnable)
        stopTimer()
        stopRecordTime()
        videoCallSnapshotService.stopSnapshot()
    }

    override fun onClick(v: View?) {
        if (v == mViewBinding.iBtnVideoCallMsg) {
            // Opening the input also restarts the chat list's visibility window, using the same
            // duration rule as incoming messages.
            mViewBinding.llVideoCallInput.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(mViewBinding.editVideoCallMsg)
            mViewBinding.msgContainer.showChildView(videoCallVM.callEntity?.properties?.chatHiddenSeconds?.times(1000L) ?: 5000)
        } else if (v == mViewBinding.iBtnVideoCallAutoTran) {
            // The selected state means translation is off, so the adapter gets the inverse of the
            // button state and the toast reports the new mode.
            mViewBinding.iBtnVideoCallAutoTran.isSelected = !mViewBinding.iBtnVideoCallAutoTran.isSelected
            zegoCustomCommandAdapter.setAutoTran(!mViewBinding.iBtnVideoCallAutoTran.isSelected)
            if (!mViewBinding.iBtnVideoCallAutoTran.isSelected){
                ToastUtils.showLong(R.string.text_call_tran_on)
            }else{
                ToastUtils.showLong(R.string.text_call_tran_off)
            }
        } else if (v == mViewBinding.iBtnVideoCallMsgSend) {
            // Sends only non-empty text; text made only of spaces is still sent.
            mViewBinding.editVideoCallMsg.text.toString().takeIf { it.isNotEmpty() }?.let {
                sendCustomCommand(it)
            }
        } else if (v == mViewBinding.llCallGift) {
            CallGiftDialog()
                .show(childFragmentManager)
        } else if (v == mViewBinding.ivBeauty) {
            BeautySettingDialog().show(childFragmentManager)
        }
    }
}
