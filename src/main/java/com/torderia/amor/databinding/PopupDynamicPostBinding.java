/*
 * Gives typed access to the popup_dynamic_post layout: a FrameLayout root and three TextViews,
 * item1 to item3. Either inflate path ends in bind, which finds the three by ID in order; a
 * missing one throws a NullPointerException naming its ID, so an instance always has all three.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class PopupDynamicPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  private PopupDynamicPostBinding(@NonNull FrameLayout rootView, @NonNull TextView item1,
      @NonNull TextView item2, @NonNull TextView item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dynamic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicPostBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if item2 is missing, item1 is found, id becomes
    // R.id.item2, the break skips item3 and the message names item2.
    missingId: {
      id = R.id.item1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout.
      return new PopupDynamicPostBinding((FrameLayout) rootView, item1, item2, item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
