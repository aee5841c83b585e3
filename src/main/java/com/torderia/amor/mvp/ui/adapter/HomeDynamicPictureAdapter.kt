/*
 * Binds each ImagesBean to a grid cell by loading its image into ivPicture through GlideUtils; the
 * position argument is unused, so every cell is bound the same way.
 */
package com.torderia.amor.mvp.ui.adapter

import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.AdapterItemHomeDynamicPictureBinding
import com.torderia.amor.mvp.bean.ImagesBean

/** One picture of a post's grid. */
class HomeDynamicPictureAdapter : BaseRecyclerAdapter<AdapterItemHomeDynamicPictureBinding, ImagesBean>() {
    override fun onBindData(binding: AdapterItemHomeDynamicPictureBinding, data: ImagesBean, position: Int) {
        GlideUtils.load(mContext, data.image, binding.ivPicture, 0, 6)
    }
}
