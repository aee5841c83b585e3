/*
 * Shows the gem exchange screen: the user's gem balance, the current exchange rule, an amount
 * field with an exchange button, and a list of past exchange records. The view model loads three
 * things: income detail, the exchange rate and the record list. Observers copy each result into
 * the header adapter's fields, or into the record adapter, and then redraw. Pressing exchange
 * checks the typed amount against the loaded rate and balance before asking the view model to
 * exchange. The observers write into adapters created in initView, so both lateinit adapters must
 * exist before any LiveData value arrives.
 */
package com.torderia.amor.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.adapter.GemsExchangeAdapter
import com.torderia.amor.adapter.GemsExchangeHeaderAdapter
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.AdapterItemGemsExchangeHeaderBinding
import com.torderia.amor.databinding.UiGemsExchangeBinding
import com.torderia.amor.dialog.GemsExchangeSuccessDialog
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.mvvm.vm.GemsExchangeVM
import java.text.NumberFormat
import java.util.Locale

class GemsExchangeUI : TransparentStatusBarUI<UiGemsExchangeBinding>() {
    /**
     * Scoped to this activity; its LiveData fields are the only way results reach the adapters
     * below.
     */
    private val mGemsExchangeVM by viewModels<GemsExchangeVM>()
    private lateinit var mGemsExchangeAdapter: GemsExchangeAdapter
    private lateinit var mGemsExchangeHeaderAdapter: GemsExchangeHeaderAdapter
    override fun initView() {
        super.initView()
        (mViewBinding.viewTitleBar.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        mViewBinding.viewTitleBar.tvTitle.text = getString(R.string.ui_gems_exchange_title)
        mViewBinding.viewTitleBar.tvTitle.visibility = View.VISIBLE
        mViewBinding.viewTitleBar.btnTitleBack.onSingleClick {
            finish()
        }
        // Pull-to-refresh repeats the same three requests as initData.
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // The spinner is closed at once, without waiting for the reloads below.
            it.finishRefresh()
            mGemsExchangeVM.getIncomeDetail()
            mGemsExchangeVM.getGemsRecordList()
            mGemsExchangeVM.getExchangeRate()
        }
        // Only pull-to-refresh is offered, because the record list is loaded in one request and
        // not paged.
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        mGemsExchangeAdapter = GemsExchangeAdapter()
        mGemsExchangeHeaderAdapter = GemsExchangeHeaderAdapter()
        // Only btnExchange in the header item is handled; clicks on any other view fall through
        // and do nothing.
        mGemsExchangeHeaderAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<AdapterItemGemsExchangeHeaderBinding, Any> {
            override fun onClick(
                view: View,
                data: Any,
                position: Int,
                binding: AdapterItemGemsExchangeHeaderBinding
            ) {
                if (view == binding.btnExchange) {
                    // Nothing happens until the income detail has loaded, because the balance
                    // check needs gemBalance.
                    mGemsExchangeHeaderAdapter.incomeData?.let {
                        // Blank or whitespace-only input focuses the field without a message.
                        if (binding.etNum.text.trim().isEmpty()) {
                            binding.etNum.requestFocus()
                            return
                        }
                        try {
                            // The amount is parsed with the device locale, so grouping separators
                            // such as "1,000" in an English locale are accepted, and toInt drops
                            // any fraction, so "12.7" becomes 12. Text that cannot be parsed
                            // throws, and the catch below shows the text6 message.
                            val num =
                                NumberFormat.getInstance(Locale.getDefault())
                                    .parse(binding.etNum.text.toString())
                                    .toInt()
                            // A null rate means the rate request has not returned or has failed,
                            // so the user is asked to retry.
                            if (mGemsExchangeHeaderAdapter.exchangeRate != null) {
                                val exchangeThreshold =
                                    mGemsExchangeHeaderAdapter.exchangeRate!!.exchangeThreshold
                                        ?: 1 // no threshold: any whole amount
                                // The checks run in this order: below the threshold, above the
                                // balance, then not a multiple. With a threshold of 100 and a
                                // balance of 250, 50 fails the first check, 300 fails the second,
                                // 150 fails the third and 200 is sent.
                                if (num < exchangeThreshold) {
                                    ToastUtils.showLong(
                                        getString(
                                            R.string.ui_gems_exchange_text7,
                                            exchangeThreshold
                                        )
                                    )
                                    binding.etNum.requestFocus()
                                    return
                                } else if (num > it.gemBalance) {
                                    ToastUtils.showLong(R.string.ui_gems_exchange_text6)
                                    binding.etNum.requestFocus()
                                    return
                                } else if ((num % exchangeThreshold) != 0) {
                                    ToastUtils.showLong(
                                        getString(
                                            R.string.ui_gems_exchange_text7,
                                            exchangeThreshold
                                        )
                                    )
                                    binding.etNum.requestFocus()
                                    return
                                } else {
                                    // The result comes back through mExchangeLiveData, not as a
                                    // return value.
                                    mGemsExchangeVM.exchange(num)
                                }
                            } else {
                                ToastUtils.showLong(R.string.dialog_base_retry_content)
                            }
                        } catch (_: Exception) {
                            ToastUtils.showLong(R.string.ui_gems_exchange_text6)
                        }
                    }
                }
            }
        })
        // The header adapter shows a single item
        mGemsExchangeHeaderAdapter.setData(arrayListOf<Any>(1))
        // ConcatAdapter puts the single header item first and the record rows after it.
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter =
            ConcatAdapter(mGemsExchangeHeaderAdapter, mGemsExchangeAdapter)
    }

    override fun initData() {
        super.initData()
        // The three requests are independent, and each result arrives through its own observer in
        // any order.
        mGemsExchangeVM.getIncomeDetail()
        mGemsExchangeVM.getGemsRecordList()
        mGemsExchangeVM.getExchangeRate()
    }

    override fun initObservers() {
        super.initObservers()
        addPageEventObserver(mGemsExchangeVM)
        addProgressDialogObserver(mGemsExchangeVM)
        mGemsExchangeVM.mExchangeRateLiveData.observe(this) {
            mGemsExchangeHeaderAdapter.exchangeRate = it
            mGemsExchangeHeaderAdapter.notifyDataSetChanged()
        }
        mGemsExchangeVM.mIncomeDetailLiveData.observe(this) {
            mGemsExchangeHeaderAdapter.incomeData = it
            mGemsExchangeHeaderAdapter.notifyDataSetChanged()
        }
        // A null value means the exchange failed. Otherwise the balance from the response replaces
        // the local one without reloading the income detail, and the balance is not updated if
        // incomeData is still null.
        mGemsExchangeVM.mExchangeLiveData.observe(this) {
            if (it != null) {
                GemsExchangeSuccessDialog(
                    context = this,
                    gemsNum = it.diamondAmount.toInt(),
                ).show()
                mGemsExchangeHeaderAdapter.incomeData?.gemBalance = it.gemBalance
                mGemsExchangeHeaderAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showLong(R.string.dialog_base_retry_content)
            }
        }
        mGemsExchangeVM.mExchangeRecordLiveData.observe(this) {
            // A null list is passed through to setData as null.
            mGemsExchangeAdapter.setData(it.list?.toMutableList())
            // isShowRecord is false when the list is null or empty.
            mGemsExchangeHeaderAdapter.isShowRecord = !it.list.isNullOrEmpty()
            mGemsExchangeHeaderAdapter.notifyDataSetChanged()
        }
    }
}
