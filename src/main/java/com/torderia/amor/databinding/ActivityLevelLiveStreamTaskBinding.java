/*
 * Holds typed references to the views of R.layout.activity_level_live_stream_task, so callers
 * reach them without repeated id lookups. Either inflate overload inflates that layout and hands
 * its root to bind, and bind can also be called directly on an already inflated root. bind looks
 * up eighteen child views by id in a fixed order and stops at the first absent one. Only when all
 * eighteen are found does it call the private constructor, so every public field of a returned
 * instance is non-null. After construction the instance only holds these references and does no
 * further work.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.mvp.view.LevelProgressView;

public final class ActivityLevelLiveStreamTaskBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once from bind's checked lookup, so it keeps
   * pointing at the original view even if the layout is later changed at runtime.
   */
  @NonNull
  public final TextView btnBonusTaskClaim;

  @NonNull
  public final ConstraintLayout clStyleReachLevel;

  @NonNull
  public final ConstraintLayout clUnReachLevel;

  @NonNull
  public final LevelProgressView incomeDiamondsProgress;

  @NonNull
  public final LevelProgressView onlineTimeProgress;

  @NonNull
  public final LevelProgressView specifyOnlineTimeProgress;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView tvDiamondsCount;

  @NonNull
  public final TextView tvGetDiamonds;

  @NonNull
  public final TextView tvIncomeDiamonds;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvSpecifyOnlineTime;

  @NonNull
  public final TextView tvUnReachTips;

  @NonNull
  public final TextView tvUnReachTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores the references without checking them again.
   */
  private ActivityLevelLiveStreamTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBonusTaskClaim, @NonNull ConstraintLayout clStyleReachLevel,
      @NonNull ConstraintLayout clUnReachLevel,
      @NonNull LevelProgressView incomeDiamondsProgress,
      @NonNull LevelProgressView onlineTimeProgress,
      @NonNull LevelProgressView specifyOnlineTimeProgress, @NonNull TextView tip3,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView tvDiamondsCount,
      @NonNull TextView tvGetDiamonds, @NonNull TextView tvIncomeDiamonds,
      @NonNull TextView tvOnlineTime, @NonNull TextView tvSpecifyOnlineTime,
      @NonNull TextView tvUnReachTips, @NonNull TextView tvUnReachTitle) {
    this.rootView = rootView;
    this.btnBonusTaskClaim = btnBonusTaskClaim;
    this.clStyleReachLevel = clStyleReachLevel;
    this.clUnReachLevel = clUnReachLevel;
    this.incomeDiamondsProgress = incomeDiamondsProgress;
    this.onlineTimeProgress = onlineTimeProgress;
    this.specifyOnlineTimeProgress = specifyOnlineTimeProgress;
    this.tip3 = tip3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvDiamondsCount = tvDiamondsCount;
    this.tvGetDiamonds = tvGetDiamonds;
    this.tvIncomeDiamonds = tvIncomeDiamonds;
    this.tvOnlineTime = tvOnlineTime;
    this.tvSpecifyOnlineTime = tvSpecifyOnlineTime;
    this.tvUnReachTips = tvUnReachTips;
    this.tvUnReachTitle = tvUnReachTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to resolve against and
   * the root is not attached anywhere; the caller must attach it, for example by passing getRoot()
   * to setContentView.
   */
  @NonNull
  public static ActivityLevelLiveStreamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelLiveStreamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent; a given parent only supplies layout params. Attaching happens in the next step, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_live_stream_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelLiveStreamTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnBonusTaskClaim;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // assignment to TextView casts the result, so a view with this id but another class throws
      // ClassCastException instead of reaching the error path.
      TextView btnBonusTaskClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusTaskClaim == null) {
        break missingId;
      }

      id = R.id.clStyleReachLevel;
      ConstraintLayout clStyleReachLevel = ViewBindings.findChildViewById(rootView, id);
      if (clStyleReachLevel == null) {
        break missingId;
      }

      id = R.id.clUnReachLevel;
      ConstraintLayout clUnReachLevel = ViewBindings.findChildViewById(rootView, id);
      if (clUnReachLevel == null) {
        break missingId;
      }

      id = R.id.incomeDiamondsProgress;
      LevelProgressView incomeDiamondsProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomeDiamondsProgress == null) {
        break missingId;
      }

      id = R.id.onlineTimeProgress;
      LevelProgressView onlineTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeProgress == null) {
        break missingId;
      }

      id = R.id.specifyOnlineTimeProgress;
      LevelProgressView specifyOnlineTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (specifyOnlineTimeProgress == null) {
        break missingId;
      }

      // Lookups run in field order; for example, if tip3 is absent, the first six lookups succeed,
      // id is left as R.id.tip3, and the message names tip3.
      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tvDiamondsCount;
      TextView tvDiamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsCount == null) {
        break missingId;
      }

      id = R.id.tvGetDiamonds;
      TextView tvGetDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDiamonds == null) {
        break missingId;
      }

      id = R.id.tvIncomeDiamonds;
      TextView tvIncomeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDiamonds == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvSpecifyOnlineTime;
      TextView tvSpecifyOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifyOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvUnReachTips;
      TextView tvUnReachTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReachTips == null) {
        break missingId;
      }

      id = R.id.tvUnReachTitle;
      TextView tvUnReachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReachTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityLevelLiveStreamTaskBinding((ConstraintLayout) rootView, btnBonusTaskClaim,
          clStyleReachLevel, clUnReachLevel, incomeDiamondsProgress, onlineTimeProgress,
          specifyOnlineTimeProgress, tip3, title1, title2, title3, title4, tvDiamondsCount,
          tvGetDiamonds, tvIncomeDiamonds, tvOnlineTime, tvSpecifyOnlineTime, tvUnReachTips,
          tvUnReachTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, inflate and bind need no throws clause, and a partly
    // bound instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
