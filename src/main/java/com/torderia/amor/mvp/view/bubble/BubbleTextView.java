/*
 * Gives text a pink rounded-rectangle background with equal padding on every side, both scaled by
 * screen density when the view is built. The package-level bubble builder is shared with
 * BubbleLinearLayout, which uses it with grey.
 */
package com.torderia.amor.mvp.view.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A chat bubble of text (the user's own messages). */
public class BubbleTextView extends AppCompatTextView {
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 10dp converted to pixels and truncated: density 2.75 gives 27.5, so 27px.
        int pad = (int) (10 * density);
        setPadding(pad, pad, pad, pad);
        setBackground(bubble(density, Color.parseColor("#FFD6E4")));
    }

    /**
     * Package-private so BubbleLinearLayout can reuse it. The corner radius is 12dp, e.g. 36px at
     * density 3.
     */
    static GradientDrawable bubble(float density, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(12 * density);
        return drawable;
    }
}
