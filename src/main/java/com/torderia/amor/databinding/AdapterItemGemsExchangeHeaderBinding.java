/*
 * Binds the seven views of adapter_item_gems_exchange_header under a LinearLayout root: the text
 * views, the etNum EditText and the btnExchange view. bind looks them up in declaration order and
 * returns only when all of them exist, so the binding's fields never need a null check. A missing
 * one aborts with a NullPointerException naming it.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemGemsExchangeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so click handling goes through the TextView API; a Button in the layout would
   * still bind, because Button extends TextView.
   */
  @NonNull
  public final TextView btnExchange;

  /**
   * The only editable view here. This binding attaches no input filter or listener, so any parsing
   * or range check on the typed number happens wherever the text is read.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvPea;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRule;

  private AdapterItemGemsExchangeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExchange, @NonNull EditText etNum, @NonNull TextView tvBalance, @NonNull TextView tvDiamond, @NonNull TextView tvPea, @NonNull TextView tvRecordTitle, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etNum = etNum;
    this.tvBalance = tvBalance;
    this.tvDiamond = tvDiamond;
    this.tvPea = tvPea;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGemsExchangeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGemsExchangeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so root is the layout's own root; when attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_gems_exchange_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGemsExchangeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvPea;
      TextView tvPea = ViewBindings.findChildViewById(rootView, id);
      if (tvPea == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; every argument is set,
      // since any null lookup broke out above.
      return new AdapterItemGemsExchangeHeaderBinding((LinearLayout) rootView, btnExchange, etNum, tvBalance, tvDiamond, tvPea, tvRecordTitle, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
