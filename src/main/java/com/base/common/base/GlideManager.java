/*
 * Static shortcuts that load an image URL or a resource into an ImageView with Glide, bound to the
 * given context; the last variant center-crops.
 */
package com.base.common.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideManager {
    public static void loader(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loader(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loaderCenterCrop(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }
}
