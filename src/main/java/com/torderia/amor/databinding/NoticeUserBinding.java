/*
 * Gives typed access to the views of the notice_user layout: the root FrameLayout, a confirm
 * TextView, two AppCompatImageViews and two more TextViews. inflate funnels into bind, which finds
 * the five children by ID in order and hands them to the private constructor; the first missing
 * one aborts with a NullPointerException naming its ID.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class NoticeUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNoticeConfirm;

  @NonNull
  public final AppCompatImageView civNoticeRegion;

  @NonNull
  public final AppCompatImageView ivNoticeAvatar;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeNickname;

  private NoticeUserBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNoticeConfirm,
      @NonNull AppCompatImageView civNoticeRegion, @NonNull AppCompatImageView ivNoticeAvatar,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeNickname) {
    this.rootView = rootView;
    this.btnNoticeConfirm = btnNoticeConfirm;
    this.civNoticeRegion = civNoticeRegion;
    this.ivNoticeAvatar = ivNoticeAvatar;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeNickname = tvNoticeNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container and the
    // caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated root, not the parent, is what gets
    // bound and returned.
    View root = inflater.inflate(R.layout.notice_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, when a lookup returns null and breaks out here,
    // the exception below can name the exact view. With btnNoticeConfirm present but
    // civNoticeRegion absent, id ends as R.id.civNoticeRegion.
    missingId: {
      id = R.id.btnNoticeConfirm;
      TextView btnNoticeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeConfirm == null) {
        break missingId;
      }

      id = R.id.civNoticeRegion;
      AppCompatImageView civNoticeRegion = ViewBindings.findChildViewById(rootView, id);
      if (civNoticeRegion == null) {
        break missingId;
      }

      id = R.id.ivNoticeAvatar;
      AppCompatImageView ivNoticeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeAvatar == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvNoticeNickname;
      TextView tvNoticeNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new NoticeUserBinding((FrameLayout) rootView, btnNoticeConfirm, civNoticeRegion,
          ivNoticeAvatar, tvNoticeContent, tvNoticeNickname);
    }
    // Only reachable through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
