/*
 * Binds the fragment_message layout to typed view fields. inflate turns the layout resource into a
 * view tree and then calls bind. bind looks up fourteen child views by id under that root and
 * passes them, with the root, to the private constructor. Every field is final and is set once, so
 * a binding keeps the references it was created with. bind needs the root to be a
 * ConstraintLayout, because it casts the root to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.view.magicindicator.MagicIndicator;
import com.torderia.amor.R;
import com.torderia.amor.mvp.view.LevelProgressView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flMessageClear;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final ConstraintLayout luckyGiftContainer;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  @NonNull
  public final MagicIndicator mIMessage;

  @NonNull
  public final FrameLayout taskInfo;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvLuckyGiftProgress;

  @NonNull
  public final TextView tvLuckyGiftTitle;

  @NonNull
  public final TextView tvLuckyGiftTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vpMessage;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The constructor
   * stores the references without checking them, because bind has already ruled out nulls.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flMessageClear, @NonNull AppCompatImageView ivBox,
      @NonNull ConstraintLayout luckyGiftContainer, @NonNull LevelProgressView luckyGiftProgress,
      @NonNull MagicIndicator mIMessage, @NonNull FrameLayout taskInfo,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView tvBean,
      @NonNull TextView tvLuckyGiftCount, @NonNull TextView tvLuckyGiftProgress,
      @NonNull TextView tvLuckyGiftTitle, @NonNull TextView tvLuckyGiftTotal,
      @NonNull TextView tvTime, @NonNull ViewPager2 vpMessage) {
    this.rootView = rootView;
    this.flMessageClear = flMessageClear;
    this.ivBox = ivBox;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.mIMessage = mIMessage;
    this.taskInfo = taskInfo;
    this.taskRecyclerView = taskRecyclerView;
    this.tvBean = tvBean;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvLuckyGiftProgress = tvLuckyGiftProgress;
    this.tvLuckyGiftTitle = tvLuckyGiftTitle;
    this.tvLuckyGiftTotal = tvLuckyGiftTotal;
    this.tvTime = tvTime;
    this.vpMessage = vpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is created detached and gets no layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. LayoutInflater would otherwise
    // return the parent rather than the layout root, and bind needs the layout root. When a parent
    // is given, it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed. The order of the lookups decides which view gets reported: if both ivBox and tvTime
    // are missing, id is R.id.ivBox and the error names ivBox.
    missingId: {
      id = R.id.flMessageClear;
      // The result is cast to the type of the variable it is assigned to. A view that is present
      // under this id but has another type therefore raises ClassCastException rather than
      // yielding null.
      AppCompatImageView flMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (flMessageClear == null) {
        break missingId;
      }

      id = R.id.ivBox;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.luckyGiftContainer;
      ConstraintLayout luckyGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftContainer == null) {
        break missingId;
      }

      id = R.id.luckyGiftProgress;
      LevelProgressView luckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.mIMessage;
      MagicIndicator mIMessage = ViewBindings.findChildViewById(rootView, id);
      if (mIMessage == null) {
        break missingId;
      }

      id = R.id.taskInfo;
      FrameLayout taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBean;
      TextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftProgress;
      TextView tvLuckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftTitle;
      TextView tvLuckyGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftTotal;
      TextView tvLuckyGiftTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftTotal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vpMessage;
      ViewPager2 vpMessage = ViewBindings.findChildViewById(rootView, id);
      if (vpMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have found a view. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException at this point.
      return new FragmentMessageBinding((ConstraintLayout) rootView, flMessageClear, ivBox,
          luckyGiftContainer, luckyGiftProgress, mIMessage, taskInfo, taskRecyclerView, tvBean,
          tvLuckyGiftCount, tvLuckyGiftProgress, tvLuckyGiftTitle, tvLuckyGiftTotal, tvTime,
          vpMessage);
    }
    // Reached only through a break. Turns the numeric id into its resource name so that the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
