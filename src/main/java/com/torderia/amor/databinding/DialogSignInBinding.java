/*
 * Binds the sign-in dialog layout, exposing a button, an image button, an inner ConstraintLayout,
 * a RecyclerView and a text view alongside the ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves the five children by id in a fixed order and builds the
 * binding only when every one is present. If any is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Exposed only as getRoot's return value.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ImageButton iBtnSignIn;

  @NonNull
  public final RecyclerView rvSignInDay;

  @NonNull
  public final TextView tvSignInRules;

  private DialogSignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull ConstraintLayout clSignIn, @NonNull ImageButton iBtnSignIn,
      @NonNull RecyclerView rvSignInDay, @NonNull TextView tvSignInRules) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.clSignIn = clSignIn;
    this.iBtnSignIn = iBtnSignIn;
    this.rvSignInDay = rvSignInDay;
    this.tvSignInRules = tvSignInRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the result still goes through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // This lookup uses the id cl_sign_in while the field is clSignIn, so a missing view is
      // reported under the id's resource name.
      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.iBtnSignIn;
      ImageButton iBtnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSignIn == null) {
        break missingId;
      }

      id = R.id.rvSignInDay;
      RecyclerView rvSignInDay = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInDay == null) {
        break missingId;
      }

      id = R.id.tvSignInRules;
      TextView tvSignInRules = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInRules == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogSignInBinding((ConstraintLayout) rootView, btnSignIn, clSignIn, iBtnSignIn,
          rvSignInDay, tvSignInRules);
    }
    // id still holds the first failed lookup; with both rvSignInDay and tvSignInRules absent,
    // rvSignInDay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
