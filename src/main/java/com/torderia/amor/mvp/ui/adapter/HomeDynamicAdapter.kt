/*
 * Binds one feed post per row of a list: the author's avatar, nickname and wealth level, then the
 * post's media, its text with a translate toggle, the call and chat buttons, and the like state.
 * Image posts get a new nested picture grid on every bind, and tapping a picture opens a
 * full-screen preview of all the post's images. Any other post type shows only its first image as
 * a cover with a play icon, and its resource path is preloaded through the application proxy. Set
 * isSelf before the rows bind, because every bind reads it. initClickListener hands eight child
 * views to the base adapter's click handling.
 */
package com.torderia.amor.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.engine.GlideEngine
import com.example.common.base.glide.GlideUtils
import com.example.common.base.util.GridDecoration
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemHomeDynamicBinding
import com.torderia.amor.databinding.AdapterItemHomeDynamicPictureBinding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.DynamicBean
import com.torderia.amor.mvp.bean.ImagesBean

class HomeDynamicAdapter : BaseRecyclerAdapter<AdapterItemHomeDynamicBinding, DynamicBean>() {

    /**
     * Read on every bind. When true, both the call and chat buttons are hidden. Changing it
     * affects only rows bound after the change.
     */
    var isSelf:Boolean = false

    /**
     * Converted from dp to pixels once per adapter. These values are the long and short sides of
     * the video cover.
     */
    val dp208 = SizeUtils.dp2px(208f)
    val dp117 = SizeUtils.dp2px(117f)

