/*
 * Binds the custom_gift_toast layout: a LinearLayout root with a CircleImageView civGiftAvatar, an
 * ImageView ivGift and the TextViews tvGiftNickName, tvGiftName and tvGiftCount. inflate builds
 * the tree and sends its root to bind. bind resolves the five views in declaration order and
 * returns a holder only when all are present; the first missing one ends the call with an
 * exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.base.common.view.CircleImageView;

public final class CustomGiftToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from com.base.common.view; it is looked up and stored like any other
   * view.
   */
  @NonNull
  public final CircleImageView civGiftAvatar;

  @NonNull
  public final TextView tvGiftNickName;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftCount;

  private CustomGiftToastBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civGiftAvatar, @NonNull TextView tvGiftNickName, @NonNull TextView tvGiftName, @NonNull ImageView ivGift, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.civGiftAvatar = civGiftAvatar;
    this.tvGiftNickName = tvGiftNickName;
    this.tvGiftName = tvGiftName;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGiftToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGiftToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gift_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGiftToastBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence; if tvGiftName were missing, the first two would succeed, id
    // would hold R.id.tvGiftName, and ivGift and tvGiftCount would never be searched.
    missingId: {
      id = R.id.civGiftAvatar;
      CircleImageView civGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civGiftAvatar == null) {
        break missingId;
      }

      id = R.id.tvGiftNickName;
      TextView tvGiftNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNickName == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      return new CustomGiftToastBinding((LinearLayout) rootView, civGiftAvatar, tvGiftNickName, tvGiftName, ivGift, tvGiftCount);
    }
    // The numeric id is converted back to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
