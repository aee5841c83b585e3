/*
 * Binds R.layout.activity_message_setting to typed fields: three ConstraintLayout containers, four
 * SwitchButton views, and a nested MergeTitleSaveBinding built from the view with id viewTitleBar.
 * inflate produces the root and delegates to bind. bind checks the eight ids in order and wraps
 * the title bar view in its own binding. It constructs the instance only when all eight are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.mvp.view.SwitchButton;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPostLike;

  @NonNull
  public final ConstraintLayout clSystemMessage;

  @NonNull
  public final ConstraintLayout clUserFollow;

  @NonNull
  public final SwitchButton sbImMessage;

  @NonNull
  public final SwitchButton sbPostLike;

  @NonNull
  public final SwitchButton sbSystemMessage;

  @NonNull
  public final SwitchButton sbUserFollow;

  /**
   * Holds a binding object rather than a view; the title bar's contents are reached through it,
   * not through this class.
   */
  @NonNull
  public final MergeTitleSaveBinding viewTitleBar;

  /**
   * Private, so the only way to get an instance is through bind, which resolves and null-checks
   * every argument before calling it.
   */
  private ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostLike, @NonNull ConstraintLayout clSystemMessage,
      @NonNull ConstraintLayout clUserFollow, @NonNull SwitchButton sbImMessage,
      @NonNull SwitchButton sbPostLike, @NonNull SwitchButton sbSystemMessage,
      @NonNull SwitchButton sbUserFollow, @NonNull MergeTitleSaveBinding viewTitleBar) {
    this.rootView = rootView;
    this.clPostLike = clPostLike;
    this.clSystemMessage = clSystemMessage;
    this.clUserFollow = clUserFollow;
    this.sbImMessage = sbImMessage;
    this.sbPostLike = sbPostLike;
    this.sbSystemMessage = sbSystemMessage;
    this.sbUserFollow = sbUserFollow;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root; attaching to a non-null
    // parent is done by hand when attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was absent.
    int id;
    // A failed lookup leaves this labeled block early; a successful pass ends inside it with the
    // return.
    missingId: {
      id = R.id.clPostLike;
      ConstraintLayout clPostLike = ViewBindings.findChildViewById(rootView, id);
      if (clPostLike == null) {
        break missingId;
      }

      id = R.id.clSystemMessage;
      ConstraintLayout clSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (clSystemMessage == null) {
        break missingId;
      }

      id = R.id.clUserFollow;
      ConstraintLayout clUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (clUserFollow == null) {
        break missingId;
      }

      // The switches are looked up like the containers; a view with this id but another class
      // throws ClassCastException at the assignment, not the missing-view exception.
      id = R.id.sbImMessage;
      SwitchButton sbImMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbImMessage == null) {
        break missingId;
      }

      id = R.id.sbPostLike;
      SwitchButton sbPostLike = ViewBindings.findChildViewById(rootView, id);
      if (sbPostLike == null) {
        break missingId;
      }

      id = R.id.sbSystemMessage;
      SwitchButton sbSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (sbSystemMessage == null) {
        break missingId;
      }

      id = R.id.sbUserFollow;
      SwitchButton sbUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (sbUserFollow == null) {
        break missingId;
      }

      // Only its presence is checked here; its contents are checked, if at all, by
      // MergeTitleSaveBinding.bind on the next line.
      id = R.id.viewTitleBar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, bypassing the
      // missingId message.
      MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, clPostLike,
          clSystemMessage, clUserFollow, sbImMessage, sbPostLike, sbSystemMessage, sbUserFollow,
          binding_viewTitleBar);
    }
    // For example, if sbSystemMessage is absent, the first five lookups succeed, id stays
    // R.id.sbSystemMessage, and getResourceName turns it into a readable name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
