/*
 * Shows the pictures of a list in a full-screen dialog holding a ViewPager2, one page per item,
 * opened at the start item. Each page is an ImageView loaded with the item's large image, or its
 * image when that is null, and a tap on any page dismisses the dialog. When TransitionViewsRef
 * holds a view for the start item's id under the key, the pager scales up from half size around
 * that view's centre. Dismissing releases the key's views.
 */
package com.torderia.amor.imageviewer

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.mvp.bean.ImagesBean

/** A full-screen viewer of pictures: swipe between them, tap to close. */
object ViewerHelper {
    class Builder(private val activity: FragmentActivity, private val start: ImagesBean, private val list: List<ImagesBean>, private val key: String) {
        fun show(): Dialog {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val pager = ViewPager2(activity)
            pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = list.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        setOnClickListener { dialog.dismiss() }
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    GlideUtils.load(activity, list[position].largeImage ?: list[position].image, holder.itemView as ImageView)
                }
            }
            // indexOf gives -1 when start isn't in the list, and coerceAtLeast turns that into 0,
            // so the viewer then opens at the first item.
            pager.setCurrentItem(list.indexOf(start).coerceAtLeast(0), false)
            TransitionViewsRef.provideTransitionViewsRef(key).get(start.id())?.let { from ->
                pager.pivotX = from.x + from.width / 2f
                pager.pivotY = from.y + from.height / 2f
                pager.scaleX = 0.5f
                pager.scaleY = 0.5f
                pager.animate().scaleX(1f).scaleY(1f).start()
            }
            dialog.setContentView(pager)
            dialog.setOnDismissListener { TransitionViewsRef.release(key) }
            dialog.show()
            return dialog
        }
    }

    @JvmStatic
    fun provideImageViewerBuilder(activity: FragmentActivity, start: ImagesBean, list: List<ImagesBean>, key: String) =
        Builder(activity, start, list, key)
}
