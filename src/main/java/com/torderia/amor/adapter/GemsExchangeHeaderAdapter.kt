/*
 * Binds the single header row of the gems exchange screen from fields the host sets rather than
 * from the row's data item. It shows the gem balance, prefills an exchange amount, shows the rate
 * and rule text, and toggles the record title by isShowRecord. The exchange button is registered
 * for clicks through the base adapter's addClickListener.
 */
package com.torderia.amor.adapter

import android.view.View
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemGemsExchangeHeaderBinding
import com.torderia.amor.entity.ExchangeRateEntity
import com.torderia.amor.mvp.bean.IncomeDetailBean
import com.torderia.amor.utils.NumberUtils

class GemsExchangeHeaderAdapter : BaseRecyclerAdapter<AdapterItemGemsExchangeHeaderBinding, Any>() {
    var incomeData: IncomeDetailBean.Data? = null
    var exchangeRate: ExchangeRateEntity? = null
    var isShowRecord = false
    override fun onBindData(binding: AdapterItemGemsExchangeHeaderBinding, data: Any, position: Int) {
        incomeData?.let {
            binding.apply {
                tvBalance.text = NumberUtils.tranDiamondNum(it.gemBalance)
                // The prefill rounds the balance down to whole thousands, so 2345 gives 2000; a
                // balance of exactly 1000 or less prefills 0.
                if (it.gemBalance > 1000) {
                    val temp = it.gemBalance - it.gemBalance.rem(1000)
                    etNum.setText(NumberUtils.tranDiamondNum(temp))
                } else {
                    etNum.setText("0")
                }
            }
        }
        // Without a rate, the two rate texts are cleared while tvRule keeps its earlier text; a
        // missing rate part is formatted as 0.
        exchangeRate?.let {
            // 规则
            binding.tvPea.text = it.gemAmount.toString()
            binding.tvDiamond.text = it.diamondAmount.toString()
            binding.tvRule.text = mContext.getString(R.string.ui_gems_exchange_text4, it.gemAmount ?: 0, it.diamondAmount
                    ?: 0, it.exchangeThreshold ?: 0)
        } ?: run {
            binding.tvPea.text = ""
            binding.tvDiamond.text = ""
        }
        // 兑入记录
        binding.tvRecordTitle.visibility = if (isShowRecord) View.VISIBLE else View.GONE
    }

    override fun initClickListener(data: Any, position: Int, binding: AdapterItemGemsExchangeHeaderBinding) {
        super.initClickListener(data, position, binding)
        addClickListener(binding.btnExchange, data, position, binding)
    }
}
