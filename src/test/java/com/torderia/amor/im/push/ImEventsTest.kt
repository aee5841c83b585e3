/*
 * Checks how custom notifications pushed through NimCloud become stored IM messages and Android
 * notifications. insert() sends an im/p2p/msg/insert payload, which the tests expect to be stored
 * in the P2P session with the other user, counted as unread and notified, unless the host sent it
 * or that chat is open. System notices go through NotificationUtil, which posts nothing while a
 * WindowStateUtils window refuses notifications. Tear-down resets NimCloud and the chatting
 * account, so one test's pushed events and open chat do not carry into the next.
 */
package com.torderia.amor.im.push

import android.app.NotificationManager
import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.UserService
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.im.ChatStandIn
import com.torderia.amor.im.ChatStandIn.KEN
import com.torderia.amor.im.ChatStandIn.TOM
import com.torderia.amor.mvp.ui.activity.InteractiveMessageActivity
import com.torderia.amor.utils.NotificationUtil
import com.torderia.amor.utils.WindowStateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ImEventsTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This getter reads through Robolectric's shadow on every access, so each read sees everything
     * posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun start() {
        server = StandIn.start()
        ChatStandIn.hostSignedIn()
        // TOM's card is fetched up front, so the notification for TOM's message can use that
        // user's name as its title.
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(TOM))
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
        // Clears the open chat that one test sets; otherwise later tests' messages from TOM would
        // post no notification.
        ImWebsocketEventHandler.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    private fun insert(from: Long, to: Long, text: String, subType: Int = 0) = NimCloud.pushCustomNotification(CustomNotification().apply {
        // from and to are user ids; the message is filed under the side that is not the host, so
        // an insert from 10001 is stored as outgoing. ts is the current time, which makes each
        // insert the newest in its session.
        content = """{"type":"im/p2p/msg/insert","data":{"subType":$subType,"from":$from,"to":$to,"type":"text","bodyString":"$text","ts":${System.currentTimeMillis()}}}"""
    })

    @Test
    fun anInsertedMessageIsStoredAndRaisesItsNotification() {
        insert(30001, 10001, "Are you free tonight?")
        val stored = await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P) }
        assertEquals("Are you free tonight?", stored.content)
        assertEquals(MsgDirectionEnum.In, stored.direct)
        assertEquals(1, msgService.queryRecentContact(TOM, SessionTypeEnum.P2P).unreadCount)
        val notification = await { notifications.firstOrNull() }
        assertEquals("Tom", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Are you free tonight?", notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun eachSendersNotificationOpensThatSendersChat() {
        insert(30001, 10001, "Hello from Tom")
        await { notifications.singleOrNull() }
        insert(30002, 10001, "Hello from Ken")
        val posted = await { notifications.takeIf { it.size == 2 } }
        // Maps each notification's text to the imUsername extra of the intent it would start, so
        // each sender's notification is checked against that sender's chat.
        val opens = posted.associate { it.extras.getCharSequence("android.text").toString() to shadowOf(it.contentIntent).savedIntent.getStringExtra("imUsername") }
        assertEquals(mapOf("Hello from Tom" to TOM, "Hello from Ken" to KEN), opens)
    }

    @Test
    fun theHostsOwnMessageAndOneIntoTheOpenChatRaiseNoNotification() {
        insert(10001, 30001, "Thanks for the gift")
        val own = await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P) }
        assertEquals(MsgDirectionEnum.Out, own.direct)

        // With TOM's P2P chat marked open, TOM's reply is stored but must not notify.
        ImWebsocketEventHandler.setChattingAccount(TOM, SessionTypeEnum.P2P)
        insert(30001, 10001, "You are welcome")
        // Waiting for the reply to be stored keeps the empty check below from running before the
        // event is handled.
        await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).takeIf { it.content == "You are welcome" } }
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aSystemNoticeIsPostedOpensTheSystemNoticesAndIsCleared() {
        NimCloud.pushCustomNotification(CustomNotification().apply {
            content = """{"type":"system"}"""
            apnsText = "New event this weekend"
        })
        val notification = await { notifications.singleOrNull() }
        assertEquals("System message", notification.extras.getCharSequence("android.title").toString())
        val target = shadowOf(notification.contentIntent).savedIntent
        assertEquals(InteractiveMessageActivity::class.java.name, target.component!!.className)
        // selectPage 2 is the page of InteractiveMessageActivity that the notice opens.
        assertEquals(2, target.getIntExtra("selectPage", 0))

        // closeNotification removes the posted notice, which leaves the list empty.
        NotificationUtil.closeNotification(app)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNoticeWithoutATargetIsPostedWithAnIntentNoOtherAppCanFillIn() {
        NotificationUtil.addSystemNotification(app, CustomNotification().apply {
            content = """{"type":"post"}"""
            apnsText = "A new post"
        })
        // Even a notice type with no screen to open gets an immutable PendingIntent.
        assertTrue(shadowOf(notifications.single().contentIntent).isImmutable)
    }

    @Test
    fun noSystemNoticeWhileAScreenThatRefusesThemIsOpen() {
        val messages = object : WindowStateUtils.WindowState {
            override fun isAllowNotification() = false
        }
        // While any window added here returns false from isAllowNotification, system notices are
        // dropped; the finally removes it so the singleton holds no window from this test.
        WindowStateUtils.getInstance().addWindow(messages)
        try {
            NotificationUtil.addSystemNotification(app, CustomNotification().apply { content = """{"type":"system"}""" })
            assertTrue(notifications.isEmpty())
        } finally {
            WindowStateUtils.getInstance().removeWindow(messages)
        }
    }
}
