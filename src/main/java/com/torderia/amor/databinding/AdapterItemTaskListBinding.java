/*
 * Binds the adapter_item_task_list layout, a ConstraintLayout root with five children: a plain
 * View bg, the TextViews tvBonus and tvDate and the ImageViews ivBean and ivComplete. inflate
 * creates the tree and calls bind, which resolves the children in declaration order and constructs
 * the holder only once every one of them has been found.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvDate;

  private AdapterItemTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull View bg, @NonNull TextView tvBonus, @NonNull ImageView ivBean, @NonNull ImageView ivComplete, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvBonus = tvBonus;
    this.ivBean = ivBean;
    this.ivComplete = ivComplete;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching is left to the flag so inflate still
    // returns the item root rather than parent.
    View root = inflater.inflate(R.layout.adapter_item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable; if ivComplete is the first missing child, bg, tvBonus
    // and ivBean were found, id holds R.id.ivComplete, and the break skips the tvDate lookup
    // entirely.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.ivBean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AdapterItemTaskListBinding((ConstraintLayout) rootView, bg, tvBonus, ivBean, ivComplete, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
