/*
 * Base for the app's activities: each one is registered in ActivityCollector for its whole life,
 * is built through abstract hooks, and owns a presenter and one reusable loading dialog. Because
 * the presenter is created before initView, the view, data and listener hooks may already use
 * mPresenter. onDestroy undoes the setup: it hides the dialog, releases the presenter and
 * unregisters the activity.
 */
package com.base.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.base.common.mvp.BasePresenter;
import com.example.common.base.mvvm.BaseVM;

/**
 * Content from getLayoutView(), then initImmersionBar(), the presenter, initView, initData and
 * initListener; the presenter is released when the activity is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    /**
     * Created on the first showLoading and reused afterwards; it is never replaced, only shown and
     * dismissed.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so removeAllActivity can finish this screen from the moment it exists;
        // onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(getLayoutView());
        initImmersionBar();
        mPresenter = createPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    protected abstract View getLayoutView();

    protected abstract void initImmersionBar();

    protected abstract P createPresenter();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initListener();

    public P getPresenter() {
        return mPresenter;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void showLoading() {
        showLoading(0);
    }

    public void showLoading(int resId) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close it; only hideLoading does.
            mLoadingDialog.setCancelable(false);
        }
        // A resId of 0 clears the message, so a dialog reused after showLoading(resId) does not
        // keep its old text.
        mLoadingDialog.setMessage(resId == 0 ? null : getString(resId));
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    /** The view models' progress-dialog events show and hide the loading dialog. */
    public void addProgressDialogObserver(BaseVM... viewModels) {
        for (BaseVM vm : viewModels) {
            // Observed with this activity as lifecycle owner, so events arrive only while it is
            // started and the observer is dropped on destroy; a null or false value hides the
            // dialog.
            vm.getMProgressDialogLiveData().observe(this, show -> {
                if (Boolean.TRUE.equals(show)) showLoading(); else hideLoading();
            });
        }
    }

    /** true keeps the soft keyboard hidden when the window opens. */
    public void setHindInputMethod(boolean hide) {
        getWindow().setSoftInputMode(hide ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a showing dialog is not left attached to a
        // destroyed activity.
        hideLoading();
        if (mPresenter != null) mPresenter.onDestroy();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
