/*
 * Binds one owned avatar-frame item per row: its icon through Glide and its name.
 */
package com.torderia.amor.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.AdapterItemPersonalCardBinding
import com.torderia.amor.entity.NewUserInfoEntity

/** The avatar frames a user owns: icon and name. */
class PersonalAvatarFrameAdapter : BaseRecyclerAdapter<AdapterItemPersonalCardBinding, NewUserInfoEntity.Item>() {
    override fun onBindData(binding: AdapterItemPersonalCardBinding, data: NewUserInfoEntity.Item, position: Int) {
        // Shares the row layout and item type with PersonalMountAdapter; only the list fed in
        // differs.
        GlideUtils.load(mContext, data.icon, binding.ivIcon)
        binding.tvName.text = data.name
    }
}
