/*
 * Binds the merge_title_save layout to a ConstraintLayout root plus a FrameLayout, an ImageView
 * and a TextView. inflate builds the tree and calls bind. bind finds the three children by id in
 * order and either returns a binding holding all of them or throws, naming the first one not
 * found.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class MergeTitleSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held apart from ivTitleBack; both are searched from the root, so bind succeeds whether or not
   * the image sits inside this frame.
   */
  @NonNull
  public final FrameLayout flTitleBack;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvTitle;

  private MergeTitleSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitleBack, @NonNull ImageView ivTitleBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.ivTitleBack = ivTitleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTitleSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeTitleSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated without attaching, so the cast in bind sees the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.merge_title_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeTitleSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flTitleBack;
      FrameLayout flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means bind accepts only a tree whose root is a ConstraintLayout; any other root
      // class throws ClassCastException after all three lookups have passed.
      return new MergeTitleSaveBinding((ConstraintLayout) rootView, flTitleBack, ivTitleBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
