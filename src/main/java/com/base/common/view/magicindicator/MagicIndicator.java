/*
 * Frame layout that holds at most one CommonNavigator, filling it, and relays page scroll and
 * selection events to it; with no navigator the events are ignored.
 */
package com.base.common.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds a {@link CommonNavigator} and passes it the pager's events.
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns early, so it is not removed and re-added; null
        // just clears the view.
        if (mNavigator == navigator) return;
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Nothing here listens to a pager; the owner must forward its callbacks to these methods.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) mNavigator.onPageSelected(position);
    }

    /** The titles follow selection and scrolling; the scroll state changes nothing here. */
    public void onPageScrollStateChanged(int state) {
    }
}
