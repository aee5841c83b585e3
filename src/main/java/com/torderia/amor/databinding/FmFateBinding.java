/*
 * Binds the fm_fate layout: inflate builds the view tree, bind looks up eight child views by id
 * under the root, and the private constructor stores them with the root in final fields. The
 * lookups run in a fixed order, and the first absent view ends bind with an exception naming its
 * resource, so any binding that is returned has every field set. Nothing here changes after
 * construction.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.view.magicindicator.MagicIndicator;
import com.torderia.amor.R;
import com.torderia.amor.utils.StatusBarView;

public final class FmFateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDynamic;

  @NonNull
  public final TextView btnOnline;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final ConstraintLayout llFateIndic;

  /**
   * Typed as the MagicIndicator class from com.base.common. bind assigns whatever view has this
   * id, so the layout must declare it with a compatible class, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final MagicIndicator mIFate;

  @NonNull
  public final RelativeLayout rlFateMessage;

  @NonNull
  public final StatusBarView sbvFate;

  @NonNull
  public final ViewPager2 vpFate;

  private FmFateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDynamic,
      @NonNull TextView btnOnline, @NonNull AppCompatImageView ivRank,
      @NonNull ConstraintLayout llFateIndic, @NonNull MagicIndicator mIFate,
      @NonNull RelativeLayout rlFateMessage, @NonNull StatusBarView sbvFate,
      @NonNull ViewPager2 vpFate) {
    this.rootView = rootView;
    this.btnDynamic = btnDynamic;
    this.btnOnline = btnOnline;
    this.ivRank = ivRank;
    this.llFateIndic = llFateIndic;
    this.mIFate = mIFate;
    this.rlFateMessage = rlFateMessage;
    this.sbvFate = sbvFate;
    this.vpFate = vpFate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the fm_fate root itself; here parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fm_fate, parent, false);
    // The manual addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found.
    // Example: with btnDynamic and btnOnline present but ivRank absent, the error reports
    // R.id.ivRank and the later lookups never run.
    missingId: {
      id = R.id.btnDynamic;
      TextView btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      TextView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.ivRank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.llFateIndic;
      ConstraintLayout llFateIndic = ViewBindings.findChildViewById(rootView, id);
      if (llFateIndic == null) {
        break missingId;
      }

      id = R.id.mIFate;
      MagicIndicator mIFate = ViewBindings.findChildViewById(rootView, id);
      if (mIFate == null) {
        break missingId;
      }

      id = R.id.rlFateMessage;
      RelativeLayout rlFateMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlFateMessage == null) {
        break missingId;
      }

      id = R.id.sbvFate;
      StatusBarView sbvFate = ViewBindings.findChildViewById(rootView, id);
      if (sbvFate == null) {
        break missingId;
      }

      id = R.id.vpFate;
      ViewPager2 vpFate = ViewBindings.findChildViewById(rootView, id);
      if (vpFate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must also be a ConstraintLayout for
      // this cast.
      return new FmFateBinding((ConstraintLayout) rootView, btnDynamic, btnOnline, ivRank,
          llFateIndic, mIFate, rlFateMessage, sbvFate, vpFate);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
