/*
 * Gives typed access to the eight child views of the fragment_anchor_offline_result layout, whose
 * root must be a FrameLayout. It follows the same flow as the other binding in this package:
 * inflate builds the view tree without attaching it, adds it to the parent only on request, and
 * then calls bind. bind looks up each id beneath the root in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id not found.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class FragmentAnchorOfflineResultBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalBeans;

  @NonNull
  public final TextView tvTotalBeansTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentAnchorOfflineResultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2, @NonNull TextView tvMin,
      @NonNull TextView tvMinTitle, @NonNull TextView tvNext, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTotalBeans, @NonNull TextView tvTotalBeansTitle) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.tvMin = tvMin;
    this.tvMinTitle = tvMinTitle;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTotalBeans = tvTotalBeans;
    this.tvTotalBeansTitle = tvTotalBeansTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorOfflineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorOfflineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anchor_offline_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other binding, no field here refers to the root itself; all eight come from
   * findChildViewById, which searches only below rootView.
   */
  @NonNull
  public static FragmentAnchorOfflineResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMinTitle;
      TextView tvMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBeans;
      TextView tvTotalBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeans == null) {
        break missingId;
      }

      id = R.id.tvTotalBeansTitle;
      TextView tvTotalBeansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBeansTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if a root of another class was passed in,
      // even when all eight children were found.
      return new FragmentAnchorOfflineResultBinding((FrameLayout) rootView, item1, item2, tvMin,
          tvMinTitle, tvNext, tvTitle, tvTotalBeans, tvTotalBeansTitle);
    }
    // Reached only by a break, with id holding the first resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
