/*
 * Holds typed references to the views of fm_task_child_4, which has the same four child ids and
 * types as the other task child bindings. Either inflate a fresh tree through inflate, which calls
 * bind, or call bind directly on an existing root. The binding is built only after every lookup
 * succeeds, so each public field is non-null from the start.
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
import com.torderia.amor.view.TaskProgressView;

public final class FmTaskChild4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TaskProgressView progressView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FmTaskChild4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TaskProgressView progressView,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTaskChild4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false. Any layout_ attributes on the root
    // then have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTaskChild4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // expects. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fm_task_child_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmTaskChild4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that failed.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.progressView;
      TaskProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new FmTaskChild4Binding((ConstraintLayout) rootView, clContent, progressView, tvTitle,
          tvValue);
    }
    // For example, a missing tvTitle reports "com.torderia.amor:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
