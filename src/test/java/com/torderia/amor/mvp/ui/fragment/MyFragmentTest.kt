/*
 * Tests the "me" page, MyFragment, against the BackendServer that the StandIn.Backend rule
 * provides for account 10001: the profile, wallet and album values it shows, the pages its views
 * open, and how it reloads when the host activity pauses and resumes after the backend state
 * changes. Other users act on the backend through plain OkHttp form posts with their own bearer
 * tokens, and the tests then poll the views with until. StrokeTextView's outline placement is
 * checked on its own by capturing drawText calls.
 */
package com.torderia.amor.mvp.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torderia.amor.R
import com.torderia.amor.Shown.until
import com.torderia.amor.StandIn
import com.torderia.amor.mvp.bean.MyUserBean
import com.torderia.amor.mvp.ui.activity.EditInfoActivity
import com.torderia.amor.mvp.ui.activity.IncomeActivity
import com.torderia.amor.mvp.ui.activity.LevelActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.activity.PrivatePictureActivity
import com.torderia.amor.mvp.view.StrokeTextView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @get:Rule
    val backend = StandIn.Backend()
    private val server get() = backend.server

    @Before
    fun start() {
        // Seeds one private picture on the account, so the album list is expected to hold exactly
        // one item.
        server.account(10001).add("privatePictures", JsonParser.parseString("""[{"id": 1, "path": "p/1", "status": 1}]"""))
    }

    /**
     * Returns the text of the view with that id as a plain String.
     */
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Another user asks the backend. */
    private fun peer(path: String, token: String, vararg form: Pair<String, Any>) = OkHttpClient().newCall(
        Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token")
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()).build()
    ).execute().close()

    @Test
    fun theMePageShowsTheUserWalletAndPicturesAndOpensItsPages() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val ui = host.get()
        // commitNow attaches the fragment at once, and the loads it starts are then awaited
        // through the views.
        ui.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        until { ui.text(R.id.tvNickName).takeIf { it == "Lina" } }
        assertEquals("810001", ui.text(R.id.tv_user_id))
        assertEquals("12000", until { ui.text(R.id.tvIncomeNum).takeIf { it.isNotEmpty() } })
        assertEquals("5300", ui.text(R.id.tvGemsBalance))
        // The album adapter fills after its own request, so the block waits for a count above
        // zero.
        assertEquals(1, until { ui.findViewById<RecyclerView>(R.id.rvPrivateAlbum)!!.adapter!!.itemCount.takeIf { it > 0 } })

        // Each pair is a view to click and the activity that click must start, checked one after
        // another through nextStartedActivity.
        for ((view, page) in listOf(
            R.id.ivEdit to EditInfoActivity::class.java, R.id.itemIncome to IncomeActivity::class.java,
            R.id.ivAvatar to PersonalInfoActivity::class.java, R.id.clPrivateAlbum to PrivatePictureActivity::class.java,
            R.id.itemLevel to LevelActivity::class.java
        )) {
            ui.findViewById<View>(view)!!.performClick()
            val started = shadowOf(ui).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            // The edit page receives the loaded MyUserBean, whose nickname is the same one the
            // page showed.
            if (page == EditInfoActivity::class.java) assertEquals("Lina", (started.getSerializableExtra("myUserBean") as MyUserBean).data!!.user!!.nickname)
            if (page == PersonalInfoActivity::class.java) assertEquals(10001L, started.getLongExtra("userId", 0))
        }
        // the penalty icon shows, and opens the rules page once the backend gave its address
        ui.findViewById<View>(R.id.ivPunishment)!!.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        // The block waits for the started activity, because the click can only open the rules page
        // after the backend has returned the page address.
        assertEquals("https://www.app.example/penalty-rules.html", until { shadowOf(ui).nextStartedActivity }.getStringExtra("url"))
    }

    @Test
    fun theOutlinedLevelTitleIsDrawnWhereItsGravityCentresIt() {
        val view = StrokeTextView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        view.text = "Charm level"
        view.gravity = Gravity.CENTER_VERTICAL
        // Exact specs fix the view at 400 × 200, so the vertical offset depends only on the text
        // layout height.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 200)
        val outlineY = mutableListOf<Float>()
        // The Canvas subclass records the baseline of every stroke-style drawText and ignores fill
        // passes, so only the outline's position is compared.
        view.draw(object : Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                if (paint.style == Paint.Style.STROKE) outlineY += y
            }
        })
        // The expected baseline is the vertical-centre offset plus the line-0 baseline, using
        // integer division. For example, a layout 40 high with baseline 30 gives (200 − 40) / 2 +
        // 30 = 110.
        assertEquals(listOf(((200 - view.layout.height) / 2 + view.layout.getLineBaseline(0)).toFloat()), outlineY)
    }

    @Test
    fun theHeaderCountsTheBackendsListsAgainAfterAFollow() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val ui = host.get()
        ui.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        // The account starts with 1 follower and zero following, visitors and moments.
        until { ui.text(R.id.tvFollowersNum).takeIf { it == "1" } }
        assertEquals(listOf("0", "0", "0"), listOf(R.id.tvFollowingNum, R.id.tvVisitorNum, R.id.tvMoments).map { ui.text(it) })
        peer("api/v1/user/follow", "seed-token-30002", "toUserId" to 10001)
        // pause then resume makes the fragment count again, so the follow posted by the other user
        // raises followers to 2.
        host.pause().resume()
        until { ui.text(R.id.tvFollowersNum).takeIf { it == "2" } }
    }

    @Test
    fun anIncomeIsFetchedOnTheNextResumeEvenWhileThePageIsHidden() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val ui = host.get()
        val fragment = MyFragment()
        // The fragment is kept in a variable so that it can be hidden later.
        ui.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        until { ui.text(R.id.tvIncomeNum).takeIf { it == "12000" } }
        // Hiding the fragment leaves it attached, so the resume below still reaches it.
        ui.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        // Tom's ten roses in chat (100 gold) pay Lina 50 diamonds.
        peer("api/v1/gift/send", "seed-token-30001", "giftId" to 1, "number" to 10, "toUserId" to 10001)
        // The static flag asks the next resume to reload the wallet, and the reload resets it to
        // false.
        MyFragment.isNeedRefreshWallet = true
        host.pause().resume()
        until { ui.text(R.id.tvIncomeNum).takeIf { it == "12050" } }
        assertEquals(false, MyFragment.isNeedRefreshWallet)
    }

    @Test
    fun aCoverApprovedAfterItsReviewNoLongerShowsUnderReview() {
        // A portrait with authStatus 0 makes the cover show "Under review".
        server.account(10001).add("portrait", JsonParser.parseString("""{"authStatus": 0, "url": "p/2"}"""))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val ui = host.get()
        ui.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragment()).commitNow()
        until { ui.text(R.id.tvCoverStatus).takeIf { it == "Under review" } }
        // The stored account JSON is changed in place, so the next reload reads authStatus 1.
        server.account(10001).getAsJsonObject("portrait").addProperty("authStatus", 1)
        host.pause().resume()
        // After the resume, the status text must be empty.
        until { ui.text(R.id.tvCoverStatus).takeIf { it.isEmpty() } }
    }
}
