/*
 * Binds tvDiamond, tvGems and tvTime from adapter_item_gems_exchange, whose root is a
 * LinearLayout. bind checks those ids in that order and either returns a binding holding all three
 * or throws a NullPointerException naming the first absent id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemGemsExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGems;

  @NonNull
  public final TextView tvTime;

  private AdapterItemGemsExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiamond, @NonNull TextView tvGems, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvGems = tvGems;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGemsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGemsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives root layout params built from parent,
    // while returning the item view itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.adapter_item_gems_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGemsExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves the failed id there. With tvGems
      // missing, tvDiamond is found, id becomes R.id.tvGems, and the message names tvGems.
      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvGems;
      TextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterItemGemsExchangeBinding((LinearLayout) rootView, tvDiamond, tvGems, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
