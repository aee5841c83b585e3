/*
 * Base for fragments with a presenter. The presenter is made in onCreate, before any view exists,
 * and released in onDestroy, so it outlives view recreation on a back stack. Each time the view is
 * created, initView, initKotlinView and initData run in that order. The one-shot onFirstVisible is
 * checked both on resume and on hide changes, because fragments switched with show and hide, as
 * FragmentUtil does, get only onHiddenChanged.
 */
package com.base.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.common.mvp.BasePresenter;

/**
 * Presenter on create; view from getLayoutView(), then initView, initKotlinView and initData;
 * onFirstVisible() once, when first shown; the presenter is released on destroy.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    /**
     * Set once and never reset, so a recreated view does not fire onFirstVisible again within this
     * instance.
     */
    private boolean mFirstVisibleDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initKotlinView(view);
        initData();
    }

    protected abstract View getLayoutView();

    protected abstract P createPresenter();

    protected abstract void initView(View rootView);

    protected void initKotlinView(View rootView) {
    }

    protected abstract void initData();

    /** Runs once, the first time the fragment is resumed and not hidden. */
    protected void onFirstVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // Both triggers can fire for the same showing, and the flag makes the second one a no-op;
        // a fragment added while hidden waits until it is shown while resumed.
        if (mFirstVisibleDone || !isResumed() || isHidden()) return;
        mFirstVisibleDone = true;
        onFirstVisible();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(requireContext(), cls).putExtras(bundle));
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
