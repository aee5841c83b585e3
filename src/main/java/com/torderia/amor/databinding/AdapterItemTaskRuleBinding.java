/*
 * Binds the adapter_item_task_rule layout: a ConstraintLayout root holding the TextViews tvTitle,
 * tvProgress and tvTotal and a TaskProgressView. inflate builds the tree and hands it to bind,
 * which fetches the four views in order and wraps them with the root, or throws naming the first
 * one not found.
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
import com.torderia.amor.view.TaskProgressView;

import com.torderia.amor.R;

public final class AdapterItemTaskRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * TaskProgressView is a view class from com.torderia.amor.view; the binding only holds the
   * reference.
   */
  @NonNull
  public final TaskProgressView progressView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotal;

  private AdapterItemTaskRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TaskProgressView progressView, @NonNull TextView tvProgress, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.progressView = progressView;
    this.tvProgress = tvProgress;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTaskRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTaskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets its layout params, but not attached, so the result
    // is the root and not parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_task_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTaskRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The typed assignment casts the found view, so an element with this id that is not a
      // TaskProgressView fails with ClassCastException rather than breaking out.
      id = R.id.progressView;
      TaskProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new AdapterItemTaskRuleBinding((ConstraintLayout) rootView, tvTitle, progressView, tvProgress, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
