/*
 * Binds the views of the activity_setting layout to typed final fields. Most of these are
 * ConstraintLayout rows, plus a confirm button, a cache image, two text views and one plain view.
 * Both inflate methods end in bind, which looks up every required child by id in a fixed order.
 * bind either returns a holder with all references filled or throws with the name of the first id
 * it could not find. The title child is wrapped in a MergeTitleSaveBinding as soon as it is found,
 * before the remaining rows are checked.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imgDeleteDirCache;

  /**
   * Nested binding for the title child. Its inner views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final MergeTitleSaveBinding layoutTitle;

  /**
   * Each rl field and uploadLog is typed ConstraintLayout. If the view found for one of these ids
   * is of another type, the typed lookup fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout rlDeleteDirCache;

  @NonNull
  public final ConstraintLayout rlMessageArray;

  @NonNull
  public final ConstraintLayout rlPrivacy;

  @NonNull
  public final ConstraintLayout rlSetLanguage;

  @NonNull
  public final ConstraintLayout rlSettingPassword;

  @NonNull
  public final ConstraintLayout rlUpdateVersion;

  @NonNull
  public final ConstraintLayout rlUserAgreement;

  @NonNull
  public final ConstraintLayout rlUserContact;

  @NonNull
  public final ConstraintLayout rlUserPrivacy;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final ConstraintLayout uploadLog;

  /**
   * Typed as plain View, so any view class with this id is accepted without a cast check.
   */
  @NonNull
  public final View viewUserContact;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView imgDeleteDirCache,
      @NonNull MergeTitleSaveBinding layoutTitle, @NonNull ConstraintLayout rlDeleteDirCache,
      @NonNull ConstraintLayout rlMessageArray, @NonNull ConstraintLayout rlPrivacy,
      @NonNull ConstraintLayout rlSetLanguage, @NonNull ConstraintLayout rlSettingPassword,
      @NonNull ConstraintLayout rlUpdateVersion, @NonNull ConstraintLayout rlUserAgreement,
      @NonNull ConstraintLayout rlUserContact, @NonNull ConstraintLayout rlUserPrivacy,
      @NonNull TextView tvCacheSize, @NonNull TextView tvVersionCode,
      @NonNull ConstraintLayout uploadLog, @NonNull View viewUserContact) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgDeleteDirCache = imgDeleteDirCache;
    this.layoutTitle = layoutTitle;
    this.rlDeleteDirCache = rlDeleteDirCache;
    this.rlMessageArray = rlMessageArray;
    this.rlPrivacy = rlPrivacy;
    this.rlSetLanguage = rlSetLanguage;
    this.rlSettingPassword = rlSettingPassword;
    this.rlUpdateVersion = rlUpdateVersion;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserContact = rlUserContact;
    this.rlUserPrivacy = rlUserPrivacy;
    this.tvCacheSize = tvCacheSize;
    this.tvVersionCode = tvVersionCode;
    this.uploadLog = uploadLog;
    this.viewUserContact = viewUserContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params on the root. It
    // also keeps the returned view as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order starting at btnConfirm, each only after the previous one
   * succeeded. If both rlPrivacy and uploadLog are absent, only rlPrivacy is named.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgDeleteDirCache;
      ImageView imgDeleteDirCache = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteDirCache == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built here, before the later lookups. If a later row such as
      // rlUserPrivacy is missing, this object is built and then dropped when the method throws.
      MergeTitleSaveBinding binding_layoutTitle = MergeTitleSaveBinding.bind(layoutTitle);

      id = R.id.rlDeleteDirCache;
      ConstraintLayout rlDeleteDirCache = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteDirCache == null) {
        break missingId;
      }

      id = R.id.rlMessageArray;
      ConstraintLayout rlMessageArray = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageArray == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      ConstraintLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlSetLanguage;
      ConstraintLayout rlSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLanguage == null) {
        break missingId;
      }

      id = R.id.rlSettingPassword;
      ConstraintLayout rlSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingPassword == null) {
        break missingId;
      }

      id = R.id.rlUpdateVersion;
      ConstraintLayout rlUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      ConstraintLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rlUserContact;
      ConstraintLayout rlUserContact = ViewBindings.findChildViewById(rootView, id);
      if (rlUserContact == null) {
        break missingId;
      }

      id = R.id.rlUserPrivacy;
      ConstraintLayout rlUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.uploadLog;
      ConstraintLayout uploadLog = ViewBindings.findChildViewById(rootView, id);
      if (uploadLog == null) {
        break missingId;
      }

      id = R.id.viewUserContact;
      // Because the local is a plain View, this step can only fail by the id being absent, never
      // by type.
      View viewUserContact = ViewBindings.findChildViewById(rootView, id);
      if (viewUserContact == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // ConstraintLayout type, so a swap would still compile but wire the wrong rows.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnConfirm, imgDeleteDirCache,
          binding_layoutTitle, rlDeleteDirCache, rlMessageArray, rlPrivacy, rlSetLanguage,
          rlSettingPassword, rlUpdateVersion, rlUserAgreement, rlUserContact, rlUserPrivacy,
          tvCacheSize, tvVersionCode, uploadLog, viewUserContact);
    }
    // Reached only by a break, with id holding the value of the lookup that returned null. For
    // example, if tvCacheSize is absent, id equals R.id.tvCacheSize, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
