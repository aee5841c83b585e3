/*
 * Binds the activity_level_view2 layout: one claim control, plus three numbered sets each made of
 * a progress view, a bonus text and a day text. inflate creates the tree, and bind resolves the
 * ten ids in field order. bind builds the binding only if every id is present, and otherwise
 * throws with the name of the first one missing. The numbered fields are separate references, and
 * this class does not link one set to another.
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

public final class ActivityLevelView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; any click handling is attached by the caller.
   */
  @NonNull
  public final TextView btnCumulativeBonusTaskClaim;

  /**
   * The three progress fields are plain View, so any view class at these ids is accepted, and
   * callers get only the base View API without a cast.
   */
  @NonNull
  public final View taskProgress1;

  @NonNull
  public final View taskProgress2;

  @NonNull
  public final View taskProgress3;

  @NonNull
  public final TextView tvTaskBonus1;

  @NonNull
  public final TextView tvTaskBonus2;

  @NonNull
  public final TextView tvTaskBonus3;

  @NonNull
  public final TextView tvTaskDay1;

  @NonNull
  public final TextView tvTaskDay2;

  @NonNull
  public final TextView tvTaskDay3;

  /**
   * Called only from bind, once all ten lookups have succeeded.
   */
  private ActivityLevelView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCumulativeBonusTaskClaim, @NonNull View taskProgress1,
          @NonNull View taskProgress2, @NonNull View taskProgress3, @NonNull TextView tvTaskBonus1,
              @NonNull TextView tvTaskBonus2, @NonNull TextView tvTaskBonus3,
                  @NonNull TextView tvTaskDay1, @NonNull TextView tvTaskDay2,
                      @NonNull TextView tvTaskDay3) {
    this.rootView = rootView;
    this.btnCumulativeBonusTaskClaim = btnCumulativeBonusTaskClaim;
    this.taskProgress1 = taskProgress1;
    this.taskProgress2 = taskProgress2;
    this.taskProgress3 = taskProgress3;
    this.tvTaskBonus1 = tvTaskBonus1;
    this.tvTaskBonus2 = tvTaskBonus2;
    this.tvTaskBonus3 = tvTaskBonus3;
    this.tvTaskDay1 = tvTaskDay1;
    this.tvTaskDay2 = tvTaskDay2;
    this.tvTaskDay3 = tvTaskDay3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityLevelView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build LayoutParams. false keeps the inflater returning the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_level_view2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind gets the layout's own root even after the attach, so lookups stay inside this layout
    // and never range over the parent's other children.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView2Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the failed id.
    int id;
    missingId: {
      id = R.id.btnCumulativeBonusTaskClaim;
      TextView btnCumulativeBonusTaskClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnCumulativeBonusTaskClaim == null) {
        break missingId;
      }

      // Since the target type is View, only the absence of a progress view can stop bind here,
      // never its class.
      id = R.id.taskProgress1;
      View taskProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress1 == null) {
        break missingId;
      }

      id = R.id.taskProgress2;
      View taskProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress2 == null) {
        break missingId;
      }

      id = R.id.taskProgress3;
      View taskProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress3 == null) {
        break missingId;
      }

      id = R.id.tvTaskBonus1;
      TextView tvTaskBonus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBonus1 == null) {
        break missingId;
      }

      id = R.id.tvTaskBonus2;
      TextView tvTaskBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBonus2 == null) {
        break missingId;
      }

      id = R.id.tvTaskBonus3;
      TextView tvTaskBonus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBonus3 == null) {
        break missingId;
      }

      // Example: if tvTaskBonus3 and tvTaskDay2 are both missing, the break after the tvTaskBonus3
      // lookup fires first, id stays at R.id.tvTaskBonus3, and tvTaskDay2 is never searched.
      id = R.id.tvTaskDay1;
      TextView tvTaskDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDay1 == null) {
        break missingId;
      }

      id = R.id.tvTaskDay2;
      TextView tvTaskDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDay2 == null) {
        break missingId;
      }

      id = R.id.tvTaskDay3;
      TextView tvTaskDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDay3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a wrong
      // root type throws ClassCastException here.
      return new ActivityLevelView2Binding((ConstraintLayout) rootView,
          btnCumulativeBonusTaskClaim, taskProgress1, taskProgress2, taskProgress3, tvTaskBonus1,
              tvTaskBonus2, tvTaskBonus3, tvTaskDay1, tvTaskDay2, tvTaskDay3);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
