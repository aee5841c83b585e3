/*
 * Binds the activity_level_view3 layout: four level images and a RecyclerView. inflate creates the
 * tree and hands the root to bind. bind looks up the five ids in field order and either constructs
 * the binding or throws, naming the first id that is missing. The binding only stores references
 * and configures none of the views.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityLevelView3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallIncomeLevel;

  @NonNull
  public final ImageView ivCurrentLevel;

  @NonNull
  public final ImageView ivCurrentLevelExplain;

  @NonNull
  public final ImageView ivServiceLevel;

  /**
   * This class sets neither an adapter nor a layout manager on it; those must come from the caller
   * or from the layout XML.
   */
  @NonNull
  public final RecyclerView levelBenefitsRecyclerView;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ActivityLevelView3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallIncomeLevel, @NonNull ImageView ivCurrentLevel,
          @NonNull ImageView ivCurrentLevelExplain, @NonNull ImageView ivServiceLevel,
              @NonNull RecyclerView levelBenefitsRecyclerView) {
    this.rootView = rootView;
    this.ivCallIncomeLevel = ivCallIncomeLevel;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivCurrentLevelExplain = ivCurrentLevelExplain;
    this.ivServiceLevel = ivServiceLevel;
    this.levelBenefitsRecyclerView = levelBenefitsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; false makes the inflater return this layout's root.
    View root = inflater.inflate(R.layout.activity_level_view3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView3Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.ivCallIncomeLevel;
      ImageView ivCallIncomeLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIncomeLevel == null) {
        break missingId;
      }

      id = R.id.ivCurrentLevel;
      ImageView ivCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLevel == null) {
        break missingId;
      }

      id = R.id.ivCurrentLevelExplain;
      ImageView ivCurrentLevelExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLevelExplain == null) {
        break missingId;
      }

      id = R.id.ivServiceLevel;
      ImageView ivServiceLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceLevel == null) {
        break missingId;
      }

      // Checked last, so when it is missing the four image lookups before it have already
      // succeeded.
      id = R.id.levelBenefitsRecyclerView;
      RecyclerView levelBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelBenefitsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups have succeeded.
      return new ActivityLevelView3Binding((ConstraintLayout) rootView, ivCallIncomeLevel,
          ivCurrentLevel, ivCurrentLevelExplain, ivServiceLevel, levelBenefitsRecyclerView);
    }
    // Turns the failed id into a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
