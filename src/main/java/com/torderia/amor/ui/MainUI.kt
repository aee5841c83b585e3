/*
 * MainUI is the home activity: it hosts four tab fragments behind a custom bottom bar, and it is
 * also the process-wide listener for call, match, live and log-upload signals. Signalling arrives
 * as JSON strings on LiveDataBus keys. Most handlers check WindowStateUtils.isAllowCall, parse the
 * payload, report an "eve_im_receive" event through mMainVM and EventReportUtils, and then open
 * the call or match screen. NIM SDK observers drive the in-app message banner, the unread badge
 * and the forced logout. initObservers removes each forever-observer before adding it again, and
 * onDestroy removes them all, together with the NIM observers, the receiver and the app-status
 * listener. mainScope and mCurrentTab are the shared mutable state.
 */
package com.torderia.amor.ui

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.base.common.base.BaseActivity
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.example.common.base.BaseFragmentStateAdapter
import com.example.common.base.glide.GlideUtils
import com.google.gson.Gson
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.NoticeUserBinding
import com.torderia.amor.databinding.UiMainBinding
import com.torderia.amor.dialog.TaskCompletionTipDialog
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.entity.CallEventEntity
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.entity.PublisherQualityEntity
import com.torderia.amor.entity.TaskEntity
import com.torderia.amor.fm.HomeFragment
import com.torderia.amor.fm.TaskFm
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.im.push.ImWebsocketEventHandler
import com.torderia.amor.live.manager.LiveFloatWindowManager
import com.torderia.amor.live.manager.LiveLogoutReason
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.bean.CallMatchDialBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.bean.LiveForbiddenBean
import com.torderia.amor.mvp.bean.NimUserInfoExtend
import com.torderia.amor.mvp.bean.WelcomeSplashBean
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.model.UpdateModel
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.MatchActivity
import com.torderia.amor.mvp.ui.activity.NewMatchActivity
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.mvp.ui.fragment.MessageFragment
import com.torderia.amor.mvp.ui.fragment.MyFragment
import com.torderia.amor.mvp.view.dialog.AnchorWarnDialog
import com.torderia.amor.mvp.view.dialog.BaseOkCancelDialog
import com.torderia.amor.mvp.view.dialog.BaseOkDialog
import com.torderia.amor.mvp.view.dialog.TurnOnLiveStreamDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.MainVM
import com.torderia.amor.mvvm.vm.VideoStreamVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.LoginUtil
import com.torderia.amor.utils.SnowflakeIdUtils
import com.torderia.amor.utils.WindowStateUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Main activity bound to UiMainBinding; mViewBinding is dereferenced with !! throughout, so the
 * binding must already exist before initView runs.
 */
class MainUI : TransparentStatusBarUI<UiMainBinding>() {

    /**
     * Index of the selected tab, 0 to 3. Only selectTab writes it, and the nav click handlers
     * compare against it so that tapping the current tab does nothing.
     */
    private var mCurrentTab = 0

    /**
     * Top margin given to the icon of an unselected nav item; a selected icon gets 0, so it sits
     * 30dp higher than the others.
     */
    private val dp30 = SizeUtils.dp2px(30f)

    internal val mMainVM: MainVM by viewModels()
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 guarantees that the
     * first press only shows the toast.
     */
    private var mPressedTime: Long = 0L


    /**
     * Main-dispatcher scope for event reporting, call handling and match status checks. It is
     * cancelled in onDestroy, so pending work stops with the activity.
     */
    private val mainScope = MainScope()

    /**
     * Used only to upload the "ws_event_trace" records built by uploadNimNotificationObserver.
     */
    private val mVideoStreamVM : VideoStreamVM by viewModels()

