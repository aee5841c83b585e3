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

/** Income: the diamond and gem balances, reloaded on every return, with withdraw and exchange. */
class IncomeActivity : BaseActivity<WalletPresenter>(), WalletContract.View {
    private lateinit var mViewBinding: ViewIncomeHeaderBinding

    override fun getLayoutView(): View {
        mViewBinding = ViewIncomeHeaderBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = WalletPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initListener() {
        mViewBinding.btnWithdraw.setOnClickListener { startActivity(WithdrawUI::class.java) }
        mViewBinding.btnExchange.setOnClickListener { startActivity(GemsExchangeUI::class.java) }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getWallet()
    }

    override fun setWallet(result: String) {
        val wallet = GsonUtils.parseObject(result, MyWalletBean::class.java)?.data?.wallet ?: return
        mViewBinding.tvBalance.text = NumberUtils.tranDiamondNum(wallet.availableDiamond)
        mViewBinding.tvGemsBalance.text = NumberUtils.tranDiamondNum(wallet.gem)
    }
}
