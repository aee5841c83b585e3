/*
 * Binds gift rows and marks one gift as selected by its id.
 */
package com.torderia.amor.live.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.AdapterItemLiveGiftBinding
import com.torderia.amor.mvp.bean.GiftBean

/** The gift grid: icon, name and price; the gift set by setCurTitle shows as selected. */
class LiveGiftAdapter : BaseRecyclerAdapter<AdapterItemLiveGiftBinding, GiftBean>() {
    /**
     * -1 means no gift is selected until setCurTitle is called.
     */
    private var curId = -1

    /**
     * Every row is rebound, so the old selection clears and the new one shows.
     */
    fun setCurTitle(id: Int) {
        curId = id
        notifyDataSetChanged()
    }

    override fun onBindData(binding: AdapterItemLiveGiftBinding, data: GiftBean, position: Int) {
        GlideUtils.load(mContext, data.icon, binding.ivIcon)
        binding.tvName.text = data.name
        binding.tvPrice.text = data.value.toString()
        binding.root.isSelected = data.id == curId
    }
}
