/*
 * Binds the activity_level_view7 layout: an explain icon, a ProgressBar and a text view. inflate
 * creates the tree, and bind looks up the three ids in field order. bind either constructs the
 * binding or throws, naming the first id that is missing. The fields are final references, and
 * nothing here alters the views.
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

public final class ActivityLevelView7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimelyReplyExplain;

  /**
   * Keeps whatever range and progress the layout XML gives it until a caller updates it.
   */
  @NonNull
  public final ProgressBar timelyReplyProgress;

  @NonNull
  public final TextView tvTimelyReply;

  /**
   * Private; bind calls it only after confirming all three views exist.
   */
  private ActivityLevelView7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimelyReplyExplain, @NonNull ProgressBar timelyReplyProgress,
          @NonNull TextView tvTimelyReply) {
    this.rootView = rootView;
    this.ivTimelyReplyExplain = ivTimelyReplyExplain;
    this.timelyReplyProgress = timelyReplyProgress;
    this.tvTimelyReply = tvTimelyReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelView7Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelView7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only to build LayoutParams; false makes the inflater return this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_level_view7, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelView7Binding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks out with id holding that view. If timelyReplyProgress is
    // missing, tvTimelyReply is never searched.
    missingId: {
      id = R.id.ivTimelyReplyExplain;
      ImageView ivTimelyReplyExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelyReplyExplain == null) {
        break missingId;
      }

      id = R.id.timelyReplyProgress;
      ProgressBar timelyReplyProgress = ViewBindings.findChildViewById(rootView, id);
      if (timelyReplyProgress == null) {
        break missingId;
      }

      id = R.id.tvTimelyReply;
      TextView tvTimelyReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelyReply == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup has succeeded.
      return new ActivityLevelView7Binding((ConstraintLayout) rootView, ivTimelyReplyExplain,
          timelyReplyProgress, tvTimelyReply);
    }
    // Converts the failed id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
