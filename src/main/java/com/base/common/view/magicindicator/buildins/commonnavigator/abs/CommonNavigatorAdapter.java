/*
 * Supplies a tab navigator with its tab count, a title view for each index, and one optional
 * indicator.
 */
package com.base.common.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Null when no indicator is drawn. */
    public abstract IPagerIndicator getIndicator(Context context);
}
