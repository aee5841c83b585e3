/*
 * Holds typed references into the fm_home_online layout: inflate creates the view tree, bind finds
 * thirteen child views by id under the root, and the private constructor keeps them, plus the
 * root, in final fields. bind checks the views one at a time in a fixed order and throws on the
 * first one that is absent. A caller therefore gets either a binding with all fields non-null or
 * an exception naming the missing resource. The fields include two separate RecyclerViews and a
 * SmartRefreshLayout, each reached by its own id.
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

import com.torderia.amor.R;
import com.torderia.amor.mvp.view.LevelProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmHomeOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final ConstraintLayout luckyGiftContainer;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  /**
   * recyclerView and taskRecyclerView are distinct views with distinct ids. Because both have the
   * same type, code that sets adapters or layout managers must pick the right field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the com.scwang library, looked up like any other view; bind does not
   * check whether it contains recyclerView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout taskInfo;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvLuckyGiftCount;

  /**
   * A TextView, not the LevelProgressView held in luckyGiftProgress; the names differ only by the
   * tv prefix, so the type tells them apart.
   */
  @NonNull
  public final TextView tvLuckyGiftProgress;

  @NonNull
  public final TextView tvLuckyGiftTitle;

  @NonNull
  public final TextView tvLuckyGiftTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FmHomeOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBox,
      @NonNull ConstraintLayout luckyGiftContainer,
      @NonNull LevelProgressView luckyGiftProgress, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FrameLayout taskInfo,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView tvBean,
      @NonNull TextView tvLuckyGiftCount, @NonNull TextView tvLuckyGiftProgress,
      @NonNull TextView tvLuckyGiftTitle, @NonNull TextView tvLuckyGiftTotal,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskInfo = taskInfo;
    this.taskRecyclerView = taskRecyclerView;
    this.tvBean = tvBean;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvLuckyGiftProgress = tvLuckyGiftProgress;
    this.tvLuckyGiftTitle = tvLuckyGiftTitle;
    this.tvLuckyGiftTotal = tvLuckyGiftTotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fm_home_online, parent, false);
    // Passing attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below; execution never falls
    // through, because the block ends with a return.
    missingId: {
      // Assigning id ahead of each lookup is what lets the error path name the missing view. If
      // ivBox through taskInfo are found and taskRecyclerView is not, id still holds
      // R.id.taskRecyclerView when the break runs.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      // Argument order must match the constructor, because six neighbouring parameters are
      // TextViews and a swap would compile but wire fields to the wrong views.
      return new FmHomeOnlineBinding((ConstraintLayout) rootView, ivBox, luckyGiftContainer,
          luckyGiftProgress, recyclerView, smartRefreshLayout, taskInfo, taskRecyclerView, tvBean,
          tvLuckyGiftCount, tvLuckyGiftProgress, tvLuckyGiftTitle, tvLuckyGiftTotal, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of bind and of both inflate overloads; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