    /**
     * Records foreground/background transitions in WindowStateUtils, which the call and
     * notification gates read later. It logs only while a user is logged in, because the log line
     * reads the user bean.
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener =
            object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                WindowStateUtils.getInstance().setAppFront(true)
                if (MyApplication.getIsLogined()) {
                    NSLogUtils.i("++++++++++++++++++++++", "userId:${MyApplication.getUserBean().id}", "IM:${MyApplication.getUserBean().imUsername}", "onForeground，出现1v1，置为前台")
                }
            }

            override fun onBackground(activity: Activity?) {
                WindowStateUtils.getInstance().setAppFront(false)
                if (MyApplication.getIsLogined()) {
                    NSLogUtils.i("++++++++++++++++++++++", "userId:${MyApplication.getUserBean().id}", "IM:${MyApplication.getUserBean().imUsername}", "onBackground，出现1v1，置为后台")
                }
            }
        }

    private var callEvents = ArrayList<CallEventEntity>()

    /**
     * Hands each raw gift JSON string to the view model for storage.
     */
    private val giftReceiveObserver = Observer<String> { t -> mMainVM.saveGiftMessage(t) }
    /**
     * The changed-contact list is ignored; any recent-contact change just triggers an unread
     * recount.
     */
    private val messageObserver = com.netease.nimlib.sdk.Observer<List<RecentContact>> { messages -> mMainVM.refreshUnreadCount() }
    /**
     * Handles "NIM/match/dial". It drops the event when calls are not allowed, otherwise ends any
     * live session and opens the new match screen.
     */
    private val callMatchDetailObserver = object : Observer<String> {
        override fun onChanged(value: String) {
            NSLogUtils.v("收到NIM/match/dial")
            try {
                if (!WindowStateUtils.getInstance().isAllowCall()) {
                    NSLogUtils.v("TopWindow:${WindowStateUtils.getInstance().getTopWindow()?.windowName}")
                    return
                }

                // The live session is ended with reason CallInterruption before the match opens;
                // restartLive later uses that reason to reopen the live room once the call
                // finishes.
                LiveManager.getInstance().logout(LiveLogoutReason.CallInterruption)
                val callInfo = GsonUtils.parseObject(value, CallMatchDialBean::class.java)
                // A missing match or matchType falls back to 0. Only types 2 and 3 open
                // NewMatchActivity; for example, type 1 or a missing type is just logged.
                val matchType = callInfo.data?.match?.matchType ?: 0;
                if (matchType == 3 || matchType == 2) {
                    NewMatchActivity.startMatchCall(this@MainUI, callInfo)
                } else {
                    NSLogUtils.i("老版匹配,不处理")
                }
            } catch (e: Exception) {
                NSLogUtils.i(e.toString())
            }
        }
    }

    /**
     * Handles "NIM/call/pickUp" for match calls of the types that the match/dial handler does not
     * take.
     */
    private val callPickUpObserver = object : Observer<String> {
        override fun onChanged(value : String) {
            NSLogUtils.v("收到NIM/call/pickUp")
            val topActivity = ActivityUtils.getTopActivity()
            val callInfo = GsonUtils.parseObject(value, CallPickUpBean::class.java)
            val matchType = callInfo.data?.call?.matchType ?: 0;
            val isFromMatch = callInfo.data?.call?.fromMatch == 1
            // The call opens only when it came from a match (fromMatch == 1), its type is not 2 or
            // 3, and calls are allowed. For example, fromMatch=1 with matchType=1 starts
            // MatchActivity, while fromMatch=1 with matchType=3 is only logged.
            if (isFromMatch && matchType != 2 && matchType != 3 && WindowStateUtils.getInstance().isAllowCall()) {
                LiveManager.getInstance().logout(LiveLogoutReason.CallInterruption)
                MatchActivity.startMatchCall(this@MainUI, callInfo)
            } else {
                NSLogUtils.v("未处理原因:",
                        "当前通话类型:${WindowStateUtils.getInstance().getTopWindow()?.windowName}",
                        "当前页面:${topActivity::class.simpleName}")
            }
        }
    }

    /**
     * Handles "NIM/eve_match/request": it reports receipt, then asks for the current match status
     * before opening the call screen.
     */
    private val matchRequestObserver = object : Observer<String> {
        override fun onChanged(value : String) {
            NSLogUtils.v("收到NIM/eve_match/request")
            NSLogUtils.v(value)
            // While calls are blocked the request is dropped before parsing, so no receipt event
            // is reported for it.
            if (!WindowStateUtils.getInstance().isAllowCall()) {
                NSLogUtils.v("TopWindow:${WindowStateUtils.getInstance().getTopWindow()?.windowName}")
                return
            }

            try {
                val callInfo = Gson().fromJson(value, MatchRequestEntity::class.java)
                //埋点事件:
                mainScope.launch { EventReportUtils.reportCallEvent("eve_im_receive", callInfo, this@MainUI, true) }
                //实时上报埋点:
                val serverParams = HashMap<String, Any?>().apply {
                    this["name"] = "eve_im_receive"
                    this["eventTime"] = System.currentTimeMillis()
                    this["userId"] = MyApplication.getUserBean().id
                    this["data"] = HashMap<String, Any?>().apply {
                        this["id"] = callInfo?.match?.id
                        this["countdown"] = LiveDataBus.with("system_config", WelcomeSplashBean::class.java)
                                .value?.data?.callPickupSeconds.toString()

                        // FE and BE tag whether the app was in the foreground or background when
                        // the signal arrived.
                        this["appStatus"] = if (AppUtils.isAppForeground()) "FE" else "BE"
                        this["type"] = "eve_match/request"
                        this["clientStatus"] = if (!WindowStateUtils.getInstance().isAllowCall()) "BUSY" else  "IDLE"
                    }
                }
                mMainVM.reportCallEvent(serverParams);
                // The status lookup runs on the IO dispatcher and the result is checked back on
                // the main thread. isAllowCall is checked again because the window state can
                // change while the lookup runs. Only status 0 opens the call, with call type 3.
                mainScope.launch {
                    val status = withContext(Dispatchers.IO) { MatchStatusLookup(this@MainUI, callInfo).checkStatus() }
                    if (status.data?.match?.status == 0 && WindowStateUtils.getInstance().isAllowCall()) ActivityRouteUtils.startVideoCall(this@MainUI, 3, matchRequestEntity = callInfo)
                }
            } catch (e: Exception) {
                NSLogUtils.i(e.message)
            }


        }
    }

