/*
 * Covers the match path. matchDial has the backend dial 10001 as user 30001 with match fields,
 * then repackages the returned call into the match/dial shape. NewMatchActivity is started from
 * that shape; accepting on it leads to VideoCallActivity's in-call page, and the backend call is
 * checked as picked up.
 */
package com.torderia.amor.call

import android.view.View
import android.widget.TextView
import com.base.common.util.GsonUtils
import com.google.gson.JsonObject
import com.torderia.amor.R
import com.torderia.amor.call.CallStandIn.Companion.envelope
import com.torderia.amor.call.CallStandIn.Companion.page
import com.torderia.amor.mvp.bean.CallMatchDialBean
import com.torderia.amor.mvp.ui.activity.NewMatchActivity
import com.torderia.amor.mvp.ui.activity.VideoCallActivity
import com.torderia.amor.mvp.ui.fragment.VideoCallingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Matches offered to Lina: answered, they go on as calls. */
@RunWith(RobolectricTestRunner::class)
class MatchTest {
    private val world = CallStandIn()

    @After
    fun stop() = world.stop()

    /** The matching service dials Lina for Tom; the "match/dial" data. */
    private fun matchDial(matchType: Int): JsonObject {
        // Only the call object of the dial answer is used; the match fields are sent as form
        // values.
        val call = world.peer("api/v1/call/dial", "toUserId" to 10001, "fromMatch" to 1, "matchType" to matchType).getAsJsonObject("call")
        return JsonObject().apply {
            // The match id is the call's id, so the backend call can later be looked up by the
            // match id.
            add("match", JsonObject().apply { add("id", call["id"]); addProperty("matchType", matchType); add("goldPrice", call["goldPrice"]) })
            // The user block is 30001's account user, whose nickname the match screen is expected
            // to show.
            add("user", world.server.account(30001)["user"])
        }
    }

    @Test
    fun acceptingADialledMatchPicksItUpAndGoesIntoTheCall() {
        val dial = matchDial(2)
        val host = world.host()
        NewMatchActivity.startMatchCall(host, GsonUtils.parseObject(envelope(dial), CallMatchDialBean::class.java))
        val match = world.started(host, NewMatchActivity::class.java)
        assertEquals("Tom", match.requireViewById<TextView>(R.id.tvNickName).text.toString())
        match.requireViewById<View>(R.id.btnAccept).performClick()

        // Accepting starts VideoCallActivity from the match activity, so the start is looked for
        // on match, not on host.
        val call = world.started(match, VideoCallActivity::class.java)
        call.page<VideoCallingFragment>()
        // Status 1: the backend call behind the match is picked up.
        assertEquals(1, world.call(dial.getAsJsonObject("match")["id"].asLong)["status"].asInt)
    }
}
