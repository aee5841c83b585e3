/*
 * Binds the activity_level_view4 layout: five level images, an overall-level image with its
 * explain icon, and a ProgressBar. inflate creates the tree, and bind searches for the eight ids
 * in field order. bind builds the binding when all of them exist and otherwise throws, naming the
 * first id that is missing. The fields are final and only reference views; no state is set on them
 * here.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityLevelView4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five level images is a separate required view, and the absence of any one of them
   * aborts bind.
   */
  @NonNull
  public final ImageView ivLevelA;

  @NonNull
  public final ImageView ivLevelB;

  @NonNull
  public final ImageView ivLevelC;

  @NonNull
  public final ImageView ivLevelS;

  @NonNull
  public final ImageView ivLevelSS;

  @NonNull
  public final ImageView ivOverallLevel;

  @NonNull
  public final ImageView ivOverallLevelExplain;

  /**
   * Its range and progress are not touched here, so it shows whatever the layout XML sets until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar overallLevelProgress;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private ActivityLevelView4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLevelA, @NonNull ImageView ivLevelB, @NonNull ImageView ivLevelC,
          @NonNull ImageView ivLevelS, @NonNull ImageView ivLevelSS,
              @NonNull ImageView ivOverallLevel, @NonNull ImageView ivOverallLevelExplain,
                  @NonNull ProgressBar overallLevelProgress) {
    this.rootView = rootView;
    this.ivLevelA = ivLevelA;
    this.ivLevelB = ivLevelB;
    this.ivLevelC = ivLevelC;
    this.ivLevelS = ivLevelS;
    this.ivLevelSS = ivLevelSS;
    this.ivOverallLevel = ivOverallLevel;
    this.ivOverallLevelExplain = ivOverallLevelExplain;
    this.overallLevelProgress = overallLevelProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for LayoutParams only; false keeps the returned view the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_level_view4, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView4Binding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.ivLevelA;
      ImageView ivLevelA = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelA == null) {
        break missingId;
      }

      id = R.id.ivLevelB;
      ImageView ivLevelB = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelB == null) {
        break missingId;
      }

      id = R.id.ivLevelC;
      ImageView ivLevelC = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelC == null) {
        break missingId;
      }

      id = R.id.ivLevelS;
      ImageView ivLevelS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelS == null) {
        break missingId;
      }

      // Example: if ivLevelSS is the only view missing, the four level lookups before it succeed,
      // id stays at R.id.ivLevelSS, and the exception names it without checking the views after
      // it.
      id = R.id.ivLevelSS;
      ImageView ivLevelSS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSS == null) {
        break missingId;
      }

      id = R.id.ivOverallLevel;
      ImageView ivOverallLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallLevel == null) {
        break missingId;
      }

      id = R.id.ivOverallLevelExplain;
      ImageView ivOverallLevelExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallLevelExplain == null) {
        break missingId;
      }

      id = R.id.overallLevelProgress;
      ProgressBar overallLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (overallLevelProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another class throws
      // ClassCastException only after every id has been found.
      return new ActivityLevelView4Binding((ConstraintLayout) rootView, ivLevelA, ivLevelB,
          ivLevelC, ivLevelS, ivLevelSS, ivOverallLevel, ivOverallLevelExplain,
              overallLevelProgress);
    }
    // Reached only through a break; the resource name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
