/*
 * Holds typed references to the views of the ui_upload_cover layout, including a nested
 * MergeTitleSaveBinding for the title bar. inflate creates the layout and passes its root to bind,
 * and bind can also be called directly on an existing root. bind looks up each child by id in a
 * fixed order and throws at the first absent one. Only when all children are found does it build
 * the nested binding and then this object. The fields are final and set once in the private
 * constructor.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

/**
 * Each field is non-null after bind returns; viewTitleBar is a binding object rather than a view,
 * so its own children are reached through its fields.
 */
public final class UiUploadCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCall;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout btnUploadCover;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final ImageView iconCallLine1;

  @NonNull
  public final ImageView iconCallLine2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final ImageView ivExample2;

  @NonNull
  public final ImageView ivRegion;

  /**
   * Typed as plain View, so bind accepts any view class under the iv_status id.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStatus;

  /**
   * Built by MergeTitleSaveBinding.bind from the view found under R.id.viewTitleBar, so that view
   * must also pass that binding's own checks.
   */
  @NonNull
  public final MergeTitleSaveBinding viewTitleBar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private UiUploadCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCall, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout btnUploadCover, @NonNull ImageView iconCall,
      @NonNull ImageView iconCallLine1, @NonNull ImageView iconCallLine2, @NonNull ImageView ivCover,
      @NonNull ImageView ivExample1, @NonNull ImageView ivExample2, @NonNull ImageView ivRegion,
      @NonNull View ivStatus, @NonNull LinearLayout statusView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvEdit,
      @NonNull TextView tvNickname, @NonNull TextView tvRegion, @NonNull TextView tvStatus,
      @NonNull MergeTitleSaveBinding viewTitleBar) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnConfirm = btnConfirm;
    this.btnUploadCover = btnUploadCover;
    this.iconCall = iconCall;
    this.iconCallLine1 = iconCallLine1;
    this.iconCallLine2 = iconCallLine2;
    this.ivCover = ivCover;
    this.ivExample1 = ivExample1;
    this.ivExample2 = ivExample2;
    this.ivRegion = ivRegion;
    this.ivStatus = ivStatus;
    this.statusView = statusView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvEdit = tvEdit;
    this.tvNickname = tvNickname;
    this.tvRegion = tvRegion;
    this.tvStatus = tvStatus;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static UiUploadCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUploadCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; attaching, when asked for,
    // happens separately below.
    View root = inflater.inflate(R.layout.ui_upload_cover, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUploadCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each break skips the remaining lookups and the return, landing at the throw
    // with id still set to the failed lookup's id.
    missingId: {
      id = R.id.btnCall;
      ConstraintLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUploadCover;
      ConstraintLayout btnUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCover == null) {
        break missingId;
      }

      id = R.id.iconCall;
      ImageView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconCallLine1;
      ImageView iconCallLine1 = ViewBindings.findChildViewById(rootView, id);
      if (iconCallLine1 == null) {
        break missingId;
      }

      id = R.id.iconCallLine2;
      ImageView iconCallLine2 = ViewBindings.findChildViewById(rootView, id);
      if (iconCallLine2 == null) {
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

      // Layout ids with underscores, like iv_region, map to camel-case fields such as ivRegion;
      // the id constant, not the field name, is what must match the layout.
      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.statusView;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      // Found as a plain View first, because the nested binding takes the included layout's root
      // rather than a specific widget type.
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Runs only after all other lookups have succeeded; if the included layout lacks one of its
      // own required views, that bind throws rather than this one.
      MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new UiUploadCoverBinding((ConstraintLayout) rootView, btnCall, btnConfirm,
          btnUploadCover, iconCall, iconCallLine1, iconCallLine2, ivCover, ivExample1, ivExample2,
          ivRegion, ivStatus, statusView, text1, text2, text3, tvEdit, tvNickname, tvRegion,
          tvStatus, binding_viewTitleBar);
    }
    // getResourceName yields the full package:type/entry name of the id, so a failure on tv_region
    // reports that full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
