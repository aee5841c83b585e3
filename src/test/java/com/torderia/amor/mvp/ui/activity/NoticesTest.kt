/*
 * Drives the system and interactive notice pages of the message screen, and the notification
 * settings screen, under Robolectric with the StandIn.Backend rule. Each test checks both the
 * views and account 10001's JSON on the backend. The helpers find views by walking the window's
 * view tree, and they read row texts only after the RecyclerView has bound every row. Each await
 * block returns null while its condition does not hold and a value once it does. The first test
 * opens page 2, reads its rows, translates one and switches to the Interactive tab. The second
 * test flips one switch and checks that only that setting changes.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.databinding.ActivityMessageSettingBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    /**
     * Each notice is a JSON object with a tab number and a read flag. The list is fetched from the
     * server on every call, so a later call sees what the screen has changed since.
     */
    private fun notices() = server.account(10001).getAsJsonArray("notices").map { it.asJsonObject }

    private inline fun <reified V : View> views(activity: Activity): List<V> = allViews(activity.window.decorView).filterIsInstance<V>()

    /**
     * Walks depth-first, parent before children, so views() returns matches in tree order and
     * first() picks the earliest one in the tree.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * Yields null until the adapter holds exactly count items and each of the first count
     * positions has a bound holder with a content text. A single row that is not yet laid out
     * makes the whole result null rather than partial.
     */
    private fun rowTexts(list: RecyclerView, count: Int): List<String> = await {
        (0 until count).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvNoticeContent)?.text?.toString() }
            .takeIf { list.adapter!!.itemCount == count && it.none { t -> t == null } }?.map { it!! }
    }

    @Test
    fun theSystemPageListsItsNoticesMarksThemReadAndTranslatesOne() {
        val page = Robolectric.buildActivity(InteractiveMessageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InteractiveMessageActivity::class.java).putExtra("selectPage", 2)).setup().get()
        val list = views<RecyclerView>(page).first()
        assertEquals(listOf("Nuevo evento este fin de semana", "Your cover was approved"), rowTexts(list, 2))
        await { views<TextView>(page).firstOrNull { it.text.toString() == "Interactive (1)" } }
        // The label reading Interactive (1) is waited for first. After that, every tab-2 notice
        // must be read on the backend while the tab-1 notice is still unread.
        assertEquals(true, notices().filter { it["tab"].asInt == 2 }.all { it["read"].asBoolean })
        assertEquals(false, notices().first { it["tab"].asInt == 1 }["read"].asBoolean)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvNoticeTranslate)!!.performClick()
        // The wait keys on visibility, so a translation view that exists but is still hidden does
        // not count.
        val translated = await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvNoticeTranslated)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("New event this weekend", translated.text.toString())

        // The same RecyclerView instance now shows the Interactive tab, so rowTexts on list sees
        // the tab-1 notice. The backend then has to mark that notice read.
        views<TextView>(page).first { it.text.toString().startsWith("Interactive") }.performClick()
        assertEquals(listOf("Tom liked your post"), rowTexts(list, 1))
        await { notices().first { it["tab"].asInt == 1 }["read"].asBoolean.takeIf { it } }
    }

    @Test
    fun notificationSettingsShowAndSaveEachSwitch() {
        val page = Robolectric.buildActivity(MessageSettingActivity::class.java).setup().get()
        val binding = ActivityMessageSettingBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The switch must first show as checked. After the click, postLike is saved as false and
        // imMessage stays true.
        await { binding.sbPostLike.takeIf { it.isChecked } }
        binding.sbPostLike.performClick()
        await { server.account(10001).getAsJsonObject("notifSettings")["postLike"].asBoolean.takeIf { !it } }
        assertEquals(true, server.account(10001).getAsJsonObject("notifSettings")["imMessage"].asBoolean)
    }
}
