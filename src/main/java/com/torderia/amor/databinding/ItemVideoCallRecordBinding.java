/*
 * Gives typed, direct access to the views of the item_video_call_record layout: the root
 * ConstraintLayout and nine child views found by ID. Both inflate methods end in bind, which looks
 * up the children in a fixed order and passes them to the private constructor. If any lookup comes
 * back empty, bind throws a NullPointerException naming that ID, so a returned instance never
 * holds a null field.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.CircleImageView;
import com.torderia.amor.R;
import com.torderia.amor.live.view.WealthTagView;

public final class ItemVideoCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civCallRecordRegion;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final TextView tvCallStats;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView tvVipTag;

  @NonNull
  public final WealthTagView wealthTagView;

  /**
   * Private, so bind is the only way to get an instance; it just stores views that bind has
   * already checked.
   */
  private ItemVideoCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull CircleImageView civCallRecordRegion,
      @NonNull ImageView ivCallType, @NonNull TextView tvCallStats, @NonNull TextView tvCallTime,
      @NonNull TextView tvCallType, @NonNull TextView tvName, @NonNull AppCompatImageView tvVipTag,
      @NonNull WealthTagView wealthTagView) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.civCallRecordRegion = civCallRecordRegion;
    this.ivCallType = ivCallType;
    this.tvCallStats = tvCallStats;
    this.tvCallTime = tvCallTime;
    this.tvCallType = tvCallType;
    this.tvName = tvName;
    this.tvVipTag = tvVipTag;
    this.wealthTagView = wealthTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout parameters for the root, so whoever adds
    // the returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters. Attaching
    // stays false here and is done by the addView below, which keeps the returned root the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.item_video_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this labelled block on
    // null, so after a break id holds the first missing ID. If tvCallTime is absent, the four
    // lookups before it succeed, id equals R.id.tvCallTime and the rest are skipped.
    missingId: {
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.civCallRecordRegion;
      CircleImageView civCallRecordRegion = ViewBindings.findChildViewById(rootView, id);
      if (civCallRecordRegion == null) {
        break missingId;
      }

      id = R.id.ivCallType;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.tvCallStats;
      TextView tvCallStats = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStats == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallType;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      AppCompatImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.wealthTagView;
      WealthTagView wealthTagView = ViewBindings.findChildViewById(rootView, id);
      if (wealthTagView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemVideoCallRecordBinding((ConstraintLayout) rootView, civAvatar,
          civCallRecordRegion, ivCallType, tvCallStats, tvCallTime, tvCallType, tvName, tvVipTag,
          wealthTagView);
    }
    // Reached only by a break; the resource name of the failed ID tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
