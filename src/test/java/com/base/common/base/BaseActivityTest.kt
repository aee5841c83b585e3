/*
 * Checks, under Robolectric, the life cycle BaseActivity gives its subclasses: the order in which
 * creation calls the setup hooks, and that destroying the activity disposes what its presenter
 * holds. WalletUI records each hook call in calls, so one list shows the order.
 */
package com.base.common.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.torderia.amor.mvp.contract.WalletContract
import com.torderia.amor.mvp.presenter.WalletPresenter
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseActivityTest {
    class WalletUI : BaseActivity<WalletPresenter>(), WalletContract.View {
        val calls = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the window is created with an AppCompat
            // theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun getLayoutView(): View = FrameLayout(this).also { calls += "layout" }
        override fun initImmersionBar() { calls += "bar" }
        override fun createPresenter() = WalletPresenter(this).also { calls += "presenter" }
        override fun initView(savedInstanceState: Bundle?) { calls += "view" }
        override fun initData(savedInstanceState: Bundle?) { calls += "data" }
        override fun initListener() { calls += "listener" }
        override fun setWallet(result: String) {}
        override fun setIncomeList(result: String) {}
    }

    @Test
    fun onCreateRunsInOrder() {
        val ui = Robolectric.buildActivity(WalletUI::class.java).setup().get()
        assertEquals(listOf("layout", "bar", "presenter", "view", "data", "listener"), ui.calls)
    }

    @Test
    fun destroyReleasesThePresenterAndItsDisposables() {
        val controller = Robolectric.buildActivity(WalletUI::class.java).setup()
        // Disposables.empty() does no work of its own, so isDisposed only shows whether someone
        // disposed it.
        val timer = Disposables.empty()
        // addDispose hands the disposable to the presenter; the test then expects the pause, stop
        // and destroy sequence to have disposed it.
        controller.get().presenter.addDispose(timer)
        assertFalse(timer.isDisposed)
        controller.pause().stop().destroy()
        assertTrue(timer.isDisposed)
    }
}
