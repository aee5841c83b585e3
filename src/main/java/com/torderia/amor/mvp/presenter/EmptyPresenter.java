/*
 * Gives a screen a presenter with no model and no view.
 */
package com.torderia.amor.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;

/** The presenter of a screen that makes its requests itself. */
public class EmptyPresenter extends BasePresenter<IModel, IView> {
    /**
     * mModel and mView are both null here.
     */
    public EmptyPresenter() {
        super(null, null);
    }
}
