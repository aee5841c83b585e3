/*
 * Builds the withdrawal screen: one list shows a header row with the withdrawal options (amounts
 * and matching commission fees) above a paged list of past withdrawals. initView sets up the title
 * bar, the header's withdraw button and load-more, initData starts the first load, and
 * initObservers moves the view model's LiveData into the two adapters. A withdrawal asks for
 * confirmation only when the selected option carries a fee; on success a result dialog is shown
 * and everything is reloaded from the first page. The offset field is shared by refreshData and
 * the record observer and tells the observer whether a first page arrived.
 */
package com.torderia.amor.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.util.LinearDecoration
import com.torderia.amor.R
import com.torderia.amor.adapter.WithdrawAdapter
import com.torderia.amor.adapter.WithdrawHeaderAdapter
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.AdapterItemWithdrawHeaderBinding
import com.torderia.amor.databinding.UiWithdrawBinding
import com.torderia.amor.dialog.Tips1Dialog
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.entity.WithdrawConfigEntity
import com.torderia.amor.mvvm.vm.WithdrawVM
import com.torderia.amor.utils.ActivityRouteUtils

class WithdrawUI : TransparentStatusBarUI<UiWithdrawBinding>() {

    internal val mWithdrawVM:WithdrawVM by viewModels()
    private lateinit var mWithdrawAdapter: WithdrawAdapter
    internal lateinit var mWithdrawHeaderAdapter: WithdrawHeaderAdapter

    override fun initView() {
        super.initView()

        val layoutParams = mViewBinding.viewTitleBar.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ActivityRouteUtils.statusBarHeight
        mViewBinding.viewTitleBar.tvTitle.text = getString(R.string.Withdraw)
        mViewBinding.viewTitleBar.tvTitle.isVisible = true
        val btnTitleBack = mViewBinding.viewTitleBar.btnTitleBack
        //两秒内的重复点击忽略
        btnTitleBack.setOnClickListener {
            // The last accepted click time is kept as a view tag keyed by the button's own id;
            // with no tag it reads as 0, so the first click always passes.
            val lastClickTime = btnTitleBack.getTag(btnTitleBack.id)?.toString()?.toLong() ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            // Example: an accepted click at 1000 ms followed by one at 2500 ms gives 1500 < 2000,
            // so the second is ignored and no new time is stored.
            if (currentTimeMillis - lastClickTime >= 2000L) {
                btnTitleBack.setTag(btnTitleBack.id, currentTimeMillis)
                finish()
            }
        }

        mWithdrawAdapter = WithdrawAdapter()
        mWithdrawHeaderAdapter = WithdrawHeaderAdapter()
        mWithdrawHeaderAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<AdapterItemWithdrawHeaderBinding,WithdrawConfigEntity>{
            override fun onClick(
                view: View,
                data: WithdrawConfigEntity,
                position: Int,
                binding: AdapterItemWithdrawHeaderBinding
            ) {
                if (view == binding.btnWithdraw) {

                    // currentPosition is used as an index into both commissionFees and amounts, so
                    // the two lists are read in parallel.
                    if(data.commissionFees[mWithdrawHeaderAdapter.currentPosition] > 0) {
                        //第一个免手续费的金额下标，没有则取0
                        val noFeesIndex = data.commissionFees.indexOfFirst {
                            it == 0
                        }.coerceAtLeast(0)
                        //有手续费
                        TipsDialog().setContent(
                            getString(
                                R.string.ui_withdraw_text7,
                                data.commissionFees[mWithdrawHeaderAdapter.currentPosition],
                                data.amounts[noFeesIndex]
                            )
                        )
                            .setLeftBtn(getString(R.string.text_cancel))
                            .setRightBtn(getString(R.string.text_confirm)) {
                                // The withdrawal is only sent from the confirm button; cancel just
                                // closes the dialog.
                                mWithdrawVM.withdraw(data.amounts[mWithdrawHeaderAdapter.currentPosition])
                                it.dismiss()
                            }.show(supportFragmentManager)
                    }else{
                        mWithdrawVM.withdraw(data.amounts[mWithdrawHeaderAdapter.currentPosition])
                    }
                }
            }
        })

        // The header adapter comes first, so the config row stays above the records.
        val adapter = ConcatAdapter(mWithdrawHeaderAdapter,mWithdrawAdapter);
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(
            LinearDecoration()
                .setSizeDp(10f)
        )
        // Pull-to-refresh is off; new data comes only from load-more, the initial load and the
        // reload after a withdrawal.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false)
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The load-more indicator is closed at once, before the request is made, not when the
            // data arrives.
            it.finishLoadMore()
            refreshData(false)
        }
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    private fun refreshData(isRefresh:Boolean = true){
        // Example: with 20 records shown, the next page is requested at offset 20.
        offset = if (isRefresh){
            0
        }else{
            mWithdrawAdapter.itemCount
        }
        // The config is fetched again on every page load, not only on the first.
        mWithdrawVM.getWithdrawConfig()
        mWithdrawVM.getWithdrawRecord(offset)
    }

    private var offset:Int = 0

    override fun initObservers() {
        super.initObservers()
        addPageEventObserver(mWithdrawVM)
        addProgressDialogObserver(mWithdrawVM)

        mWithdrawVM.mWithdrawConfigLiveData.observe(this) {
            mWithdrawHeaderAdapter.setData(arrayListOf(it))
        }

        mWithdrawVM.mWithdrawLiveData.observe(this) {
            if (it){
                //提现成功
                try {
                    // If no config has arrived yet, the !! throws and the empty catch skips both
                    // the dialog and the reload.
                    val withConfig = mWithdrawVM.mWithdrawConfigLiveData.value!!
                    var msg = ""
                    if(withConfig.commissionFees[mWithdrawHeaderAdapter.currentPosition] > 0) {
                        //有手续费
                        msg =
                            StringUtils.getString(R.string.ui_withdraw_text5,withConfig.commissionFees[mWithdrawHeaderAdapter.currentPosition],withConfig.amounts[mWithdrawHeaderAdapter.currentPosition]-withConfig.commissionFees[mWithdrawHeaderAdapter.currentPosition])
                    }else{
                        msg = StringUtils.getString(R.string.ui_withdraw_text8,withConfig.amounts[mWithdrawHeaderAdapter.currentPosition])
                    }
                    Tips1Dialog()
                        .setContent(msg)
                        .setBtnClick(StringUtils.getString(R.string.OK)){
                            it.dismiss()
                        }.show(supportFragmentManager)

                    // Reloads the config and the first record page so the list includes the new
                    // withdrawal.
                    refreshData()
                }catch (e:Exception){

                }
            }
        }

        mWithdrawVM.mWithdrawRecordLiveData.observe(this) {
            // offset == 0 tells the adapter that this is a first-page result rather than a later
            // page.
            mWithdrawAdapter.setData(it.toMutableList(),offset == 0)
        }
    }
}
