/*
 * Exercises the one-to-one chat with account TOM through IMActivity, its details screen and the
 * notification router IMPushArrayActivity. Before each test the backend is started, the host is
 * signed in to IM, and one message from TOM is delivered a minute in the past, so every chat opens
 * with one row of history. After each test the server is stopped and NimCloud is reset. Rows are
 * found by polling the RecyclerView until its adapter holds an expected count, and sent messages
 * are read back through MsgService.queryLastMessage as well as from the screen.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.netease.nimlib.NimCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.torderia.amor.R
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.dialog.IMGiftDialog
import com.torderia.amor.im.ChatStandIn
import com.torderia.amor.im.ChatStandIn.TOM
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.view.dialog.ChatProfitInstructionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * lateinit because the server exists only after start has called StandIn.start.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Before
    fun start() {
        server = StandIn.start()
        ChatStandIn.hostSignedIn()
        // The message is timestamped sixty seconds in the past, so it lies before anything sent
        // during the test.
        NimCloud.deliverMessage(ChatStandIn.text(TOM, "Hi", System.currentTimeMillis() - 60_000))
    }

    @After
    fun stop() {
        server.stop()
        NimCloud.reset()
    }

    /**
     * Each call builds a new IMActivity opened on TOM through the imUsername extra and drives it
     * through setup to the resumed state.
     */
    private fun openChat(): IMActivity =
        Robolectric.buildActivity(IMActivity::class.java, Intent(app, IMActivity::class.java).putExtra("imUsername", TOM)).setup().get()

    private fun list(chat: Activity) = chat.findViewById<RecyclerView>(R.id.rvIM)!!

    /** The view of the chat's last row once there are that many messages. */
    private fun lastRow(chat: Activity, count: Int): View {
        val list = list(chat)
        // Waits for the count first so that count - 1 is the last position; with count 3 it
        // returns the row at position 2. findViewHolderForAdapterPosition yields null until that
        // row is laid out, and await polls past that.
        return await { list.takeIf { it.adapter!!.itemCount == count }?.findViewHolderForAdapterPosition(count - 1)?.itemView }
    }

    /**
     * The !! makes a missing view fail the test, so the id passed in also checks which side the
     * row is drawn on.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theChatShowsTheHistorySendsTextAndShowsWhatArrives() {
        val chat = openChat()
        // The title is polled because it changes to the peer's nick after the activity opens.
        assertEquals("Tom", await { chat.findViewById<TextView>(R.id.tv_title)!!.text.toString().takeIf { it == "Tom" } })
        assertEquals("Hi", text(lastRow(chat, 1), R.id.tvIMLeft))

        chat.findViewById<EditText>(R.id.editIMSend)!!.setText("Hello Tom")
        chat.findViewById<View>(R.id.iBtnSendMessage)!!.performClick()
        // Reads the message store, not the screen, and status success shows that the send
        // completed.
        val sent = await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).takeIf { it.content == "Hello Tom" } }
        assertEquals(MsgStatusEnum.success, sent.status)
        assertEquals("Hello Tom", text(lastRow(chat, 2), R.id.tvIMRight))

        NimCloud.deliverMessage(ChatStandIn.text(TOM, "Nice to meet you"))
        // This message arrives while the chat is open, which is why the unread count below stays
        // 0.
        assertEquals("Nice to meet you", text(lastRow(chat, 3), R.id.tvIMLeft))
        assertEquals(0, msgService.queryRecentContact(TOM, SessionTypeEnum.P2P).unreadCount)
    }

    @Test
    fun picturesAndVoiceAreSentAsMessages() {
        val chat = openChat()
        lastRow(chat, 1)
        val picture = File(app.cacheDir, "photo.png")
        // The test writes a real 40 x 30 PNG, so the sent image's attachment should report a width
        // of 40.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // PictureSelector drops a click within 600 ms of its last one; the test clock starts each test near 0.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        chat.findViewById<View>(R.id.llAlbum)!!.performClick()
        // Robolectric starts no activity, so the test answers the picker's request itself with one
        // LocalMedia under extra_result_media.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val media = LocalMedia().apply { realPath = picture.path; path = picture.path }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(media)))
        val image = await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).takeIf { it.msgType == MsgTypeEnum.image } }
        assertEquals(40, (image.attachment as ImageAttachment).width)
        // A url starting with file: shows the attachment points at the local file.
        assertTrue((image.attachment as ImageAttachment).url.startsWith("file:"))
        assertEquals(View.VISIBLE, lastRow(chat, 2).findViewById<View>(R.id.ivIMRight)!!.visibility)

        chat.findViewById<View>(R.id.btnImVoiceSwitch)!!.performClick()
        val record = chat.findViewById<View>(R.id.rbtnImVoice)!!
        assertEquals(View.VISIBLE, record.visibility)
        // down serves as both events' downTime, which pairs them into one press.
        val down = SystemClock.uptimeMillis()
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The button is held for 2500 ms of main-looper time; the check below takes 2500 / 1000
        // and converts it to 2, shown as 2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        val voice = await { msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).takeIf { it.msgType == MsgTypeEnum.audio } }
        assertEquals(2, ((voice.attachment as AudioAttachment).duration / 1000).toInt())
        assertEquals("2\"", text(lastRow(chat, 3), R.id.tvIMRightVoice))
    }

    @Test
    fun giftAndVoiceMessagesShowAsCardsAndAVoiceOnceHeardLosesItsDot() {
        // The gift and voice messages are delivered before the chat opens, so they load as
        // history: the seed text, the gift and the voice make three rows.
        val gift = IMMessageImpl().apply {
            fromAccount = TOM
            setMsgType(MsgTypeEnum.custom.value)
            // The row is expected to read "Sent 2 × Rose", built from the payload's number and
            // gift name.
            attachment = GsonUtils.parseObject(
                """{"type":1,"data":{"number":2,"gift":{"id":1,"name":"Rose","value":10},"diamondIncome":5.0}}""", GiftAttachment::class.java)
        }
        NimCloud.deliverMessage(gift)
        val voice = IMMessageImpl().apply {
            fromAccount = TOM
            setMsgType(MsgTypeEnum.audio.value)
            // duration is in milliseconds, so 3000 shows as 3".
            attachment = AudioAttachment().apply { duration = 3000; url = "file:///nowhere.aac" }
        }
        NimCloud.deliverMessage(voice)
        val chat = openChat()
        val list = list(chat)
        lastRow(chat, 3)
        // Position 1 is the gift, because row 0 is the seed text and row 2 is the voice.
        val giftRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sent 2 × Rose", text(giftRow, R.id.tvIMLeftGiftName))
        assertEquals(View.VISIBLE, giftRow.findViewById<View>(R.id.llIMProfit)!!.visibility)

        val voiceRow = lastRow(chat, 3)
        assertEquals("3\"", text(voiceRow, R.id.tvIMLeftVoice))
        assertEquals(View.VISIBLE, voiceRow.findViewById<View>(R.id.vVoiceRecord)!!.visibility)
        // Tapping the voice bubble marks the message heard: the vVoiceRecord dot goes GONE and the
        // stored status becomes read.
        voiceRow.findViewById<View>(R.id.llLeftVideo)!!.performClick()
        // lastRow is looked up again on each poll, because a rebind can put a different view in
        // that position.
        await { lastRow(chat, 3).findViewById<View>(R.id.vVoiceRecord)!!.takeIf { it.visibility == View.GONE } }
        assertEquals(MsgStatusEnum.read, msgService.queryLastMessage(TOM, SessionTypeEnum.P2P).status)
    }

    @Test
    fun aTappedMessageShowsItsTranslationAndTheGiftButtonOpensTheGifts() {
        // A second incoming message gives the chat 2 rows, and the translate action is on the last
        // one.
        NimCloud.deliverMessage(ChatStandIn.text(TOM, "Hola, ¿cómo estás?"))
        val chat = openChat()
        lastRow(chat, 2).findViewById<View>(R.id.tvImTranslateText)!!.performClick()
        // ifEmpty { null } keeps await polling while the translation view is still empty.
        assertEquals("Hello, how are you?", await { text(lastRow(chat, 2), R.id.tvImTranslate).ifEmpty { null } })

        chat.findViewById<View>(R.id.llIMGift)!!.performClick()
        // The dialog is found by its tag and awaited until resumed, so its binding can be read.
        val gifts = await { (chat.supportFragmentManager.findFragmentByTag("IMGiftDialog") as IMGiftDialog?)?.takeIf { it.isResumed } }
        // The gift list fills in after the dialog shows, so the count of 3 is polled as well.
        assertEquals(3, await { gifts.mViewBinding.recyclerView.adapter!!.itemCount.takeIf { it == 3 } })
    }

    @Test
    fun chatDetailsPinClearRemarkReportAndRules() {
        val chat = openChat()
        lastRow(chat, 1)
        await { chat.findViewById<TextView>(R.id.tv_title)!!.text.toString().takeIf { it == "Tom" } }
        chat.findViewById<View>(R.id.flMore)!!.performClick()
        // The details screen is started for a result with the peer's UserBean; Robolectric does
        // not launch it, so it is built from that intent by hand.
        val detailsIntent = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals("Tom", (detailsIntent.getSerializableExtra("otherUserBean") as UserBean).nickname)
        val details = Robolectric.buildActivity(ImDetailsActivity::class.java, detailsIntent).setup().get()
        assertEquals("ID：830001", details.findViewById<TextView>(R.id.tvIMDetailsId)!!.text.toString())

        details.findViewById<View>(R.id.sbIMDetails)!!.performClick()
        // The pin switch puts the peer's account on recent_top.
        assertEquals(TOM, await { LiveDataBus.with<String>("recent_top").value })

        details.findViewById<View>(R.id.rlIMDetailsClearMessage)!!.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnTipsRight)!! }.performClick()
        // Confirming clears the stored messages, so the last message is null, and the details
        // screen's result code becomes 5002.
        assertNull(msgService.queryLastMessage(TOM, SessionTypeEnum.P2P))
        assertEquals(5002, shadowOf(details).resultCode)

        details.findViewById<View>(R.id.rlIMDetailsSetNickname)!!.performClick()
        val remarkRequest = shadowOf(details).nextStartedActivityForResult
        val remarks = Robolectric.buildActivity(SetRemarksActivity::class.java, remarkRequest.intent).setup().get()
        // The first EditText on the remarks screen is the remark field, and the view with the text
        // Save submits it.
        views<EditText>(remarks).first().setText("Tommy")
        views<TextView>(remarks).first { it.text.toString() == "Save" }.performClick()
        await { remarks.takeIf { it.isFinishing } }
        assertEquals("Tommy", server.account(10001).getAsJsonObject("remarks")["30001"].asString)
        // The remarks screen's result is handed back by hand, as the system would deliver it, and
        // this is what fills tvIMDetailsRemarks.
        shadowOf(details).receiveResult(remarkRequest.intent, shadowOf(remarks).resultCode, shadowOf(remarks).resultIntent)
        assertEquals("Tommy", details.findViewById<TextView>(R.id.tvIMDetailsRemarks)!!.text.toString())

        details.findViewById<View>(R.id.rlIMDetailsReport)!!.performClick()
        // The report screen is started without a result and is built from that same intent.
        val report = Robolectric.buildActivity(AnonReportActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        views<EditText>(report).first().setText("Rude messages")
        views<TextView>(report).first { it.text.toString() == "Submit" }.performClick()
        await { report.takeIf { it.isFinishing } }
        assertEquals("Rude messages", server.account(10001).getAsJsonArray("complaints")[0].asJsonObject["content"].asString)

        details.findViewById<View>(R.id.rlIMDetailsChatRule)!!.performClick()
        val rules = await { details.supportFragmentManager.findFragmentByTag("ChatProfitInstructionDialog") as ChatProfitInstructionDialog? }
        rules.mViewBinding.btnConfirm.performClick()
        // Confirm dismisses the dialog; the let turns a missing fragment into true, because await
        // stops only on a non-null value.
        await { details.supportFragmentManager.findFragmentByTag("ChatProfitInstructionDialog").let { if (it == null) true else null } }
    }

    @Test
    fun aTapOnAnImNotificationOpensThatChatWhenSignedIn() {
        val message = ChatStandIn.text(TOM, "Hi")
        // The extra holds the tapped messages; with a session, the router opens IMActivity on the
        // sender and finishes itself.
        val router = Robolectric.buildActivity(IMPushArrayActivity::class.java,
            Intent(app, IMPushArrayActivity::class.java).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(message))).setup().get()
        val chat = shadowOf(router).nextStartedActivity
        assertEquals(IMActivity::class.java.name, chat.component!!.className)
        assertEquals(TOM, chat.getStringExtra("imUsername"))
        assertTrue(router.isFinishing)
    }

    @Test
    fun withoutASessionTheNotificationRouterSignsOutOfImAndOpensNothing() {
        DataHelper.setStringSF("login_user_token", "")
        val router = Robolectric.buildActivity(IMPushArrayActivity::class.java,
            Intent(app, IMPushArrayActivity::class.java).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(ChatStandIn.text(TOM, "Hi")))).setup().get()
        assertNull(shadowOf(router).nextStartedActivity)
        // Besides starting nothing, the router leaves NimCore with no account.
        assertNull(NimCore.get().account())
    }

    /**
     * Returns every view of type V in the activity's tree in depth-first order, with parents
     * before children, so first() takes the earliest match in that order.
     */
    private inline fun <reified V : View> views(activity: Activity): List<V> = allViews(activity.window.decorView).filterIsInstance<V>()

    /**
     * Lists v itself first, then each child's subtree in child order.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
}
