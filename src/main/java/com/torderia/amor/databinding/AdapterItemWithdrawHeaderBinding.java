/*
 * Builds a binding for the withdraw header layout, exposing a withdraw button, a nested
 * RecyclerView, four text views and an inner ConstraintLayout. inflate creates the view tree and
 * hands its root to bind. bind looks each of the seven children up by id in a fixed order and
 * creates the binding only when all exist. The first absent child stops the search and turns into
 * a NullPointerException carrying its resource name, so callers never get a binding with missing
 * views.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemWithdrawHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields are descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnWithdraw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final ConstraintLayout view1;

  private AdapterItemWithdrawHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnWithdraw, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView tvBalance, @NonNull TextView tvTip,
      @NonNull TextView tvWithdrawTitle, @NonNull ConstraintLayout view1) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.tvBalance = tvBalance;
    this.tvTip = tvTip;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; bind is still run on the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes layout params, and the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.adapter_item_withdraw_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break happens id still names the view that
      // was not found.
      id = R.id.btnWithdraw;
      AppCompatImageView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTitle;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is a ConstraintLayout inside the root, distinct from the root itself, which is also
      // a ConstraintLayout.
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AdapterItemWithdrawHeaderBinding((ConstraintLayout) rootView, btnWithdraw,
          recyclerView, text1, tvBalance, tvTip, tvWithdrawTitle, view1);
    }
    // Only reached by breaking out of the block; for example, a layout without tvTip throws with
    // tvTip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
