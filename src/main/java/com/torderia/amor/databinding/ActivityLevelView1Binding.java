/*
 * Gives typed access to the views of the activity_level_view1 layout: a claim control, three
 * LevelProgressView bars and the text views around them. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up the ten required ids in field order and
 * either returns an instance holding them or throws, naming the first id that is missing. An
 * instance never changes after construction, and getRoot returns the ConstraintLayout the lookups
 * ran against.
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

public final class ActivityLevelView1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available without a cast; click handling must
   * be attached by the caller.
   */
  @NonNull
  public final TextView btnBonusTaskClaim;

  /**
   * The three progress fields use the app's LevelProgressView, so the layout must declare that
   * class at these ids or bind throws ClassCastException on the assignment.
   */
  @NonNull
  public final LevelProgressView incomeDiamondsProgress;

  @NonNull
  public final LevelProgressView onlineTimeProgress;

  @NonNull
  public final LevelProgressView specifyOnlineTimeProgress;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvIncomeDiamonds;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvSpecifyOnlineTime;

  /**
   * Private: bind is the only way to get an instance, which ensures every field is non-null.
   */
  private ActivityLevelView1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBonusTaskClaim, @NonNull LevelProgressView incomeDiamondsProgress,
          @NonNull LevelProgressView onlineTimeProgress,
              @NonNull LevelProgressView specifyOnlineTimeProgress, @NonNull TextView tip1,
                  @NonNull TextView tip3, @NonNull TextView title1,
                      @NonNull TextView tvIncomeDiamonds, @NonNull TextView tvOnlineTime,
                          @NonNull TextView tvSpecifyOnlineTime) {
    this.rootView = rootView;
    this.btnBonusTaskClaim = btnBonusTaskClaim;
    this.incomeDiamondsProgress = incomeDiamondsProgress;
    this.onlineTimeProgress = onlineTimeProgress;
    this.specifyOnlineTimeProgress = specifyOnlineTimeProgress;
    this.tip1 = tip1;
    this.tip3 = tip3;
    this.title1 = title1;
    this.tvIncomeDiamonds = tvIncomeDiamonds;
    this.tvOnlineTime = tvOnlineTime;
    this.tvSpecifyOnlineTime = tvSpecifyOnlineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent says, so that it returns the
    // layout's root rather than the parent and bind gets the right view. The flag is applied
    // through addView instead.
    View root = inflater.inflate(R.layout.activity_level_view1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name it.
    int id;
    missingId: {
      id = R.id.btnBonusTaskClaim;
      TextView btnBonusTaskClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusTaskClaim == null) {
        break missingId;
      }

      // Lookups run in field order. If both incomeDiamondsProgress and tvOnlineTime were missing,
      // the break at this step fires first and only incomeDiamondsProgress is reported.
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

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only here, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new ActivityLevelView1Binding((ConstraintLayout) rootView, btnBonusTaskClaim,
          incomeDiamondsProgress, onlineTimeProgress, specifyOnlineTimeProgress, tip1, tip3,
              title1, tvIncomeDiamonds, tvOnlineTime, tvSpecifyOnlineTime);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
