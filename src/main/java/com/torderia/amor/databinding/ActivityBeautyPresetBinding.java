/*
 * Holds the views of the beauty preset layout: a FrameLayout root with a TextureView preview
 * inside. inflate builds the layout and passes it to bind. bind finds the preview by id and throws
 * with the id's name if it is absent.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityBeautyPresetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView tvBeautyPreview;

  private ActivityBeautyPresetBinding(@NonNull FrameLayout rootView, @NonNull TextureView tvBeautyPreview) {
    this.rootView = rootView;
    this.tvBeautyPreview = tvBeautyPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_beauty_preset, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyPresetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBeautyPreview;
      TextureView tvBeautyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBeautyPreview == null) {
        // Jumps out of the labelled block to the error path with id set.
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ActivityBeautyPresetBinding((FrameLayout) rootView, tvBeautyPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
