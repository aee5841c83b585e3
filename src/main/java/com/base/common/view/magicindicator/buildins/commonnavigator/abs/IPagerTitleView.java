/*
 * Callbacks telling a tab title that it gained or lost selection, with the total tab count.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of {@code CommonNavigator}; the implementing class must be a View.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
