/*
 * Binds the views of the activity_input_phone layout to typed final fields, including a nested
 * MergeTitleSaveBinding for the title bar. The inflate methods inflate the layout without
 * attaching, optionally add it to a parent, and then call bind, which looks up seven ids in order
 * and builds the instance only if all are present. A missing id makes bind throw with that id's
 * resource name.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityInputPhoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView btnConfirm;

    public final EditText editLoginPhone;

    public final AppCompatImageView ivCountyFlag;

    public final ConstraintLayout llSelectCounty;

    public final TextView tvCountyCode;

    public final LinearLayout view1;

    public final MergeTitleSaveBinding viewTitleBar;

    /**
     * Private, so only bind creates instances, and only with all seven views found.
     */
    private ActivityInputPhoneBinding(ConstraintLayout rootView, TextView btnConfirm,
            EditText editLoginPhone, AppCompatImageView ivCountyFlag,
            ConstraintLayout llSelectCounty, TextView tvCountyCode, LinearLayout view1,
            MergeTitleSaveBinding viewTitleBar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.editLoginPhone = editLoginPhone;
        this.ivCountyFlag = ivCountyFlag;
        this.llSelectCounty = llSelectCounty;
        this.tvCountyCode = tvCountyCode;
        this.view1 = view1;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInputPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInputPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which bind casts to
        // ConstraintLayout; if parent is null, attachToParent must be false, or addView fails.
        View root = inflater.inflate(R.layout.activity_input_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInputPhoneBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids are checked in this order; if both btnConfirm and editLoginPhone are missing,
            // the message names btnConfirm, because the first failure leaves the block.
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.editLoginPhone;
            EditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (editLoginPhone == null) {
                break missingId;
            }

            id = R.id.ivCountyFlag;
            AppCompatImageView ivCountyFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivCountyFlag == null) {
                break missingId;
            }

            id = R.id.llSelectCounty;
            ConstraintLayout llSelectCounty = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCounty == null) {
                break missingId;
            }

            id = R.id.tvCountyCode;
            TextView tvCountyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountyCode == null) {
                break missingId;
            }

            id = R.id.view1;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.viewTitleBar;
            // Taken as a plain View and passed to MergeTitleSaveBinding.bind, which works out the
            // title bar's own views.
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }
            MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though every id was found.
            return new ActivityInputPhoneBinding((ConstraintLayout) rootView, btnConfirm,
                    editLoginPhone, ivCountyFlag, llSelectCounty, tvCountyCode, view1,
                    binding_viewTitleBar);
        }
        // Reached only by a break, when id holds the first missing id; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
