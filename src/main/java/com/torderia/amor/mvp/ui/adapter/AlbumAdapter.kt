/*
 * A RecyclerView adapter for a square-celled album grid: image cells for datas, followed by one
 * trailing "add" cell until maxNum images exist. getItemCount and getItemViewType both derive the
 * layout from datas and maxNum, so they must stay consistent. Each image cell's delete button and
 * review overlay depend on realPerson, isGoneDelBtn and status. Taps on any cell go to
 * onItemClickCListener, which gets a null bean for the add cell.
 */
package com.torderia.amor.mvp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.GlideManager
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.ImagesBean

class AlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var datas: List<ImagesBean>? = null
    var isGoneDelBtn = false
    var showDel = false
    /**
     * The cap on shown cells; at or above it, the add cell disappears.
     */
    var maxNum = 9
    var textSize: Float = 8F

    /**
     * View-type codes; ADD selects AddViewHolder in onCreateViewHolder.
     */
    private val IMAGE = 0
    private val ADD = -1
    /**
     * Reassigned on each onCreateViewHolder and used by onBindViewHolder for image loading.
     */
    private lateinit var context: Context

    var onItemClickCListener: ((v: View, data: ImagesBean?, position: Int) -> Unit) =
        { _, _, _ -> }
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == ADD) return AddViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_album_add, parent, false))
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_album, parent, false))
    }

    /**
     * With maxNum 9 and 3 images, the count is 4 and only position 3 is ADD. With 9 images, every
     * position is IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        if (datas == null || datas!!.isEmpty()) {
            return ADD
        } else if (datas!!.size >= maxNum) {
            return IMAGE
        } else if (itemCount - 1 == position) {
            return ADD
        }
        return IMAGE
    }

    /**
     * Entries past maxNum are never shown.
     */
    override fun getItemCount(): Int {
        if (datas == null || datas!!.isEmpty()) {
            return 1
        } else if (datas!!.size >= maxNum) {
            return maxNum
        }
        return datas!!.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as AspectRatioFrameLayout).setAspectRatio(1f)
        if (holder is ViewHolder) {
            // Image cells always precede the add cell, so position indexes datas directly.
            val bean = datas!![position]
            GlideManager.loaderCenterCrop(context, holder.ivAlbum, bean.image)
            GlideUtils.load(context, bean.image, holder.ivAlbum, 0, 8)
            if (bean.realPerson || isGoneDelBtn) { //本人的话 没有删除按钮
                holder.rrlRelDynAlbum.visibility = View.GONE
            } else {
                holder.rrlRelDynAlbum.visibility = View.VISIBLE
                // Visibility finally rests on status: the delete button shows only for status 1.
                holder.rrlRelDynAlbum.visibility = if (bean.status == 1) View.VISIBLE else View.GONE
            }
            holder.rrlRelDynAlbum.setOnClickListener {
                onItemClickCListener.invoke(it, bean, position)
            }
            holder.ivAlbum.setOnClickListener {
                onItemClickCListener.invoke(it, bean, position)
            }
            // The review overlay is the inverse of the status check above, shown for any status
            // other than 1.
            holder.clReview.visibility = if (bean.status == 1) View.GONE else View.VISIBLE
        } else {
            // The add cell reports a null bean, which lets the callback tell it apart from an
            // image.
            holder.itemView.setOnClickListener {
                onItemClickCListener.invoke(it, null, position)
            }
        }
    }

    /**
     * Views are looked up once per holder; the non-null assertions throw if a layout lacks one of
     * these ids.
     */
    private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAlbum: ImageView = view.findViewById(R.id.ivAlbum)!!
        val rrlRelDynAlbum: View = view.findViewById(R.id.rrlRelDynAlbum)!!
        val clReview: ConstraintLayout = view.findViewById(R.id.clReview)!!
        val tvReview: TextView = view.findViewById(R.id.tvReview)!!

        init {
            // textSize is read when the holder is created, so changing it later affects only newly
            // created holders.
            tvReview.setTextSize(textSize)
        }
    }

    private inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
