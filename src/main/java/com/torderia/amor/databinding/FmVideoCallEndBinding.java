/*
 * Gives typed access to the fm_video_call_end layout, whose ConstraintLayout root holds twenty
 * children bound here. They include ConstraintLayout and LinearLayout containers, a
 * NestedScrollView, a RecyclerView, AppCompatImageViews, and plain and AppCompat text views.
 * inflate builds the tree and hands the root to bind, which resolves every child by id in a fixed
 * order and calls the constructor only after all twenty are found. Once an instance exists, every
 * public field is therefore non-null. Filling the views, including any RecyclerView setup, is left
 * to the caller.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class FmVideoCallEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clVideoCallEndCallProfit;

  @NonNull
  public final ConstraintLayout clVideoCallEndGiftProfit;

  /**
   * Declared as AppCompatImageView. bind assigns the found view to this type, so if the layout
   * element with this id has another class, bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView flVideoCallEndCiv;

  @NonNull
  public final AppCompatImageView ivVideoCallEndAvatarBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout matchCallProfit;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout profitConfig;

  /**
   * Only looked up here; this class sets no adapter or layout manager. The caller must supply them
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCallDiamonds;

  @NonNull
  public final TextView tvCallGems;

  /**
   * The three income title fields are AppCompatTextView, while the amount fields are plain
   * TextView. The declared type limits which methods callers can reach without casting.
   */
  @NonNull
  public final AppCompatTextView tvCallIncomeTitle;

  @NonNull
  public final TextView tvGiftDiamonds;

  @NonNull
  public final TextView tvGiftGems;

  @NonNull
  public final AppCompatTextView tvGiftIncomeTitle;

  @NonNull
  public final TextView tvMatchCallDiamonds;

  @NonNull
  public final AppCompatTextView tvMatchCallIncomeTitle;

  @NonNull
  public final AppCompatTextView tvVideoCallEndCostTime;

  @NonNull
  public final TextView tvVideoCallEndNickname;

  /**
   * Twenty-one parameters, in the same order as the fields. bind passes its arguments by position,
   * so any reordering here must be matched there. Many parameters share the TextView type, so a
   * swap between them would still compile and silently bind the wrong view.
   */
  private FmVideoCallEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout clVideoCallEndCallProfit,
      @NonNull ConstraintLayout clVideoCallEndGiftProfit,
      @NonNull AppCompatImageView flVideoCallEndCiv,
      @NonNull AppCompatImageView ivVideoCallEndAvatarBg, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout matchCallProfit, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout profitConfig, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCallDiamonds, @NonNull TextView tvCallGems,
      @NonNull AppCompatTextView tvCallIncomeTitle, @NonNull TextView tvGiftDiamonds,
      @NonNull TextView tvGiftGems, @NonNull AppCompatTextView tvGiftIncomeTitle,
      @NonNull TextView tvMatchCallDiamonds, @NonNull AppCompatTextView tvMatchCallIncomeTitle,
      @NonNull AppCompatTextView tvVideoCallEndCostTime,
      @NonNull TextView tvVideoCallEndNickname) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clVideoCallEndCallProfit = clVideoCallEndCallProfit;
    this.clVideoCallEndGiftProfit = clVideoCallEndGiftProfit;
    this.flVideoCallEndCiv = flVideoCallEndCiv;
    this.ivVideoCallEndAvatarBg = ivVideoCallEndAvatarBg;
    this.layoutContent = layoutContent;
    this.matchCallProfit = matchCallProfit;
    this.nestedScrollView = nestedScrollView;
    this.profitConfig = profitConfig;
    this.recyclerView = recyclerView;
    this.tvCallDiamonds = tvCallDiamonds;
    this.tvCallGems = tvCallGems;
    this.tvCallIncomeTitle = tvCallIncomeTitle;
    this.tvGiftDiamonds = tvGiftDiamonds;
    this.tvGiftGems = tvGiftGems;
    this.tvGiftIncomeTitle = tvGiftIncomeTitle;
    this.tvMatchCallDiamonds = tvMatchCallDiamonds;
    this.tvMatchCallIncomeTitle = tvMatchCallIncomeTitle;
    this.tvVideoCallEndCostTime = tvVideoCallEndCostTime;
    this.tvVideoCallEndNickname = tvVideoCallEndNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmVideoCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and its layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmVideoCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself and uses parent only to
    // build LayoutParams. The addView below attaches it only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fm_video_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmVideoCallEndBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow the field order. If both btnConfirm and recyclerView are missing,
      // btnConfirm is checked first and is the id that gets reported.
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clVideoCallEndCallProfit;
      // The lookup reaches any depth below rootView, because each direct child's whole subtree is
      // searched with findViewById. Where a view sits inside the layout's containers does not
      // matter, but a match on rootView itself is not found.
      ConstraintLayout clVideoCallEndCallProfit = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallEndCallProfit == null) {
        break missingId;
      }

      id = R.id.clVideoCallEndGiftProfit;
      ConstraintLayout clVideoCallEndGiftProfit = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCallEndGiftProfit == null) {
        break missingId;
      }

      id = R.id.flVideoCallEndCiv;
      AppCompatImageView flVideoCallEndCiv = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallEndCiv == null) {
        break missingId;
      }

      id = R.id.ivVideoCallEndAvatarBg;
      AppCompatImageView ivVideoCallEndAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCallEndAvatarBg == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.matchCallProfit;
      LinearLayout matchCallProfit = ViewBindings.findChildViewById(rootView, id);
      if (matchCallProfit == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profitConfig;
      LinearLayout profitConfig = ViewBindings.findChildViewById(rootView, id);
      if (profitConfig == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCallDiamonds;
      TextView tvCallDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDiamonds == null) {
        break missingId;
      }

      id = R.id.tvCallGems;
      TextView tvCallGems = ViewBindings.findChildViewById(rootView, id);
      if (tvCallGems == null) {
        break missingId;
      }

      id = R.id.tvCallIncomeTitle;
      AppCompatTextView tvCallIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvGiftDiamonds;
      TextView tvGiftDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDiamonds == null) {
        break missingId;
      }

      id = R.id.tvGiftGems;
      TextView tvGiftGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGems == null) {
        break missingId;
      }

      id = R.id.tvGiftIncomeTitle;
      AppCompatTextView tvGiftIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchCallDiamonds;
      TextView tvMatchCallDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCallDiamonds == null) {
        break missingId;
      }

      id = R.id.tvMatchCallIncomeTitle;
      AppCompatTextView tvMatchCallIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCallIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoCallEndCostTime;
      AppCompatTextView tvVideoCallEndCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallEndCostTime == null) {
        break missingId;
      }

      id = R.id.tvVideoCallEndNickname;
      TextView tvVideoCallEndNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCallEndNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. It runs only after
      // all twenty children were found, so a wrong root type surfaces as ClassCastException rather
      // than a missing-view message.
      return new FmVideoCallEndBinding((ConstraintLayout) rootView, btnConfirm,
          clVideoCallEndCallProfit, clVideoCallEndGiftProfit, flVideoCallEndCiv,
          ivVideoCallEndAvatarBg, layoutContent, matchCallProfit, nestedScrollView, profitConfig,
          recyclerView, tvCallDiamonds, tvCallGems, tvCallIncomeTitle, tvGiftDiamonds, tvGiftGems,
          tvGiftIncomeTitle, tvMatchCallDiamonds, tvMatchCallIncomeTitle, tvVideoCallEndCostTime,
          tvVideoCallEndNickname);
    }
    // For example, an absent tvGiftGems gives "Missing required view with ID:
    // com.torderia.amor:id/tvGiftGems".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null. Because no binding is
    // ever returned in that case, the fields can be annotated @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
