/*
 * Glide shortcuts that load a model into an ImageView plainly, centre-cropped with an optional
 * placeholder and rounded corners, or cropped to a circle.
 */
package com.example.common.base.glide

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** model is whatever Glide loads: a url, a file, a drawable resource id. */
object GlideUtils {

    fun load(context: Context?, model: Any?, iv: ImageView) {
        // A null context falls back to the ImageView's own.
        Glide.with(context ?: iv.context).load(model).into(iv)
    }

    /** Centre-cropped with corners rounded by radiusDp; placeholder 0 means none. */
    fun load(context: Context?, model: Any?, iv: ImageView, placeholder: Int, radiusDp: Int) {
        var request = Glide.with(context ?: iv.context).load(model)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (radiusDp > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image;
            // radiusDp 8 becomes 8 dp in px.
            request.transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radiusDp.toFloat()))).into(iv)
        } else {
            // radiusDp 0 or below gives square corners.
            request.centerCrop().into(iv)
        }
    }

    fun loadCircleImage(context: Context?, model: Any?, iv: ImageView) {
        Glide.with(context ?: iv.context).load(model).circleCrop().into(iv)
    }
}
