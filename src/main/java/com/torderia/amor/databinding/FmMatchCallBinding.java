/*
 * Wraps the view tree of the fm_match_call layout and exposes its ten required child views as
 * final fields next to a ConstraintLayout root. Callers get an instance from inflate, which builds
 * the tree from R.layout.fm_match_call and passes it to bind, or call bind directly on a tree they
 * already hold. bind looks up each child by its R.id in a fixed order and either builds the
 * binding or throws naming the first id it could not find. The instance keeps only references to
 * views it was handed and adds no state of its own.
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

import com.base.common.view.CircleImageView;
import com.torderia.amor.R;

/**
 * Holds references only; the views stay owned by the hierarchy under getRoot(), so the fields
 * point at live views for as long as that tree is in use.
 */
public final class FmMatchCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final CircleImageView civCallRegion;

  @NonNull
  public final FrameLayout flVideoCallAvatarBg;

  @NonNull
  public final ImageView ivCallAvatar;

  @NonNull
  public final CircleImageView rivAvatar;

  @NonNull
  public final TextView tvCallPayTips;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FmMatchCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull CircleImageView civCallRegion, @NonNull FrameLayout flVideoCallAvatarBg,
      @NonNull ImageView ivCallAvatar, @NonNull CircleImageView rivAvatar,
      @NonNull TextView tvCallPayTips, @NonNull TextView tvCallPrice, @NonNull TextView tvCallState,
      @NonNull TextView tvCountdownTimer, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.civCallRegion = civCallRegion;
    this.flVideoCallAvatarBg = flVideoCallAvatarBg;
    this.ivCallAvatar = ivCallAvatar;
    this.rivAvatar = rivAvatar;
    this.tvCallPayTips = tvCallPayTips;
    this.tvCallPrice = tvCallPrice;
    this.tvCallState = tvCallState;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMatchCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so the root receives layout params built from
   * parent without being added; it is added here only when attachToParent is true, and then parent
   * must be non-null or addView fails.
   */
  @NonNull
  public static FmMatchCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_match_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMatchCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still holds that view's id for the error below; only the first missing view in
    // this order is reported and later ones are never looked up.
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.civCallRegion;
      CircleImageView civCallRegion = ViewBindings.findChildViewById(rootView, id);
      if (civCallRegion == null) {
        break missingId;
      }

      id = R.id.flVideoCallAvatarBg;
      FrameLayout flVideoCallAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallAvatarBg == null) {
        break missingId;
      }

      id = R.id.ivCallAvatar;
      ImageView ivCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAvatar == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      CircleImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCallPayTips;
      TextView tvCallPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPayTips == null) {
        break missingId;
      }

      id = R.id.tvCallPrice;
      TextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tvCallState;
      TextView tvCallState = ViewBindings.findChildViewById(rootView, id);
      if (tvCallState == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimer;
      TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimer == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FmMatchCallBinding((ConstraintLayout) rootView, btnAccept, civCallRegion,
          flVideoCallAvatarBg, ivCallAvatar, rivAvatar, tvCallPayTips, tvCallPrice, tvCallState,
          tvCountdownTimer, tvNickName);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/name
    // form, e.g. com.torderia.amor:id/tvNickName when tvNickName was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
