/*
 * Shows a grid of picture cells followed by an optional add cell. setMaxNum, setGoneDelBtn and
 * setDatas only store values, so the caller must notify the adapter after changing them.
 * getItemCount and getItemViewType both derive from pictures(), which caps the pictures shown at
 * maxNum. Picture cells bind from datas by position, while the add cell has no data and reports a
 * null bean through the same click listener.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.AdapterItemAlbumAddBinding
import com.torderia.amor.databinding.AdapterItemAlbumBinding
import com.torderia.amor.mvp.bean.ImagesBean

/**
 * The private pictures, at most maxNum, then an add tile while there is room; a picture not yet
 * approved (status != 1) shows the review overlay. Clicks report the picture, or null for the add tile,
 * and the view: the picture's delete button or the picture itself.
 */
class PrivatePictureAdapter : RecyclerView.Adapter<PrivatePictureAdapter.Holder>() {
    private var datas: List<ImagesBean> = emptyList()
    /**
     * When true, every delete button is hidden and the add cell is dropped from the count, so the
     * grid becomes read-only.
     */
    private var goneDelBtn = false
    private var maxNum = 9
    private var onItemClickCListener: (View, ImagesBean?, Int) -> Unit = { _, _, _ -> }
    var textSize = 8f

    /** Cell size in px; 0 keeps the layout's. */
    var itemWidth = 0
    var itemHeight = 0

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun setGoneDelBtn(goneDelBtn: Boolean) {
        this.goneDelBtn = goneDelBtn
    }

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setOnItemClickCListener(listener: (View, ImagesBean?, Int) -> Unit) {
        onItemClickCListener = listener
    }

    fun setDatas(datas: List<ImagesBean>) {
        this.datas = datas
    }

    private fun pictures() = minOf(datas.size, maxNum)

    /**
     * Example with maxNum 9: 4 pictures give 5 items (4 plus the add cell), while 9 or more
     * pictures give exactly 9, since the add cell appears only while datas.size is below maxNum.
     */
    override fun getItemCount() = pictures() + if (!goneDelBtn && datas.size < maxNum) 1 else 0

    /**
     * Type 0 is a picture cell and type 1 the add cell, which is always last because the pictures
     * fill the positions before it.
     */
    override fun getItemViewType(position: Int) = if (position < pictures()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == 0) AdapterItemAlbumBinding.inflate(inflater, parent, false)
        else AdapterItemAlbumAddBinding.inflate(inflater, parent, false)
        // Sizes are applied only when a cell is created, so changing itemWidth or itemHeight later
        // affects only cells created afterwards.
        binding.root.layoutParams.apply {
            if (itemWidth > 0) width = itemWidth
            if (itemHeight > 0) height = itemHeight
        }
        (binding as? AdapterItemAlbumBinding)?.tvReview?.textSize = textSize
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Only the add cell fails this cast, so the early return path never reads datas.
        val binding = holder.binding as? AdapterItemAlbumBinding
        if (binding == null) {
            holder.itemView.setOnClickListener { onItemClickCListener(it, null, position) }
            return
        }
        val bean = datas[position]
        GlideUtils.load(binding.root.context, bean.image, binding.ivAlbum, 0, 8)
        binding.rrlRelDynAlbum.visibility = if (goneDelBtn) View.GONE else View.VISIBLE
        binding.clReview.visibility = if (bean.status == 1) View.GONE else View.VISIBLE
        binding.rrlRelDynAlbum.setOnClickListener { onItemClickCListener(it, bean, position) }
        binding.ivAlbum.setOnClickListener { onItemClickCListener(it, bean, position) }
    }
}
