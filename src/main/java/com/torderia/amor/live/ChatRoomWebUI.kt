package com.torderia.amor.live

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.example.common.base.ui.BaseUI
import com.torderia.amor.databinding.MergeTitleSaveBinding

/** A web page of the app's site (rankings, charm level) under the title bar; extras "key_title", "key_url". */
class ChatRoomWebUI : BaseUI() {
    private lateinit var titleBar: MergeTitleSaveBinding
    private lateinit var webView: WebView

    override fun getLayoutView(): View {
        titleBar = MergeTitleSaveBinding.inflate(layoutInflater)
        webView = WebView(this)
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar.root)
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initView() {
        titleBar.tvTitle.text = intent.getStringExtra("key_title")
        titleBar.flTitleBack.setOnClickListener { finish() }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("key_url") ?: "")
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
