/*
 * Builds a report form in code, with a title bar above a reason field and a submit button, and
 * posts the reason against the user id taken from the intent. A reason that is empty after
 * trimming never reaches the network; the hint is shown as a toast instead. Only success is
 * handled: it shows a toast and closes the screen, so after a failed post the form stays open.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.base.common.base.BaseActivity
import com.base.common.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.MergeTitleSaveBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.presenter.EmptyPresenter
import java.util.Locale

/** Reports a user (extra Long "userId") with a reason; the reporter stays anonymous to them. */
class AnonReportActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var mTitleBar: MergeTitleSaveBinding
    private lateinit var etReason: EditText
    private lateinit var btnSubmit: TextView

    override fun getLayoutView(): View {
        // These lateinit fields are assigned only here; reading any of them before this method
        // runs throws.
        mTitleBar = MergeTitleSaveBinding.inflate(layoutInflater)
        etReason = EditText(this).apply { setHint(R.string.text_report_hint) }
        btnSubmit = TextView(this).apply { setText(R.string.text_report_submit) }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTitleBar.root)
            addView(etReason)
            addView(btnSubmit)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.tvTitle.setText(R.string.text_more_report)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mTitleBar.flTitleBack.setOnClickListener { finish() }
        btnSubmit.setOnClickListener {
            val reason = etReason.text.toString().trim()
            if (reason.isEmpty()) {
                ToastUtils.showToast(this, R.string.text_report_hint)
                return@setOnClickListener
            }
            // The complaint path is a format template that takes the user id. Locale.US keeps the
            // number in ASCII digits, and a missing extra becomes 0.
            val url = String.format(Locale.US, ApiConstants.toRequestUrl(AppApi.complaint), intent.getLongExtra("userId", 0))
            RetrofitClient.builder().url(url).params("content", reason)
                .success {
                    ToastUtils.showToast(this, R.string.text_report_success)
                    finish()
                }
                .build().post()
        }
    }
}
