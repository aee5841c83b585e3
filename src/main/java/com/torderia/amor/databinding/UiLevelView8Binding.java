/*
 * Binds the ui_level_view8 layout to a ConstraintLayout root and fourteen children: a ProgressBar,
 * eight ImageViews and six TextViews. inflate builds the tree and passes its root to bind, which
 * resolves the children by id one after another. It builds the binding only when all fourteen
 * exist. Each public field is final and set once in the private constructor, so code that fills
 * the views can use them without null checks.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class UiLevelView8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ProgressBar, so if the view under this id in the layout is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar callIncomeLevelProgress;

  @NonNull
  public final ImageView ivCallIncomeExplain;

  @NonNull
  public final ImageView ivCallLevel;

  /**
   * ivLevelA through ivLevelSS are five image views whose names pair with the tvAValue to
   * tvSSValue text fields. Nothing in this class links them, so any pairing is kept by the code
   * that fills them.
   */
  @NonNull
  public final ImageView ivLevelA;

  @NonNull
  public final ImageView ivLevelB;

  @NonNull
  public final ImageView ivLevelC;

  @NonNull
  public final ImageView ivLevelS;

  @NonNull
  public final ImageView ivLevelSS;

  @NonNull
  public final TextView tvAValue;

  @NonNull
  public final TextView tvBValue;

  @NonNull
  public final TextView tvCallIncome;

  @NonNull
  public final TextView tvCValue;

  @NonNull
  public final TextView tvSSValue;

  @NonNull
  public final TextView tvSValue;

  /**
   * Parameter order must match the argument order in bind. Adjacent parameters of the same type,
   * such as the five level ImageViews or the six TextViews, would accept swapped arguments without
   * a compile error and bind the wrong views.
   */
  private UiLevelView8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar callIncomeLevelProgress, @NonNull ImageView ivCallIncomeExplain,
          @NonNull ImageView ivCallLevel, @NonNull ImageView ivLevelA, @NonNull ImageView ivLevelB,
              @NonNull ImageView ivLevelC, @NonNull ImageView ivLevelS,
                  @NonNull ImageView ivLevelSS, @NonNull TextView tvAValue,
                      @NonNull TextView tvBValue, @NonNull TextView tvCallIncome,
                          @NonNull TextView tvCValue, @NonNull TextView tvSSValue,
                              @NonNull TextView tvSValue) {
    this.rootView = rootView;
    this.callIncomeLevelProgress = callIncomeLevelProgress;
    this.ivCallIncomeExplain = ivCallIncomeExplain;
    this.ivCallLevel = ivCallLevel;
    this.ivLevelA = ivLevelA;
    this.ivLevelB = ivLevelB;
    this.ivLevelC = ivLevelC;
    this.ivLevelS = ivLevelS;
    this.ivLevelSS = ivLevelSS;
    this.tvAValue = tvAValue;
    this.tvBValue = tvBValue;
    this.tvCallIncome = tvCallIncome;
    this.tvCValue = tvCValue;
    this.tvSSValue = tvSSValue;
    this.tvSValue = tvSValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLevelView8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLevelView8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, and addView below is the only place it joins parent.
    View root = inflater.inflate(R.layout.ui_level_view8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLevelView8Binding bind(@NonNull View rootView) {
    // Lookups run in the same order as the constructor parameters, and that order decides which id
    // is reported. A layout missing both tvCallIncome and tvSValue throws naming tvCallIncome,
    // because that check comes first.
    int id;
    missingId: {
      id = R.id.callIncomeLevelProgress;
      ProgressBar callIncomeLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (callIncomeLevelProgress == null) {
        break missingId;
      }

      id = R.id.ivCallIncomeExplain;
      ImageView ivCallIncomeExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIncomeExplain == null) {
        break missingId;
      }

      id = R.id.ivCallLevel;
      ImageView ivCallLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCallLevel == null) {
        break missingId;
      }

      id = R.id.ivLevelA;
      ImageView ivLevelA = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelA == null) {
        break missingId;
      }

      id = R.id.ivLevelB;
      ImageView ivLevelB = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelB == null) {
        break missingId;
      }

      id = R.id.ivLevelC;
      ImageView ivLevelC = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelC == null) {
        break missingId;
      }

      id = R.id.ivLevelS;
      ImageView ivLevelS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelS == null) {
        break missingId;
      }

      // ivLevelSS is its own id, separate from ivLevelS; both must be present for bind to succeed.
      id = R.id.ivLevelSS;
      ImageView ivLevelSS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSS == null) {
        break missingId;
      }

      id = R.id.tvAValue;
      TextView tvAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAValue == null) {
        break missingId;
      }

      id = R.id.tvBValue;
      TextView tvBValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBValue == null) {
        break missingId;
      }

      // tvCallIncome is checked between tvBValue and tvCValue, following the constructor order
      // rather than the A-to-SS sequence of the other value views.
      id = R.id.tvCallIncome;
      TextView tvCallIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIncome == null) {
        break missingId;
      }

      id = R.id.tvCValue;
      TextView tvCValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCValue == null) {
        break missingId;
      }

      id = R.id.tvSSValue;
      TextView tvSSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSSValue == null) {
        break missingId;
      }

      id = R.id.tvSValue;
      TextView tvSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSValue == null) {
        break missingId;
      }

      // All fourteen references are in scope only here, inside the labeled block. The cast is the
      // last step that can fail, throwing ClassCastException if the root is not a
      // ConstraintLayout.
      return new UiLevelView8Binding((ConstraintLayout) rootView, callIncomeLevelProgress,
          ivCallIncomeExplain, ivCallLevel, ivLevelA, ivLevelB, ivLevelC, ivLevelS, ivLevelSS,
              tvAValue, tvBValue, tvCallIncome, tvCValue, tvSSValue, tvSValue);
    }
    // id still holds the value set just before the failed lookup, so getResourceName resolves that
    // view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
