/*
 * Binds the views of the activity_select_sex layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate methods end in bind, and bind can also be called
 * directly on a root that is already inflated. bind finds each required child by id in a fixed
 * order. It then either builds the holder with all twelve child references or throws, naming the
 * first id it could not find. The title bar child is wrapped in its own MergeTitleSaveBinding
 * rather than kept as a plain view.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivitySelectSexBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final AppCompatImageView iBtnSelectAvatar;

  @NonNull
  public final TextView tvBir;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWoman;

  /**
   * Kept as a nested binding rather than a view, so the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final MergeTitleSaveBinding viewTitleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySelectSexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText editInviteCode, @NonNull EditText editNickName,
      @NonNull AppCompatImageView iBtnSelectAvatar, @NonNull TextView tvBir,
      @NonNull TextView tvBirthDate, @NonNull TextView tvInviteCode, @NonNull TextView tvMale,
      @NonNull TextView tvName, @NonNull TextView tvUserId, @NonNull TextView tvWoman,
      @NonNull MergeTitleSaveBinding viewTitleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editInviteCode = editInviteCode;
    this.editNickName = editNickName;
    this.iBtnSelectAvatar = iBtnSelectAvatar;
    this.tvBir = tvBir;
    this.tvBirthDate = tvBirthDate;
    this.tvInviteCode = tvInviteCode;
    this.tvMale = tvMale;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
    this.tvWoman = tvWoman;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params on the root. The
    // inflater then returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only after the previous one succeeded, so if several views are absent, only
   * the first in this order is reported.
   */
  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.editInviteCode;
      EditText editInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (editInviteCode == null) {
        break missingId;
      }

      id = R.id.editNickName;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.iBtnSelectAvatar;
      AppCompatImageView iBtnSelectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSelectAvatar == null) {
        break missingId;
      }

      id = R.id.tvBir;
      TextView tvBir = ViewBindings.findChildViewById(rootView, id);
      if (tvBir == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.viewTitleBar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so any exception it raises for the title
      // bar's own children passes up unchanged instead of producing the message below.
      MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

      return new ActivitySelectSexBinding((ConstraintLayout) rootView, btnConfirm, editInviteCode,
          editNickName, iBtnSelectAvatar, tvBir, tvBirthDate, tvInviteCode, tvMale, tvName,
          tvUserId, tvWoman, binding_viewTitleBar);
    }
    // Reached only through a break, and id still holds the last value assigned, which is the
    // missing one. For example, if tvMale is absent, every earlier lookup succeeded, id equals
    // R.id.tvMale, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
