/*
 * Runs the in-call screen of a one-to-one video call on the Zego engine: it logs into the call
 * room, publishes the local camera, plays the other party's stream and lets the user swap which
 * video is full screen and drag the small one. A one-second timer counts call time and draws the
 * earnings tiers from the shared VideoCallVM config, while server call details can reset that
 * count. Room text messages, a queued gift toast, gift requests and call settings sit on top. The
 * IZegoEventHandler field drives publishing, playback and ending the call. That handler must be
 * registered through initEngineAndUser before any stream work happens.
 */
package com.torderia.amor.mvp.ui.fragment

import android.app.PictureInPictureParams
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Rational
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BSchedulers
import com.base.common.base.BaseFragment
import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.InputUtils
import com.base.common.util.LoggerUtils
import com.base.common.util.SimpleObserver
import com.base.common.util.StringUtils
import com.base.common.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.CustomGiftToastBinding
import com.torderia.amor.databinding.FragmentConversationIngBinding
import com.torderia.amor.dialog.BeautySettingDialog
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallBaseBean
import com.torderia.amor.mvp.bean.CallDetailsBean
import com.torderia.amor.mvp.bean.CallGiftBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.bean.GiftListBean
import com.torderia.amor.mvp.bean.GiftSendBackBean
import com.torderia.amor.mvp.bean.MyWalletBean
import com.torderia.amor.mvp.bean.ZegoCustomCommandBean
import com.torderia.amor.mvp.contract.VideoCallingContract
import com.torderia.amor.mvp.presenter.VideoCallingPresenter
import com.torderia.amor.mvp.ui.adapter.ZegoCustomCommandAdapter
import com.torderia.amor.mvp.view.SwitchButton
import com.torderia.amor.mvp.view.dialog.CallPromptDialog
import com.torderia.amor.mvp.view.dialog.DisturbModeDialog
import com.torderia.amor.mvp.view.dialog.GiftNewDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.VideoCallVM
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.SvgAUtils
import com.torderia.amor.utils.TimeUtil
import com.torderia.amor.utils.VideoCallSnapshotService
import com.torderia.amor.zego.ZegoRoomCallback
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoStreamResourceMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoPlayerConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Random
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * 功能：视频通话通话中
 */
