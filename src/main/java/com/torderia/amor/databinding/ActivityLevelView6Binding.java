/*
 * Binds the activity_level_view6 layout: a ProgressBar, an explain icon and a text view. inflate
 * creates the tree, and bind resolves the three ids in field order. bind either builds the binding
 * or throws, naming the first id that is missing. The fields are final references, and the views
 * are not configured here.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityLevelView6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its range and progress stay as the layout XML sets them until a caller changes them.
   */
  @NonNull
  public final ProgressBar effectiveCallProgress;

  @NonNull
  public final ImageView ivEffectiveCallExplain;

  @NonNull
  public final TextView tvEffectiveCall;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityLevelView6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar effectiveCallProgress, @NonNull ImageView ivEffectiveCallExplain,
          @NonNull TextView tvEffectiveCall) {
    this.rootView = rootView;
    this.effectiveCallProgress = effectiveCallProgress;
    this.ivEffectiveCallExplain = ivEffectiveCallExplain;
    this.tvEffectiveCall = tvEffectiveCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView6Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for LayoutParams; false keeps the return value as this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_level_view6, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView6Binding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to it. If effectiveCallProgress is absent, the
    // remaining two ids are never looked up.
    missingId: {
      id = R.id.effectiveCallProgress;
      ProgressBar effectiveCallProgress = ViewBindings.findChildViewById(rootView, id);
      if (effectiveCallProgress == null) {
        break missingId;
      }

      id = R.id.ivEffectiveCallExplain;
      ImageView ivEffectiveCallExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectiveCallExplain == null) {
        break missingId;
      }

      id = R.id.tvEffectiveCall;
      TextView tvEffectiveCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveCall == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three views exist.
      return new ActivityLevelView6Binding((ConstraintLayout) rootView, effectiveCallProgress,
          ivEffectiveCallExplain, tvEffectiveCall);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
