/*
 * Drives MainUI for user 10001 against the backend and the IM cloud. open clears the user config,
 * logs in, sets duty offline and builds the activity; stop pauses and stops it before the world
 * shuts down. Helpers wait for fragments by type, read or click views by id, and take the next
 * started intent recorded on the application. The tests cover the home tab's recommended list and
 * moments page, the bottom tabs and unread badge, the message list, the go-live prompts, the
 * cloud's notices, and the back and kick-out flows. Each checks UI text together with backend
 * state.
 */
package com.torderia.amor.fm

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.call.CallStandIn
import com.torderia.amor.databinding.AdapterItemHomeDynamicBinding
import com.torderia.amor.databinding.FmFateBinding
import com.torderia.amor.dialog.TaskCompletionTipDialog
import com.torderia.amor.dialog.Tips1Dialog
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.im.ChatStandIn
import com.torderia.amor.live.ChatRoomWebUI
import com.torderia.amor.live.LiveStartUI
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.RecommendBean
import com.torderia.amor.mvp.bean.UserConfigBean
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.LevelActivity
import com.torderia.amor.mvp.ui.activity.LoginForPhoneActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.fragment.HomeDynamicFragment
import com.torderia.amor.mvp.ui.fragment.MessageAllFragment
import com.torderia.amor.mvp.ui.fragment.MessageFragment
import com.torderia.amor.mvp.ui.fragment.OlineFateFragment
import com.torderia.amor.mvp.view.dialog.BaseOkCancelDialog
import com.torderia.amor.mvp.view.dialog.BaseOkDialog
import com.torderia.amor.mvp.view.dialog.TurnOnLiveStreamDialog
import com.torderia.amor.ui.MainUI
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** The main screen as the app opens it for Lina (10001): its tabs, badge and prompts, and the home tab's two pages. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val world = CallStandIn()
    private lateinit var controller: ActivityController<MainUI>
    /**
     * A getter, so it follows controller when a test replaces it.
     */
    private val main get() = controller.get()

    @Before
    fun open() {
        // Cleared so a config from an earlier test does not carry over; tests that need one wait
        // for it to be set again.
        OtherModel.userConfigBean = null
        NIMClient.getService(AuthService::class.java).login(LoginInfo("eve10001", "im-token"))
        AnchorOnlineModel.anchorOnlineNoResult()
        // Duty is set offline, and the model must report false before MainUI reads it.
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { !it } }
        controller = Robolectric.buildActivity(MainUI::class.java).setup()
    }

    /**
     * A stopped MainUI's pages no longer observe the model singletons (a destroyed last screen would end the JVM);
     * the on-duty state is left unknown, as at the app's start, so the next test's first read waits for its backend.
     */
    @After
    fun stop() {
        controller.pause().stop()
        world.stop()
    }

    private inline fun <reified F : Fragment> FragmentManager.shown(): F =
        await { fragments.filterIsInstance<F>().firstOrNull { it.view != null } }

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    private fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).performClick()

    /**
     * The intent is taken from the application's recorded starts; starts of other classes found
     * while waiting are consumed.
     */
    private fun started(cls: Class<*>): Intent =
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

    /**
     * A row has a holder only once it is laid out, so this waits for it.
     */
    private fun RecyclerView.row(i: Int): View = Shown.until { findViewHolderForAdapterPosition(i)?.itemView }

    private fun home() = main.supportFragmentManager.shown<HomeFragment>()

    @Test
    fun homeListsMenToGreetChatAndOpenShowsTheTaskAndItsPromptTakesTheAnchorOnline() {
        val home = home()
        val fate = home.childFragmentManager.shown<OlineFateFragment>()
        val men = fate.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Two recommended users come from the backend.
        await { fate.maleDeityAdapter!!.data.takeIf { it.size == 2 } }
        val tom = men.row(0)
        assertEquals("Tom", tom.requireViewById<TextView>(R.id.tvMaleDeityNickname).text.toString())
        assertEquals(View.VISIBLE, tom.requireViewById<View>(R.id.tvVipTag).visibility)
        // The first press greets: the backend adds 30001 to 10001's greeted list, and the row's
        // user is then marked greeted.
        tom.requireViewById<View>(R.id.iBtnMaleCall).performClick()
        await { world.server.account(10001).getAsJsonArray("greeted").takeIf { it.contains(JsonPrimitive(30001)) } }
        await { fate.maleDeityAdapter!!.data[0].user!!.greeted.takeIf { it == true } }
        // Once greeted, the same button opens the chat with that user.
        men.row(0).requireViewById<View>(R.id.iBtnMaleCall).performClick()
        assertEquals(ChatStandIn.TOM, started(IMActivity::class.java).getStringExtra("imUsername"))
        // Tapping the second row opens the profile of user 30002.
        men.row(1).performClick()
        assertEquals(30002L, started(PersonalInfoActivity::class.java).getLongExtra("userId", 0))
        // the current task's banner
        assertEquals("30", await { fate.text(R.id.tvBean).takeIf { it.isNotEmpty() } })
        // Only the end of the text is compared, so any prefix before the hour range is ignored.
        assertEquals(true, fate.text(R.id.tvTime).endsWith("20:00~22:00"))
        assertEquals("100", fate.text(R.id.tvLuckyGiftCount))

        // The home fragment's own view is bound as FmFateBinding to reach the buttons above the
        // pager.
        val page = FmFateBinding.bind(home.requireView())
        assertEquals("Offline", page.btnOnline.text.toString())
        // Confirming the tip dialog that the fate page shows turns duty on, after which the button
        // reads Online.
        fate.childFragmentManager.shown<TipsDialog>().click(R.id.btnTipsRight)
        await { page.btnOnline.text.toString().takeIf { it == "Online" } }
        assertEquals(true, world.server.account(10001).getAsJsonObject("duty")["online"].asBoolean)
        val tip = home.childFragmentManager.shown<Tips1Dialog>()
        assertEquals("You are online. Please answer incoming calls within 12 seconds.", tip.text(R.id.tvTipsContent))

        // The rank button starts the web page activity, and key_url carries the address of the
        // page to open.
        page.ivRank.performClick()
        assertEquals("https://webapp.example/pages/wealthList/index", started(ChatRoomWebUI::class.java).getStringExtra("key_url"))
    }

    @Test
    fun aRecommendedItemWithoutItsUserBindsAsAnEmptyRow() {
        val fate = home().childFragmentManager.shown<OlineFateFragment>()
        val men = fate.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        await { fate.maleDeityAdapter!!.data.takeIf { it.size == 2 } }
        // A list bean with no user is inserted at the top and must still bind without a crash.
        fate.maleDeityAdapter!!.addData(0, RecommendBean.DataBean.ListBean())
        // Waits until row 0 has rebound to the inserted bean, which shows an empty name.
        val row = await { men.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.requireViewById<TextView>(R.id.tvMaleDeityNickname).text.isEmpty() } }
        assertEquals(View.GONE, row.requireViewById<View>(R.id.tvVipTag).visibility)
    }

    @Test
    fun theMomentsPageListsPostsToLikeAndTranslateAndItsButtonOpensThePicker() {
        // A backend translation for the post text, used when the translate button is pressed
        // below.
        world.server.state.getAsJsonObject("translations").addProperty("At the beach", "En la playa")
        val home = home()
        val page = FmFateBinding.bind(home.requireView())
        val titles = ArrayList<View>()
        // The Moments tab is found by its text and must be the only view that shows it.
        page.mIFate.findViewsWithText(titles, "Moments", View.FIND_VIEWS_WITH_TEXT)
        titles.single().performClick()
        assertEquals(1, page.vpFate.currentItem)
        // On the moments page only the post button shows; the online and rank buttons are hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(page.btnDynamic, page.btnOnline, page.ivRank).map { it.visibility })

        val posts = home.childFragmentManager.shown<HomeDynamicFragment>().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        await { posts.adapter!!.itemCount.takeIf { it == 2 } }
        val ken = AdapterItemHomeDynamicBinding.bind(posts.row(0))
        assertEquals(View.VISIBLE, ken.ivVideoCover.visibility)
        assertEquals("Like", ken.tvLike.text.toString())
        ken.btnLike.performClick()
        // The row's like text turns from Like into the count, 1.
        await { AdapterItemHomeDynamicBinding.bind(posts.row(0)).tvLike.text.toString().takeIf { it == "1" } }
        // Post 702 is the one shown in the first row, and its likedBy list must now hold 10001.
        val post = world.server.state.getAsJsonArray("posts").map { it.asJsonObject }.first { it["id"].asLong == 702L }
        assertEquals(true, post.getAsJsonArray("likedBy").contains(JsonPrimitive(10001)))
        AdapterItemHomeDynamicBinding.bind(posts.row(0)).tvTranslate.performClick()
        await { AdapterItemHomeDynamicBinding.bind(posts.row(0)).takeIf { it.tvContent.text.toString() == "En la playa" } }

        page.btnDynamic.performClick()
        // The post button opens a popup; its item3 starts the picture picker, whose class name
        // contains luck.picture.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.requireViewById<View>(R.id.item3).performClick()
        assertEquals(true, await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component!!.className.contains("luck.picture"))
    }

    @Test
    fun theTabsSwitchTheBadgeCountsUnreadAndAMessageShowsABannerThatOpensTheChat() {
        val ui = main.mViewBinding!!
        // The badge starts at 2 unread and is read only while it is visible.
        assertEquals("2", await { ui.tvMessageTips.text.toString().takeIf { ui.tvMessageTips.visibility == View.VISIBLE } })
        ui.navTask.performClick()
        assertEquals(1, ui.viewPager.currentItem)
        // The selected tab's icon has a top margin of 0, while the other icons keep a positive
        // one.
        assertEquals(0, (ui.ivNavTask.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(true, (ui.ivNavHome.layoutParams as ViewGroup.MarginLayoutParams).topMargin > 0)
        // Posting 3 on the change_main_tab bus switches the pager to page 3.
        LiveDataBus.with("change_main_tab", Int::class.java).value = 3
        assertEquals(3, await { ui.viewPager.currentItem.takeIf { it == 3 } })

        // A text from that contact, delivered by the IM cloud, shows a banner and raises the badge
        // to 3.
        NimCloud.deliverMessage(ChatStandIn.text(ChatStandIn.TOM, "Hi Lina"))
        val nickname = await { main.findViewById<TextView>(R.id.tvNoticeNickname) }
        assertEquals("Tom", nickname.text.toString())
        assertEquals("Hi Lina", main.requireViewById<TextView>(R.id.tvNoticeContent).text.toString())
        assertEquals("3", await { ui.tvMessageTips.text.toString().takeIf { it == "3" } })
        (nickname.parent as View).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === main.findViewById<View>(android.R.id.content) } }.performClick()
        assertEquals(ChatStandIn.TOM, started(IMActivity::class.java).getStringExtra("imUsername"))
        // The banner is removed once it is tapped.
        assertNull(main.findViewById(R.id.tvNoticeNickname))
        // the notice's 5 s timer finds it gone: no error that no one handles (on a device, the app's end)
        val unhandled = mutableListOf<Throwable>()
        // Rx errors that no one handles are collected instead of thrown; sleeping 5500 ms outlasts
        // the 5 s timer, and idle runs what it posted to the main looper.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        Thread.sleep(5500)
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    @Test
    fun messagesAndAGiftShowInMessagesUnderTheCardsTheBackendGaveTheImCloud() {
        NimCloud.deliverMessage(ChatStandIn.text(ChatStandIn.KEN, "Hi from Ken"))
        // A gift sent by 30001 straight to 10001, with no call involved.
        world.peer("api/v1/gift/send", "giftId" to 1, "number" to 2, "toUserId" to 10001)
        main.mViewBinding!!.navMessage.performClick()
        val all = main.supportFragmentManager.shown<MessageFragment>().childFragmentManager.shown<MessageAllFragment>()
        val list = all.requireView().requireViewById<RecyclerView>(R.id.rvCommRecom)
        // name, region flag, wealth level, VIP (Tom) or paying (Ken) tag
        fun row(account: String) = await {
            // The adapter position is the data index plus one, because one item sits ahead of the
            // data rows.
            all.messageAdapter.data.indexOfFirst { it.contactId == account }.takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it + 1)?.itemView }
                ?.let { listOf(it.requireViewById<TextView>(R.id.tvNickName).text.toString(), it.requireViewById<View>(R.id.civMessageRegion).visibility,
                    it.requireViewById<TextView>(R.id.wealthTagView).text.toString(), it.requireViewById<View>(R.id.ivMessagePlus).visibility) }
                ?.takeIf { it[0] != "" }
        }
        assertEquals(listOf("Tom", View.VISIBLE, "Lv.5", View.VISIBLE), row(ChatStandIn.TOM))
        assertEquals(listOf("Ken", View.VISIBLE, "Lv.2", View.VISIBLE), row(ChatStandIn.KEN))
    }

    @Test
    fun theTurnOnStreamPromptShowsTheLiveTaskOrOnceADayTheConfigsPrompt() {
        // Waits for the user config to load before the prompt event is posted.
        await { OtherModel.userConfigBean }
        LiveDataBus.with("show_turn_on_stream_dialog", Any::class.java).value = true
        val dialog = main.supportFragmentManager.shown<TurnOnLiveStreamDialog>()
        // The live task's reward and time come from the backend; the reward is awaited, since it
        // loads later.
        await { dialog.text(R.id.tvDiamondsCount).takeIf { it == "500" } }
        assertEquals("60min", dialog.text(R.id.tvSpecifyOnlineTime))
        dialog.click(R.id.tvTurnOn)
        started(LiveStartUI::class.java)

        // With a config prompt set, the same event shows that text in a BaseOkDialog instead.
        OtherModel.userConfigBean = GsonUtils.parseObject("""{"data":{"onDutyLivePrompt":"Go live at 8 pm"}}""", UserConfigBean::class.java)
        LiveDataBus.with("show_turn_on_stream_dialog", Any::class.java).value = true
        val prompt = main.supportFragmentManager.shown<BaseOkDialog>()
        assertEquals("Go live at 8 pm", prompt.text(R.id.tvTipsContent))
        prompt.click(R.id.btnTipsRight)
        LiveDataBus.with("show_turn_on_stream_dialog", Any::class.java).value = true
        // A second event after confirming, on the same day, shows no BaseOkDialog.
        await { main.supportFragmentManager.fragments.takeIf { it.none { f -> f is BaseOkDialog } } }
    }

    @Test
    fun theOnceADayPromptIsEachAccountsOwn() {
        await { OtherModel.userConfigBean }
        OtherModel.userConfigBean = GsonUtils.parseObject("""{"data":{"onDutyLivePrompt":"Go live at 8 pm"}}""", UserConfigBean::class.java)
        LiveDataBus.with("show_turn_on_stream_dialog", Any::class.java).value = true
        main.supportFragmentManager.shown<BaseOkDialog>().click(R.id.btnTipsRight)
        await { main.supportFragmentManager.fragments.takeIf { it.none { f -> f is BaseOkDialog } } }
        // Tom logs in on the same phone, the app still running: he has not seen it today
        MyApplication.setUserInfo("""{"code":200,"data":{"user":${world.server.account(30001)["user"]}}}""")
        LiveDataBus.with("show_turn_on_stream_dialog", Any::class.java).value = true
        // The same event under the new account shows the prompt again, because the once-a-day mark
        // is kept per account.
        assertEquals("Go live at 8 pm", main.supportFragmentManager.shown<BaseOkDialog>().text(R.id.tvTipsContent))
    }

    @Test
    fun theCloudsNoticesShowTheTaskTipTheLiveReminderAndBanAndTheGuidesEnd() {
        // The notice's data is a JSON string, not an object.
        world.notify("task/anchorTask/completion", JsonPrimitive("""{"current":{"startHour":20,"endHour":22,"itemCount":30},"next":{"startHour":22,"endHour":23,"itemCount":40}}"""))
        // Waits until the backend's publisherQuality holds a ws_event_trace entry before looking
        // for the tip.
        await { world.server.state.getAsJsonArray("publisherQuality")?.takeIf { it.any { e -> e.asJsonObject["name"].asString == "ws_event_trace" } } }
        val tip = main.supportFragmentManager.shown<TaskCompletionTipDialog>()
        assertEquals("Current task 20:00–22:00: 30", tip.text(R.id.text1))
        assertEquals("Next task 22:00–23:00: 40", tip.text(R.id.text2))
        tip.click(R.id.btnOK)

        world.notify("live/remindOpen", JsonObject())
        val remind = main.supportFragmentManager.shown<BaseOkCancelDialog>()
        assertEquals("Turn on the live stream to get more calls", remind.text(R.id.tvTipsContent))
        remind.click(R.id.btnTipsRight)
        started(LiveStartUI::class.java)

        // The ban notice carries the message to show and a stream id.
        world.notify("live/forbidden", JsonObject().apply { addProperty("message", "Live banned for a day"); addProperty("streamId", "s1") })
        val ban = main.supportFragmentManager.shown<BaseOkDialog>()
        assertEquals("Live banned for a day", ban.text(R.id.tvTipsContent))
        ban.click(R.id.btnTipsRight)

        main.mViewBinding!!.navMy.performClick()
        // the grade page's guide, steps 4 to 8 (6 and 7 share a dialog), to its end
        Robolectric.buildActivity(LevelActivity::class.java).setup()
        // Five positive clicks walk the guide's dialogs, and each dialog is awaited before it is
        // clicked.
        repeat(5) { await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        assertEquals("You have finished the guide. Start receiving calls now!", main.supportFragmentManager.shown<BaseOkDialog>().text(R.id.tvTipsContent))
        // The end of the guide leaves the pager on the first tab.
        assertEquals(0, main.mViewBinding!!.viewPager.currentItem)
    }

    @Test
    fun backTwiceWhileOnlineAsksBeforeQuitting() {
        AnchorOnlineModel.anchorOnlineChange()
        // Duty is turned on, and the model must report true before back is pressed.
        await { AnchorOnlineModel.isOnlineLive().value?.takeIf { it } }
        @Suppress("DEPRECATION")
        main.onBackPressed()
        // The first back only shows a toast.
        assertEquals("Press back again to exit", Shown.toast())
        @Suppress("DEPRECATION")
        main.onBackPressed()
        val ask = main.supportFragmentManager.shown<TipsDialog>()
        assertEquals("Quitting will set you offline. Quit now?", ask.text(R.id.tvTipsContent))
        // The left button cancels quitting, so duty stays on.
        ask.click(R.id.btnTipsLeft)
        assertEquals(true, AnchorOnlineModel.isOnlineLive().value)
    }

    @Test
    fun aKickOutReturnsToLoginOnceAfterTheMainScreenWasOpenedAgain() {
        val first = controller
        // A second MainUI is opened before the first is destroyed, so both have existed when the
        // kick-out arrives.
        controller = Robolectric.buildActivity(MainUI::class.java).setup()
        first.pause().stop().destroy()
        NimCloud.kickOut()
        started(LoginForPhoneActivity::class.java)
        assertEquals("Your login has expired, please log in again", Shown.toast())
        // The scan drains every remaining start; finding no second LoginForPhoneActivity means the
        // login screen opened exactly once.
        assertNull(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == LoginForPhoneActivity::class.java.name })
    }
}
