/*
 * Holds typed references to the views of the ui_rel_person_auth layout, so callers reach each
 * child through a final field instead of looking it up by id. Either inflate the layout, which
 * hands the new root to bind, or call bind on a root that already exists. Both paths end in one
 * bind, which resolves every child by id in a fixed order and throws if any child is absent. The
 * object keeps no state beyond these references, which never change after construction.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after each lookup has succeeded.
 */
public final class UiRelPersonAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout stepView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewTitleBar;

  /**
   * Private, so instances come only from bind, which guarantees that each argument was found under
   * the root.
   */
  private UiRelPersonAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull FrameLayout container, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout stepView, @NonNull ConstraintLayout topView,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewTitleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.line1 = line1;
    this.line2 = line2;
    this.stepView = stepView;
    this.topView = topView;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRelPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRelPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout's own root rather than
    // the parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.ui_rel_person_auth, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRelPersonAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.stepView;
      ConstraintLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UiRelPersonAuthBinding((ConstraintLayout) rootView, btnNext, container, line1,
          line2, stepView, topView, tvStep1, tvStep2, tvStep3, tvTitle, viewTitleBar);
    }
    // Reached only by a break, so id holds the id whose lookup failed; for example, if btnNext is
    // found but container is not, id is R.id.container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
