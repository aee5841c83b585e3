/*
 * Binds the adapter_item_withdraw_amount layout, a FrameLayout root around a LinearLayout content
 * and the TextViews text and tvStatus. inflate creates the tree and passes the root to bind, which
 * resolves the three children by id and builds a holder whose public fields are all non-null.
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

public final class AdapterItemWithdrawAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvStatus;

  private AdapterItemWithdrawAmountBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull TextView text, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent without attaching lets the root take layout params from it while keeping the
    // returned view the root; the flag then decides whether to add it.
    View root = inflater.inflate(R.layout.adapter_item_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each id is saved before its lookup, so if content is found but text is not, the throw below
    // reports R.id.text and tvStatus is never searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root view must be a FrameLayout; otherwise this cast throws.
      return new AdapterItemWithdrawAmountBinding((FrameLayout) rootView, content, text, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
