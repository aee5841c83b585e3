/*
 * Shows the wallet balances and a monthly income summary, both requested through WalletPresenter
 * on every onResume, so coming back from withdraw or exchange shows fresh numbers. The presenter
 * calls setWallet and setIncomeList with the raw response text, and each parses it and writes
 * straight into the header views. The date range is fixed when the screen is created: from the
 * first day of the current UTC month to the current UTC day.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.databinding.ViewIncomeHeaderBinding
import com.torderia.amor.mvp.bean.MyWalletBean
import com.torderia.amor.mvp.contract.WalletContract
import com.torderia.amor.mvp.presenter.WalletPresenter
import com.torderia.amor.ui.GemsExchangeUI
import com.torderia.amor.ui.WithdrawUI
import com.torderia.amor.utils.NumberUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Income: the diamond and gem balances and this month's diamond log (call and gift income, withdrawals),
 * reloaded on every return, with withdraw and exchange. Days are the backend's (UTC).
 */
class IncomeActivity : BaseActivity<WalletPresenter>(), WalletContract.View {
    private lateinit var mViewBinding: ViewIncomeHeaderBinding
    /**
     * Formatted in UTC with Locale.US, so the digits are ASCII and the day matches the backend's
     * even when the device's local date is different.
     */
    private val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    /**
     * Keeps the first 8 characters, "yyyy-MM-", and appends "01", so an end date on the 17th gives
     * a start on the 1st of the same month.
     */
    private val startDate = endDate.substring(0, 8) + "01"

    override fun getLayoutView(): View {
        mViewBinding = ViewIncomeHeaderBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = WalletPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.tvStartDate.text = startDate
        mViewBinding.tvEndDate.text = " ~ $endDate"
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mViewBinding.btnWithdraw.setOnClickListener { startActivity(WithdrawUI::class.java) }
        mViewBinding.btnExchange.setOnClickListener { startActivity(GemsExchangeUI::class.java) }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getWallet()
        mPresenter.getIncomeList(startDate, endDate)
    }

    override fun setWallet(result: String) {
        // A response that does not parse to a wallet leaves the previous balances showing.
        val wallet = GsonUtils.parseObject(result, MyWalletBean::class.java)?.data?.wallet ?: return
        mViewBinding.tvBalance.text = NumberUtils.tranDiamondNum(wallet.availableDiamond)
        mViewBinding.tvGemsBalance.text = NumberUtils.tranDiamondNum(wallet.gem)
    }

    override fun setIncomeList(result: String) {
        // optDouble returns NaN for a missing key, so an absent amount reaches tranDiamondNum as
        // NaN.
        val log = JSONObject(result).optJSONObject("data") ?: return
        mViewBinding.tvTotalIncome.text = getString(R.string.ui_income_text4, NumberUtils.tranDiamondNum(log.optDouble("totalIncome")))
        mViewBinding.tvIncome1.text = NumberUtils.tranDiamondNum(log.optDouble("callIncome"))
        mViewBinding.tvIncome2.text = NumberUtils.tranDiamondNum(log.optDouble("giftIncome"))
        mViewBinding.tvWithdrawal.text = NumberUtils.tranDiamondNum(log.optDouble("withdrawal"))
    }
}
