/*
 * Runs one call screen. The companion starters check online state, gender and permissions before
 * launching, and an incoming call skips those checks. initView either hands the call to
 * VideoCallVM, or runs the dialled or incoming flow on pages 1 (ringing), 2 (in call) and 3
 * (ended) through FragmentUtil. That flow is driven by ConversationPresenter callbacks and
 * LiveDataBus pushes, which all branch on the current page id. callDialBean, callPickUpBean and
 * callHangUpBean are shared state: they fill fragment arguments when a page is first created, and
 * they give the room id used to leave the Zego room, so a bean must be set before the page that
 * reads it is first shown.
 */
package com.torderia.amor.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.base.common.base.BaseActivity
import com.base.common.base.BaseFragment
import com.base.common.util.FragmentUtil
import com.base.common.util.GsonUtils
import com.base.common.util.InputUtils
import com.base.common.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.ActivityConversationBinding
import com.torderia.amor.fm.VideoCallEndFm
import com.torderia.amor.fm.VideoCallingFm
import com.torderia.amor.live.manager.LiveLogoutReason
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.bean.CallDataBean
import com.torderia.amor.mvp.bean.CallDialBean
import com.torderia.amor.mvp.bean.CallGiftBean
import com.torderia.amor.mvp.bean.CallHangUpBean
import com.torderia.amor.mvp.bean.CallPickUpBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.ConversationContract
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.presenter.ConversationPresenter
import com.torderia.amor.mvp.ui.fragment.MyFragment
import com.torderia.amor.mvp.ui.fragment.VideoCallEndFragment
import com.torderia.amor.mvp.ui.fragment.VideoCallFragment
import com.torderia.amor.mvp.ui.fragment.VideoCallingFragment
import com.torderia.amor.mvp.view.dialog.CallPromptDialog
import com.torderia.amor.mvp.view.dialog.DisturbModeDialog
import com.torderia.amor.mvvm.repository.ZegoRepository
import com.torderia.amor.mvvm.vm.VideoCallVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.DataReportUtils
import com.torderia.amor.utils.NotificationUtil
import com.torderia.amor.utils.TimeUtil
import com.torderia.amor.utils.WindowScreenUtils
import com.torderia.amor.utils.WindowStateUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * Implements ConversationContract.View so ConversationPresenter can report dial, pick-up and
 * hang-up results, and WindowStateUtils.WindowState so it can be registered with WindowStateUtils
 * between onStart and a finishing onStop.
 */
