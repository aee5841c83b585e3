/*
 * Navigation helpers that each build an Intent for one screen, put the values that screen needs
 * under fixed string keys, and start it from the given context. startMain reads a stored "Guide"
 * flag to pick between the guide screen and the main screen. startVideoCall first ends any live
 * session, then asks for microphone and camera access and passes every call argument to
 * VideoCallPermissionCallback. showAnchorOnlineDialog builds a two-button TipsDialog instead of
 * opening a screen. The only state held is statusBarHeight, which is read once.
 */
package com.torderia.amor.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.XXPermissions
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.live.ChatRoomWebUI
import com.torderia.amor.live.LiveStartUI
import com.torderia.amor.live.LiveUI
import com.torderia.amor.live.entity.StartLiveConfigEntity
import com.torderia.amor.live.manager.LiveLogoutReason
import com.torderia.amor.live.manager.LiveManager
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.LoginForPhoneActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.ui.GemsExchangeUI
import com.torderia.amor.ui.GuideUI
import com.torderia.amor.ui.MainUI
import com.torderia.amor.ui.RelPersonAuthUI
import com.torderia.amor.ui.WithdrawUI

object ActivityRouteUtils {
    /**
     * Read once when the object is first used, so any later change to the status bar height is not
     * seen here.
     */
    val statusBarHeight: Int = BarUtils.getStatusBarHeight()

    fun startMain(context: Context) = with(context) {
        // The "Guide" preference defaults to true, so when nothing is stored the guide screen
        // opens instead of MainUI; this method only reads the flag and never writes it.
        if (SPUtils.getInstance().getBoolean("Guide", true)) {
            startGuide(this)
        } else {
            startActivity(Intent(this, MainUI::class.java))
            // Finishes every other open activity, so MainUI is left as the only screen in the
            // stack.
            ActivityUtils.finishOtherActivities(MainUI::class.java)
        }
    }

    fun startGemsExchange(context: Context) {
        context.startActivity(Intent(context, GemsExchangeUI::class.java))
    }

    fun startPersonalInfoUI(context: Context, userId: Long) {
        val bundle = Bundle()
        // The receiving screen must read the id under the same "userId" key.
        bundle.putLong("userId", userId)
        val intent = Intent(context, PersonalInfoActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun startChat(context: Context, imUsername: String) {
        val intent = Intent(context, IMActivity::class.java)
        // Passed under the "imUsername" key, which IMActivity must read back.
        intent.putExtra("imUsername", imUsername)
        context.startActivity(intent)
    }

    fun startRelPersonAuth(context: Context) {
        context.startActivity(Intent(context, RelPersonAuthUI::class.java))
    }


    fun startLogin(context: Context) = with(context) {
        val intent = Intent(this, LoginForPhoneActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the
        // application context, without Android throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * 通知主播上线弹窗
     */
    fun showAnchorOnlineDialog(
        fm: FragmentManager, tag: String? = "showAnchorOnlineDialog",
        onClickListener: ((TipsDialog) -> Unit)? = null
    ) = with(fm) {
        // The left button dismisses the dialog and posts 1 on the "change_main_tab" bus so
        // observers can switch tabs; the right button just forwards to the caller's listener. The
        // dialog is shown on fm under tag, which defaults to "showAnchorOnlineDialog".
        TipsDialog()
            .setContent(StringUtils.getString(R.string.dialog_content_online))
            .setLeftBtn(
                StringUtils.getString(R.string.dialog_txt_cancel),
                onClick = {
                    it.dismiss()
                    LiveDataBus.with("change_main_tab").postValue(1)
                }
            )
            .setRightBtn(
                StringUtils.getString(R.string.dialog_txt_online),
                onClick = onClickListener
            )
            .show(this, tag)
    }

    fun startWithdraw(context: Context) = with(context) {
        startActivity(Intent(this, WithdrawUI::class.java))
    }

    fun startGuide(context: Context) = with(context) {
        startActivity(Intent(this, GuideUI::class.java))
    }

    fun startVideoCall(
        activity: FragmentActivity, type: Int = 1,
        data: CallEntity? = null,
        targetId: String? = null,
        matchRequestEntity: MatchRequestEntity? = null
    ) = with(activity) {
        // Type 3 logs out with the MatchRequest reason and every other type with CallInterruption.
        // Logout runs before the permission request, so the live session ends even if access is
        // later denied.
        if (type == 3) {
            LiveManager.getInstance().logout(LiveLogoutReason.MatchRequest)
        } else {
            LiveManager.getInstance().logout(LiveLogoutReason.CallInterruption)
        }
        // 权限申请
        val permissions = ArrayList<String>()
        // Audio and camera are requested together. The callback receives type, targetId, data and
        // matchRequestEntity and decides what to start.
        permissions.add(Manifest.permission.RECORD_AUDIO)
        permissions.add(Manifest.permission.CAMERA)
        XXPermissions.with(this)
            .permission(permissions)
            .request(
                VideoCallPermissionCallback(
                    this,
                    type,
                    targetId,
                    data,
                    matchRequestEntity
                )
            )
    }

    fun startLive(context: Context, startLiveConfigEntity: StartLiveConfigEntity? = null) = with(context) {
        val intent = Intent(this, LiveUI::class.java)
        // The config goes under "key_data" and may be null when the caller gives none.
        intent.putExtra("key_data", startLiveConfigEntity)
        startActivity(intent)
    }

    fun startLiveStart(context: Context) = with(context) {
        startActivity(Intent(this, LiveStartUI::class.java))
    }

    fun startChartRoomWeb(context: Context, title: String?, url: String) = with(context) {
        val intent = Intent(this, ChatRoomWebUI::class.java)
        intent.putExtra("key_title", title)
        // The title may be null, while the URL is required and passed under "key_url".
        intent.putExtra("key_url", url)
        startActivity(intent)
    }
}
