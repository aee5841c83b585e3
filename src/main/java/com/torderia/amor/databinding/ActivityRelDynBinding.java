/*
 * Binds the three views of the activity_rel_dyn layout, whose root is a ConstraintLayout. inflate
 * builds the tree and hands it to bind, which looks up etContent, tvMedia and btnPublish in that
 * order. It either returns a binding with all three set or throws, naming the first one missing.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityRelDynBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView btnPublish;

  private ActivityRelDynBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent, @NonNull TextView tvMedia, @NonNull TextView btnPublish) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvMedia = tvMedia;
    this.btnPublish = btnPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelDynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelDynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the returned view is the layout root itself, which bind
    // requires. If the caller asked to attach, addView follows on a parent that must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_rel_dyn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelDynBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etContent is typed EditText and btnPublish TextView; a view of another type under either
      // id throws ClassCastException at its assignment, not the missing-view error.
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      return new ActivityRelDynBinding((ConstraintLayout) rootView, etContent, tvMedia, btnPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
