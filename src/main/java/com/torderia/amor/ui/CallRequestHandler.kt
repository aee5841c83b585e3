/*
 * Decides what happens to an incoming call. handle() looks up the call's status through
 * CallStatusLookup on the IO dispatcher and logs the response as JSON. If the call may go ahead,
 * it either opens the video call screen or, when WindowStateUtils says the current screen does not
 * allow calls, rejects the call through mMainVM. Any other result is reported to mMainVM as an
 * event map.
 */
package com.torderia.amor.ui

import com.google.gson.Gson
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.log.NSLogUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.WindowStateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Handles the business logic of a call request */
internal class CallRequestHandler(private val mainUI: MainUI, private val callEntity: CallEntity) {
    suspend fun handle() {
        // The status request runs on Dispatchers.IO; handle() suspends until it returns, then
        // carries on in the caller's context.
        val response = withContext(Dispatchers.IO) {
            CallStatusLookup(mainUI, callEntity).checkStatus()
        }
        NSLogUtils.i("检查通话结果", callEntity.eveRecord.id, Gson().toJson(response))

        // Only a successful response whose data has status 0 reaches the accept or reject branch.
        // A failed response, null data or any other status goes to the report branch.
        if (response.isSuccess && response.data?.status == 0) {
            // 允许通话
            if (!WindowStateUtils.getInstance().isAllowCall()) {
                // 当前屏幕不允许通话
                val topWindow = WindowStateUtils.getInstance().getTopWindow()
                NSLogUtils.v("TopWindow:${topWindow?.windowName}")
                val type = topWindow?.getWindowType() ?: WindowStateUtils.WindowType.Normal
                // The call is rejected with code 4 and the top window's type name. With no top
                // window, the type falls back to Normal.
                mainUI.mMainVM.reject(callEntity.eveRecord.id, 4, type.name)
            } else {
                ActivityRouteUtils.startVideoCall(mainUI, 2, callEntity)
            }
        } else {
            val map = HashMap<String, Any>()
            map["name"] = "eve_im_receive_status"
            map["eventTime"] = System.currentTimeMillis()
            map["userId"] = MyApplication.getUserBean().id
            // For a successful response the reported status is the one inside data; for a failed
            // one it is the response code.
            map["data"] = hashMapOf(
                "id" to callEntity.eveRecord?.id,
                "createdAt" to callEntity.eveRecord?.createdAt,
                "message" to response.msg,
                "status" to if (response.isSuccess) response.data?.status else response.code
            )
            mainUI.mMainVM.reportCallEvent(map)
        }
    }
}