    /**
     * Handles "NIM/call/dial": unless blocked, it parses the payload and replaces any running
     * video call screen with the new one.
     */
    private val callDetailObserver = object : Observer<String> {
        override fun onChanged(value: String) {
            NSLogUtils.v("收到NIM/call/dial")
            if (!WindowStateUtils.getInstance().isAllowCall()) {
                NSLogUtils.v("TopWindow:${WindowStateUtils.getInstance().getTopWindow()?.windowName}")
                return
            }
            val callInfo = GsonUtils.parseObject(value, CallDialBean::class.java)
            startVideoCall(callInfo)
        }
    }
    /**
     * Handles "NIM/call_eve/request". There is no isAllowCall gate here, so every request is
     * reported, and clientStatus records BUSY when calls are blocked. The decision to answer
     * belongs to CallRequestHandler.
     */
    private val callRequestObserver = object : Observer<String> {
        override fun onChanged(value : String) {
            NSLogUtils.v("收到NIM/call_eve/request" + this@MainUI.hashCode())
            NSLogUtils.v(value)
            // The top activity is read only for the log line below.
            val topActivity = ActivityUtils.getTopActivity()
            NSLogUtils.i("当前页面:${topActivity::class.simpleName}")
            try {
                // A null or malformed payload throws inside this try block and is only logged; the
                // safe calls below cover a null result from Gson.
                val callInfo = Gson().fromJson(value, CallEntity::class.java)

                //埋点事件:
                mainScope.launch { EventReportUtils.reportCallEvent("eve_im_receive", callInfo, this@MainUI, true) }

                //实时上报埋点:
                val serverParams = HashMap<String, Any?>().apply {
                    this["name"] = "eve_im_receive"
                    this["eventTime"] = System.currentTimeMillis()
                    this["userId"] = MyApplication.getUserBean().id
                    this["data"] = HashMap<String, Any?>().apply {
                        this["id"] = callInfo?.eveRecord?.id
                        this["countdown"] = LiveDataBus.with("system_config", WelcomeSplashBean::class.java)
                                .value?.data?.callPickupSeconds.toString()

                        this["appStatus"] = if (AppUtils.isAppForeground()) "FE" else "BE"
                        this["type"] = "call_eve/request"
                        this["createdAt"] = callInfo?.eveRecord?.createdAt
                        this["clientStatus"] = if (!WindowStateUtils.getInstance().isAllowCall()) "BUSY" else  "IDLE"
                    }
                }
                mMainVM.reportCallEvent(serverParams);
                // Call handling runs in mainScope, so it is cancelled if the activity is destroyed
                // first.
                mainScope.launch { CallRequestHandler(this@MainUI, callInfo).handle() }
            } catch (e: Exception) {
                NSLogUtils.v(e.toString())
            }
        }
    }

    /**
     * Synchronized on this activity instance, so overlapping "app_call_finish" deliveries cannot
     * interleave the checks with the start call.
     */
    @Synchronized
    private fun restartLive() {
        val allowCall = WindowStateUtils.getInstance().isAllowCall()
        val isLive = LiveManager.getInstance().isLive()
        val loginReason = LiveManager.getInstance().getLiveLogoutReason()
        val topActivity = ActivityUtils.getTopActivity()
        NSLogUtils.i(allowCall, isLive, loginReason.reason, topActivity::class.simpleName)
        //重启直播间
        if (allowCall && !isLive
                && (loginReason == LiveLogoutReason.CallInterruption || loginReason == LiveLogoutReason.MatchRequest)) {
            NSLogUtils.i("重新开直播")
            ActivityRouteUtils.startLive(this)
        }
    }

    /**
     * Only a true value triggers the live restart; false is ignored.
     */
    private val appCallFinishObserver = Observer<Boolean> {
        if (it) {
            restartLive();
        }
    }

