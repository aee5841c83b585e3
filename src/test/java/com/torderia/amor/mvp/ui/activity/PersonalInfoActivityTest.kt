/*
 * Opens user 30001's profile as account 10001. It checks that the name, the ID line and the
 * moments list fill from the backend, and that the visit is recorded in 30001's visitors. It then
 * checks that tapping follow selects the button and adds 30001 to 10001's following list.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Test
    fun aProfileShowsTheUserAndTheirMomentsCountsTheVisitAndFollows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity::class.java).putExtra("userId", 30001L)
        val ui = Robolectric.buildActivity(PersonalInfoActivity::class.java, intent).setup().get()
        until { ui.findViewById<TextView>(R.id.tvName)!!.text.toString().takeIf { it == "Tom" } }
        assertEquals("ID: 30001", ui.findViewById<TextView>(R.id.tvPersonalId)!!.text.toString())
        assertEquals(1, until { ui.findViewById<RecyclerView>(R.id.rvPersonMoment)!!.adapter?.itemCount?.takeIf { it > 0 } })
        // The visit is read by waiting until the backend list holds exactly one entry, so the
        // screen's request has time to arrive.
        until { server.account(30001).getAsJsonArray("visitors")?.takeIf { it.size() == 1 } }

        val follow = ui.findViewById<TextView>(R.id.btnPersonFollow)!!
        follow.performClick()
        // The backend list is read only after the button turns selected, so the assertion does not
        // run ahead of the follow.
        until { follow.isSelected.takeIf { it } }
        assertTrue(server.account(10001).getAsJsonArray("following").contains(JsonPrimitive(30001L)))
    }
}
