/*
 * Binds the activity_level_view5 layout: an explain icon, a text view and a ProgressBar. inflate
 * creates the tree, and bind finds the three ids in field order. bind builds the binding or
 * throws, naming the first id that is missing. The references are final and nothing here changes
 * the views' state.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class ActivityLevelView5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoContentExplain;

  @NonNull
  public final TextView tvVideoContent;

  /**
   * A plain ProgressBar whose range and value come from the layout until a caller sets them.
   */
  @NonNull
  public final ProgressBar videoContentProgress;

  /**
   * Called only from bind, with all three views already found.
   */
  private ActivityLevelView5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoContentExplain, @NonNull TextView tvVideoContent,
          @NonNull ProgressBar videoContentProgress) {
    this.rootView = rootView;
    this.ivVideoContentExplain = ivVideoContentExplain;
    this.tvVideoContent = tvVideoContent;
    this.videoContentProgress = videoContentProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; false returns this layout's own root.
    View root = inflater.inflate(R.layout.activity_level_view5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView5Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id left at the view not found. With ivVideoContentExplain
    // missing, the other two are never searched.
    missingId: {
      id = R.id.ivVideoContentExplain;
      ImageView ivVideoContentExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoContentExplain == null) {
        break missingId;
      }

      id = R.id.tvVideoContent;
      TextView tvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.videoContentProgress;
      ProgressBar videoContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoContentProgress == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all the lookups have succeeded.
      return new ActivityLevelView5Binding((ConstraintLayout) rootView, ivVideoContentExplain,
          tvVideoContent, videoContentProgress);
    }
    // Turns the failed id into its resource name for the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
