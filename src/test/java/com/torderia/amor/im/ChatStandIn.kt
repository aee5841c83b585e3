/*
 * Shared setup for IM tests: it signs host 10001 in to the backend and the NIM SDK, builds
 * incoming text messages, and shows a fragment in a resumed activity. IM accounts are the user id
 * with an eve prefix, as TOM and KEN match the users 30001 and 30002 that the insert events name.
 */
package com.torderia.amor.im

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.torderia.amor.StandIn
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.UserBean
import org.robolectric.Robolectric

/** The host (user 10001) signed in to the backend and IM stand-ins; two male users whose cards the backend gave the IM cloud. */
object ChatStandIn {
    const val TOM = "eve30001"
    const val KEN = "eve30002"

    fun hostSignedIn() {
        StandIn.clearBus()
        StandIn.useToken("seed-token-10001")
        // Assigned directly, so code that reads the current user sees id 10001 without a login
        // request.
        MyApplication.userBean = UserBean().apply { id = 10001 }
        NIMClient.getService(AuthService::class.java).login(LoginInfo("eve10001", "im-token"))
    }

    /**
     * time defaults to now; pass explicit values when a test needs messages in a fixed order.
     */
    fun text(from: String, content: String, time: Long = System.currentTimeMillis()) = IMMessageImpl().apply {
        fromAccount = from
        setMsgType(MsgTypeEnum.text.value)
        this.content = content
        this.time = time
    }

    /** The fragment shown in a plain activity. */
    fun <F : Fragment> show(fragment: F): F {
        // setup() resumes the activity before the fragment is committed, so the fragment's view
        // exists when show returns.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