    /**
     * Rows are recycled, so each branch sets the visibility of the media views it uses. This stops
     * a row from keeping an earlier post's state.
     */
    override fun onBindData(
        binding: AdapterItemHomeDynamicBinding,
        data: DynamicBean,
        position: Int
    ) {
        GlideUtils.loadCircleImage(mContext, data.user?.avatar, binding.ivAvatar)
        binding.tvNickName.text = data.user?.nickname
        // A missing user falls back to wealth level 0.
        binding.wealthTagView.setData(data.user?.wealthLevel ?: 0)
        if (data.itemType == DynamicBean.PostType.image) {
            if (!data.images.isNullOrEmpty()) {
                // A fresh picture adapter is created on each bind. The click listener below closes
                // over this bind's adapter and its image list.
                val adapter = HomeDynamicPictureAdapter()
                adapter.setOnItemClickListener(object :
                    BaseRecyclerAdapter.OnItemClickListener<AdapterItemHomeDynamicPictureBinding, ImagesBean> {
                    override fun onClick(
                        view: View,
                        data: ImagesBean,
                        position: Int,
                        binding: AdapterItemHomeDynamicPictureBinding
                    ) {
                        // The preview list is built from the whole picture list in the same order.
                        // That way the tapped position opens the matching image among all of the
                        // post's pictures.
                        val selectList = ArrayList<LocalMedia>()
                        adapter.mData!!.forEach {
                            val localMedia = LocalMedia()
                            localMedia.path = it.image
                            selectList.add(localMedia)
                        }
                        PictureSelector.create(mContext)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setDefaultLanguage(2)
                            .startActivityPreview(position, false, selectList)
                    }
                })
                // One image gets a single column so it fills the width. Two or more images use
                // three columns, so four images lay out as a row of three and then one.
                var spanCount = 3
                if(data.images!!.size==1) {
                    spanCount = 1
                }
                binding.pictureRecyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
                // toMutableList builds a new list for the picture adapter. Later changes to it do
                // not touch data.images.
                adapter.mData = data.images?.toMutableList()
                binding.pictureRecyclerView.adapter = adapter
                // The decoration is added only when the recycled RecyclerView has none. This keeps
                // the 10dp spacing from stacking each time the row is rebound.
                if (binding.pictureRecyclerView.itemDecorationCount <= 0) {
                    val decoration = GridDecoration()
                    decoration.setSizeDp(10f, 10f)
                    binding.pictureRecyclerView.addItemDecoration(decoration)
                }
                binding.pictureRecyclerView.visibility = View.VISIBLE
                binding.ivVideoCover.visibility = View.GONE
                binding.ivVideoPlay.visibility = View.GONE
            }
        }else{
            // A recycled row may still hold a picture adapter from an earlier image post. Its data
            // is cleared and refreshed before the grid is hidden.
            if(binding.pictureRecyclerView.adapter is HomeDynamicPictureAdapter){
                val adapter = binding.pictureRecyclerView.adapter as HomeDynamicPictureAdapter
                adapter.mData = null
                adapter.notifyDataSetChanged()
            }
            binding.pictureRecyclerView.visibility = View.GONE
            if (!data.images.isNullOrEmpty()) {
                // Only the first image entry is used. Its resourcePath is preloaded, and its image
                // field supplies the cover.
                val bean = data.images!![0]
                MyApplication.getProxy(mContext)!!.preLoad(bean.resourcePath,10)
                // Width greater than height gives a 208x117 dp landscape cover. For example,
                // 1920x1080 is landscape, while 1080x1080 or 720x1280 get the 117x208 dp portrait
                // size.
                if(bean.width>bean.height){
                    binding.ivVideoCover.layoutParams.width = dp208
                    binding.ivVideoCover.layoutParams.height = dp117
                }else{
                    binding.ivVideoCover.layoutParams.width = dp117
                    binding.ivVideoCover.layoutParams.height = dp208
                }
                GlideUtils.load(mContext, bean.image, binding.ivVideoCover, 0, 10)
                binding.ivVideoCover.visibility = View.VISIBLE
                binding.ivVideoPlay.visibility = View.VISIBLE
            } else {
                binding.ivVideoCover.visibility = View.GONE
                binding.ivVideoPlay.visibility = View.GONE
            }
        }

        // The content and the translate button are shown or hidden together. When isShowTranslate
        // is true, postTranslate replaces the original content.
        if (!data.post?.content.isNullOrEmpty()) {
            if(data.isShowTranslate){
                binding.tvContent.text = data.post?.postTranslate
            }else{
                binding.tvContent.text = data.post?.content
            }

            binding.tvContent.visibility = View.VISIBLE
            binding.tvTranslate.visibility = View.VISIBLE
        }else{
            binding.tvContent.visibility = View.GONE
            binding.tvTranslate.visibility = View.GONE
        }
        // When translateStatus is true, the button uses the translating icon, the third translate
        // string and grey text. Otherwise it is purple, and its label depends on whether the
        // translation is currently shown.
        if(data.translateStatus){
            binding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_home_dynamic_translating), null, null, null)
            binding.tvTranslate.text = mContext.getString(R.string.fm_dynamic_content_translate3)
            binding.tvTranslate.setTextColor(Color.parseColor("#999999"))
        }else{
            binding.tvTranslate.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_home_dynamic_translate), null, null, null)
            binding.tvTranslate.setTextColor(Color.parseColor("#D29BFC"))
            if(!data.isShowTranslate)
            {
                binding.tvTranslate.text = mContext.getString(R.string.fm_dynamic_content_translate1)
            }else{
                binding.tvTranslate.text = mContext.getString(R.string.fm_dynamic_content_translate2)
            }
        }
        if(isSelf){
            binding.btnCall.visibility = View.GONE
            binding.btnChat.visibility = View.GONE
        }else{
            // The call button shows only when the user's active value is exactly 1. A missing user
            // hides it.
            binding.btnCall.visibility = if(data.user?.active == 1) View.VISIBLE else View.GONE
        }
        // Only liked == 1 shows the liked icon. Any other value shows the unliked icon.
        if(data.liked == 1){
            binding.ivLike.setImageResource(R.mipmap.icon_home_dynamic_like_true)
        }else{
            binding.ivLike.setImageResource(R.mipmap.icon_home_dynamic_like_false)
        }
        // A missing or zero like count shows the Like label instead of the number.
        val likeCount = data.post?.likeCount ?: 0
        if(likeCount>0){
            binding.tvLike.text = likeCount.toString()
        }else{
            binding.tvLike.text = mContext.getText(R.string.Like)
        }
    }

    /**
     * Each registration passes this row's data, position and binding. Clicks on any of these eight
     * views therefore reach the base adapter's click handling with the current row's values.
     */
    override fun initClickListener(
        data: DynamicBean,
        position: Int,
        binding: AdapterItemHomeDynamicBinding
    ) {
        super.initClickListener(data, position, binding)
        addClickListener(binding.ivAvatar, data, position, binding)
        addClickListener(binding.ivMore, data, position, binding)
        addClickListener(binding.btnCall, data, position, binding)
        addClickListener(binding.btnChat, data, position, binding)
        addClickListener(binding.btnLike, data, position, binding)
        addClickListener(binding.ivVideoCover, data, position, binding)
        addClickListener(binding.ivVideoPlay, data, position, binding)
        addClickListener(binding.tvTranslate, data, position, binding)
    }
}
