/*
 * Wraps the view tree of the dialog_turn_on_live_stream layout so callers reach each child view
 * through a typed final field instead of repeated lookups. Either inflate overload builds the tree
 * and hands its root to bind. bind looks up twenty-six child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup finds nothing, bind stops
 * at that view and throws, so a returned binding always has every field non-null. The binding
 * keeps no other state, and its fields never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.mvp.view.LevelProgressView;

public final class DialogTurnOnLiveStreamBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout; it is kept private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group: changing its visibility applies that visibility to every view it
   * references in the layout, so the referenced views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group incomeDiamondGroup;

  @NonNull
  public final LevelProgressView incomeDiamondsProgress;

  @NonNull
  public final ImageView ivIconCall;

  @NonNull
  public final ImageView ivIconLiveTime;

  /**
   * Like incomeDiamondGroup, a Group whose visibility is applied to each view it references.
   */
  @NonNull
  public final Group liveGiftGroup;

  @NonNull
  public final LevelProgressView liveGiftProgress;

  @NonNull
  public final ConstraintLayout luckyGiftContainer;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  /**
   * Another Group; hiding it hides its referenced views without touching each one.
   */
  @NonNull
  public final Group specifyOnlineGroup;

  @NonNull
  public final LevelProgressView specifyOnlineTimeProgress;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiamondsCount;

  @NonNull
  public final TextView tvIncomeDiamonds;

  @NonNull
  public final TextView tvLiveGift;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvLuckyGiftDesc;

  @NonNull
  public final TextView tvLuckyGiftTime;

  @NonNull
  public final TextView tvSpecifyOnlineTime;

  @NonNull
  public final TextView tvTurnOn;

  private DialogTurnOnLiveStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Group incomeDiamondGroup,
      @NonNull LevelProgressView incomeDiamondsProgress, @NonNull ImageView ivIconCall,
      @NonNull ImageView ivIconLiveTime, @NonNull Group liveGiftGroup,
      @NonNull LevelProgressView liveGiftProgress,
      @NonNull ConstraintLayout luckyGiftContainer,
      @NonNull LevelProgressView luckyGiftProgress, @NonNull Group specifyOnlineGroup,
      @NonNull LevelProgressView specifyOnlineTimeProgress, @NonNull TextView title1,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView tvCancel,
      @NonNull TextView tvDiamondsCount, @NonNull TextView tvIncomeDiamonds,
      @NonNull TextView tvLiveGift, @NonNull TextView tvLuckyGiftCount,
      @NonNull TextView tvLuckyGiftDesc, @NonNull TextView tvLuckyGiftTime,
      @NonNull TextView tvSpecifyOnlineTime, @NonNull TextView tvTurnOn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.incomeDiamondGroup = incomeDiamondGroup;
    this.incomeDiamondsProgress = incomeDiamondsProgress;
    this.ivIconCall = ivIconCall;
    this.ivIconLiveTime = ivIconLiveTime;
    this.liveGiftGroup = liveGiftGroup;
    this.liveGiftProgress = liveGiftProgress;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.specifyOnlineGroup = specifyOnlineGroup;
    this.specifyOnlineTimeProgress = specifyOnlineTimeProgress;
    this.title1 = title1;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.tvCancel = tvCancel;
    this.tvDiamondsCount = tvDiamondsCount;
    this.tvIncomeDiamonds = tvIncomeDiamonds;
    this.tvLiveGift = tvLiveGift;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvLuckyGiftDesc = tvLuckyGiftDesc;
    this.tvLuckyGiftTime = tvLuckyGiftTime;
    this.tvSpecifyOnlineTime = tvSpecifyOnlineTime;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to bind, the view tree a caller installs, for
    // example as a dialog's content view.
    return rootView;
  }

  @NonNull
  public static DialogTurnOnLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnOnLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent, which bind needs to cast to ConstraintLayout. The parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_turn_on_live_stream, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found. Example: if clContent and incomeDiamondGroup are found but
      // incomeDiamondsProgress is not, id equals R.id.incomeDiamondsProgress, the remaining
      // lookups are skipped, and the message names that id.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.incomeDiamondGroup;
      Group incomeDiamondGroup = ViewBindings.findChildViewById(rootView, id);
      if (incomeDiamondGroup == null) {
        break missingId;
      }

      id = R.id.incomeDiamondsProgress;
      LevelProgressView incomeDiamondsProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomeDiamondsProgress == null) {
        break missingId;
      }

      id = R.id.ivIconCall;
      ImageView ivIconCall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCall == null) {
        break missingId;
      }

      id = R.id.ivIconLiveTime;
      ImageView ivIconLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLiveTime == null) {
        break missingId;
      }

      id = R.id.liveGiftGroup;
      Group liveGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftGroup == null) {
        break missingId;
      }

      id = R.id.liveGiftProgress;
      LevelProgressView liveGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftProgress == null) {
        break missingId;
      }

      id = R.id.luckyGiftContainer;
      ConstraintLayout luckyGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftContainer == null) {
        break missingId;
      }

      id = R.id.luckyGiftProgress;
      LevelProgressView luckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.specifyOnlineGroup;
      Group specifyOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (specifyOnlineGroup == null) {
        break missingId;
      }

      id = R.id.specifyOnlineTimeProgress;
      LevelProgressView specifyOnlineTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (specifyOnlineTimeProgress == null) {
        break missingId;
      }

      // The titles are looked up like the other views. The lookup order only decides which id is
      // reported when more than one view is absent.
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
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

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiamondsCount;
      TextView tvDiamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsCount == null) {
        break missingId;
      }

      id = R.id.tvIncomeDiamonds;
      TextView tvIncomeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDiamonds == null) {
        break missingId;
      }

      id = R.id.tvLiveGift;
      TextView tvLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGift == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftDesc;
      TextView tvLuckyGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftTime;
      TextView tvLuckyGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftTime == null) {
        break missingId;
      }

      id = R.id.tvSpecifyOnlineTime;
      TextView tvSpecifyOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifyOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      TextView tvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOn == null) {
        break missingId;
      }

      // The cast runs only after all twenty-six children are found. The arguments follow the
      // constructor's parameter order, which must match exactly, since many share the type
      // TextView and a swap would still compile.
      return new DialogTurnOnLiveStreamBinding((ConstraintLayout) rootView, clContent,
          incomeDiamondGroup, incomeDiamondsProgress, ivIconCall, ivIconLiveTime, liveGiftGroup,
          liveGiftProgress, luckyGiftContainer, luckyGiftProgress, specifyOnlineGroup,
          specifyOnlineTimeProgress, title1, title3, title4, title5, title6, title7, tvCancel,
          tvDiamondsCount, tvIncomeDiamonds, tvLiveGift, tvLuckyGiftCount, tvLuckyGiftDesc,
          tvLuckyGiftTime, tvSpecifyOnlineTime, tvTurnOn);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, whenever the layout lacks one of the
    // views; no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
