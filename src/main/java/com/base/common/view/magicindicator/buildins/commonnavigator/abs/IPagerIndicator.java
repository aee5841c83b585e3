/*
 * Callbacks that move the tab indicator as the pager selects a page or scrolls between two pages.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.abs;

/**
 * The mark under the titles of {@code CommonNavigator}; the implementing class must be a View.
 */
public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
