/*
 * Declares the model calls for the charm and wealth levels; each answer arrives through the
 * OnNetRequestListener passed in.
 */
package com.torderia.amor.mvp.contract;

import com.base.common.mvp.IModel;
import com.torderia.amor.mvp.interfaces.OnNetRequestListener;

/**
 * The user's charm and wealth levels.
 */
public interface CharmContract {
    interface Model extends IModel {
        void getCharmLevel(OnNetRequestListener onNetRequestListener);

        void getWealthLevel(OnNetRequestListener onNetRequestListener);
    }
}
