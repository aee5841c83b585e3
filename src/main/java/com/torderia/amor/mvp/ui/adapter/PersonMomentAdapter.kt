/*
 * Binds each ImagesBean to an album row by loading its image into ivAlbum through GlideUtils. The
 * adapter keeps no state, so a row's look depends only on its item.
 */
package com.torderia.amor.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.ImagesBean

/** The pictures of a user's posts, one row each. */
class PersonMomentAdapter : BaseQuickAdapter<ImagesBean, BaseViewHolder>(R.layout.adapter_item_album) {
    override fun convert(helper: BaseViewHolder, item: ImagesBean) {
        GlideUtils.load(mContext, item.image, helper.getView<ImageView>(R.id.ivAlbum), 0, 8)
    }
}
