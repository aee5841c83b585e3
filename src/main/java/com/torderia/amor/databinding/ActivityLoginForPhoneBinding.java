/*
 * Binds five views of R.layout.activity_login_for_phone to typed fields under a ConstraintLayout
 * root. inflate builds the hierarchy and calls bind, which resolves each id in order. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first absent id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityLoginForPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnLoginGoogle;

  @NonNull
  public final FrameLayout btnPhoneLogin;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAgreement;

  private ActivityLoginForPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLoginGoogle, @NonNull FrameLayout btnPhoneLogin,
      @NonNull ImageView ivCover, @NonNull ImageView ivLogo, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnPhoneLogin = btnPhoneLogin;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginForPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginForPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root is returned; when attachToParent is true,
    // the root is added separately, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_login_for_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginForPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path below can name the view that was not found.
    int id;
    missingId: {
      // This layout mixes ids with underscores, such as btn_login_google, and ids without them,
      // such as ivLogo; each lookup must use the exact R.id constant rather than the field name.
      id = R.id.btn_login_google;
      FrameLayout btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      FrameLayout btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ActivityLoginForPhoneBinding((ConstraintLayout) rootView, btnLoginGoogle,
          btnPhoneLogin, ivCover, ivLogo, tvAgreement);
    }
    // For example, if tv_agreement is missing, the four earlier lookups succeed and the message
    // names tv_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
