/*
 * Binds the adapter_item_task_income_explanation layout: a FrameLayout root containing a
 * LinearLayout named content and the TextViews key and value. inflate produces the tree and sends
 * its root to bind, which resolves the three views in order and builds the holder only when none
 * is missing.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemTaskIncomeExplanationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * content is a child LinearLayout and not the root; getRoot returns the FrameLayout that wraps
   * it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private AdapterItemTaskIncomeExplanationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.content = content;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTaskIncomeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTaskIncomeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach keeps the returned view the layout root; the explicit
    // add below runs only for attachToParent true and needs parent set.
    View root = inflater.inflate(R.layout.adapter_item_task_income_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTaskIncomeExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // Reached only after content and key were found; if value is absent, id still holds
      // R.id.value and the exception names it.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new AdapterItemTaskIncomeExplanationBinding((FrameLayout) rootView, content, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