    /**
     * Shows a banner in the current top activity for incoming IM messages.
     */
    private val incomingMessageObserver = com.netease.nimlib.sdk.Observer<List<IMMessage>> { list ->
        val topActivity = ActivityUtils.getTopActivity()
        // Without a live top activity there is nothing to attach the banner to, so the whole batch
        // is skipped.
        if (topActivity == null || topActivity.isDestroyed) {
            return@Observer
        }
        // A banner is shown only for messages from other accounts, not from the sender whose chat
        // is already open in IMActivity, and only while WindowStateUtils allows notifications.
        list.forEach { message ->
            if (message.fromAccount != MyApplication.getUserBean().imUsername &&
                    (topActivity !is IMActivity || topActivity.imUserName != message.fromAccount) &&
                    WindowStateUtils.getInstance().isAllowNotification()) {
                VibrateUtils.vibrate(100L);
                // Each qualifying message in a batch gets its own banner at the same top margin,
                // so several messages stack over each other.
                val notice = NoticeUserBinding.inflate(layoutInflater)
                notice.tvNoticeNickname.text = message.fromNick
                val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(message.fromAccount)
                //从扩展属性里面获取国家头像
                if (null != userInfo && StringUtils.isNotEmpty(userInfo.extension)) {
                    val nimUserInfoExtend = GsonUtils.parseObject(userInfo.extension, NimUserInfoExtend::class.java)
                    GlideUtils.loadCircleImage(this, nimUserInfoExtend.getRegionIv(topActivity), notice.civNoticeRegion)
                    GlideUtils.loadCircleImage(this, userInfo.avatar, notice.ivNoticeAvatar)
                } else {
                    NIMClient.getService(UserService::class.java)
                            .fetchUserInfo(arrayListOf(message.fromAccount))
                            .setCallback(IncomingUserInfoCallback(topActivity, notice))
                }
                when (message.getMsgType()) {
                    MsgTypeEnum.image -> {
                        notice.tvNoticeContent.text = getString(R.string.noti_txt_image)
                    }
                    MsgTypeEnum.audio -> {
                        notice.tvNoticeContent.text = getString(R.string.noti_txt_voice)
                    }
                    // A custom attachment is treated as a GiftAttachment. Type 1 shows the gift
                    // text. Type 2 returns from this forEach iteration before the timer and
                    // addContentView, so no banner appears. Other types leave the content text at
                    // its layout default.
                    MsgTypeEnum.custom -> {
                        message.attachment?.let {
                            val messageAttachment = message.attachment as GiftAttachment
                            if (messageAttachment.type == 1) {
                                notice.tvNoticeContent.text = getString(R.string.noti_txt_gift)
                            } else if (messageAttachment.type == 2) {
                                return@forEach
                            }
                        }
                    }
                    else -> {
                        notice.tvNoticeContent.text = message.content
                    }
                }
                // The timer fires after 5 seconds on the main thread and hands the notice to
                // RemoveNoticeOnNext, or to RemoveNoticeOnError on failure.
                var disposable: Disposable? = null
                disposable = Observable.timer(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(RemoveNoticeOnNext(this, notice), RemoveNoticeOnError(this, notice))

                // When the top activity is a BaseActivity, the timer is registered with its
                // presenter so that it can be disposed together with that screen.
                if (topActivity is BaseActivity<*>) {
                    topActivity.presenter?.addDispose(disposable)
                }
                // Tapping opens IMActivity with the sender's account under "imUsername" and
                // removes the banner.
                notice.root.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("imUsername", message.fromAccount)
                    val intent = Intent(this, IMActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    removeView(notice.root)
                }

                // Swipe up to dismiss the notice, tap to open the chat
                notice.root.setOnTouchListener(object : View.OnTouchListener {
                    var lastX = 0
                    var lastY = 0
                    var noticeTimer = disposable
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        var x: Int
                        var y: Int
                        val moveY = event.getY().toInt()
                        when (event.getAction()) {
                            MotionEvent.ACTION_DOWN -> {
                                lastX = event.getX().toInt()
                                lastY = event.getY().toInt()
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // Example: a press at y=50 and a move to y=30 give offsetY=-20, so
                                // the view is laid out 20px higher. Positive offsets (downward
                                // drags) are ignored.
                                val offsetY = moveY - lastY
                                if (offsetY < 0) {
                                    val t = v.top + offsetY
                                    val b = v.bottom + offsetY
                                    v.layout(v.left, t, v.right, b)
                                    if (t <= BarUtils.getStatusBarHeight()) {
                                        removeView(v)
                                        noticeTimer?.let {
                                            if (!it.isDisposed) {
                                                it.dispose()
                                                noticeTimer = null
                                            }
                                        }
                                    }
                                }
                            }

                            MotionEvent.ACTION_UP -> {
                                x = event.getX().toInt()
                                y = event.getY().toInt()
                                if (Math.abs(lastX - x) < 2 && Math.abs(lastY - y) < 2) {
                                    v.performClick()
                                }
                            }
                        }
                        return true
                    }
                })
                // The banner spans the full width and sits 45dp below the top of the top
                // activity's content.
                val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = SizeUtils.dp2px(45f)
                topActivity.addContentView(notice.root, lp)
            }
        }
    }
    /**
     * Wraps any websocket notification payload into a "ws_event_trace" record and uploads it.
     */
    private val uploadNimNotificationObserver = Observer<Any> { value ->
        val bean = PublisherQualityEntity()
        bean.name = "ws_event_trace"
        // A new SnowflakeIdUtils(1, 1) is created for each event. If it throws, the current epoch
        // millis as text is used as the id instead.
        val id = try {
            SnowflakeIdUtils(1, 1).nextId().toString()
        } catch (e: Exception) {
            "" + System.currentTimeMillis()
        }
        bean.eventId = id
        // A missing user bean gives user id 0.
        bean.userId = MyApplication.getUserBean()?.id ?: 0
        bean.pkgId = null;
        bean.data = value
        bean.eventTime = "${System.currentTimeMillis()}"
        mVideoStreamVM.uploadPublisherQuality(bean)
    }

