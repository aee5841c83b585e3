/*
 * Walks the launcher, Google and phone login and the IM notification entry. For each, it checks
 * which screen is started, what the backend and IM SDK then hold, and what login is stored. Every
 * test gets a fresh backend and no cached user, and afterwards the backend is stopped, the Google
 * test account cleared and the IM SDK reset. Routing is read from the application's
 * started-activity queue through started, which compares the class of the next intent that has a
 * component. loginWithGoogle presses the Google button and answers its chooser with success.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.base.common.util.DataHelper
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.netease.nimlib.NimCore
import com.netease.nimlib.sdk.NimCloud
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.session.IMMessageImpl
import com.torderia.amor.R
import com.torderia.amor.Shown
import com.torderia.amor.StandIn
import com.torderia.amor.StandIn.await
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.LoginBean
import com.torderia.amor.mvp.bean.WelcomeSplashBean
import com.torderia.amor.ui.GuideUI
import com.torderia.amor.ui.MainUI
import com.torderia.amor.ui.RelPersonAuthUI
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A new server per test, so accounts, tokens and codes always start from the same seed.
        server = StandIn.start()
        MyApplication.userBean = null
    }

    @After
    fun stop() {
        server.stop()
        GoogleSignIn.setTestAccount(null)
        NimCloud.reset()
    }

    /** The next activity the app started by class (an action-only intent, like Google's chooser, is passed over). */
    private fun awaitStarted(): Intent =
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null } }

    /**
     * Consumes the intent it returns, so two calls in a row check two different starts.
     */
    private fun started(cls: Class<*>) = awaitStarted().also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Parses the LoginBean JSON stored under login_user_token; the tests treat an empty string
     * there as nobody logged in.
     */
    private fun storedLogin() = GsonUtils.parseObject(DataHelper.getStringSF("login_user_token"), LoginBean::class.java)

    @Test
    fun theLauncherGoesToLoginWithoutAStoredLogin() {
        // With no stored token the launcher goes straight to the phone login screen.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(LoginForPhoneActivity::class.java)
    }

    @Test
    fun theLauncherGoesOnAsAfterALoginWhenTheStoredTokenStillLogsIn() {
        // Account 10001's seeded token still logs in, so the launcher carries on as after a fresh
        // login.
        StandIn.useToken("seed-token-10001")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(GuideUI::class.java)
        assertEquals("Lina", MyApplication.getUserBean().nickname)
        // The launcher also posts the system config on the bus, here with a pickup time of 12
        // seconds.
        assertEquals(12, await { LiveDataBus.with("system_config", WelcomeSplashBean::class.java).value }.data!!.callPickupSeconds)

        // Guide left unset gave the guide; set to false, the same login goes to the main screen.
        SPUtils.getInstance().put("Guide", false)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(MainUI::class.java)
        StandIn.useToken("seed-token-10002")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(RelPersonAuthUI::class.java)
        // Removing gender on the backend is enough to send the same token to profile setup, so
        // each launch reads the user again.
        server.account(10002).getAsJsonObject("user").remove("gender")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(SelectSexActivity::class.java)
    }

    @Test
    fun googleLoginLogsInToTheBackendAndTheImCloudThenOpensTheGuide() {
        // google-id-lina belongs to account 10001; its backend token is stored and the IM SDK logs
        // in as eve10001.
        loginWithGoogle("google-id-lina", "Lina G")
        started(GuideUI::class.java)
        assertEquals("eve10001", NimCore.get().account())
        assertEquals(server.account(10001)["token"].asString, storedLogin().data!!.token)
        // a restart: the launcher logs in to the IM cloud with the stored login
        NimCloud.reset()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        started(GuideUI::class.java)
        assertEquals("eve10001", NimCore.get().account())
    }

    private fun loginWithGoogle(idToken: String?, name: String?, photo: String? = null): LoginForPhoneActivity {
        // A null id token leaves no test account, which the login treats as not signed in.
        GoogleSignIn.setTestAccount(idToken?.let { GoogleSignInAccount(it, photo?.let(Uri::parse), name, null, null) })
        val activity = Robolectric.buildActivity(LoginForPhoneActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.btn_login_google).performClick()
        // The chooser was started for a result; answering it with OK and an empty intent lets
        // sign-in read the test account.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent())
        return activity
    }

    @Test
    fun afterLoginANewHostSetsUpHerProfileAnUnverifiedOneIsVerifiedAVerifiedOneGoesOn() {
        // An unknown Google id creates an account that goes to profile setup with the account name
        // as nickname, and the photo URL is kept as the avatar.
        loginWithGoogle("google-id-new", "New Host", "https://photos.example/u/bea.png")
        val setup = Robolectric.buildActivity(SelectSexActivity::class.java, started(SelectSexActivity::class.java)).setup().get()
        assertEquals("New Host", setup.requireViewById<EditText>(R.id.editNickName).text.toString())
        setup.requireViewById<View>(R.id.tvWoman).performClick()
        setup.requireViewById<View>(R.id.btnConfirm).performClick()
        started(RelPersonAuthUI::class.java)
        // the account's photo is kept as its own URL
        assertEquals("https://photos.example/u/bea.png", server.findAccount("googleId", "google-id-new").getAsJsonObject("user")["avatar"].asString)
        // Known ids without a name: one account lands on verification, the other, with Guide
        // false, on the main screen.
        loginWithGoogle("google-id-maya", null)
        started(RelPersonAuthUI::class.java)
        SPUtils.getInstance().put("Guide", false)
        loginWithGoogle("google-id-lina", null)
        started(MainUI::class.java)
    }

    @Test
    fun phoneLoginSendsTheCodeLogsInWithItAndGoesOnAsTheUserNeeds() {
        val input = Robolectric.buildActivity(InputPhoneActivity::class.java).setup().get()
        // The phone's country code is passed to the code screen as the phoneCode extra, here 1.
        input.requireViewById<EditText>(R.id.editLoginPhone).setText("2025550102")
        input.requireViewById<View>(R.id.btnConfirm).performClick()
        val toCode = started(LoginActivity::class.java)
        assertEquals("1", toCode.getStringExtra("phoneCode"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, toCode).setup().get()
        // Reads the code the backend sent, so the test types exactly what the server expects.
        val code = await { server.smsCode("2025550102") }
        login.requireViewById<EditText>(R.id.eDitLoginSmsCode).setText(code)
        login.requireViewById<View>(R.id.btnConfirm).performClick()
        // After the code login, account 10002 goes to verification, is logged in to the IM SDK and
        // has its token stored.
        started(RelPersonAuthUI::class.java)
        assertEquals("eve10002", NimCore.get().account())
        assertEquals(server.account(10002)["token"].asString, storedLogin().data!!.token)
    }

    @Test
    fun aPhoneWithAPasswordLogsInWithItAndAForgottenOneIsResetByCode() {
        val input = Robolectric.buildActivity(InputPhoneActivity::class.java).setup().get()
        input.requireViewById<EditText>(R.id.editLoginPhone).setText("2025550101")
        input.requireViewById<View>(R.id.btnConfirm).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, started(LoginActivity::class.java)).setup().get()
        val password = login.requireViewById<EditText>(R.id.eDitConfirmPassword)
        // A wrong password only toasts; the forgotten-password link then switches the same screen
        // to code and new password fields.
        password.setText("wrong-pass")
        login.requireViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("Wrong phone number or password", await { Shown.toast() })

        login.requireViewById<View>(R.id.tvLoginRetrievePassword).performClick()
        login.requireViewById<EditText>(R.id.eDitLoginSmsCode).setText(await { server.smsCode("2025550101") })
        password.setText("new-pass-2")
        login.requireViewById<EditText>(R.id.eDitReconfirmPassword).setText("new-pass-2")
        login.requireViewById<View>(R.id.btnConfirm).performClick()
        // The new password must reach the backend first. Once the link shows again the screen is
        // back in password mode, and the field still holds the new password, so confirming logs in
        // with it.
        await { server.account(10001)["password"].asString.takeIf { it == "new-pass-2" } }
        await { login.requireViewById<View>(R.id.tvLoginRetrievePassword).takeIf { it.isShown } }
        login.requireViewById<View>(R.id.btnConfirm).performClick()
        started(GuideUI::class.java)
        assertEquals("eve10001", NimCore.get().account())
    }

    @Test
    fun aFailedLoginShowsItsMessageAndLogsNobodyIn() {
        val login = Robolectric.buildActivity(
            LoginActivity::class.java, Intent().putExtra("phone", "2025550102").putExtra("phoneCode", "1")
        ).setup().get()
        await { server.smsCode("2025550102") }
        // A code that cannot match fails with a toast and leaves confirm enabled for another try.
        login.requireViewById<EditText>(R.id.eDitLoginSmsCode).setText("000000x")
        login.requireViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("Wrong verification code", await { Shown.toast() })
        assertEquals(true, login.requireViewById<View>(R.id.btnConfirm).isEnabled)

        // Clearing toasts keeps the earlier message from satisfying the next wait.
        ShadowToast.reset()
        loginWithGoogle(null, null)
        // A failed Google sign-in logs nobody in: no IM account and an empty stored login.
        assertEquals("Login failed msg:4: not signed in", await { Shown.toast() })
        assertNull(NimCore.get().account())
        assertEquals("", DataHelper.getStringSF("login_user_token"))
    }

    @Test
    fun aStaleStoredTokenOpensTheLoginOnce() {
        // An invalid token must start the login exactly once; after the launcher finishes, no
        // second start is queued.
        StandIn.useToken("expired-token")
        val launcher = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        started(LoginForPhoneActivity::class.java)
        await { launcher.isFinishing.takeIf { it } }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aTappedImNotificationOpensItsChatOrMainAndNeedsALogin() {
        StandIn.useToken("seed-token-10001")
        SPUtils.getInstance().put("Guide", false)
        // Built as the SDK's own message class so its sender can be set.
        val message = MessageBuilder.createTextMessage("eve20001", SessionTypeEnum.P2P, "hi") as IMMessageImpl
        message.fromAccount = "eve20001"
        // The notification extra holds a list of messages. One message opens its chat with the
        // sender as imUsername, and two messages open the main screen.
        val one = Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(message))
        Robolectric.buildActivity(IMPushArrayActivity::class.java, one).setup()
        assertEquals("eve20001", started(IMActivity::class.java).getStringExtra("imUsername"))
        val two = Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", arrayListOf(message, message))
        Robolectric.buildActivity(IMPushArrayActivity::class.java, two).setup()
        started(MainUI::class.java)

        // With the stored login emptied, the entry finishes without starting anything.
        DataHelper.setStringSF("login_user_token", "")
        val push = Robolectric.buildActivity(IMPushArrayActivity::class.java, one).setup().get()
        assertEquals(true, push.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
