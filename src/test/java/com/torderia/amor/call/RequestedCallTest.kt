/*
 * Covers a requested call end to end. The backend request made as user 30001 is mapped onto a
 * CallEntity. The permission callback is then driven as if both permissions were granted, which
 * starts VideoCallActivity on VideoCallingFm. The test checks pickup on the backend, the caller's
 * name and id, and the loading view hiding once the caller's stream plays. It ends on the
 * summary's income after the caller leaves.
 */
package com.torderia.amor.call

import android.Manifest
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.torderia.amor.R
import com.torderia.amor.StandIn.await
import com.torderia.amor.call.CallStandIn.Companion.page
import com.torderia.amor.entity.CallEntity
import com.torderia.amor.fm.VideoCallEndFm
import com.torderia.amor.fm.VideoCallingFm
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.VideoCallPermissionCallback
import im.zego.zegoexpress.ZegoCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** A call Tom requests of Lina ("call_eve/request"), run by the call screen's view model. */
@RunWith(RobolectricTestRunner::class)
class RequestedCallTest {
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    @Test
    fun theGrantedRequestIsAcceptedPlaysTheCallerAndEndsOnTheSummaryWhenHeLeaves() {
        // Every media file reports 3000 ms, so the ringtone player can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val request = world.peer("cloud/v1/call/eve/request", "toUserId" to 10001)
        // The data object of the request answer is mapped straight onto CallEntity by Gson.
        val entity = Gson().fromJson(request, CallEntity::class.java)
        val host = world.host()
        // onGranted is called directly with both permissions, so no system permission dialog is
        // involved; the 2 and the nulls are passed as they stand.
        VideoCallPermissionCallback(host, 2, null, entity, null)
            .onGranted(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), true)
        val activity = world.started(host, VideoCallActivity::class.java)

        val view = activity.page<VideoCallingFm>().requireView()
        val call = world.call(entity.eveRecord.id)
        assertEquals(1, call["status"].asInt)
        assertEquals("Tom", view.requireViewById<TextView>(R.id.tvCallNickName).text.toString())
        assertEquals("ID:${entity.eveRecord.id}", view.requireViewById<TextView>(R.id.tvCallId).text.toString())
        ZegoCloud.addStream(entity.rtcInfo.roomId, "eve30001", "tom-stream")
        // loading turns GONE once the caller's stream added above is being shown.
        await { view.requireViewById<View>(R.id.loading).takeIf { it.visibility == View.GONE } }

        // Moves the pickup 30 s into the past, so the call has lasted 30 s when the caller leaves.
        call.addProperty("pickedUpAt", System.currentTimeMillis() - 30_000)
        ZegoCloud.leave(entity.rtcInfo.roomId, "eve30001")
        // The caller leaving the room takes the activity to the summary page.
        val end = activity.page<VideoCallEndFm>().requireView()
        assertEquals(3, world.call(entity.eveRecord.id)["status"].asInt)
        // 30 s is below the first tier (10 a minute) and paid as one minute.
        assertEquals(NumberUtils.tranDiamondNum(10.0), end.requireViewById<TextView>(R.id.tvCallDiamonds).text.toString())
        assertEquals("Tom", end.requireViewById<TextView>(R.id.tvVideoCallEndNickname).text.toString())
    }
}
