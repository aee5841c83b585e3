/*
 * Turns the dialog_lucky_gift_task layout into one object holding typed references to its root and
 * eight child views. Either inflate overload builds the view tree and passes its root to bind,
 * which looks each child up by id in a fixed order and hands them all to the private constructor.
 * Fields are final and filled only there, so a binding returned to a caller never has a null
 * field. A tree inflated elsewhere can be wrapped by calling bind directly.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderia.amor.mvp.view.LevelProgressView;

import com.torderia.amor.R;

public final class DialogLuckyGiftTaskBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts whatever
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvLuckyGiftProgress;

  @NonNull
  public final TextView tvLuckyGiftDesc;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  @NonNull
  public final ConstraintLayout giftView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what backs the
   * NonNull marks on the fields.
   */
  private DialogLuckyGiftTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvLuckyGiftCount, @NonNull TextView tvLuckyGiftProgress, @NonNull TextView tvLuckyGiftDesc, @NonNull LevelProgressView luckyGiftProgress, @NonNull ConstraintLayout giftView, @NonNull RecyclerView recyclerView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvLuckyGiftProgress = tvLuckyGiftProgress;
    this.tvLuckyGiftDesc = tvLuckyGiftDesc;
    this.luckyGiftProgress = luckyGiftProgress;
    this.giftView = giftView;
    this.recyclerView = recyclerView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent while leaving the root detached, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_task, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftTaskBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a null result breaks out of the labeled
    // block and the code after it names that view. Example: if ivClose is found but
    // tvLuckyGiftCount is not, id is still R.id.tvLuckyGiftCount at the break.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftProgress;
      TextView tvLuckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftDesc;
      TextView tvLuckyGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftDesc == null) {
        break missingId;
      }

      id = R.id.luckyGiftProgress;
      LevelProgressView luckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.giftView;
      ConstraintLayout giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogLuckyGiftTaskBinding((ConstraintLayout) rootView, ivClose, tvLuckyGiftCount, tvLuckyGiftProgress, tvLuckyGiftDesc, luckyGiftProgress, giftView, recyclerView, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
