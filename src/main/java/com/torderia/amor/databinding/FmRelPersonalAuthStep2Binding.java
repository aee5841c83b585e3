/*
 * Wraps the fm_rel_personal_auth_step2 layout, a ConstraintLayout root with four image views,
 * three text views and a nested ConstraintLayout, all exposed as final fields. inflate builds the
 * tree from the layout resource and hands it to bind; bind can also be called on a tree built
 * elsewhere. bind resolves every child by id in a fixed order and throws if any is absent, so a
 * returned binding always has all eight fields non-null.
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

public final class FmRelPersonalAuthStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnUploadCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout view1;

  private FmRelPersonalAuthStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnUploadCover, @NonNull ImageView ivCover, @NonNull ImageView ivExample1,
      @NonNull ImageView ivExample2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvTip, @NonNull ConstraintLayout view1) {
    this.rootView = rootView;
    this.btnUploadCover = btnUploadCover;
    this.ivCover = ivCover;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.text1 = text1;
    this.text2 = text2;
    this.tvTip = tvTip;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRelPersonalAuthStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; the root is added to it afterwards
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FmRelPersonalAuthStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_rel_personal_auth_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRelPersonalAuthStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns a generic type, so a view that exists under the right id but has
    // another class fails with ClassCastException at its assignment; a missing view breaks out
    // with id set to the id just looked up.
    missingId: {
      id = R.id.btnUploadCover;
      ImageView btnUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivExample1;
      ImageView ivExample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.ivExample2;
      ImageView ivExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExample2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; reaching this call means all eight lookups
      // found their views.
      return new FmRelPersonalAuthStep2Binding((ConstraintLayout) rootView, btnUploadCover, ivCover,
          ivExample1, ivExample2, text1, text2, tvTip, view1);
    }
    // Only reached via break; the message uses the resource name of the first missing id, e.g.
    // com.torderia.amor:id/ivCover if ivCover was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
