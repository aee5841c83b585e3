/*
 * Connects the views of the fragment_conversation_end layout to typed, non-null fields so callers
 * can reach them directly. The two inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up twenty children by id in a fixed order and either throws on the
 * first one missing or returns one holder built from all of them. The fields are final and public,
 * and the holder keeps no state beyond these views. getRoot gives back the outer ConstraintLayout.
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

public final class FragmentConversationEndBinding implements ViewBinding {
  /**
   * Outer container of the layout; bind casts whatever root it receives to ConstraintLayout, so a
   * root of another class fails with a ClassCastException before any holder exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; it has its own id and is
   * found by lookup, not by the cast.
   */
  @NonNull
  public final ConstraintLayout clVideoCallEndCallProfit;

  @NonNull
  public final ConstraintLayout clVideoCallEndGiftProfit;

  /**
   * Bound as an AppCompatImageView, so the layout's view under this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView flVideoCallEndCiv;

  @NonNull
  public final AppCompatImageView ivVideoCallEndAvatarBg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout matchCallProfit;

  /**
   * Found by id like every other child, so it must carry that id in the layout even though it is a
   * scrolling container.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout profitConfig;

  /**
   * This binding only finds the RecyclerView; it sets no adapter or layout manager, and the list
   * shows no items until a caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCallDiamonds;

  @NonNull
  public final TextView tvCallGems;

  /**
   * The AppCompat types on this and the other income-title fields are checked at the assignment in
   * bind, so the layout must use matching classes.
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
   * Private, so the only path to an instance is bind, which passes twenty views it has already
   * checked against null.
   */
  private FragmentConversationEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clVideoCallEndCallProfit,
      @NonNull ConstraintLayout clVideoCallEndGiftProfit,
      @NonNull AppCompatImageView flVideoCallEndCiv,
      @NonNull AppCompatImageView ivVideoCallEndAvatarBg, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout matchCallProfit, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout profitConfig, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCallDiamonds, @NonNull TextView tvCallGems,
      @NonNull AppCompatTextView tvCallIncomeTitle, @NonNull TextView tvGiftDiamonds,
      @NonNull TextView tvGiftGems, @NonNull AppCompatTextView tvGiftIncomeTitle,
      @NonNull TextView tvMatchCallDiamonds, @NonNull AppCompatTextView tvMatchCallIncomeTitle,
      @NonNull AppCompatTextView tvVideoCallEndCostTime, @NonNull TextView tvVideoCallEndNickname) {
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
    // Returns the exact root given to bind, so the caller shows this view and the fields point
    // into it.
    return rootView;
  }

  @NonNull
  public static FragmentConversationEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent with attach false lets the inflater derive layout params from the parent
    // while leaving the adding to the step below, so bind gets the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_conversation_end, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that failed;
      // e.g. if the first nine views are found and recyclerView is not, id stays
      // R.id.recyclerView.
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clVideoCallEndCallProfit;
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
      // findChildViewById searches the descendants of rootView and never matches the root itself,
      // so these ids must sit on views inside the root.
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

      // Reached only when all twenty lookups returned non-null views, which is why each field can
      // be declared NonNull.
      return new FragmentConversationEndBinding((ConstraintLayout) rootView, btnConfirm,
          clVideoCallEndCallProfit, clVideoCallEndGiftProfit, flVideoCallEndCiv,
          ivVideoCallEndAvatarBg, layoutContent, matchCallProfit, nestedScrollView, profitConfig,
          recyclerView, tvCallDiamonds, tvCallGems, tvCallIncomeTitle, tvGiftDiamonds, tvGiftGems,
          tvGiftIncomeTitle, tvMatchCallDiamonds, tvMatchCallIncomeTitle, tvVideoCallEndCostTime,
          tvVideoCallEndNickname);
    }
    // getResourceName renders the stored id as "package:type/entry" text, ending in
    // id/recyclerView for the trace above; an id these resources do not know makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with its resource name, raised from
    // bind or from whichever inflate overload called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
