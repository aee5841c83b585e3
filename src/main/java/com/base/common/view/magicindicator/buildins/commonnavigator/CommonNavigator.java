/*
 * Horizontal, scrollable tab strip: the adapter supplies one title view per page and an optional
 * indicator, and all of them are rebuilt whenever an adapter is set. Titles sit in a LinearLayout
 * inside a FrameLayout, and the indicator is inserted at index 0 of that frame so it draws behind
 * them. A selection marks every title selected or deselected, tells the indicator, and scrolls the
 * strip to center the chosen title. Scroll offsets go only to the indicator.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of titles from its adapter, one selected at a time, scrolled to keep the selected one shown.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /**
     * The last valid selection, kept so that a new adapter restores it.
     */
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mTitleContainer.removeAllViews();
        ViewGroup content = (ViewGroup) mTitleContainer.getParent();
        // The frame holding the titles also holds the old indicator, which is removed so
        // indicators do not stack across adapter changes.
        if (mIndicator instanceof View) content.removeView((View) mIndicator);
        mIndicator = null;
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Title views must be Views that implement IPagerTitleView, since onPageSelected casts
            // each child to it.
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Restores the previous selection, clamped to the new count: 5 with 3 titles selects 2;
        // with no titles it asks for 0, which onPageSelected ignores.
        onPageSelected(Math.min(mSelected, Math.max(count - 1, 0)));
    }

    public void onPageSelected(int position) {
        int count = mTitleContainer.getChildCount();
        if (position < 0 || position >= count) return;
        mSelected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
        View selected = mTitleContainer.getChildAt(position);
        // Posted so it runs after layout, when the title has a position and size; the target
        // centers it, so left 300 and width 100 in a 400-wide strip give 300 + 50 - 200 = 150, and
        // HorizontalScrollView keeps the result within its range.
        mScrollView.post(() -> mScrollView.smoothScrollTo(
                selected.getLeft() + selected.getWidth() / 2 - mScrollView.getWidth() / 2, 0));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
