/*
 * Binds the views of adapter_item_current_task under a ConstraintLayout root: tvTime, tvBean and
 * tvDesc as TextViews, plus a nested RecyclerView. inflate produces the tree, bind resolves the
 * four ids in order, and the private constructor only stores what bind found, so every field of an
 * instance is non-null.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemCurrentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvBean;

  @NonNull
  public final TextView tvDesc;

  /**
   * A list inside the item. This binding only finds it and sets no adapter or layout manager, so
   * whoever fills the item must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private AdapterItemCurrentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvBean, @NonNull TextView tvDesc, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvBean = tvBean;
    this.tvDesc = tvDesc;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_current_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCurrentTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvBean;
      TextView tvBean = ViewBindings.findChildViewById(rootView, id);
      if (tvBean == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up last: if the three text views exist but this id is absent, id equals
      // R.id.recyclerView when the block is left, and the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AdapterItemCurrentTaskBinding((ConstraintLayout) rootView, tvTime, tvBean, tvDesc, recyclerView);
    }
    // Reached only by a break; converts the failed id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
