/*
 * Feeds a banner with two kinds of page, chosen by each item's video field: 1 gets a JzvdStd
 * player, any other value an image view. The view type is read from the data at the position
 * converted through getRealPosition. onBindView then checks the page's class to set up the player
 * or load the image.
 */
package com.torderia.amor.mvp.view.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.mvp.bean.ImagesBean
import com.youth.banner.adapter.BannerAdapter

/** Banner pages of pictures and videos (video 1): a picture shows its image, a video plays in a player. */
open class BannerVideoAdapter<T : ImagesBean>(datas: List<T>) : BannerAdapter<T, BannerVideoAdapter.Holder>(datas) {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = getRealData(getRealPosition(position)).video

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val page = if (viewType == 1) JzvdStd(parent.context) else ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(page)
    }

    override fun onBindView(holder: Holder, data: T, position: Int, size: Int) {
        val page = holder.itemView
        // The view type already decided the page class, so a non-player page is always the
        // ImageView created in onCreateHolder.
        if (page is JzvdStd) page.setUp(data.resourcePath, "") else GlideUtils.load(page.context, data.image, page as ImageView)
    }
}
