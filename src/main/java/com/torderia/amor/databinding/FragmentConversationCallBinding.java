/*
 * Connects the views of the fragment_conversation_call layout to typed, non-null fields so callers
 * do not have to look them up one by one. Either inflate overload builds the view tree and hands
 * it to bind. bind fetches each required child by id in a fixed order, stops at the first one
 * absent and throws with that id's resource name. Otherwise it builds one holder whose fields
 * never change afterwards. getRoot returns the layout's top ConstraintLayout, and the instance
 * keeps no state beyond the views it was built with.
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
import com.torderia.amor.mvp.view.JzvdCustomStdTikTok;

public final class FragmentConversationCallBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given root to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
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

  /**
   * Typed as JzvdCustomStdTikTok, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final JzvdCustomStdTikTok jsttVideoCall;

  @NonNull
  public final CircleImageView rivAvatar;

  @NonNull
  public final TextView tvCallPayTips;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final TextView tvCallState;

  @NonNull
  public final TextView tvCallTips;

  @NonNull
  public final TextView tvCountdownTimer;

  @NonNull
  public final TextView tvFromLiveStream;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentConversationCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull CircleImageView civCallRegion,
      @NonNull FrameLayout flVideoCallAvatarBg, @NonNull ImageView ivCallAvatar,
      @NonNull JzvdCustomStdTikTok jsttVideoCall, @NonNull CircleImageView rivAvatar,
      @NonNull TextView tvCallPayTips, @NonNull TextView tvCallPrice,
      @NonNull TextView tvCallState, @NonNull TextView tvCallTips,
      @NonNull TextView tvCountdownTimer, @NonNull TextView tvFromLiveStream,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.civCallRegion = civCallRegion;
    this.flVideoCallAvatarBg = flVideoCallAvatarBg;
    this.ivCallAvatar = ivCallAvatar;
    this.jsttVideoCall = jsttVideoCall;
    this.rivAvatar = rivAvatar;
    this.tvCallPayTips = tvCallPayTips;
    this.tvCallPrice = tvCallPrice;
    this.tvCallState = tvCallState;
    this.tvCallTips = tvCallTips;
    this.tvCountdownTimer = tvCountdownTimer;
    this.tvFromLiveStream = tvFromLiveStream;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root that was passed to bind, not a copy, so changes to it show on screen.
    return rootView;
  }

  @NonNull
  public static FragmentConversationCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from the
    // parent without attaching; attaching happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_conversation_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed;
      // e.g. if btnAccept is found but civCallRegion is not, id stays R.id.civCallRegion.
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

      id = R.id.jsttVideoCall;
      JzvdCustomStdTikTok jsttVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (jsttVideoCall == null) {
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

      id = R.id.tvCallTips;
      TextView tvCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips == null) {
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

      // Reached only when all thirteen lookups returned non-null views, which is what lets every
      // field be marked NonNull.
      return new FragmentConversationCallBinding((ConstraintLayout) rootView, btnAccept,
          civCallRegion, flVideoCallAvatarBg, ivCallAvatar, jsttVideoCall, rivAvatar, tvCallPayTips,
          tvCallPrice, tvCallState, tvCallTips, tvCountdownTimer, tvFromLiveStream, tvNickName);
    }
    // getResourceName turns the numeric id into "package:type/entry" text, ending in
    // id/civCallRegion for the trace above; an id these resources do not know makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's name, thrown from bind or
    // from either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
