/*
 * Binds the views of the activity_video layout to typed final fields. These are a confirm button,
 * error and play images, a rounded container, two text views and a nested title binding. Both
 * inflate methods end in bind, which finds each child by id in a fixed order. bind returns a
 * holder only when all of them exist, and otherwise throws naming the first missing id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RoundRelativeLayout;
import com.torderia.amor.R;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageButton iBtnVideoError;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoTipsError;

  /**
   * Nested binding for the title child, built from the view found under layoutTitle.
   */
  @NonNull
  public final MergeTitleSaveBinding layoutTitle;

  /**
   * Typed as RoundRelativeLayout, so the view with this id must be that class or a subclass for
   * the typed lookup to succeed.
   */
  @NonNull
  public final RoundRelativeLayout rrlVideo;

  @NonNull
  public final TextView tvVideoFail;

  @NonNull
  public final TextView tvVideoTipsError;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageButton iBtnVideoError, @NonNull ImageView ivVideoBg,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivVideoTipsError,
      @NonNull MergeTitleSaveBinding layoutTitle, @NonNull RoundRelativeLayout rrlVideo,
      @NonNull TextView tvVideoFail, @NonNull TextView tvVideoTipsError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.iBtnVideoError = iBtnVideoError;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoTipsError = ivVideoTipsError;
    this.layoutTitle = layoutTitle;
    this.rrlVideo = rrlVideo;
    this.tvVideoFail = tvVideoFail;
    this.tvVideoTipsError = tvVideoTipsError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params while returning
    // the layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup depends on the previous one succeeding, so only the first absent id in this order
   * is ever reported.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iBtnVideoError;
      ImageButton iBtnVideoError = ViewBindings.findChildViewById(rootView, id);
      if (iBtnVideoError == null) {
        break missingId;
      }

      id = R.id.ivVideoBg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoTipsError;
      ImageView ivVideoTipsError = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTipsError == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before rrlVideo and the text views are checked. If one of those is missing, this
      // nested binding is discarded when the method throws.
      MergeTitleSaveBinding binding_layoutTitle = MergeTitleSaveBinding.bind(layoutTitle);

      id = R.id.rrlVideo;
      RoundRelativeLayout rrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rrlVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoFail;
      TextView tvVideoFail = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFail == null) {
        break missingId;
      }

      id = R.id.tvVideoTipsError;
      TextView tvVideoTipsError = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTipsError == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, btnConfirm, iBtnVideoError,
          ivVideoBg, ivVideoPlay, ivVideoTipsError, binding_layoutTitle, rrlVideo, tvVideoFail,
          tvVideoTipsError);
    }
    // Reached only through a break. id holds the failed lookup's value, so if ivVideoPlay is
    // absent, the message names R.id.ivVideoPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
