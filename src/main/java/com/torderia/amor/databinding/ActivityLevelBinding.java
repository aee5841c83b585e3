/*
 * Binds the views of the activity_level layout, most of which are included sections wrapped in
 * their own child bindings (liveStreamTask, view1 to view7, view9 and the title bar), beside a few
 * plain views. The inflate methods inflate the layout unattached, optionally add it to a parent,
 * and then call bind. bind walks the ids in a fixed order, creating each child binding as soon as
 * its view is found, and builds the instance only after all fourteen lookups succeed. If any id is
 * missing, it throws a NullPointerException naming that id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.utils.StatusBarView;

public final class ActivityLevelBinding implements ViewBinding {
    /**
     * Root returned by getRoot, taken from the view given to bind and cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Child binding created from the view with id liveStreamTask; the views of that section are
     * reached through it.
     */
    public final ActivityLevelLiveStreamTaskBinding liveStreamTask;

    public final NestedScrollView scrollView;

    public final StatusBarView statusBarView;

    public final ActivityLevelView1Binding view1;

    public final ActivityLevelView2Binding view2;

    public final ActivityLevelView3Binding view3;

    public final ActivityLevelView4Binding view4;

    public final ActivityLevelView5Binding view5;

    public final ActivityLevelView6Binding view6;

    public final ActivityLevelView7Binding view7;

    /**
     * Unlike its neighbours, view8 is held as a plain ConstraintLayout with no child binding.
     */
    public final ConstraintLayout view8;

    /**
     * Built by UiLevelView8Binding.bind from the view with id view9, so the field named view9
     * carries a binding type whose name ends in View8; go by the type when using it.
     */
    public final UiLevelView8Binding view9;

    public final ConstraintLayout viewContent;

    public final MergeTitleSaveBinding viewTitleBar;

    /**
     * Private, so instances come only from bind; parameters match the fields in order.
     */
    private ActivityLevelBinding(ConstraintLayout rootView,
            ActivityLevelLiveStreamTaskBinding liveStreamTask, NestedScrollView scrollView,
            StatusBarView statusBarView, ActivityLevelView1Binding view1,
            ActivityLevelView2Binding view2, ActivityLevelView3Binding view3,
            ActivityLevelView4Binding view4, ActivityLevelView5Binding view5,
            ActivityLevelView6Binding view6, ActivityLevelView7Binding view7,
            ConstraintLayout view8, UiLevelView8Binding view9, ConstraintLayout viewContent,
            MergeTitleSaveBinding viewTitleBar) {
        this.rootView = rootView;
        this.liveStreamTask = liveStreamTask;
        this.scrollView = scrollView;
        this.statusBarView = statusBarView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.viewContent = viewContent;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root; bind needs that
        // root to cast to ConstraintLayout. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to parent before lookups, so a missing id throws after the parent
        // already holds the view.
        return bind(root);
    }

    /**
     * Can be given a root inflated elsewhere, provided it is a ConstraintLayout; otherwise the
     * final cast throws ClassCastException once every lookup has passed.
     */
    public static ActivityLevelBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it holds the one that failed; for
            // example, with view3 absent, the lookups for liveStreamTask, scrollView,
            // statusBarView, view1 and view2 pass and the message names view3.
            id = R.id.liveStreamTask;
            View liveStreamTask = ViewBindings.findChildViewById(rootView, id);
            if (liveStreamTask == null) {
                break missingId;
            }
            // Each child binding is made right after its view is found, so any exception from a
            // child bind is thrown before the ids that follow it are checked.
            ActivityLevelLiveStreamTaskBinding binding_liveStreamTask = ActivityLevelLiveStreamTaskBinding.bind(liveStreamTask);

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            ActivityLevelView1Binding binding_view1 = ActivityLevelView1Binding.bind(view1);

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            ActivityLevelView2Binding binding_view2 = ActivityLevelView2Binding.bind(view2);

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            ActivityLevelView3Binding binding_view3 = ActivityLevelView3Binding.bind(view3);

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            ActivityLevelView4Binding binding_view4 = ActivityLevelView4Binding.bind(view4);

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            ActivityLevelView5Binding binding_view5 = ActivityLevelView5Binding.bind(view5);

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            ActivityLevelView6Binding binding_view6 = ActivityLevelView6Binding.bind(view6);

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }
            ActivityLevelView7Binding binding_view7 = ActivityLevelView7Binding.bind(view7);

            id = R.id.view8;
            // The result is cast to the declared local type, so a view of a different class under
            // this id throws ClassCastException instead of being reported missing.
            ConstraintLayout view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            UiLevelView8Binding binding_view9 = UiLevelView8Binding.bind(view9);

            // The resource id is view_content, while the field is viewContent; renaming the id in
            // the layout changes which constant this lookup needs.
            id = R.id.view_content;
            ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewTitleBar;
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }
            MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

            // Reached only when all fourteen lookups succeeded; the child bindings are passed in,
            // not the raw included views.
            return new ActivityLevelBinding((ConstraintLayout) rootView, binding_liveStreamTask,
                    scrollView, statusBarView, binding_view1, binding_view2, binding_view3,
                    binding_view4, binding_view5, binding_view6, binding_view7, view8,
                    binding_view9, viewContent, binding_viewTitleBar);
        }
        // getResourceName converts the failing id into its package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
