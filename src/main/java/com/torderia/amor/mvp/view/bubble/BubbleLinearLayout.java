/*
 * Lays its children out vertically. The grey rounded background appears only once
 * setUpBubbleDrawable is called, which borrows BubbleTextView's shape builder.
 */
package com.torderia.amor.mvp.view.bubble;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A chat bubble holding a message's views, one under the other. */
public class BubbleLinearLayout extends LinearLayout {
    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Call this after construction. Until then the layout keeps whatever background its attributes
     * gave it.
     */
    public void setUpBubbleDrawable() {
        setBackground(BubbleTextView.bubble(getResources().getDisplayMetrics().density, Color.parseColor("#F2F2F2")));
    }
}
