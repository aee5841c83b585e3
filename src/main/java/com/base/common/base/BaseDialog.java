/*
 * Base for plain dialogs: onCreate, which the platform runs on the first show, sets the subclass's
 * view as content and then calls the view and listener hooks in that order.
 */
package com.base.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Content from getLayoutView(), then initView() and setListener().
 */
public abstract class BaseDialog extends Dialog {
    /**
     * The context passed to the constructor, kept for subclasses; it is the same one given to
     * Dialog.
     */
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        initView();
        setListener();
    }

    protected abstract View getLayoutView();

    protected abstract void initView();

    protected abstract void setListener();
}
