/*
 * Gives typed access to the fm_video_call layout. inflate creates the views and bind looks up nine
 * children under the root: three AppCompatImageViews and six TextViews, one of them btnAccept. All
 * of them, with the root, go into final fields through the private constructor. bind throws rather
 * than returning when any lookup fails, so callers can set text, images and listeners on every
 * field without null checks.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class FmVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than Button. The layout element with this id must be a TextView or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final TextView tvCallId;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvFromLiveStream;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are matched by position, and most of them share a type, so a swapped order would
   * still compile.
   */
  private FmVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAccept,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivRegion, @NonNull TextView tvCallId,
      @NonNull TextView tvCallState, @NonNull TextView tvCountdownTimer,
      @NonNull TextView tvFromLiveStream, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivRegion = ivRegion;
    this.tvCallId = tvCallId;
    this.tvCallState = tvCallState;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvFromLiveStream = tvFromLiveStream;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself and uses parent only for
    // layout params. attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fm_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmVideoCallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Children are looked up in the constructor's parameter order. If both ivCover and
      // tvNickName are missing, ivCover is reached first, so the message names ivCover.
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivRegion;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.tvCallId;
      TextView tvCallId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallId == null) {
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

      id = R.id.tvFromLiveStream;
      TextView tvFromLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLiveStream == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException after all nine lookups have succeeded.
      return new FmVideoCallBinding((ConstraintLayout) rootView, btnAccept, ivAvatar, ivCover,
          ivRegion, tvCallId, tvCallState, tvCountdownTimer, tvFromLiveStream, tvNickName);
    }
    // getResourceName yields the full name, e.g. "com.torderia.amor:id/tvCallState", so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
