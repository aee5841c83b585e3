/*
 * Binds one gift per row: icon loaded through Glide, name, and value shown as plain text.
 */
package com.torderia.amor.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.AdapterItemLuckyGiftTaskBinding
import com.torderia.amor.mvp.bean.GiftBean

/** A lucky gift the anchor can ask for: icon, name and price. */
class LuckyGiftTaskAdapter : BaseRecyclerAdapter<AdapterItemLuckyGiftTaskBinding, GiftBean>() {
    override fun onBindData(binding: AdapterItemLuckyGiftTaskBinding, data: GiftBean, position: Int) {
        // mContext is set when rows are created; if it is null, GlideUtils uses the view's
        // context.
        GlideUtils.load(mContext, data.icon, binding.ivIcon)
        binding.tvName.text = data.name
        binding.tvPrice.text = data.value.toString()
    }
}
