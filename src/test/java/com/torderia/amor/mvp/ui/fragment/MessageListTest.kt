/*
 * Exercises the conversation list: MessageAllFragment and its MessageAdapter, the MessageFragment
 * pages and MessageCallRecordFragment, all running against NimCloud and a local BackendServer.
 * Every test starts the server, signs the host in and delivers one text from KEN and then a newer
 * one from TOM, so without pins the list order is TOM, KEN. Tests drive the list through NIM
 * services, LiveDataBus posts and clicks, then poll the adapter data or row views until they
 * match. Adapter position 0 is the system-message header, so a conversation at data index i shows
 * at position i + 1.
 */
package com.torderia.amor.mvp.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.UserService
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.im.ChatStandIn
import com.torderia.amor.im.ChatStandIn.KEN
import com.torderia.amor.im.ChatStandIn.TOM
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.InteractiveMessageActivity
import com.torderia.amor.mvp.ui.adapter.MessageAdapter
import com.torderia.amor.mvp.view.SimplePagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    private lateinit var server: BackendServer
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun start() {
        // The server must be started before the host signs in, because the fragments under test
        // load from it.
        server = StandIn.start()
        ChatStandIn.hostSignedIn()
        val now = System.currentTimeMillis()
        // KEN's text is 2 s old and TOM's 1 s old, so recency alone puts TOM first and gives each
        // conversation one unread message.
        NimCloud.deliverMessage(ChatStandIn.text(KEN, "Hi from Ken", now - 2000))
        NimCloud.deliverMessage(ChatStandIn.text(TOM, "Hi from Tom", now - 1000))
    }

    @After
    fun stop() {
        // Stops the server and resets NimCloud, so conversations and pins from one test never
        // reach the next.
        server.stop()
        NimCloud.reset()
    }

    /**
     * Reads the contact ids straight from the adapter data, so the order can be checked without
     * any row being laid out.
     */
    private fun rows(fragment: MessageAllFragment) = fragment.messageAdapter.data.map { it.contactId }

    /** The list once it shows these conversations in this order. */
    private fun awaitRows(fragment: MessageAllFragment, vararg ids: String) = await { rows(fragment).takeIf { it == ids.toList() } }

    /** The row of a conversation (the system-message header is row 0). */
    private fun row(fragment: MessageAllFragment, id: String): View {
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvCommRecom)!!
        // The +1 skips the header row. An id missing from the data gives indexOf -1 and therefore
        // position 0, the header.
        return await { list.findViewHolderForAdapterPosition(rows(fragment).indexOf(id) + 1)?.itemView }
    }

    @Test
    fun conversationsShowPinnedFirstFollowNewMessagesOpenAChatAndDeleteOnLongPress() {
        // Pinning KEN before the fragment opens puts KEN above TOM, even though TOM's message is
        // newer.
        msgService.addStickTopSession(KEN, SessionTypeEnum.P2P, null)
        val fragment = ChatStandIn.show(MessageAllFragment())
        awaitRows(fragment, KEN, TOM)
        // The nickname loads after the row is bound, so an empty text is turned into null and the
        // block keeps waiting.
        assertEquals("Tom", await { row(fragment, TOM).findViewById<TextView>(R.id.tvNickName)!!.text.toString().ifEmpty { null } })
        assertEquals("1", row(fragment, TOM).findViewById<TextView>(R.id.tvUnreadNum)!!.text.toString())

        // After a new message, the row's content updates, yet the order stays KEN, TOM because KEN
        // is pinned.
        NimCloud.deliverMessage(ChatStandIn.text(TOM, "Are you there?"))
        await { row(fragment, TOM).findViewById<TextView>(R.id.tvContent)!!.text.toString().takeIf { it == "Are you there?" } }
        assertEquals(listOf(KEN, TOM), rows(fragment))

        row(fragment, TOM).performClick()
        // A click must start IMActivity with the contact id in the imUsername extra.
        val chat = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(IMActivity::class.java.name, chat.component!!.className)
        assertEquals(TOM, chat.getStringExtra("imUsername"))

        row(fragment, TOM).performLongClick()
        // A long press opens a dialog whose rvIMMore menu holds the delete action at position 0.
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvIMMore)!!
        await { menu.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        awaitRows(fragment, KEN)
        // Deleting removes the row and also the recent contact from MsgService.
        assertNull(msgService.queryRecentContact(TOM, SessionTypeEnum.P2P))
    }

    @Test
    fun pinningFromChatDetailsMovesTheConversationUpAndUnpinningBack() {
        // Tom is pinned too: an unpinned conversation goes back right after the pinned ones.
        msgService.addStickTopSession(TOM, SessionTypeEnum.P2P, null)
        val fragment = ChatStandIn.show(MessageAllFragment())
        awaitRows(fragment, TOM, KEN)
        // A "recent_top" post with KEN pins that contact through the bus, and the newly pinned
        // conversation moves above TOM.
        LiveDataBus.with("recent_top").postValue(KEN)
        awaitRows(fragment, KEN, TOM)
        assertEquals(true, msgService.isStickTopSession(KEN, SessionTypeEnum.P2P))

        LiveDataBus.with("recent_top_cancel").postValue(KEN)
        awaitRows(fragment, TOM, KEN)
        assertEquals(false, msgService.isStickTopSession(KEN, SessionTypeEnum.P2P))
    }

    @Test
    fun theSystemMessageRowShowsTheLatestNoticeAndOpensTheSystemNotices() {
        val fragment = ChatStandIn.show(MessageAllFragment())
        // The header is the row at adapter position 0 of rvCommRecom.
        val header = fragment.view!!.findViewById<RecyclerView>(R.id.rvCommRecom)!!.let { list -> await { list.findViewHolderForAdapterPosition(0) }.itemView }
        // The block waits until the latest notice text arrives, which is detected by its first
        // word.
        assertEquals("Nuevo evento este fin de semana", await { header.findViewById<TextView>(R.id.tvContent)!!.text.toString().takeIf { it.startsWith("Nuevo") } })
        assertEquals("1", header.findViewById<TextView>(R.id.tvUnreadNum)!!.text.toString())

        header.findViewById<View>(R.id.llMessageBg)!!.performClick()
        val notices = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(InteractiveMessageActivity::class.java.name, notices.component!!.className)
        // Clicking the header opens InteractiveMessageActivity with selectPage 2.
        assertEquals(2, notices.getIntExtra("selectPage", 0))
    }

    @Test
    fun aClosedListNoLongerFollowsTheConversations() {
        val fragment = ChatStandIn.show(MessageAllFragment())
        awaitRows(fragment, TOM, KEN)
        // commitNow removes the fragment at once, before the new message is delivered.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()

        NimCloud.deliverMessage(ChatStandIn.text("eve30003", "Hello?"))
        // Idling the main looper runs any pending posts, so a listener that was still attached
        // would have changed the rows by now.
        shadowOf(Looper.getMainLooper()).idle()
        // rows still reads the adapter data after removal, and the new contact must be absent from
        // it.
        assertEquals(listOf(TOM, KEN), rows(fragment))
    }

    @Test
    fun messagePagesSwitchAndMarkAllReadClearsTheUnreadCounts() {
        val fragment = ChatStandIn.show(MessageFragment())
        val titles = ArrayList<SimplePagerTitleView>()
        // Walks the view tree depth-first, so the titles are collected in the order the tab strip
        // lays them out.
        fun collect(v: View) {
            if (v is SimplePagerTitleView) titles.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(fragment.mViewBinding.mIMessage)
        titles[1].performClick()
        assertEquals(1, fragment.mViewBinding.vpMessage.currentItem)
        // The clear button shows only on page 0 and hides on page 1.
        assertEquals(View.GONE, fragment.mViewBinding.flMessageClear.visibility)
        titles[0].performClick()
        assertEquals(View.VISIBLE, fragment.mViewBinding.flMessageClear.visibility)
        // Two unread messages come from the two texts delivered in setup.
        assertEquals(2, msgService.totalUnreadCount)

        fragment.mViewBinding.flMessageClear.performClick()
        // Clearing takes three steps: the clear button, the mark-read entry in the popup window,
        // then the confirm button of the tip dialog.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnMessageRead)!!.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnTipsRight)!! }.performClick()
        await { msgService.totalUnreadCount.takeIf { it == 0 } }
    }

    @Test
    fun theBonusBadgeShowsWhenTheHostsOwnFlaggedReplyIsTheLastMessage() {
        // The custom notification inserts a text "Thanks!" into TOM's conversation, and the test
        // waits until it is that conversation's last message before opening the list.
        NimCloud.pushCustomNotification(CustomNotification().apply {
            content = """{"type":"im/p2p/msg/insert","data":{"subType":10001,"from":10001,"to":30001,"type":"text","bodyString":"Thanks!","ts":${System.currentTimeMillis()}}}"""
        })
        await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).takeIf { it.content == "Thanks!" } }
        val fragment = ChatStandIn.show(MessageAllFragment())
        awaitRows(fragment, TOM, KEN)
        // Only TOM's row, whose last message is the flagged reply, shows the bonus badge.
        assertEquals(View.VISIBLE, row(fragment, TOM).findViewById<View>(R.id.ivBonus)!!.visibility)
        assertEquals(View.GONE, row(fragment, KEN).findViewById<View>(R.id.ivBonus)!!.visibility)
    }

    @Test
    fun aRowReusedBeforeItsProfileArrivesKeepsTheNameOfTheConversationItNowShows() {
        // eve30003 has no user card, so its row asks the IM cloud for one.
        NimCloud.deliverMessage(ChatStandIn.text("eve30003", "Hello?"))
        // The adapter is built by hand with eve30003 first and KEN second, so one holder can be
        // bound to each in turn.
        val adapter = MessageAdapter().apply { setNewData(listOf("eve30003", KEN).map { msgService.queryRecentContact(it, SessionTypeEnum.P2P) }) }
        val holder = adapter.createViewHolder(FrameLayout(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()), 0)
        // Binding eve30003 starts a profile request whose result arrives later.
        adapter.bindViewHolder(holder, 0)
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(KEN))
        // The same holder is rebound to KEN before the earlier request completes, the way a
        // RecyclerView reuses a row while scrolling.
        adapter.bindViewHolder(holder, 1)
        // Idling delivers the pending profile callbacks. The name must stay KEN's and not be
        // overwritten by the late result for eve30003.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ken", holder.getView<TextView>(R.id.tvNickName).text.toString())
    }

    @Test
    fun callRecordsListNewestFirstAndOpenTheChat() {
        val fragment = ChatStandIn.show(MessageCallRecordFragment())
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvCommRecom)!!
        // The block waits until both call-record rows are laid out, then unwraps them.
        val rows = await { (0..1).map { list.findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.none { v -> v == null } }?.map { it!! } }
        // The newest call is listed first, so KEN's record comes before TOM's.
        assertEquals(listOf("Ken", "Tom"), rows.map { it.findViewById<TextView>(R.id.tvName)!!.text.toString() })
        assertEquals("Missed call", rows[0].findViewById<TextView>(R.id.tvCallStats)!!.text.toString())
        // The duration is shown as minutes:seconds, so 02:05 is 125 seconds.
        assertEquals("Call duration 02:05", rows[1].findViewById<TextView>(R.id.tvCallStats)!!.text.toString())

        rows[1].performClick()
        assertEquals(TOM, shadowOf(fragment.requireActivity()).nextStartedActivity.getStringExtra("imUsername"))
    }
}
