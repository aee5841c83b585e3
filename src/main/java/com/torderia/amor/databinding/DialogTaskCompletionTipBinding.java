/*
 * Binds the task completion tip dialog layout. bind finds btnOK, text1 and text2 by id under a
 * ConstraintLayout root and only then constructs the binding, while both inflate overloads inflate
 * the layout and delegate to bind. A missing child ends in a NullPointerException naming it.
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

public final class DialogTaskCompletionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DialogTaskCompletionTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOK, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCompletionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCompletionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, when given, only supplies layout params, and
    // addView below attaches the root on request.
    View root = inflater.inflate(R.layout.dialog_task_completion_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompletionTipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: the first id that fails to resolve is the one reported.
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogTaskCompletionTipBinding((ConstraintLayout) rootView, btnOK, text1, text2);
    }
    // Runs only after a break; the id of the missing view becomes its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
