/*
 * Holds typed references to the views of the view_income_header layout, which are text, image and
 * container views with no nested bindings. inflate builds the layout and delegates to bind, which
 * can also be used on a root that already exists. bind checks each child id in a fixed order and,
 * at the first missing one, throws an exception naming that resource. Only a root with every child
 * present yields an instance. The private constructor stores the views in final fields, and the
 * object does nothing else with them.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

/**
 * Every field refers to a view found among the root's descendants, never the root itself, so
 * viewHeader is a different ConstraintLayout from the one getRoot returns.
 */
public final class ViewIncomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExchange;

  /**
   * Declared as AppCompatImageView, so the view under btnWithdraw must be that class or a
   * subclass; a plain ImageView there fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnWithdraw;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView ivGems;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvGemsBalance;

  @NonNull
  public final TextView tvGemsTitle;

  @NonNull
  public final TextView tvIncome1;

  @NonNull
  public final TextView tvIncome2;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Parameter order matches the argument order in bind's return; swapping two of the same type
   * still compiles but binds the wrong view to a field.
   */
  private ViewIncomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExchange, @NonNull AppCompatImageView btnWithdraw,
      @NonNull ImageView icon1, @NonNull ImageView ivGems, @NonNull View line1, @NonNull View line2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvEndDate,
      @NonNull TextView tvGemsBalance, @NonNull TextView tvGemsTitle, @NonNull TextView tvIncome1,
      @NonNull TextView tvIncome2, @NonNull TextView tvStartDate, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTotalIncome, @NonNull TextView tvWithdrawal,
      @NonNull TextView tvWithdrawalTitle, @NonNull ConstraintLayout view1,
      @NonNull ConstraintLayout view2, @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnWithdraw = btnWithdraw;
    this.icon1 = icon1;
    this.ivGems = ivGems;
    this.line1 = line1;
    this.line2 = line2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvEndDate = tvEndDate;
    this.tvGemsBalance = tvGemsBalance;
    this.tvGemsTitle = tvGemsTitle;
    this.tvIncome1 = tvIncome1;
    this.tvIncome2 = tvIncome2;
    this.tvStartDate = tvStartDate;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotalIncome = tvTotalIncome;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout's own root rather than
    // the parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_income_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each break skips the remaining lookups and the return, landing at the throw
    // with id still set to the failed lookup's id.
    missingId: {
      // btnExchange is checked first, so its absence short-circuits every later lookup.
      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      AppCompatImageView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ivGems;
      ImageView ivGems = ViewBindings.findChildViewById(rootView, id);
      if (ivGems == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      // Ids mixing underscores and camel case, such as tv_endDate, still become camel-case fields
      // like tvEndDate; edits must keep the R.id constant in step with the layout.
      id = R.id.tv_endDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvGemsBalance;
      TextView tvGemsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsBalance == null) {
        break missingId;
      }

      id = R.id.tvGemsTitle;
      TextView tvGemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsTitle == null) {
        break missingId;
      }

      id = R.id.tv_income1;
      TextView tvIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome1 == null) {
        break missingId;
      }

      id = R.id.tv_income2;
      TextView tvIncome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome2 == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_title;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // view_header is looked up last, so if it and an earlier view are both missing, the earlier
      // id is the one reported.
      id = R.id.view_header;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewIncomeHeaderBinding((ConstraintLayout) rootView, btnExchange, btnWithdraw,
          icon1, ivGems, line1, line2, title3, title4, tvBalance, tvBalanceTitle, tvEndDate,
          tvGemsBalance, tvGemsTitle, tvIncome1, tvIncome2, tvStartDate, tvTitle2, tvTitle3,
          tvTotalIncome, tvWithdrawal, tvWithdrawalTitle, view1, view2, viewHeader);
    }
    // getResourceName turns the failed id into its package:type/entry name; for example, a missing
    // tvBalance is reported under that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
