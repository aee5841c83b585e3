/*
 * Base for dialog fragments: content comes from an overridable getLayoutView, and initView runs
 * once the view exists. onCreate captures the dialog's window early, so subclasses can change its
 * size or style before the view is built.
 */
package com.base.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Content from getLayoutView(), then initView(); mWindow is the dialog's window from onCreate on.
 */
public class BaseDialogFragment extends DialogFragment {
    protected Window mWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asking for the inflater makes DialogFragment create its dialog now, so subclasses can size the window.
        getLayoutInflater();
        Dialog dialog = getDialog();
        // Null when the fragment runs without a dialog, so subclasses must check mWindow before
        // use.
        mWindow = dialog == null ? null : dialog.getWindow();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * The default null gives no content view; subclasses override it to supply their layout.
     */
    protected View getLayoutView() {
        return null;
    }

    protected void initView() {
    }

    public void show(FragmentManager manager) {
        // Every instance of one class gets the same tag, so findFragmentByTag finds only one of
        // them.
        show(manager, getClass().getSimpleName());
    }
}
