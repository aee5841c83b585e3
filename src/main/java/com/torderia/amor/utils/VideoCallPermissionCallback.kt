/*
 * The XXPermissions result handler for starting a video call. When every requested permission is
 * granted, it opens VideoCallActivity with the call type, target, call entity and match id as
 * extras. When any is denied, it shows a DisturbModeDialog that can send the user to the system
 * permission page for the denied permissions.
 */
package com.torderia.amor.utils

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.entity.MatchRequestEntity
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.mvp.view.dialog.DisturbModeDialog

/**
 * With the camera and microphone granted, opens the call screen on a requested call: type 1 asks
 * targetId, 2 answers the request data, 3 answers the match. A denied one is offered in the settings.
 */
class VideoCallPermissionCallback(
    private val activity: FragmentActivity,
    private val type: Int,
    private val targetId: String?,
    private val data: CallEntity?,
    private val matchRequestEntity: MatchRequestEntity?
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant opens nothing.
        if (!all) return
        val intent = Intent(activity, VideoCallActivity::class.java)
        intent.putExtra("callType", type)
        intent.putExtra("targetId", targetId)
        intent.putExtra("callEntity", data)
        // The match id is sent as text, or as null when there is no match.
        intent.putExtra("matchId", matchRequestEntity?.match?.id?.toString())
        activity.startActivity(intent)
        // The call screen fades in instead of using the default transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // The dialog uses variant 6 when the camera is among the denied permissions, otherwise
        // variant 7.
        val dialog = DisturbModeDialog(activity, if (permissions.contains(Manifest.permission.CAMERA)) 6 else 7)
        // Tapping the dialog opens the permission settings for exactly the denied permissions.
        dialog.setOnClickDisturbModeListener { XXPermissions.startPermissionActivity(activity, permissions) }
        dialog.show()
    }
}
