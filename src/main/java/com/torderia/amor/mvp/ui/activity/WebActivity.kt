/*
 * Open, so a subclass can read the title and URL from other extra names by overriding titleExtra
 * and urlExtra. The layout is built in code, with the WebView taking all the height left under the
 * title bar. Back steps through the page history before closing, and the WebView is destroyed
 * along with the activity.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.base.common.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.databinding.MergeTitleSaveBinding
import com.torderia.amor.mvp.presenter.EmptyPresenter

/** A web page (extras "url" and "title", or the names a subclass gives) under a title bar. */
open class WebActivity : BaseActivity<EmptyPresenter>() {
    /**
     * These are extra keys, not values: initView looks up the intent extras under these names.
     */
    protected open val titleExtra = "title"
    protected open val urlExtra = "url"
    private lateinit var mTitleBar: MergeTitleSaveBinding
    private lateinit var mWebView: WebView

    override fun getLayoutView(): View {
        mTitleBar = MergeTitleSaveBinding.inflate(layoutInflater)
        mWebView = WebView(this)
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTitleBar.root)
            // Height 0 with weight 1 makes the WebView fill the space below the title bar.
            addView(mWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.tvTitle.text = intent.getStringExtra(titleExtra)
        mWebView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.loadUrl(intent.getStringExtra(urlExtra) ?: "")
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mTitleBar.flTitleBack.setOnClickListener { finish() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and closes the activity only when there is no page to
        // go back to.
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released with the
        // screen.
        mWebView.destroy()
        super.onDestroy()
    }
}
