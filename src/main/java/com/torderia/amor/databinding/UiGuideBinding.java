/*
 * Gives typed access to the ui_guide layout, a ConstraintLayout root holding one ImageView found
 * by ID; both inflate methods end in bind, which throws a NullPointerException naming the ID when
 * the image is absent.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class UiGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private UiGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller supplies layout parameters when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only through the addView below, after inflation without attachment.
    View root = inflater.inflate(R.layout.ui_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.image when the break is taken.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new UiGuideBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