    /**
     * Assigned in initObservers; it stays null until then.
     */
    private var onlineStatusObserver: com.netease.nimlib.sdk.Observer<StatusCode>? = null
    private val uploadZegoLogObserver: Observer<Boolean> = UploadZegoLogObserver()
    private val screenStatusReceiver = ScreenStatusReceiver()

    /**
     * The "upload_log_if_needed" flag is persisted before the upload is started.
     */
    private val uploadLogObserver = Observer<Any?> {
        //标记需要上传日志
        DataHelper.setBooleanSF("upload_log_if_needed", true);
        mMainVM.uploadLog()
    }

    /**
     * Hides the view and then detaches it from its parent. A null parent makes the removal a
     * no-op, so calling this twice on the same view is harmless.
     */
    internal fun removeView(child: View) {
        child.visibility = View.GONE
        (child.parent as ViewGroup?)?.removeView(child)
    }

    override fun initView() {
        super.initView()
        // Window state is reset and all other activities are finished, so this activity starts as
        // the only screen in the stack.
        WindowStateUtils.getInstance().clearAll()
        // Close all other activities
        ActivityUtils.finishOtherActivities(MainUI::class.java)
        // Register receiver to listen for screen status
        val filter = IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered here and unregistered in onDestroy. Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered, so these two calls must stay
        // paired.
        registerReceiver(screenStatusReceiver, filter);

        // init beauty
        ZegoRepository.getInstance().initEffects()


        // show live float window
        LiveFloatWindowManager.getInstance().showFloatWindowDialog(this)
        val livePopup: ConstraintLayout = mViewBinding!!.livePopup
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        // The usable height excludes the navigation bar, so the drag listener cannot move the
        // popup under it.
        val screenHeight: Int = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()
        val statusBarHeight: Int = BarUtils.getStatusBarHeight()

        val gestureDetector = GestureDetector(this,
                LiveDragGestureListener(this, livePopup, screenWidth, statusBarHeight, screenHeight)
        )

        // The gesture detector moves the popup. On release or cancel, the popup snaps to the
        // nearer side by comparing its centre with half the screen width. Example: with width
        // 1080, a 200px popup at x=500 has its centre at 600, which is ≥ 540, so it snaps to
        // x=880.
        val popupTouchListener = View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {}
            }
            val ret: Boolean = gestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (livePopup.x + livePopup.width / 2 >= screenWidth / 2) { //靠右对齐
                    livePopup.x = (screenWidth - livePopup.width).toFloat()
                } else { //靠左对齐
                    livePopup.x = 0f
                }
                // Only a real release, not a cancel, switches the visuals: releasing within 70dp
                // of the right edge shows the fold icon instead of the cover.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX + SizeUtils.dp2px(70f) > screenWidth) {
                        mViewBinding!!.ivFold.visibility = View.VISIBLE
                        mViewBinding!!.ivCover.visibility = View.GONE
                    } else {
                        mViewBinding!!.ivFold.visibility = View.GONE
                        mViewBinding!!.ivCover.visibility = View.VISIBLE
                    }
                }
            }
            ret
        }
        // Tapping the fold icon brings the cover back.
        mViewBinding!!.ivFold.onSingleClick {
            mViewBinding!!.ivFold.visibility = View.GONE
            mViewBinding!!.ivCover.visibility = View.VISIBLE
        }
        mViewBinding!!.livePopup.setOnTouchListener(popupTouchListener)

        // Page order fixes the tab indexes: 0 home, 1 task, 2 message, 3 my. Swiping is disabled,
        // so tabs change only through the nav items and the pager.
        val adapter = BaseFragmentStateAdapter(this, arrayListOf(HomeFragment(), TaskFm(), MessageFragment(), MyFragment()))
        mViewBinding!!.viewPager.isUserInputEnabled = false
        // A limit of 4 keeps every tab fragment alive, so switching tabs does not rebuild them.
        mViewBinding!!.viewPager.offscreenPageLimit = 4
        mViewBinding!!.viewPager.adapter = adapter
        mViewBinding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // mCurrentTab still holds the previous tab at this point, so selectTab can restore its
            // icon before marking the new one.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position, mCurrentTab)
            }
        })
        mViewBinding!!.navHome.setOnClickListener {
            if (mCurrentTab != 0) {
                // smoothScroll is false, so the switch is immediate; onPageSelected then updates
                // the nav bar.
                mViewBinding!!.viewPager.setCurrentItem(0, false)
            }
        }
        mViewBinding!!.navTask.setOnClickListener {
            if (mCurrentTab != 1) {
                mViewBinding!!.viewPager.setCurrentItem(1, false)
            }
        }
        mViewBinding!!.navMessage.setOnClickListener {
            if (mCurrentTab != 2) {
                mViewBinding!!.viewPager.setCurrentItem(2, false)
            }
        }
        mViewBinding!!.navMy.setOnClickListener {
            if (mCurrentTab != 3) {
                mViewBinding!!.viewPager.setCurrentItem(3, false)
            }
        }
        // -1 matches no branch in selectTab's first when, so this call only marks the home tab as
        // selected.
        selectTab(0, -1)
        MyApplication.getApp().initMessageNotification()

        // The warning dialog is shown at start-up when the stored flag is exactly 1.
        if (SPUtils.getInstance().getInt("is_confirm_anchor_warn", 0) == 1) {
            AnchorWarnDialog(this).setWarnCount(3).show()
        }
    }

    /**
     * Undoes the selected look of the old tab, applies it to the new tab, and records the new
     * index. Indexes outside 0 to 3 change nothing except mCurrentTab.
     */
    private fun selectTab(position: Int, old: Int) {
        //离开
        when (old) {
            0 -> {
                (mViewBinding!!.ivNavHome.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp30
                mViewBinding!!.ivNavHome.setImageResource(R.mipmap.icon_main_nav_home_normal)
            }
            1 -> {
                (mViewBinding!!.ivNavTask.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp30
                mViewBinding!!.ivNavTask.setImageResource(R.mipmap.icon_main_nav_task_normal)
            }
            2 -> {
                (mViewBinding!!.ivNavMessage.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp30
                mViewBinding!!.ivNavMessage.setImageResource(R.mipmap.icon_main_nav_message_normal)
                // When the message tab is not selected, the badge is constrained on all four sides
                // to the icon's top-end corner, which centres it on that corner.
                val params = mViewBinding!!.tvMessageTips.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = mViewBinding!!.ivNavMessage.id
                params.bottomToTop = mViewBinding!!.ivNavMessage.id
                params.endToEnd = mViewBinding!!.ivNavMessage.id
                params.startToEnd = mViewBinding!!.ivNavMessage.id
                mViewBinding!!.tvMessageTips.layoutParams = params
            }
            3 -> {
                (mViewBinding!!.ivNavMy.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp30
                mViewBinding!!.ivNavMy.setImageResource(R.mipmap.icon_main_nav_my_normal)
            }
        }
        when (position) {
            0 -> {
                (mViewBinding!!.ivNavHome.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                mViewBinding!!.ivNavHome.setImageResource(R.mipmap.icon_main_nav_home_selected)
            }
            1 -> {
                (mViewBinding!!.ivNavTask.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                mViewBinding!!.ivNavTask.setImageResource(R.mipmap.icon_main_nav_task_selected)
            }
            2 -> {
                (mViewBinding!!.ivNavMessage.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                mViewBinding!!.ivNavMessage.setImageResource(R.mipmap.icon_main_nav_message_selected)
                val params = mViewBinding!!.tvMessageTips.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = mViewBinding!!.ivNavMessage.id
                // -1 is ConstraintLayout's UNSET, so when the message tab is selected the badge
                // keeps only its top and end constraints and sits inside the icon's top-end edge.
                // Assigning layoutParams again requests a new layout.
                params.bottomToTop = -1
                params.endToEnd = mViewBinding!!.ivNavMessage.id
                params.startToEnd = -1
                mViewBinding!!.tvMessageTips.layoutParams = params
            }
            3 -> {
                (mViewBinding!!.ivNavMy.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                mViewBinding!!.ivNavMy.setImageResource(R.mipmap.icon_main_nav_my_selected)
            }
        }
        mCurrentTab = position
    }

    /**
     * Loads unread counts and user config, checks for an update dialog, and uploads the beauty
     * device level and any pending logs.
     */
    override fun initData() {
        super.initData()
        mMainVM.getUnreadCount()
        mMainVM.getUserConfig()
        UpdateModel.checkShowUpdateDialog(supportFragmentManager)
        mMainVM.uploadBeautyDeviceLevel()
        mMainVM.uploadLogIfNeeded()
        // Registered here and unregistered in onDestroy. The listener feeds
        // WindowStateUtils.setAppFront.
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        //重置单聊信息
        ImWebsocketEventHandler.setChattingAccount("all", SessionTypeEnum.None);
    }

    override fun initObservers() {
        super.initObservers()
        // Each forever observer is removed before it is added, so calling this method again leaves
        // exactly one registration. Forever observers ignore the lifecycle, which is why onDestroy
        // removes them explicitly.
        LiveDataBus.with("NIM/gift/receive", String::class.java).removeObserver(giftReceiveObserver)
        LiveDataBus.with("NIM/gift/receive", String::class.java).observeForever(giftReceiveObserver)

        // A user who meets the live grade gets the turn-on dialog. Otherwise the duty prompt is
        // shown at most once per calendar day, tracked by a timestamp under
        // TurnOnLiveStreamDialog.key. An empty prompt shows nothing and records nothing.
        LiveDataBus.with<Any>("show_turn_on_stream_dialog").observe(this) {
            val userConfigBean = OtherModel.userConfigBean
            if (userConfigBean?.data?.satisfyLiveGrade == true) {
                TurnOnLiveStreamDialog().show(supportFragmentManager)
            } else {
                val onDutyLivePrompt = OtherModel.userConfigBean?.data?.onDutyLivePrompt
                if (!TimeUtils.isToday(SPUtils.getInstance().getLong(TurnOnLiveStreamDialog.key)) && !TextUtils.isEmpty(onDutyLivePrompt)) {
                    BaseOkDialog.show(supportFragmentManager, onDutyLivePrompt,
                            getString(R.string.OK), true, null)
                    SPUtils.getInstance().put(TurnOnLiveStreamDialog.key, System.currentTimeMillis())
                }
            }
        }

        // A status that will not auto-login signs the user out and opens the login screen.
        onlineStatusObserver = com.netease.nimlib.sdk.Observer<StatusCode> { statusCode ->
            if (statusCode.wontAutoLogin()) {
                ToastUtils.showLong(R.string.text_login_status_fail)
                LoginUtil().loginOut()
                ActivityRouteUtils.startLogin(this@MainUI)
            }
        }
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatusObserver, true)
        //注册收到消息和最近会话监听
        registerObserver(true)

        //监听IM的websocket通知
        LiveDataBus.with("upload_nim_notification", Any::class.java).removeObserver(uploadNimNotificationObserver)
        LiveDataBus.with("upload_nim_notification", Any::class.java).observeForever(uploadNimNotificationObserver)

        // Notifies the anchor of the task execution rate progress
        LiveDataBus.with("NIM/task/anchorTask/completion", String::class.java).observe(this@MainUI) {
            try {
                JSONObject(it).run {
                    val data = getString("data")
                    val obj = JSONObject(data)
                    val current = obj.getJSONObject("current")
                    val next = obj.getJSONObject("next")
                    val currentTask = Gson().fromJson(current.toString(), TaskEntity::class.java)
                    val nextTask = Gson().fromJson(next.toString(), TaskEntity::class.java)
                    TaskCompletionTipDialog().run {
                        mCurrentTask = currentTask
                        mNextTask = nextTask
                        show(this@MainUI.supportFragmentManager)
                    }
                }
            } catch (e: Exception) {

            }
        }

        // Tab changes go through performClick, so the same-tab guard still applies. Values outside
        // 0 to 3 are ignored.
        LiveDataBus.with("change_main_tab", Int::class.java).observe(this) {
            when (it) {
                0 -> {
                    mViewBinding!!.navHome.performClick()
                }
                1 -> {
                    mViewBinding!!.navTask.performClick()
                }
                2 -> {
                    mViewBinding!!.navMessage.performClick()
                }
                3 -> {
                    mViewBinding!!.navMy.performClick()
                }
            }
        }

        LiveDataBus.with<Boolean>("NIM/zego/log/upload").removeObserver(uploadZegoLogObserver)
        LiveDataBus.with<Boolean>("NIM/zego/log/upload").observeForever(uploadZegoLogObserver)

        LiveDataBus.with<Any>("NIM/command_tools/upload_logs").removeObserver(uploadLogObserver)
        LiveDataBus.with<Any>("NIM/command_tools/upload_logs").observeForever(uploadLogObserver)

        // After the app guide finishes, the home tab is selected and a non-cancelable confirmation
        // dialog is shown.
        LiveDataBus.with<Any>("app_guide_complete").observe(this) {

            mViewBinding!!.navHome.performClick()

            BaseOkDialog.show(supportFragmentManager,
                    R.string.dialog_guide_complete_content,
                    R.string.OK,
                    false,
                    EmptyAction)
        }

        // Counts above 99 show "99+" (for example, 150), counts from 1 to 99 show the number, and
        // 0 or less hides the badge.
        mMainVM.mUnreadCountLiveData.observe(this) {
            if (it > 0) {
                if (it > 99) {
                    mViewBinding!!.tvMessageTips.text = "99+"
                } else {
                    mViewBinding!!.tvMessageTips.text = it.toString()
                }
                mViewBinding!!.tvMessageTips.visibility = View.VISIBLE
            } else {
                mViewBinding!!.tvMessageTips.visibility = View.GONE
            }
        }

        // Each user config update is handed to UserConfigSetter.
        mMainVM.mUserConfigLiveData.observe(this) { UserConfigSetter(it) }
        LiveDataBus.with("NIM/call/dial", String::class.java).removeObserver(callDetailObserver)
        LiveDataBus.with("NIM/call/dial", String::class.java).observeForever(callDetailObserver)
        LiveDataBus.with("NIM/call_eve/request", String::class.java).removeObserver(callRequestObserver)
        LiveDataBus.with("NIM/call_eve/request", String::class.java).observeForever(callRequestObserver)
        LiveDataBus.with("NIM/eve_match/request", String::class.java).removeObserver(matchRequestObserver)
        LiveDataBus.with("NIM/eve_match/request", String::class.java).observeForever(matchRequestObserver)
        LiveDataBus.with("app_call_finish", Boolean::class.java).removeObserver(appCallFinishObserver)
        LiveDataBus.with("app_call_finish", Boolean::class.java).observeForever(appCallFinishObserver)
        LiveDataBus.with("NIM/call/pickUp", String::class.java).removeObserver(callPickUpObserver)
        LiveDataBus.with("NIM/call/pickUp", String::class.java).observeForever(callPickUpObserver)
        LiveDataBus.with("NIM/match/dial", String::class.java).removeObserver(callMatchDetailObserver)
        LiveDataBus.with("NIM/match/dial", String::class.java).observeForever(callMatchDetailObserver)
        // Asks the user to start a live stream to receive calls; LiveStartCallback handles the
        // buttons.
        LiveDataBus.with<Any>("NIM/live/remindOpen").observe(this) {
            BaseOkCancelDialog.show(supportFragmentManager, R.string.dialog_turn_on_stream_to_get_call, R.string.text_cancel, R.string.OK, true, LiveStartCallback(this))
        }

        // The forbidden message is always shown. The live session ends only when the notice names
        // the current stream. The Forbidden reason then stops restartLive from reopening it.
        LiveDataBus.with("NIM/live/forbidden", String::class.java).observe(this) {
            val liveForbiddenBean = GsonUtils.parseObject(it, LiveForbiddenBean::class.java)
            if (liveForbiddenBean != null) {
                BaseOkDialog.show(supportFragmentManager, liveForbiddenBean.data.message,
                        getString(R.string.OK), true, null)
                if (liveForbiddenBean.data.streamId == LiveManager.getInstance().streamId) {
                    NSLogUtils.i("收到禁止直播通知", it)
                    LiveManager.getInstance().logout(LiveLogoutReason.Forbidden)
                }
            }

        }

        // System notices trigger a full unread fetch, while message updates trigger a refresh.
        LiveDataBus.with("update_system_unread", Boolean::class.java).observe(this) {
            if (it) {
                mMainVM.getUnreadCount()
            }
        }
        LiveDataBus.with("update_message_unread", Boolean::class.java).observe(this) {
            if (it) {
                mMainVM.refreshUnreadCount()
            }
        }

    }

    /**
     * One method adds or removes both NIM observers. The same observer instances must be passed
     * both times, which holds because they are vals.
     */
    private fun registerObserver(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(messageObserver, register)
    }


    /**
     * The app exits on a second back press within 2000 ms. Example: a press at 10000 shows the
     * toast; a press at 11500 has a gap of 1500, so it exits. A press at 12500 would show the
     * toast again. While the anchor is online live, a quit confirmation is shown instead.
     */
    override fun onBackPressed() {
        val timeMillis = System.currentTimeMillis()
        if (timeMillis - mPressedTime > 2000) {
            ToastUtils.showLong(R.string.text_system_finish)
            mPressedTime = timeMillis
        } else {
            if (AnchorOnlineModel.isOnlineLive().value == true) {
                TipsDialog().setContent(getString(R.string.dialog_quit_offline_now))
                        .setLeftBtn(getString(R.string.dialog_txt_cancel))
                        .setRightBtn(getString(R.string.dialog_txt_quit), BackPressedQuitCallback)
                        .show(supportFragmentManager)
            } else {
                AppUtils.exitApp()
            }
        }
    }

    /**
     * Any running video call screen is finished before the new call opens. A null callInfo only
     * finishes the old screen.
     */
    private fun startVideoCall(callInfo: CallDialBean?) {
        ActivityUtils.finishActivity(VideoCallActivity::class.java)
        callInfo?.let { VideoCallActivity.startVideoCall(this, it) }
    }

    /**
     * Cancels pending coroutines and releases the receiver and float window. It exits the app when
     * no activity is left on top, then removes every forever observer, the app-status listener and
     * the NIM observers registered in initObservers.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
        unregisterReceiver(screenStatusReceiver)
        LiveFloatWindowManager.getInstance().dismiss()
        if (ActivityUtils.getTopActivity() == null) {
            AppUtils.exitApp()
        }
        LiveDataBus.with<Boolean>("NIM/zego/log/upload").removeObserver(uploadZegoLogObserver)
        LiveDataBus.with<Any>("NIM/command_tools/upload_logs").removeObserver(uploadLogObserver)
        LiveDataBus.with("NIM/gift/receive", String::class.java).removeObserver(giftReceiveObserver)
        LiveDataBus.with("upload_nim_notification", Any::class.java).removeObserver(uploadNimNotificationObserver)
        LiveDataBus.with("NIM/match/dial", String::class.java).removeObserver(callMatchDetailObserver)
        LiveDataBus.with("NIM/call/pickUp", String::class.java).removeObserver(callPickUpObserver)
        LiveDataBus.with("NIM/call/dial", String::class.java).removeObserver(callDetailObserver)
        LiveDataBus.with("NIM/call_eve/request", String::class.java).removeObserver(callRequestObserver)
        LiveDataBus.with("NIM/eve_match/request", String::class.java).removeObserver(matchRequestObserver)
        LiveDataBus.with("app_call_finish", Boolean::class.java).removeObserver(appCallFinishObserver)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        registerObserver(false)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatusObserver, false)
    }
}
