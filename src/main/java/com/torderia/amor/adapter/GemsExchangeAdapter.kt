/*
 * Binds one exchange record per row: gems spent, diamonds gained and the creation time text.
 */
package com.torderia.amor.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.databinding.AdapterItemGemsExchangeBinding
import com.torderia.amor.entity.GemsExchangeRecordEntity
import com.torderia.amor.utils.NumberUtils

/** One row per gems-to-diamonds exchange. */
class GemsExchangeAdapter : BaseRecyclerAdapter<AdapterItemGemsExchangeBinding, GemsExchangeRecordEntity>() {
    override fun onBindData(binding: AdapterItemGemsExchangeBinding, data: GemsExchangeRecordEntity, position: Int) {
        // %d needs an integer amount: 50 shows as -50.
        binding.tvGems.text = String.format("-%d", data.gemAmount)
        // The diamond figure is text from NumberUtils, prefixed with a plus.
        binding.tvDiamond.text = String.format("+%s", NumberUtils.tranDiamondNum(data.diamondAmount))
        binding.tvTime.text = data.createdAt
    }
}
