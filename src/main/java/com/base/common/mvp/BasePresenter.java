/*
 * Presenter base that also collects Rx subscriptions added with addDispose and cancels them all in
 * onDestroy, which BaseActivity and BaseFragment call.
 */
package com.base.common.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the model and the view; the view is dropped on destroy, so late answers must check mView.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        mModel = model;
        mView = view;
    }

    /** The disposable is disposed when this presenter is destroyed. */
    public void addDispose(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // addDispose calls still work.
        mDisposables.clear();
        mView = null;
    }
}