class VideoCallingFragment : BaseFragment<VideoCallingPresenter>(), View.OnClickListener,
    VideoCallingContract.View {

    /**
     * Set by onPictureInPictureModeChanged. While true, camera-state changes go to
     * tvPlayViewVisibility instead of the view.
     */
    var isInPictureInPictureMode = false
    /**
     * Passed to useFrontCamera. The switch-camera button and the popup's reversal switch both
     * write it.
     */
    var isUseFrontCamera: Boolean = true
    private val mCallVM by activityViewModels<VideoCallVM>()
    /**
     * Time in milliseconds of the last accepted gift request. setGiftList uses it to allow one
     * request per 5 seconds.
     */
    private var lastAskForTime: Long = 0
    private lateinit var mViewBinding: FragmentConversationIngBinding
    /**
     * Read from the fragment arguments in initView. A missing value throws there, so every later
     * access can assume it is set.
     */
    lateinit var callPickUpBean: CallPickUpBean
    private var giftNewDialog: GiftNewDialog? = null
    private var callSetPopupWindow: PopupWindow? = null
    private var callCloseDialog: DisturbModeDialog? = null
    var openPermissionDialog: DisturbModeDialog? = null
    /**
     * Current microphone mute state. setMuteModel() flips it, and initPermission sets it from the
     * audio permission.
     */
    private var isMuteMicrophone = false
    /**
     * false puts the local preview in the small tvPlayView and the remote stream in
     * tvConversation. true swaps them. A tap on the small view toggles it.
     */
    private var isReplaceCamera = false
    /**
     * Assigned only in startPreview. onRoomStreamUpdate plays the remote stream with it, so it
     * stays null until a preview has started.
     */
    private var engine: ZegoExpressEngine? = null
    private var zegoRoomState: ZegoRoomState? = null
    /**
     * ID of the other party's stream, saved when it appears in the room. It is reused when the
     * views are swapped.
     */
    private var streamID: String? = null
    private val previewViewModel = ZegoViewMode.ASPECT_FILL

    /**
     * Gifts waiting while a toast is shown. The head is taken after the current toast's exit
     * animation ends.
     */
    private val giftList = ArrayList<CallGiftBean.DataBean>()
    /**
     * Subscription of the 3-second toast timer. addGiftList checks it to decide between showing a
     * gift now and queueing it.
     */
    private var disposable: Disposable? = null
    private var svgAUtils: SvgAUtils? = null
    /**
     * Visibility of tvPlayView saved on entering picture-in-picture and restored on leaving it.
     */
    private var tvPlayViewVisibility = 0
    private var beautySettingDialog: BeautySettingDialog? = null
    /**
     * true when the user has turned the local camera off. startPreview and updateCameraStatus read
     * it.
     */
    private var isMutePublishStreamVideo = false
    /**
     * Elapsed call seconds. It starts from the pick-up data and is overwritten by updateMoneyInfo.
     */
    private var callSeconds = 0L
    /**
     * Subscription of the one-second call clock. stopRecordTime and onDestroy end it.
     */
    private var disposableDelay: Disposable? = null

    private lateinit var videoCallSnapshotService: VideoCallSnapshotService

    /*聊天*/
    private val zegoCustomCommandAdapter: ZegoCustomCommandAdapter by lazy { ZegoCustomCommandAdapter() }

    /**
     * Holds one runnable instance so that onDestroyView can remove the same object that
     * playAskForGiftAnim posts.
     */
    private val askForGiftAnimRunnable = Runnable { playAskForGiftAnim() }

    override fun getLayoutView(): View {
        mViewBinding = FragmentConversationIngBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Reads the call from the arguments, starts snapshots for the other party and sets up dragging
     * and tapping of the small video view.
     */
    override fun initView(rootView: View) {
        NSLogUtils.i("initView")
        // An absent or wrong-typed "CallPickUpBean" argument is logged and throws
        // NullPointerException, so the screen cannot run without a call.
        callPickUpBean =
            arguments?.getSerializable("CallPickUpBean") as? CallPickUpBean ?: run {
                NSLogUtils.i("callPickUpBean == null")
                throw NullPointerException()
            }
        // The other party is the callee when this user placed the call, and the caller otherwise.
        val fromMe = callPickUpBean.data?.call?.fromUserId == MyApplication.getUserBean().id
        val mTargetUserId = if (fromMe) callPickUpBean.data?.call?.toUserId else callPickUpBean.data?.call?.fromUserId
        videoCallSnapshotService = VideoCallSnapshotService(callPickUpBean.data?.call?.id.toString(), mTargetUserId.toString())
        mCallVM.mCallProfitConfigLiveData.observe(this) {
            mViewBinding.callProfit.visibility = View.VISIBLE
        }
        //region 子视频的手势
        val popupParams = mViewBinding.videoPopup
        // Drag limits: x stays within the screen width, and y stays between the status bar and the
        // screen height minus the navigation bar.
        val contentMaxSpace = ScreenUtils.getScreenWidth()
        val contentMaxSpaceY = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val gestureDetector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down lets the detector receive the tap and scroll events that
                // follow.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                // A tap swaps the big and small views. It restarts preview and playback on the
                // swapped TextureViews.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    isReplaceCamera = !isReplaceCamera
                    if (isReplaceCamera) {
                        // The remote stream moves to the small view only while tvConversation is
                        // visible. Otherwise the small view is hidden.
                        if (mViewBinding.tvConversation.visibility == View.VISIBLE) {
                            mViewBinding.tvPlayView.visibility = View.VISIBLE
                            startPlayingStream(streamID, ZegoRepository.getInstance().engine, mViewBinding.tvPlayView)
                        } else {
                            mViewBinding.tvPlayView.visibility = View.GONE
                        }
                        startPreview(ZegoRepository.getInstance().engine, mViewBinding.tvConversation)
                    } else {
                        // With the local camera off, no preview is started. Only tvConversation
                        // stays visible for the remote stream.
                        if (isMutePublishStreamVideo) {
                            mViewBinding.tvPlayView.visibility = View.GONE
                            mViewBinding.tvConversation.visibility = View.VISIBLE
                        } else {
                            startPreview(ZegoRepository.getInstance().engine, mViewBinding.tvPlayView)
                        }
                        startPlayingStream(streamID, ZegoRepository.getInstance().engine, mViewBinding.tvConversation)
                    }
                    return false
                }

                // Moves the popup by the finger offset and clamps it to the screen. Example:
                // screen 1080 wide, popup 300 wide at x 700, drag of 200 gives 1200 > 1080, so x
                // becomes 780.
                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent,
                    distanceX: Float, distanceY: Float,
                ): Boolean {
                    // e2.x is relative to the moving view, so e2.x - e1.x is the drag since
                    // touch-down added to the current position.
                    if (e2.x > 0) {
                        if (e2.x - e1!!.x + popupParams.x < 0) {
                            popupParams.x = 0f
                        } else if (e2.x - e1.x + popupParams.x + popupParams.width > contentMaxSpace) {
                            popupParams.x = (contentMaxSpace - popupParams.width).toFloat()
                        } else {
                            popupParams.x += e2.x - e1.x
                        }
                    } else {
                        if (popupParams.x + e2.x < 0) {
                            popupParams.x = 0f
                        } else if (popupParams.x + e2.x + popupParams.width > contentMaxSpace) {
                            popupParams.x = (contentMaxSpace - popupParams.width).toFloat()
                        } else {
                            popupParams.x += e2.x
                        }
                    }

                    // Same clamping on the vertical axis. The top limit is the status bar height,
                    // not 0.
                    if (e2.y > 0) {
                        if (e2.y - e1!!.y + popupParams.y < statusBarHeight) {
                            popupParams.y = 1f * statusBarHeight
                        } else if (e2.y - e1.y + popupParams.y + popupParams.height > contentMaxSpaceY) {
                            popupParams.y = (contentMaxSpaceY - popupParams.height).toFloat()
                        } else {
                            popupParams.y += e2.y - e1.y
                        }
                    } else {
                        if (popupParams.y + e2.y < statusBarHeight) {
                            popupParams.y = 1f * statusBarHeight
                        } else if (popupParams.y + e2.y + popupParams.height > contentMaxSpaceY) {
                            popupParams.y = (contentMaxSpaceY - popupParams.height).toFloat()
                        } else {
                            popupParams.y += e2.y
                        }
                    }
                    return false
                }
            })

        // Every touch on the small view goes to the detector. Its result tells the view whether
        // the event was consumed.
        popupParams.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        //endregion
    }

    /**
     * Shows the ask-for-gift hint when the fragment is on screen and hides it 3 seconds after the
     * animation ends. It always reposts itself, so it repeats every 30 seconds until onDestroyView
     * removes it.
     */
    private fun playAskForGiftAnim() {
        if (isAdded && isVisible && !isDetached) {
            mViewBinding.ivAskForGift.visibility = View.VISIBLE

            val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_video_stream_ask_for_gift)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    mViewBinding.ivAskForGift.postDelayed({
                        // The hide runs later, so it checks again that the fragment is still
                        // attached and visible.
                        if (isAdded && isVisible && !isDetached) {
                            mViewBinding.ivAskForGift.visibility = View.GONE
                        }
                    }, 3000)
                }
            })
            mViewBinding.ivAskForGift.startAnimation(anim)
        }
        // Posted outside the visibility check, so the cycle keeps going while the fragment is
        // hidden.
        mViewBinding.ivAskForGift.postDelayed(askForGiftAnimRunnable, 30000)
    }

    /**
     * Wires buttons, the message box and the gift animator. It then starts the hint cycle,
     * immersive mode and a 20-second timer that hides the tips.
     */
    override fun initKotlinView(rootView: View) {
        svgAUtils = SvgAUtils(context, mViewBinding.svgaGift)
        svgAUtils!!.initAnimator(false)
        // Send stays disabled until the text watcher sees non-empty input.
        mViewBinding.iBtnVideoCallMsgSend.isEnabled = false
        mViewBinding.ivBeauty.setOnClickListener(this)
        mViewBinding.ivSwitchCamera.setOnClickListener(this)
        mViewBinding.llCallGift.setOnClickListener(this)
        mViewBinding.rlCallIngBg.setOnClickListener(this)

        mViewBinding.iBtnVideoCallMsg.setOnClickListener(this)
        mViewBinding.iBtnVideoCallMsgSend.setOnClickListener(this)
        mViewBinding.iBtnVideoCallAutoTran.setOnClickListener(this)
        mViewBinding.editVideoCallMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mViewBinding.iBtnVideoCallMsgSend.isEnabled = StringUtils.isNotEmpty(s?.toString())
            }
        })
        InputUtils.setEditTextInputSpace(mViewBinding.editVideoCallMsg)
        // The keyboard action key sends the text. Empty text returns false and leaves the event to
        // the default handling.
        mViewBinding.editVideoCallMsg.setOnEditorActionListener { v, _, _ ->
            val message = v?.text.toString()
            if (StringUtils.isEmpty(message)) {
                return@setOnEditorActionListener false
            }
            sendCustomCommand(message)
            mViewBinding.editVideoCallMsg.setText("")
            return@setOnEditorActionListener true
        }
        playAskForGiftAnim()
        //设置导航栏和状态栏全屏显示
        initImmersionBar()
        mViewBinding.tip1.postDelayed(goneTipRunnable, 20000)
    }

    /**
     * Shows the caller info, starts the clock, joins the room and lays out the earnings tiers when
     * the config arrives.
     */
    override fun initData() {
        NSLogUtils.i("initData开始")
        setUserInfo()
        initEngineAndUser()
        // The last three entries of callDuration bound three chained bars, and each bar's minimum
        // is the previous bar's maximum. Example: [60, 300, 600] gives 0–60, 60–300 and 300–600.
        // callDiamond is read at the same indexes as the per-minute rate.
        mCallVM.mCallProfitConfigLiveData.observe(this) { configBean ->
            mViewBinding.callProfit.visibility = View.VISIBLE
            try {
                // With fewer than three tiers the index goes negative. The exception is logged,
                // and the labels set so far stay.
                val numberIndex = configBean.callDuration.size - 3
                mViewBinding.progress1.setMinValue(0)
                mViewBinding.progress1.setMaxValue(configBean.callDuration[numberIndex])

                mViewBinding.tvProgressTop.text = configBean.callDuration[numberIndex].toString()
                mViewBinding.tvProgressBottom.text = String.format("%s/min", configBean.callDiamond[numberIndex])

                val numberIndex1 = configBean.callDuration.size - 2
                mViewBinding.progress2.setMinValue(mViewBinding.progress1.maxValue)
                mViewBinding.progress2.setMaxValue(configBean.callDuration[numberIndex1])

                mViewBinding.tvProgress2Top.text = configBean.callDuration[numberIndex1].toString()
                mViewBinding.tvProgress2Bottom.text = String.format("%s/min", configBean.callDiamond[numberIndex1])

                val numberIndex2 = configBean.callDuration.size - 1
                mViewBinding.progress3.setMinValue(mViewBinding.progress2.maxValue)
                mViewBinding.progress3.setMaxValue(configBean.callDuration[numberIndex2])

                mViewBinding.tvProgress3Top.text = configBean.callDuration[numberIndex2].toString()
                mViewBinding.tvProgress3Bottom.text = String.format("%s/min", configBean.callDiamond[numberIndex2])
            } catch (e: Exception) {
                NSLogUtils.e("mCallProfitConfigLiveData", e.toString())
                LogUtils.d(e.toString())
            }
        }
        NSLogUtils.i("initData结束")
    }

    //设置来电人的用户信息
    private fun setUserInfo() {
        NSLogUtils.i("setUserInfo开始")
        // The other party is decided from fromUser here rather than from the call's user IDs. A
        // missing fromUser counts as not placed by this user.
        val isFromMe = callPickUpBean.data?.fromUser != null && callPickUpBean.data?.fromUser?.id == MyApplication.getUserBean().id
        val mTargetUser = if (isFromMe) callPickUpBean.data?.toUser else callPickUpBean.data?.fromUser
        mViewBinding.tvCallNickName.text = mTargetUser?.nickname
        mTargetUser?.let { user ->
            mViewBinding.imgCallCountry.setImageResource(user.getRectRegionIv(context as FragmentActivity))
        }
        callSeconds = callPickUpBean.data?.call?.duration ?: 0L
        mViewBinding.tvCallTime.text = TimeUtil.videoCallDurationFormat(callSeconds)
        startRecordTime(callSeconds)
        NSLogUtils.i("setUserInfo结束")
    }


    //开启记录通话时间
    private fun startRecordTime(initialSeconds: Long) {
        disposableDelay = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    // callSeconds holds the elapsed call seconds. Each tick adds one and redraws.
                    // updateMoneyInfo overwrites it with the server duration, so the next tick
                    // counts on from that value.
                    callSeconds++
                    mViewBinding.tvCallTime.text = TimeUtil.videoCallDurationFormat(callSeconds)

                    mCallVM.mCallProfitConfigLiveData.value?.let { configBean ->
                        var numberIndex = 0
                        // Walks the tiers from the last one down and stops at the first whose
                        // threshold is already reached. The result is the highest tier with
                        // callDuration[i] <= callSeconds. If no threshold is reached, the loop
                        // ends on index 0. Example: callDuration [60, 300, 600] at 350 s gives
                        // index 1.
                        for (index in configBean.callDuration.indices.reversed()) {
                            numberIndex = index
                            if (callSeconds >= configBean.callDuration[index]) {
                                break
                            }
                        }
                        var s: String
                        // Below the first threshold the charge label is hidden. The text still
                        // shows seconds times the rate of tier 0.
                        if (callSeconds < configBean.callDuration.first()) {
                            mViewBinding.tvProfit1.visibility = View.GONE
                            // A random fraction below one is added to the seconds before
                            // formatting. The shown figure therefore changes within a second.
                            s = String.format("%ss x %s", NumberUtils.tranDiamondNum(callSeconds + Random().nextDouble()), configBean.callDiamond[numberIndex])
                        } else {
                            // The charge counts whole minutes started. Example: at rate 20, 360 s
                            // gives 6 × 20 = 120, and 350 s gives (5 + 1) × 20 = 120.
                            if (callSeconds.toInt() % 60 == 0) {
                                mViewBinding.tvProfit1.text = (callSeconds / 60 * configBean.callDiamond[numberIndex]).toString()
                            } else {
                                mViewBinding.tvProfit1.text = ((callSeconds / 60 + 1) * configBean.callDiamond[numberIndex]).toString()
                            }
                            mViewBinding.tvProfit1.visibility = View.VISIBLE
                            s = String.format("%ss x %s", NumberUtils.tranDiamondNum(callSeconds + Random().nextDouble()), configBean.callDiamond[numberIndex])
                        }
                        mViewBinding.tvProfit.text = com.blankj.utilcode.util.StringUtils.getString(R.string.ui_video_calling_text1, s)

                        // Fills the bar whose range holds the current second. Example: [60, 300,
                        // 600] at 350 s fills progress3.
                        if (callSeconds <= configBean.callDuration[configBean.callDuration.size - 3]) {
                            mViewBinding.progress1.setProgress(callSeconds.toInt())
                        } else if (callSeconds <= configBean.callDuration[configBean.callDuration.size - 2]) {
                            mViewBinding.progress2.setProgress(callSeconds.toInt())
                        } else if (callSeconds <= configBean.callDuration[configBean.callDuration.size - 1]) {
                            mViewBinding.progress3.setProgress(callSeconds.toInt())
                        }

                        // Past the last threshold the whole bar group is hidden. Later ticks keep
                        // it hidden.
                        if (callSeconds > configBean.callDuration[configBean.callDuration.size - 1]) {
                            mViewBinding.callProfitProgress.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    NSLogUtils.i("startRecordTime", e.toString())
                    LogUtils.d(e.toString())
                }
            }
    }

    /**
     * Can be called from outside to stop the clock. A second call does nothing because the field
     * is cleared.
     */
    fun stopRecordTime() {
        disposableDelay?.dispose()
        disposableDelay = null
    }

    /**
     * Takes the server's call duration as the new clock value. A null duration resets it to 0, and
     * the next tick counts on from there.
     */
    fun updateMoneyInfo(callDataBean: CallBaseBean) {
        NSLogUtils.i("updateMoneyInfo", Gson().toJson(callDataBean))
        val fromMe = callDataBean.payUserWallet != null && callDataBean.payUserWallet?.userId == MyApplication.getUserBean().id
        val callInfo = callDataBean.call
        mViewBinding.tvCallTime.text = TimeUtil.videoCallDurationFormat(callDataBean.call?.duration)
        callSeconds = callDataBean.call?.duration ?: 0
    }

    //把礼物添加到显示列表
    fun addGiftList(callGiftBean: CallGiftBean.DataBean) {
        if ((callGiftBean.call?.payUserId ?: 0L) == MyApplication.getUserBean().id) {
            giftNewDialog?.updateGold(callGiftBean.payUserWallet?.gold ?: 0)
        }
        if (callGiftBean.gift?.animateType != 0) {
            svgAUtils?.startAnimator(callGiftBean.gift?.animateResource)
        }
        // A gift is shown at once only when the queue is empty and no toast timer is active.
        // Otherwise it joins the queue, which keeps arrival order.
        if (giftList.size == 0) {
            if (disposable != null && !disposable!!.isDisposed) {
                giftList.add(callGiftBean)
            } else {
                startGiftShow(callGiftBean)
            }
        } else {
            giftList.add(callGiftBean)
        }
    }

    //开始礼物排队显示
    private fun startGiftShow() {
        if (giftList.size == 0) {
            return
        }
        val callGiftBean = giftList[0]
        startGiftShow(callGiftBean)
        giftList.remove(callGiftBean)
    }

    //显示礼物
    private fun startGiftShow(callGiftBean: CallGiftBean.DataBean) {
        initGiftList(callGiftBean)
    }

    //准备显示礼物数据
    private fun initGiftList(callGiftBean: CallGiftBean.DataBean?) {
        // Removes a toast that is still shown before adding the new one, so at most one stays in
        // the flipper.
        if (mViewBinding.vfConversationGift.childCount != 0) {
            val viewGoOut: View = mViewBinding.vfConversationGift.getChildAt(0)
            viewGoOut.animation = AnimationUtils.loadAnimation(activity, R.anim.anim_left_out)
            mViewBinding.vfConversationGift.removeView(viewGoOut)
        }
        stopTimer()
        val binding = CustomGiftToastBinding.inflate(layoutInflater)
        GlideManager.loader(context, binding.civGiftAvatar, callGiftBean?.fromUser?.avatar)
        binding.tvGiftNickName.text = callGiftBean?.fromUser?.nickname
        binding.tvGiftName.text = StringUtils.format(
            ArmsUtils.getString(context, R.string.text_call_gift_name),
            callGiftBean?.gift?.name
        )
        GlideManager.loader(context, binding.ivGift, callGiftBean?.gift?.icon)
        binding.tvGiftCount.text = StringUtils.format("×%d", callGiftBean?.number)
        val inAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_left_in)
        binding.root.animation = inAnimation
        mViewBinding.vfConversationGift.addView(binding.root)
        // take(3) ends the timer after three ticks. Only onComplete acts, so each toast stays
        // about 3 seconds.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(3)
            .compose(BSchedulers.io2main())
            .subscribe(object : SimpleObserver<Long?>() {
                override fun onSubscribe(d: Disposable) {
                    // Saved so that stopTimer and addGiftList can see whether a toast timer is
                    // running.
                    disposable = d
                }

                override fun onComplete() {
                    if (mViewBinding.vfConversationGift.childCount != 0) {
                        val viewGoOut: View = mViewBinding.vfConversationGift.getChildAt(
                            mViewBinding.vfConversationGift.childCount - 1
                        )
                        viewGoOut.animation = AnimationUtils.loadAnimation(
                            activity, R.anim.anim_left_out
                        )
                        mViewBinding.vfConversationGift.removeView(viewGoOut)
                        // 退出动画结束后显示排队中的下一个礼物
                        viewGoOut.animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}
                            override fun onAnimationRepeat(animation: Animation?) {}
                            override fun onAnimationEnd(animation: Animation?) {
                                startGiftShow()
                            }
                        })
                    }
                }
            })
    }

    private fun stopTimer() {
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
    }

    /**
     * Logs into the call room with the room token and registers this fragment's event handler. A
     * failure is only logged, and the call then never reaches CONNECTED.
     */
    private fun initEngineAndUser() {
        NSLogUtils.i("initEngineAndUser")
        try {
            ZegoRepository.getInstance().loginRoom(callPickUpBean.data?.call?.roomId, callPickUpBean.data?.token, true, this.handler)
        } catch (e: Exception) {
            NSLogUtils.i("initEngineAndUser", e.toString())
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
        }
    }

    /**
     * When hidden, closes every open dialog, the popup and the keyboard. It also removes the room
     * handler and stops publishing and preview, so room events no longer reach this fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (beautySettingDialog != null) {
                beautySettingDialog!!.dismiss()
            }
            if (callCloseDialog != null) {
                callCloseDialog!!.dismiss()
            }
            if (giftNewDialog != null) {
                giftNewDialog!!.dismiss()
            }
            if (openPermissionDialog != null) {
                openPermissionDialog!!.dismiss()
            }
            if (callSetPopupWindow != null) {
                callSetPopupWindow!!.dismiss()
            }
            InputUtils.hideInput(activity)
            ZegoRoomCallback.removeEventHandler(handler)
            ZegoRepository.getInstance().engine.stopPublishingStream()
            ZegoRepository.getInstance().engine.stopPreview()
        }
    }

    override fun createPresenter(): VideoCallingPresenter {
        return VideoCallingPresenter(this)
    }

    /**
     * One click handler for all wired views, chosen by view id.
     */
    override fun onClick(v: View) {
        val userId: Long?
        when (v.id) {
            R.id.iBtnVideoCallMsg -> {
                mViewBinding.llVideoCallInput.visibility = View.VISIBLE
                InputUtils.showSoftInput(activity, mViewBinding.editVideoCallMsg)
            }
            R.id.iBtnVideoCallMsgSend -> {
                val msg = mViewBinding.editVideoCallMsg.text.toString()
                if (StringUtils.isNotEmpty(msg)) {
                    sendCustomCommand(msg)
                }
            }
            R.id.iBtnVideoCallAutoTran -> {
                // Selected means translation off, so the adapter gets the opposite of the
                // selection and the toast names the new state.
                mViewBinding.iBtnVideoCallAutoTran.isSelected = !mViewBinding.iBtnVideoCallAutoTran.isSelected
                zegoCustomCommandAdapter.setAutoTran(!mViewBinding.iBtnVideoCallAutoTran.isSelected)
                if (!mViewBinding.iBtnVideoCallAutoTran.isSelected) {
                    ToastUtils.showToast(context, R.string.text_call_tran_on)
                } else {
                    ToastUtils.showToast(context, R.string.text_call_tran_off)
                }
            }

            R.id.tvConfirm -> {
                val isFromMe = callPickUpBean.data?.call?.fromUserId == MyApplication.getUserBean().id
                userId = if (isFromMe) callPickUpBean.data?.call?.toUserId else callPickUpBean.data?.call?.fromUserId
            }
            R.id.ivBeauty -> {
                beautySettingDialog = BeautySettingDialog()
                beautySettingDialog!!.show(childFragmentManager)
            }
            R.id.ivSwitchCamera -> {
                isUseFrontCamera = !isUseFrontCamera
                ZegoRepository.getInstance().engine.useFrontCamera(isUseFrontCamera)
            }
            // The first tap loads gifts and wallet through the presenter, and setGiftList then
            // creates and shows the dialog. Later taps reuse that dialog.
            R.id.llCallGift -> if (giftNewDialog == null) {
                mPresenter.getGiftList()
            } else {
                giftNewDialog!!.show()
            }
            R.id.rlCallIngBg -> showCallSetPopupWindow()
            else -> {}
        }
    }

    /** The call settings (back camera, camera on, mute), made on the first tap on the call. */
    private fun showCallSetPopupWindow() {
        val popup = callSetPopupWindow ?: PopupWindow(layoutInflater.inflate(R.layout.popup_call_set, null),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            // The camera switch is checked before the listeners are attached, so this starting
            // state does not reach onCheckedChangeListener.
            it.contentView.findViewById<SwitchButton>(R.id.btnCameraSwitch)!!.setChecked(true)
            for (id in intArrayOf(R.id.btnCameraReversal, R.id.btnCameraSwitch, R.id.btnMicrophoneSwitch)) {
                it.contentView.findViewById<SwitchButton>(id)!!.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            callSetPopupWindow = it
        }
        popup.showAtLocation(mViewBinding.root, Gravity.BOTTOM, 0, 0)
    }

    /*发送自定义命令*/
    private fun sendCustomCommand(msg: String) {
        ZegoRepository.getInstance().engine.sendCustomCommand(
            callPickUpBean.data?.call?.roomId, msg,
            null
        ) { errorCode ->
            if (errorCode == 0) {
                addVideoCallMsgData(ZegoCustomCommandBean(msg, null, MsgDirectionEnum.Out))
                mViewBinding.editVideoCallMsg.setText("")
                InputUtils.hideInput(activity)
            } else {
                ToastUtils.showToast(context, R.string.text_fail)
            }
        }
    }

    /**
     * Sets up the list on the first message. Afterwards the list keeps at most five lines: with
     * five shown, the oldest is removed before the new one is added.
     */
    private fun addVideoCallMsgData(zegoCustomCommandBean: ZegoCustomCommandBean) {
        if (mViewBinding.rvVideoCallMsg.layoutManager == null) {
            mViewBinding.rvVideoCallMsg.layoutManager = LinearLayoutManager(context)
        }
        if (mViewBinding.rvVideoCallMsg.adapter == null) {
            mViewBinding.rvVideoCallMsg.adapter = zegoCustomCommandAdapter
            val list: MutableList<ZegoCustomCommandBean> = ArrayList()
            list.add(zegoCustomCommandBean)
            zegoCustomCommandAdapter.setNewData(list)
        } else {
            if (zegoCustomCommandAdapter.getData().size >= 5) {
                zegoCustomCommandAdapter.remove(0)
            }
            zegoCustomCommandAdapter.addData(zegoCustomCommandBean)
        }
    }

    /**
     * Enters picture-in-picture with a 108:162 (2:3 portrait) aspect ratio. Seamless resize is
     * turned off on Android 12 and later. tvPlayView's visibility is saved so that
     * onPictureInPictureModeChanged can restore it.
     */
    private fun startPit() {
        val builder = PictureInPictureParams.Builder()
        val ratio = Rational(108, 162)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setSeamlessResizeEnabled(false)
        }
        builder.setAspectRatio(ratio).build()
        activity?.enterPictureInPictureMode(builder.build())

        tvPlayViewVisibility = mViewBinding.tvPlayView.visibility
    }

    //设置摄像头的状态（初始化，静音相关）
    private fun updateCameraStatus(engine: ZegoExpressEngine) {
        if (isMutePublishStreamVideo) {
            if (isReplaceCamera) {
                mViewBinding.tvConversation?.visibility = View.GONE
                mViewBinding.tvPlayView?.visibility = View.VISIBLE
            } else {
                mViewBinding.tvConversation?.visibility = View.VISIBLE
                mViewBinding.tvPlayView?.visibility = View.GONE
            }
            ZegoRepository.getInstance().engine.stopPreview()
            ZegoRepository.getInstance().engine.enableCamera(false)
        } else {
            mViewBinding.tvConversation?.visibility = View.VISIBLE
            mViewBinding.tvPlayView?.visibility = View.VISIBLE
            if (isReplaceCamera) {
                startPreview(engine, mViewBinding.tvConversation)
            } else {
                startPreview(engine, mViewBinding.tvPlayView)
            }
            ZegoRepository.getInstance().engine.enableCamera(true)
        }
    }

    /**
     * Flips the stored mute state and applies it to the engine.
     */
    private fun setMuteModel() {
        isMuteMicrophone = !isMuteMicrophone
        setMuteModel(isMuteMicrophone)
    }

    //靜音
    private fun setMuteModel(isSelect: Boolean) {
        ZegoRepository.getInstance().engine.muteMicrophone(isSelect)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the wallet each time the screen resumes. setWallet then updates the gift
        // dialog's gold if the dialog exists.
        mPresenter.getWallet()
    }

    private fun setVisibleToView(visibility: Int) {
        mViewBinding.run {
            llCallGift.visibility = visibility
            vfConversationGift.visibility = visibility
            svgaGift.visibility = visibility
        }
    }

    /**
     * In picture-in-picture only the main video stays: gift views and the small view are hidden.
     * On leaving, the saved small-view visibility comes back.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        this.isInPictureInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            setVisibleToView(visibility = View.GONE)
            mViewBinding.tvPlayView.visibility = View.GONE
        } else {
            setVisibleToView(visibility = View.VISIBLE)
            mViewBinding.tvPlayView.visibility = tvPlayViewVisibility
        }
    }

    //视频录音弹窗权限判断
    private fun initPermission() {
        isMuteMicrophone = !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
        setMuteModel(isMuteMicrophone)
    }

    /**
     * Room callbacks for this call. Each one that checks the room ID ignores events from other
     * rooms.
     */
    private val handler: IZegoEventHandler = object : IZegoEventHandler() {
        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: JSONObject?,
        ) {
            if (roomID != callPickUpBean.data?.call?.roomId) return
            LoggerUtils.d("onRoomStateUpdate", roomID)
            zegoRoomState = state
            when (state) {
                // Publishing starts only after the room connects. A NullPointerException while
                // publishing is logged, and the call stays in the room.
                ZegoRoomState.CONNECTED -> {
                    NSLogUtils.i("ZegoRoomState.CONNECTED")
                    if (roomID != null) {
                        try {
                            startPublishingStream(ZegoRepository.getInstance().engine, roomID)
                        } catch (e: java.lang.NullPointerException) {
                            NSLogUtils.i("ZegoRoomState.CONNECTED", e.toString())
                            e.printStackTrace()
                        }
                    }
                }
                ZegoRoomState.CONNECTING -> {
                    NSLogUtils.i("ZegoRoomState.CONNECTING")
                    // While connecting, the preview is set up according to the camera switch.
                    updateCameraStatus(ZegoRepository.getInstance().engine)
                }
                // Losing the room stops snapshots and closes the activity, which ends the call
                // screen.
                ZegoRoomState.DISCONNECTED -> {
                    NSLogUtils.i("ZegoRoomState.DISCONNECTED")
                    videoCallSnapshotService.stopSnapshot()
                    activity?.finish()
                }
                else -> {}
            }
        }

        override fun onRoomUserUpdate(
            roomID: String?, updateType: ZegoUpdateType?,
            userList: ArrayList<ZegoUser>?,
        ) {
            // When the other party leaves the room, "end" is posted to the "conversation_type" bus
            // channel. Room user IDs are "eve" followed by the numeric user ID.
            if (updateType == ZegoUpdateType.DELETE && userList != null) {
                if (roomID != callPickUpBean.data?.call?.roomId) return
                val isFromMe = callPickUpBean.data?.call?.fromUserId == MyApplication.getUserBean().id
                val mTargetUserId = (if (isFromMe) callPickUpBean.data?.call?.toUserId else callPickUpBean.data?.call?.fromUserId) ?: 0L
                for (zegoUser in userList) {
                    if (zegoUser.userID == "eve" + mTargetUserId) {
                        LiveDataBus.with("conversation_type").postValue("end")
                    }
                }
            }
        }

        override fun onRoomStreamUpdate(
            roomID: String?, updateType: ZegoUpdateType?,
            streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?,
        ) {
            // Only added streams from the other party are played, in the main view. Their stream
            // ID is kept for later swaps.
            if (roomID != callPickUpBean.data?.call?.roomId) return
            if (updateType == ZegoUpdateType.ADD && streamList != null && streamList.size > 0) {
                for (zegoStream in streamList) {
                    LoggerUtils.e("onRoomStreamUpdate", "streamID" + zegoStream.streamID + " userID=" + zegoStream.user.userID)

                    val isFromMe = callPickUpBean.data?.call?.fromUserId == MyApplication.getUserBean().id
                    val mTargetUserId = (if (isFromMe) callPickUpBean.data?.call?.toUserId else callPickUpBean.data?.call?.fromUserId) ?: 0L

                    // 这里判断要显示的是 对方的
                    if (zegoStream.user.userID == "eve" + mTargetUserId) {
                        streamID = zegoStream.streamID
                        startPlayingStream(streamID, engine, mViewBinding.tvConversation)
                    }
                }
            }
        }

        // Shows or hides the view holding the remote video: tvPlayView when swapped,
        // tvConversation otherwise. In picture-in-picture only the saved value changes, so it
        // applies on return.
        override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
            if (state == ZegoRemoteDeviceState.OPEN) {
                if (isReplaceCamera) {
                    if (isInPictureInPictureMode) {
                        tvPlayViewVisibility = View.VISIBLE
                    } else {
                        mViewBinding.tvPlayView.visibility = View.VISIBLE
                    }
                } else {
                    mViewBinding.tvConversation.visibility = View.VISIBLE
                }
            } else {
                if (isReplaceCamera) {
                    if (isInPictureInPictureMode) {
                        tvPlayViewVisibility = View.GONE
                    } else {
                        mViewBinding.tvPlayView.visibility = View.GONE
                    }
                } else {
                    mViewBinding.tvConversation.visibility = View.GONE
                }
            }
        }

        // Incoming room text becomes an incoming chat line. Empty commands are dropped.
        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            if (roomID != callPickUpBean.data?.call?.roomId) return
            if (StringUtils.isNotEmpty(command)) {
                val bean = ZegoCustomCommandBean(command ?: "", null, MsgDirectionEnum.In)
                addVideoCallMsgData(bean)
            }
        }
    }

    /**
     * Listener for the three switches in the settings popup, chosen by button id.
     */
    private val onCheckedChangeListener = SwitchButton.OnCheckedChangeListener { button, isChecked ->
        when (button.id) {
            R.id.btnCameraReversal -> {
                // A checked reversal switch means the back camera.
                isUseFrontCamera = !isChecked
                ZegoRepository.getInstance().engine.useFrontCamera(isUseFrontCamera)
            }
            R.id.btnCameraSwitch -> {
                // For users whose gender is "F", turning the camera off shows a prompt, and
                // closing the prompt turns the switch back on.
                if (!isChecked && MyApplication.getUserBean().gender == "F") {
                    val dialog = CallPromptDialog(
                        context, -1,
                        ArmsUtils.getString(context, R.string.text_call_no_close_camera)
                    )
                    dialog.setOnDismissListener { button.setChecked(true) }
                    dialog.show()
                }
                isMutePublishStreamVideo = !isChecked
                updateCameraStatus(ZegoRepository.getInstance().engine)
            }
            R.id.btnMicrophoneSwitch -> {
                // With permission, the mute state toggles. Without it, permission is requested,
                // and on grant initPermission unmutes because the permission is now granted.
                if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                    setMuteModel()
                } else {
                    XXPermissions.with(context).permission(Permission.RECORD_AUDIO)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                initPermission()
                            }
                        })
                }
            }
            else -> {}
        }
    }

    //开始预览（上面）
    private fun startPreview(engine: ZegoExpressEngine, textureView: TextureView?) {
        this.engine = engine
        textureView?.visibility = View.VISIBLE
        val previewCanvas = ZegoCanvas(textureView)
        previewCanvas.viewMode = previewViewModel
        previewCanvas.backgroundColor = Color.parseColor("#80FF9BAC")
        engine.startPreview(previewCanvas)
        engine.enableCamera(!isMutePublishStreamVideo)
    }

    //开始推流
    fun startPublishingStream(engine: ZegoExpressEngine, roomId: String) {
        engine.startPublishingStream(roomId + "_" + MyApplication.getUserBean().id)
        engine.muteMicrophone(false)
        videoCallSnapshotService.startSnapshot()
    }

    //拉流
    fun startPlayingStream(streamID: String?, engine: ZegoExpressEngine?, textureView: TextureView?) {
        val canvas = ZegoCanvas(textureView)
        canvas.viewMode = previewViewModel
        canvas.backgroundColor = Color.parseColor("#80FF9BAC")
        val config = ZegoPlayerConfig()
        config.resourceMode = ZegoStreamResourceMode.ONLY_RTC
        engine?.startPlayingStream(streamID, canvas, config)
    }

    /**
     * Hides both tips unless the activity is gone or closing.
     */
    private val goneTipRunnable = Runnable {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return@Runnable
        mViewBinding.tip1.visibility = View.GONE
        mViewBinding.tip2.visibility = View.GONE
    }

    /**
     * Removes pending hint and tip runnables so that none runs after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.tip1.removeCallbacks(goneTipRunnable)
        mViewBinding.ivAskForGift.removeCallbacks(askForGiftAnimRunnable)
    }

    /**
     * Stops the call clock, the gift timer and snapshots before the fragment goes away.
     */
    override fun onDestroy() {
        stopRecordTime()
        stopTimer()
        videoCallSnapshotService.stopSnapshot()
        super.onDestroy()
    }

    //发送礼物成功返回
    override fun sendGiftSuccess(response: String) {
        val appBean = GsonUtils.parseObject(response, GiftSendBackBean::class.java)
        giftNewDialog!!.updateGold(appBean.data?.gold ?: 0)
        ToastUtils.showToast(context, R.string.text_send_gift_success)
    }

    /*获取礼物列表预准备*/
    override fun setGiftList(isSuccess: Boolean, map: MutableMap<String, String>) {
        if (isSuccess) {
            val giftList = map[ApiConstants.toRequestUrl(AppApi.giftList)]
            val mWallet = map[ApiConstants.toRequestUrl(AppApi.wallet)]
            if (StringUtils.isEmpty(giftList)) {
                return
            }
            if (StringUtils.isEmpty(mWallet)) {
                return
            }
            val giftListBean = GsonUtils.parseObject(giftList, GiftListBean::class.java)
            val myWalletBean = GsonUtils.parseObject(mWallet, MyWalletBean::class.java)

            giftNewDialog = GiftNewDialog(context as FragmentActivity, giftListBean, null, myWalletBean.data?.wallet?.gold.toString(), true)
            // Gift requests are limited to one per 5 seconds. The time is saved before the
            // selection check, so a tap with no gift selected (-1) also starts the wait.
            giftNewDialog!!.setGiftItemClickListener { currentItemPosition ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastAskForTime > 5000) {
                    lastAskForTime = currentTimeMillis
                    if (currentItemPosition != -1) {
                        val fromUserId = callPickUpBean.data?.fromUser?.id
                        val toUserId = callPickUpBean.data?.toUser?.id
                        if (fromUserId != null && toUserId != null) {
                            // The request goes to the other party, chosen from the fromUser and
                            // toUser IDs. If either ID is missing, no request is sent.
                            val askUserId = if (MyApplication.getUserBean().id == fromUserId) toUserId else fromUserId
                            mPresenter.askForGift(askUserId, currentItemPosition)
                        }
                    } else {
                        ToastUtils.showToast(context, R.string.text_select_gift)
                    }
                } else {
                    ToastUtils.showToast(context, R.string.text_ask_for_too_frequently)
                }
            }
            giftNewDialog!!.show()
        } else {
            ToastUtils.showToast(context, R.string.text_get_gift_error)
        }
    }

    override fun setWallet(response: String) {
        val myWalletBean = GsonUtils.parseObject(response, MyWalletBean::class.java)
        giftNewDialog?.updateGold(myWalletBean.data?.wallet?.gold ?: 0)
    }

    /**
     * Server call details go through updateMoneyInfo, which resets the clock to the server
     * duration.
     */
    override fun setCallDetails(response: String) {
        val callDetailsBean = GsonUtils.parseObject(response, CallDetailsBean::class.java)
        callDetailsBean.data?.let {
            updateMoneyInfo(it)
        }
    }

    /**
     * Shows a request-sent toast on success and the server message otherwise. An unparsable
     * response shows nothing.
     */
    override fun askForGiftResponse(response: String?) {
        val baseResponse = GsonUtils.parseObject(response, BaseResponse::class.java)
        baseResponse?.run {
            if (isSuccess) {
                ToastUtils.showToast(requireContext(), R.string.text_asking_for_a_gift)
            } else {
                ToastUtils.showToast(requireContext(), msg)
            }
        }
    }

    override fun askForGiftError(code: Int, message: String?) {
        ToastUtils.showToast(requireContext(), message)
    }

    /**
     * Full screen with hidden bars. When the keyboard closes, the input row hides and the bottom
     * bar returns. While the keyboard is open, the bottom bar is hidden.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(context as FragmentActivity)
            .run {
                fullScreen(true)
                hideBar(BarHide.FLAG_HIDE_BAR)
                keyboardEnable(true)
            }
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                if (!isPopup) {
                    mViewBinding.llVideoCallInput.visibility = View.GONE
                    mViewBinding.flVideoCallBottom.visibility = View.VISIBLE
                } else {
                    mViewBinding.flVideoCallBottom.visibility = View.GONE
                }
            }
            .init()
    }
}
