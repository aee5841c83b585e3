/*
 * Builds its layout in code, stacking the shared title bar, an edit field and a save label
 * vertically. Saving posts the trimmed remark with the contact id to the remark endpoint. Only the
 * success callback sets the result and closes, so the caller gets result 4002 only after a
 * successful response.
 */
package com.torderia.amor.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.base.common.base.BaseActivity
import com.base.common.util.DataTypeUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.MergeTitleSaveBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.presenter.EmptyPresenter

/** Sets the remark of a chat contact (extra "imUserName"); once saved it returns 4002 with "iMUserName" = the remark. */
class SetRemarksActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var mTitleBar: MergeTitleSaveBinding
    private lateinit var etRemarks: EditText
    private lateinit var btnSave: TextView

    /**
     * The edit field and save label are created in code; only the title bar comes from a binding.
     */
    override fun getLayoutView(): View {
        mTitleBar = MergeTitleSaveBinding.inflate(layoutInflater)
        etRemarks = EditText(this).apply { setHint(R.string.text_remarks_hint) }
        btnSave = TextView(this).apply { setText(R.string.text_remarks_save) }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTitleBar.root)
            addView(etRemarks)
            addView(btnSave)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.tvTitle.setText(R.string.text_im_details_remark)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mTitleBar.flTitleBack.setOnClickListener { finish() }
        btnSave.setOnClickListener {
            // An empty remark is not rejected here: the trimmed text is sent as is, even when
            // nothing is left.
            val remark = etRemarks.text.toString().trim()
            // toUserId is derived from the imUserName extra through
            // DataTypeUtils.getOnlyNumberToString; the name itself is not sent.
            RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.remark))
                .params("toUserId", DataTypeUtils.getOnlyNumberToString(intent.getStringExtra("imUserName")))
                .params("remark", remark)
                .success {
                    // The returned extra key is "iMUserName" with a capital M, unlike the incoming
                    // "imUserName", so callers must read that exact key.
                    setResult(4002, Intent().putExtra("iMUserName", remark))
                    finish()
                }
                .build().post()
        }
    }
}
