/*
 * Binds the views of R.layout.activity_login to typed fields and wraps the view with id
 * viewTitleBar in its own MergeTitleSaveBinding. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up fourteen views in a fixed order, builds the nested
 * binding from the last one, and only then calls the private constructor. The first absent id ends
 * the process with a NullPointerException that names it.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.RadiuImageView;
import com.torderia.amor.R;
import com.torderia.amor.mvp.view.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ClearEditText eDitConfirmPassword;

  @NonNull
  public final EditText eDitLoginSmsCode;

  @NonNull
  public final ClearEditText eDitReconfirmPassword;

  @NonNull
  public final FrameLayout flLoginSmsCode;

  @NonNull
  public final ImageButton iBtnLoginForGoogle;

  @NonNull
  public final RadiuImageView ivLoginCountyFlag;

  @NonNull
  public final ImageView ivLoginSmsCode;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginOtherType;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvLoginRetrievePassword;

  @NonNull
  public final TextView tvLoginSmsCode;

  /**
   * Unlike the other fields, this one holds a binding rather than a view; it is built by passing
   * the view found under R.id.viewTitleBar to MergeTitleSaveBinding.bind, and the title bar's
   * views are reached through it.
   */
  @NonNull
  public final MergeTitleSaveBinding viewTitleBar;

  /**
   * Takes references that bind has already checked; the title bar arrives as a binding object, so
   * bind must create it before this constructor is called.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ClearEditText eDitConfirmPassword, @NonNull EditText eDitLoginSmsCode,
      @NonNull ClearEditText eDitReconfirmPassword, @NonNull FrameLayout flLoginSmsCode,
      @NonNull ImageButton iBtnLoginForGoogle, @NonNull RadiuImageView ivLoginCountyFlag,
      @NonNull ImageView ivLoginSmsCode, @NonNull LinearLayout llLoginCode,
      @NonNull LinearLayout llLoginOtherType, @NonNull TextView tvLoginPhone,
      @NonNull TextView tvLoginRetrievePassword, @NonNull TextView tvLoginSmsCode,
      @NonNull MergeTitleSaveBinding viewTitleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.eDitConfirmPassword = eDitConfirmPassword;
    this.eDitLoginSmsCode = eDitLoginSmsCode;
    this.eDitReconfirmPassword = eDitReconfirmPassword;
    this.flLoginSmsCode = flLoginSmsCode;
    this.iBtnLoginForGoogle = iBtnLoginForGoogle;
    this.ivLoginCountyFlag = ivLoginCountyFlag;
    this.ivLoginSmsCode = ivLoginSmsCode;
    this.llLoginCode = llLoginCode;
    this.llLoginOtherType = llLoginOtherType;
    this.tvLoginPhone = tvLoginPhone;
    this.tvLoginRetrievePassword = tvLoginRetrievePassword;
    this.tvLoginSmsCode = tvLoginSmsCode;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() into the window or a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned View is the layout root itself.
    // Attaching is done by hand in the next step, and attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Every failed lookup breaks to the error path below this block; a successful pass leaves the
    // block only through its return.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.eDitConfirmPassword;
      // ClearEditText and RadiuImageView are looked up like the platform views; the declared type
      // only sets the cast applied to the result, and a mismatch there throws ClassCastException.
      ClearEditText eDitConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (eDitConfirmPassword == null) {
        break missingId;
      }

      id = R.id.eDitLoginSmsCode;
      EditText eDitLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (eDitLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.eDitReconfirmPassword;
      ClearEditText eDitReconfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (eDitReconfirmPassword == null) {
        break missingId;
      }

      id = R.id.flLoginSmsCode;
      FrameLayout flLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (flLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.iBtnLoginForGoogle;
      ImageButton iBtnLoginForGoogle = ViewBindings.findChildViewById(rootView, id);
      if (iBtnLoginForGoogle == null) {
        break missingId;
      }

      id = R.id.ivLoginCountyFlag;
      RadiuImageView ivLoginCountyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCountyFlag == null) {
        break missingId;
      }

      id = R.id.ivLoginSmsCode;
      ImageView ivLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSmsCode == null) {
        break missingId;
      }

      id = R.id.llLoginCode;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.llLoginOtherType;
      LinearLayout llLoginOtherType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOtherType == null) {
        break missingId;
      }

      id = R.id.tvLoginPhone;
      TextView tvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tvLoginRetrievePassword;
      TextView tvLoginRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRetrievePassword == null) {
        break missingId;
      }

      id = R.id.tvLoginSmsCode;
      TextView tvLoginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSmsCode == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; what it must contain
      // is left to MergeTitleSaveBinding.bind.
      id = R.id.viewTitleBar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Runs only after viewTitleBar has passed the null check; any exception from the nested bind
      // propagates out of this method directly instead of going through the missingId path.
      MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnConfirm, eDitConfirmPassword,
          eDitLoginSmsCode, eDitReconfirmPassword, flLoginSmsCode, iBtnLoginForGoogle,
          ivLoginCountyFlag, ivLoginSmsCode, llLoginCode, llLoginOtherType, tvLoginPhone,
          tvLoginRetrievePassword, tvLoginSmsCode, binding_viewTitleBar);
    }
    // For example, if eDitLoginSmsCode is absent, the first two lookups succeed, id stays
    // R.id.eDitLoginSmsCode, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
