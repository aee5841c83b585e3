/*
 * Gives typed access to the popup_message_clear layout: a FrameLayout root and two TextViews,
 * btnMessageClear and btnMessageRead. inflate inflates without attaching, adds the root to the
 * parent only on request, then calls bind, which finds both views by ID and throws a
 * NullPointerException naming the first one missing.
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

public final class PopupMessageClearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMessageClear;

  @NonNull
  public final TextView btnMessageRead;

  private PopupMessageClearBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnMessageClear, @NonNull TextView btnMessageRead) {
    this.rootView = rootView;
    this.btnMessageClear = btnMessageClear;
    this.btnMessageRead = btnMessageRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout parameters for it, while false keeps the
    // returned view the inflated root, which addView then attaches.
    View root = inflater.inflate(R.layout.popup_message_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageClearBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the exception below can report which of the two views
    // was not found.
    missingId: {
      id = R.id.btnMessageClear;
      TextView btnMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageClear == null) {
        break missingId;
      }

      id = R.id.btnMessageRead;
      TextView btnMessageRead = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageRead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PopupMessageClearBinding((FrameLayout) rootView, btnMessageClear, btnMessageRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
