/*
 * Image view clipped to rounded corners through RoundRelativeLayout.clipRound, with the same 8 dp
 * radius fixed when the view is built.
 */
package com.base.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners.
 */
public class RadiuImageView extends AppCompatImageView {
    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundRelativeLayout.clipRound(this);
    }
}