class VideoCallActivity : BaseActivity<ConversationPresenter>(), ConversationContract.View,
    WindowStateUtils.WindowState {
    /**
     * Owns the requested-call flow, the window type returned by getWindowType and the profit
     * config fetched in initView.
     */
    private val mCallVM by viewModels<VideoCallVM>()

    private lateinit var mViewBinding: ActivityConversationBinding
    /**
     * Switches the call pages inside R.id.flConversation; its currentId is the page id every bus
     * observer and callback below branches on.
     */
    lateinit var fragmentUtil: FragmentUtil

    private var userBean: UserBean? = null
    /**
     * Comes from the launch intent for an incoming call or from callDialBack for a dialled one;
     * its call id is what pick-up and hang-up requests send, with 0 when it is absent.
     */
    private var callDialBean: CallDialBean? = null
    private var callPickUpBean: CallPickUpBean? = null
    private var callHangUpBean: CallHangUpBean? = null

    /**
     * Call type from the intent, default 1; in startVideoCall a 1 also asks for the camera, while
     * any other value asks for audio only.
     */
    private var type = 1
    /**
     * Simple class name of the launching activity unless one is passed in; it is sent as
     * source_page in the VideoCall event.
     */
    private var toCallPosition: String? = null


    companion object {
        /**
         * Uses the caller's own class name as the source position, e.g. a launch from a profile
         * activity reports that activity's simple name.
         */
        fun startVideoCall(activity: Activity, toUserId: Long, userBean: UserBean, type: Int) {
            val toCallPosition = activity.javaClass.simpleName
            startVideoCall(activity, toUserId, userBean, type, toCallPosition)
        }


        /**
         * Logs out of any live room first, then stops with a dialog if the own online check fails,
         * or with a toast if both users share a gender; the activity starts only when every
         * requested permission is granted, so a partial grant opens nothing.
         */
        fun startVideoCall(activity: Activity, toUserId: Long, userBean: UserBean, type: Int, toCallPosition: String) {
            LiveManager.getInstance().logout(LiveLogoutReason.CallInterruption)
            NSLogUtils.i(
                "startVideoCall",
                "toUserId", Gson().toJson(userBean), type.toString(), "toCallPosition"
            )

            if (!AnchorOnlineModel.checkIsOnline()) {
                val fragmentManager = (activity as FragmentActivity).supportFragmentManager
                // The dialog button toggles the online state through AnchorOnlineModel and
                // dismisses itself; the call is not retried, so the user has to dial again.
                ActivityRouteUtils.showAnchorOnlineDialog(fragmentManager, null, onClickListener = {
                    AnchorOnlineModel.anchorOnlineChange()
                    it.dismiss()
                })
                NSLogUtils.i("startVideoCall", "用户离线")
                return
            }
            if (userBean.gender == MyApplication.getUserBean().gender) {
                ToastUtils.showToast(activity, R.string.text_call_error_for_gender)
                NSLogUtils.i("startVideoCall", "用户性别" + userBean.gender)
                return
            }
            // Audio is always requested and the camera only for type 1, e.g. type 2 requests
            // RECORD_AUDIO alone.
            val runtimePermissions: MutableList<String> = ArrayList()
            runtimePermissions.add(Manifest.permission.RECORD_AUDIO)
            if (type == 1) {
                runtimePermissions.add(Manifest.permission.CAMERA)
            }
            XXPermissions.with(activity)
                .permission(runtimePermissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            NSLogUtils.i("startVideoCall", "已同意通话权限")
                            val intent = Intent(activity, VideoCallActivity::class.java)
                            intent.putExtra("toUserId", toUserId)
                            intent.putExtra("userBean", userBean as Serializable)
                            intent.putExtra("type", type)
                            intent.putExtra("toCallPosition", toCallPosition)
                            activity.startActivity(intent)
                            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        }
                    }

                    // Camera denial is checked first, so if both permissions were denied the
                    // dialog built with 6 is shown; either dialog's button opens the system
                    // permission page for the denied list.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        NSLogUtils.i("startVideoCall", "没有权限")
                        if (permissions.contains(Manifest.permission.CAMERA)) {
                            val dialog = DisturbModeDialog(activity, 6)
                            dialog.setOnClickDisturbModeListener {
                                XXPermissions.startPermissionActivity(activity, permissions)
                            }
                            dialog.show()
                        } else if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                            val dialog = DisturbModeDialog(activity, 7)
                            dialog.setOnClickDisturbModeListener {
                                XXPermissions.startPermissionActivity(activity, permissions)
                            }
                            dialog.show()
                        }
                    }
                })
        }

        /**
         * Entry for an incoming call: it makes no online, gender or permission checks, and the
         * whole CallDialBean is passed so initView takes the branch without toUserId.
         */
        fun startVideoCall(activity: Activity, callDialBean: CallDialBean) {
            LiveManager.getInstance().logout(LiveLogoutReason.CallInterruption)
            NSLogUtils.i("startVideoCall", "接听电话", Gson().toJson(callDialBean))
            val intent = Intent(activity, VideoCallActivity::class.java)
            intent.putExtra("callDialBean", callDialBean as Serializable)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NSLogUtils.i("onCreate")
        // FLAG_SECURE keeps the call window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The window type is set here, before onStart registers this window, so getWindowType
        // already answers with it; the Zego engine also gets its call settings before any page
        // starts a stream.
        mCallVM.setWindowType(WindowStateUtils.WindowType.Call1)
        ZegoRepository.getInstance().applyCallConfig()
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityConversationBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        NSLogUtils.i("initView")
        // Must exist before the first changeTab, since every later page switch and observer reads
        // it.
        fragmentUtil = FragmentUtil(supportFragmentManager, R.id.flConversation)
        // A requested call (VideoCallPermissionCallback) runs in the view model, on pages 4 and 5.
        if (mCallVM.start(intent)) return mCallVM.mTabLiveData.observe(this) { if (it > 0) changeTab(it) else finish() }

        // A value of 0 means no target was passed, which selects the incoming branch below.
        val toUserId = intent.getLongExtra("toUserId", 0)
        NSLogUtils.i("toUserId:$toUserId")

        if (toUserId != 0L) {
            toCallPosition = intent.getStringExtra("toCallPosition")
            val obj: Any? = intent.getSerializableExtra("userBean")
            if (obj != null && obj is UserBean) {
                userBean = obj
            }
            // Page 1 is created while callDialBean is still null, so VideoCallFragment receives
            // the dial data later through initCallDial in callDialBack.
            changeTab(1)
            type = intent.getIntExtra("type", 1)
            mPresenter.callDial(toUserId, type)
        } else {
            // Read before changeTab(1) so the incoming page's arguments carry the dial data.
            callDialBean = intent.getSerializableExtra("callDialBean") as CallDialBean?
            changeTab(1)
            // A match picked up in MatchActivity goes straight on to the call.
            intent.getStringExtra("callPickUp")?.let { callPickupBack(true, it) }
        }
        // Reached by both the dialled and the incoming flow; a requested call has already returned
        // above.
        mCallVM.getCallProfitConfig()
        setHindInputMethod(true)

        // Pick-up pushes go through the same handler as the presenter's pick-up result, with
        // isSuccess forced to true.
        LiveDataBus.with("NIM/call/pickUp", String::class.java)
            .observe(this) {
                NSLogUtils.i("EventKeyConstants.CallEvent.CALL_PICK_UP", it)
                callPickupBack(true, it)
            }

        // Remote hang-up: on page 1 the call never connected, so a prompt with the server's reason
        // closes the activity; from page 2 or any other page the end page is shown, built from the
        // freshly parsed callHangUpBean.
        LiveDataBus.with("NIM/call/hangUp", String::class.java)
            .observe(this) {
                NSLogUtils.i("EventKeyConstants.CallEvent.CALL_HANG_UP", it)
                if (fragmentUtil.currentId == 3) {//如果重复通知则丢弃
                    NSLogUtils.i("EventKeyConstants.CallEvent.CALL_HANG_UP", fragmentUtil.currentId == 3)
                    return@observe
                }
                userBean = null
                callHangUpBean = GsonUtils.parseObject(it, CallHangUpBean::class.java)
                when (fragmentUtil.currentId) {
                    1 -> {
                        val dialog =
                            CallPromptDialog(context, -1, callHangUpBean?.data?.reason)
                        dialog.setOnClickCallPromptListener {
                            finish()
                        }
                        dialog.show()
                    }
                    2 -> changeTab(3)
                    else -> changeTab(3)
                }
            }

        // Commands posted by the call pages: start picks up, end hangs up a known call without
        // finishing, and close cancels a pending dial (finishing through callHangBack) or simply
        // finishes.
        LiveDataBus.with("conversation_type", String::class.java)
            .observe(this) {
                NSLogUtils.i("EventKeyConstants.CallEvent.CONVERSATION_TYPE", it)
                when (it) {
                    "start" -> mPresenter.callPickup(callDialBean?.data?.call?.id ?: 0)//接听视频通话
                    "end" -> {
                        callDialBean?.let {
                            mPresenter.callHangup(
                                callDialBean?.data?.call?.id ?: 0,
                                false
                            )//挂断视频通话
                        }
                    }
                    "close" -> {
                        when (fragmentUtil.currentId) {
                            1 -> {
                                // callDialBean only gets data once the dial request succeeds, so a
                                // close pressed before that answer finishes directly instead of
                                // sending a cancel.
                                if (callDialBean?.data != null) {
                                    mPresenter.callHangup(
                                        callDialBean?.data?.call?.id ?: 0,
                                        true
                                    )//取消视频通话
                                } else {
                                    finish()
                                }
                            }
                            else -> finish()
                        }
                    }
                }
            }

        // Gift pushes reach only the in-call page and are dropped on any other page; the !! makes
        // a null payload throw here.
        LiveDataBus.with("NIM/call/gift", String::class.java)
            .observe(this) {
                NSLogUtils.i("EventKeyConstants.CallEvent.CALL_GIFT", it)
                val dataBean = GsonUtils.parseObject(it!!, CallGiftBean.DataBean::class.java)
                if (fragmentUtil.currentId == 2 && fragmentUtil.currentFragment is VideoCallingFragment) {
                    val videoCallIngFragment = fragmentUtil.currentFragment as VideoCallingFragment
                    videoCallIngFragment.addGiftList(dataBean)
                }
            }
        // Balance updates apply only on page 2 and only to calls whose type is 1; other types or
        // pages are ignored.
        LiveDataBus.with("NIM/call/data", String::class.java)
            .observe(this) {
                NSLogUtils.i("EventKeyConstants.CallEvent.CALL_DATA", it)
                val callDataBean = GsonUtils.parseObject(it, CallDataBean::class.java)
                if (fragmentUtil.currentId == 2
                    && (callDataBean.data != null && callDataBean.data?.call != null && callDataBean.data?.call?.type == 1)
                    && fragmentUtil.currentFragment is VideoCallingFragment
                ) {
                    val videoCallIngFragment = fragmentUtil.currentFragment as VideoCallingFragment
                    videoCallIngFragment.updateMoneyInfo(callDataBean.data)
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Flags MyFragment to reload the wallet, since a call can change the balance.
        MyFragment.isNeedRefreshWallet = true
    }

    override fun createPresenter(): ConversationPresenter {
        return ConversationPresenter(this)
    }

    override fun isAllowNotification(): Boolean {
        return false
    }

    /**
     * The isFinishing guard makes teardown run once, although hang-up callbacks, prompts and bus
     * commands can each call finish; finishAndRemoveTask also drops the task from recents.
     */
    override fun finish() {
        NSLogUtils.i("finish")
        if (isFinishing) return
        ZegoRepository.getInstance().engine.stopPreview()
        ZegoRepository.getInstance().engine.stopPublishingStream()
        // The room id comes from the first bean that has one, in the order dial, pick-up, hang-up;
        // with none, an empty string is passed.
        val roomID = callDialBean?.data?.call?.roomId
            ?: callPickUpBean?.data?.call?.roomId
            ?: callHangUpBean?.data?.call?.roomId
            ?: ""
        ZegoRepository.getInstance().engine.logoutRoom(roomID)
        hideLoading()
        // Lets the presenter run its own finish before the activity closes.
        if (mPresenter != null) {
            mPresenter.finish()
        }
        this.finishAndRemoveTask()
    }

    /**
     * Creates a page only the first time its id is used and reuses it afterwards, so its arguments
     * hold the bean values from that first call.
     */
    private fun changeTab(id: Int) {
        if (!fragmentUtil.hasFragment(id)) {
            fragmentUtil.add2Map(newFragment(id) as Fragment, id)
        }
        fragmentUtil.changeTab(id)
    }

    /**
     * Ids 1, 2 and 3 are a dialled call's pages, 4 and 5 a requested call's; any other id returns null.
     */
    private fun newFragment(id: Int): Fragment? {
        var baseFragment: Fragment? = null
        when (id) {
            1 -> {
                baseFragment = getVideoCallFragment()
            }
            2 -> {
                baseFragment = getVideoCallIngFragment()
            }
            3 -> {
                baseFragment = getVideoCallEndFragment()
            }
            4 -> baseFragment = VideoCallingFm()
            5 -> baseFragment = VideoCallEndFm()
        }
        return baseFragment
    }

    private fun getVideoCallFragment(): VideoCallFragment {
        val bundle = Bundle()
        // Either bean may be null, and the nullable cast passes the null through into the bundle.
        bundle.putSerializable("UserBean", userBean as Serializable?)
        bundle.putSerializable("CallDialBean", callDialBean as Serializable?)
        val videoCallFragment = VideoCallFragment()
        videoCallFragment.arguments = bundle
        return videoCallFragment
    }

    private fun getVideoCallIngFragment(): VideoCallingFragment {
        val bundle = Bundle()
        bundle.putSerializable("CallPickUpBean", callPickUpBean as Serializable?)
        val videoCallIngFragment = VideoCallingFragment()
        videoCallIngFragment.arguments = bundle
        return videoCallIngFragment
    }

    private fun getVideoCallEndFragment(): BaseFragment<*> {
        val bundle = Bundle()
        // callHangUpBean is assigned before every changeTab(3) in this class, so page 3 is built
        // with the hang-up data.
        bundle.putSerializable("CallPickUpBean", callPickUpBean as Serializable?)
        bundle.putSerializable("CallHangUpBean", callHangUpBean as Serializable?)
        val videoCallEndFragment = VideoCallEndFragment()
        videoCallEndFragment.arguments = bundle
        return videoCallEndFragment
    }

    /**
     * The response is parsed before the try block, so only the steps after parsing are caught and
     * logged.
     */
    override fun callDialBack(isSuccess: Boolean, response: String) {
        NSLogUtils.i("callDialBack", isSuccess, response)
        val callDialBean = GsonUtils.parseObject(response, CallDialBean::class.java)
        try {
            if (isSuccess) {
                this.callDialBean = callDialBean
                if (fragmentUtil.currentId != 1) {
                    changeTab(1)
                }
                (fragmentUtil.currentFragment as VideoCallFragment).initCallDial(this.callDialBean!!)

                // 视频通话发起
                val eventParams = Bundle()
                // 源页面
                eventParams.putString("source_page", toCallPosition)
                // Reports the own user id as the male id and the callee's id from the dial
                // response as the female id, or 0 when it is missing.
                eventParams.putLong("Male_userid", MyApplication.getUserBean().id)
                // 价格
                eventParams.putInt("video_Price", callDialBean?.data?.call?.goldPrice ?: 0)
                // 女主ID
                eventParams.putLong("Female_userid", callDialBean?.data?.toUser?.id ?: 0)
                // 发起视频的时间点
                eventParams.putString("VideoCall_time", TimeUtil.getDate())
                DataReportUtils.getInstance().report("VideoCall", eventParams)

            } else if (BaseBean.isNoGold(callDialBean.code)) {
                userBean!!.id
            } else {
                // Any other failure shows the server message, and the activity finishes however
                // the dialog is dismissed.
                val dialog = CallPromptDialog(context, -1, callDialBean.msg)
                dialog.setOnDismissListener { finish() }
                dialog.show()
            }
        } catch (e: Exception) {
            NSLogUtils.i("callDialBack", e.toString())
        }
    }

    /**
     * Called by the presenter and by bus pushes, including the callPickUp extra; the bean is
     * parsed before changeTab(2) because the in-call page copies callPickUpBean when it is first
     * created.
     */
    override fun callPickupBack(isSuccess: Boolean, response: String) {
        NotificationUtil.closeNotification(context)
        NSLogUtils.i("callPickupBack", isSuccess, response)
        try {
            callPickUpBean = GsonUtils.parseObject(response, CallPickUpBean::class.java)
            if (isSuccess) {
                if (fragmentUtil.currentId != 2) {
                    changeTab(2)
                }
            } else {
                if (BaseBean.isNoGold(callPickUpBean?.code ?: 0)) {
                    var userId: Long = 0
                    val fromUserId = callDialBean?.data?.call?.fromUserId == MyApplication.getUserBean().id
                    if (fromUserId) {
                        userId = callDialBean?.data?.call?.let {
                            it.toUserId
                        } ?: 0
                    } else {
                        userId = callDialBean?.data?.call?.let {
                            it.fromUserId
                        } ?: 0
                    }
                } else {
                    // A failure other than missing gold shows the message, and only the dialog's
                    // button finishes, unlike the dismiss listener in callDialBack.
                    val dialog = CallPromptDialog(context, -1, callPickUpBean?.msg)
                    dialog.setOnClickCallPromptListener {
                        finish()
                    }
                    dialog.show()
                }
            }
        } catch (e: Exception) {
            NSLogUtils.i("callPickupBack", e.toString())
        }
    }

    /**
     * Leaves the Zego room first, using the same dial, pick-up, hang-up fallback as finish. With
     * isFinish the activity closes; otherwise the response becomes callHangUpBean, and page 3
     * opens only if the response carries a call and page 3 is not already showing.
     */
    override fun callHangBack(response: String, isFinish: Boolean) {
        NotificationUtil.closeNotification(context)
        NSLogUtils.i("callHangBack", response)
        val roomID: String = callDialBean?.data?.call?.roomId
            ?: callPickUpBean?.data?.call?.roomId
            ?: callHangUpBean?.data?.call?.roomId
            ?: ""
        ZegoRepository.getInstance().engine.logoutRoom(roomID)
        if (isFinish) {
            finish()
        } else {
            if (fragmentUtil.currentId != 3) {
                callHangUpBean = GsonUtils.parseObject(response, CallHangUpBean::class.java)
                val call = callHangUpBean?.data?.call
                call?.run {
                    changeTab(3)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        userBean = null
        // Removes any call notification that is still showing once the activity is gone.
        NotificationUtil.closeNotification(context)
    }

    /**
     * Registers the window on every start and keeps the screen on only while the activity is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        WindowStateUtils.getInstance().addWindow(this)
        WindowScreenUtils.keepScreenLongLight(activity, true)
    }

    override fun onStop() {
        super.onStop()
        // The window is removed only when stopping for good, so a backgrounded call stays
        // registered, while app_call_finish is posted on every stop, finishing or not.
        if (isFinishing) {
            WindowStateUtils.getInstance().removeWindow(this)
        }
        WindowScreenUtils.keepScreenLongLight(activity, false)
        LiveDataBus.with("app_call_finish").postValue(true)
    }

    override fun initListener() {}
    override fun getWindowType(): WindowStateUtils.WindowType {
        return mCallVM.getWindowType()
    }

    /**
     * Empty, with no call to super, so the back key neither finishes the activity nor pops a
     * fragment.
     */
    override fun onBackPressed() {
        // 通话中屏蔽返回键
    }

    /**
     * A tap outside both the auto-translate and send buttons hides the keyboard if the focused
     * view reports the tap outside itself; the down event then dispatches normally, while other
     * actions go straight to the window and fall back to onTouchEvent.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(findViewById(R.id.iBtnVideoCallAutoTran), ev)
                && isShouldHideInput(findViewById(R.id.iBtnVideoCallMsgSend), ev)
            ) {
                val view: View? = this.currentFocus
                if (view != null && InputUtils.isShouldHideInput(view, ev)) {
                    InputUtils.hideInput(activity)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        val window = this.window
        return if (window != null && window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * Compares the event's x and y with the view's bounds from getLocationOnScreen, with edges
     * counted as inside; e.g. a 50x40 view at (100, 200) spans x 100..150 and y 200..240, so a tap
     * at (160, 210) is outside. A missing view returns false, so if either button is absent the
     * keyboard is never hidden.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v == null) {
            return false
        }
        val location = intArrayOf(0, 0)
        v.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + v.width
        val bottom = top + v.height
        //判断点击是否在该View区域外
        return event.x < left || event.x > right
                || event.y < top || event.y > bottom
    }
}
