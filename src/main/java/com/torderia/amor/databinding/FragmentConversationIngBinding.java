/*
 * Binds the views of the fragment_conversation_ing layout to typed final fields so callers can
 * reach them without repeated lookups. Callers start at one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or they call bind directly on an already inflated
 * root. bind looks up each required child by id in a fixed order, stops at the first one not found
 * and throws with that id's resource name. Only when all are found does it call the private
 * constructor, which just stores the references. One field, rlCallIngBg, is the root view itself
 * rather than a looked-up child.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.view.TaskProgressView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances hold only view references, so the whole view tree stays reachable for as long as the
 * binding object is held.
 */
public final class FragmentConversationIngBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlCallIngBg, because bind passes the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callProfit;

  @NonNull
  public final ConstraintLayout callProfitProgress;

  @NonNull
  public final EditText editVideoCallMsg;

  @NonNull
  public final ConstraintLayout flVideoCallBottom;

  @NonNull
  public final ImageButton iBtnVideoCallAutoTran;

  @NonNull
  public final ImageButton iBtnVideoCallMsg;

  @NonNull
  public final ImageButton iBtnVideoCallMsgSend;

  @NonNull
  public final AppCompatImageView imgCallCountry;

  /**
   * Typed as TextView, so the layout must declare a TextView or subclass under this id, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivAskForGift;

  @NonNull
  public final ImageView ivBean1;

  @NonNull
  public final ImageView ivBean2;

  @NonNull
  public final ImageView ivBean3;

  @NonNull
  public final ImageButton ivBeauty;

  @NonNull
  public final ImageButton ivSwitchCamera;

  @NonNull
  public final ImageView ivTempBean1;

  @NonNull
  public final ImageView ivTempBean2;

  @NonNull
  public final ImageView ivTempBean3;

  @NonNull
  public final ImageButton llCallGift;

  @NonNull
  public final LinearLayout llVideoCallInput;

  @NonNull
  public final TaskProgressView progress1;

  @NonNull
  public final TaskProgressView progress2;

  @NonNull
  public final TaskProgressView progress3;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rlCallIngBg;

  @NonNull
  public final RecyclerView rvVideoCallMsg;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvCallNickName;

  @NonNull
  public final TextView tvCallTime;

  /**
   * Typed as TextureView, not TextView, even though it shares the tv prefix with the text fields
   * around it.
   */
  @NonNull
  public final TextureView tvConversation;

  @NonNull
  public final TextureView tvPlayView;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfit1;

  @NonNull
  public final TextView tvProgress2Bottom;

  @NonNull
  public final TextView tvProgress2Top;

  @NonNull
  public final TextView tvProgress3Bottom;

  @NonNull
  public final TextView tvProgress3Top;

  @NonNull
  public final TextView tvProgressBottom;

  @NonNull
  public final TextView tvProgressTop;

  @NonNull
  public final LinearLayout vfConversationGift;

  @NonNull
  public final ConstraintLayout videoPopup;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each reference without further checks.
   */
  private FragmentConversationIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callProfit, @NonNull ConstraintLayout callProfitProgress,
      @NonNull EditText editVideoCallMsg, @NonNull ConstraintLayout flVideoCallBottom,
      @NonNull ImageButton iBtnVideoCallAutoTran, @NonNull ImageButton iBtnVideoCallMsg,
      @NonNull ImageButton iBtnVideoCallMsgSend, @NonNull AppCompatImageView imgCallCountry,
      @NonNull TextView ivAskForGift, @NonNull ImageView ivBean1, @NonNull ImageView ivBean2,
      @NonNull ImageView ivBean3, @NonNull ImageButton ivBeauty,
      @NonNull ImageButton ivSwitchCamera, @NonNull ImageView ivTempBean1,
      @NonNull ImageView ivTempBean2, @NonNull ImageView ivTempBean3, @NonNull ImageButton llCallGift,
      @NonNull LinearLayout llVideoCallInput, @NonNull TaskProgressView progress1,
      @NonNull TaskProgressView progress2, @NonNull TaskProgressView progress3,
      @NonNull ConstraintLayout rlCallIngBg, @NonNull RecyclerView rvVideoCallMsg,
      @NonNull SVGAImageView svgaGift, @NonNull TextView tip1, @NonNull TextView tip2,
      @NonNull TextView tvCallNickName, @NonNull TextView tvCallTime,
      @NonNull TextureView tvConversation, @NonNull TextureView tvPlayView,
      @NonNull TextView tvProfit, @NonNull TextView tvProfit1, @NonNull TextView tvProgress2Bottom,
      @NonNull TextView tvProgress2Top, @NonNull TextView tvProgress3Bottom,
      @NonNull TextView tvProgress3Top, @NonNull TextView tvProgressBottom,
      @NonNull TextView tvProgressTop, @NonNull LinearLayout vfConversationGift,
      @NonNull ConstraintLayout videoPopup) {
    this.rootView = rootView;
    this.callProfit = callProfit;
    this.callProfitProgress = callProfitProgress;
    this.editVideoCallMsg = editVideoCallMsg;
    this.flVideoCallBottom = flVideoCallBottom;
    this.iBtnVideoCallAutoTran = iBtnVideoCallAutoTran;
    this.iBtnVideoCallMsg = iBtnVideoCallMsg;
    this.iBtnVideoCallMsgSend = iBtnVideoCallMsgSend;
    this.imgCallCountry = imgCallCountry;
    this.ivAskForGift = ivAskForGift;
    this.ivBean1 = ivBean1;
    this.ivBean2 = ivBean2;
    this.ivBean3 = ivBean3;
    this.ivBeauty = ivBeauty;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTempBean1 = ivTempBean1;
    this.ivTempBean2 = ivTempBean2;
    this.ivTempBean3 = ivTempBean3;
    this.llCallGift = llCallGift;
    this.llVideoCallInput = llVideoCallInput;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.rlCallIngBg = rlCallIngBg;
    this.rvVideoCallMsg = rvVideoCallMsg;
    this.svgaGift = svgaGift;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvCallNickName = tvCallNickName;
    this.tvCallTime = tvCallTime;
    this.tvConversation = tvConversation;
    this.tvPlayView = tvPlayView;
    this.tvProfit = tvProfit;
    this.tvProfit1 = tvProfit1;
    this.tvProgress2Bottom = tvProgress2Bottom;
    this.tvProgress2Top = tvProgress2Top;
    this.tvProgress3Bottom = tvProgress3Bottom;
    this.tvProgress3Top = tvProgress3Top;
    this.tvProgressBottom = tvProgressBottom;
    this.tvProgressTop = tvProgressTop;
    this.vfConversationGift = vfConversationGift;
    this.videoPopup = videoPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * directly.
   */
  @NonNull
  public static FragmentConversationIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root and not
    // parent. Passing parent still lets the root's XML layout attributes become LayoutParams
    // suited to that parent type.
    View root = inflater.inflate(R.layout.fragment_conversation_ing, parent, false);
    if (attachToParent) {
      // addView uses the LayoutParams made during inflation. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants include each id below with a
   * compatible view type. On success no field of the result is null.
   */
  @NonNull
  public static FragmentConversationIngBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // break missingId skips the return and falls through to the throw after the block, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.callProfit;
      // findChildViewById searches only the children of rootView and their subtrees, so the root's
      // own id is never matched. The generic result is cast at this assignment, so a view of
      // another type under this id throws ClassCastException instead of breaking out.
      ConstraintLayout callProfit = ViewBindings.findChildViewById(rootView, id);
      if (callProfit == null) {
        break missingId;
      }

      // The order of these lookups only decides which id is reported when several views are
      // missing: the first missing one in this sequence wins.
      id = R.id.callProfitProgress;
      ConstraintLayout callProfitProgress = ViewBindings.findChildViewById(rootView, id);
      if (callProfitProgress == null) {
        break missingId;
      }

      id = R.id.editVideoCallMsg;
      EditText editVideoCallMsg = ViewBindings.findChildViewById(rootView, id);
      if (editVideoCallMsg == null) {
        break missingId;
      }

      id = R.id.flVideoCallBottom;
      ConstraintLayout flVideoCallBottom = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCallBottom == null) {
        break missingId;
      }

      id = R.id.iBtnVideoCallAutoTran;
      ImageButton iBtnVideoCallAutoTran = ViewBindings.findChildViewById(rootView, id);
      if (iBtnVideoCallAutoTran == null) {
        break missingId;
      }

      id = R.id.iBtnVideoCallMsg;
      ImageButton iBtnVideoCallMsg = ViewBindings.findChildViewById(rootView, id);
      if (iBtnVideoCallMsg == null) {
        break missingId;
      }

      id = R.id.iBtnVideoCallMsgSend;
      ImageButton iBtnVideoCallMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (iBtnVideoCallMsgSend == null) {
        break missingId;
      }

      id = R.id.imgCallCountry;
      AppCompatImageView imgCallCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCallCountry == null) {
        break missingId;
      }

      id = R.id.ivAskForGift;
      TextView ivAskForGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAskForGift == null) {
        break missingId;
      }

      id = R.id.ivBean1;
      ImageView ivBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBean1 == null) {
        break missingId;
      }

      id = R.id.ivBean2;
      ImageView ivBean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBean2 == null) {
        break missingId;
      }

      id = R.id.ivBean3;
      ImageView ivBean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBean3 == null) {
        break missingId;
      }

      id = R.id.ivBeauty;
      ImageButton ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageButton ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivTempBean1;
      ImageView ivTempBean1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBean1 == null) {
        break missingId;
      }

      id = R.id.ivTempBean2;
      ImageView ivTempBean2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBean2 == null) {
        break missingId;
      }

      id = R.id.ivTempBean3;
      ImageView ivTempBean3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBean3 == null) {
        break missingId;
      }

      id = R.id.llCallGift;
      // Typed as ImageButton, so the view under this id must be an ImageButton or subclass for the
      // implicit cast to succeed.
      ImageButton llCallGift = ViewBindings.findChildViewById(rootView, id);
      if (llCallGift == null) {
        break missingId;
      }

      id = R.id.llVideoCallInput;
      LinearLayout llVideoCallInput = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallInput == null) {
        break missingId;
      }

      id = R.id.progress1;
      TaskProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      TaskProgressView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      TaskProgressView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById never returns the root. id is not
      // updated here, and a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout rlCallIngBg = (ConstraintLayout) rootView;

      id = R.id.rvVideoCallMsg;
      RecyclerView rvVideoCallMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoCallMsg == null) {
        break missingId;
      }

      id = R.id.svgaGift;
      SVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tvCallNickName;
      TextView tvCallNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNickName == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvConversation;
      // Like tvPlayView below, this must be a TextureView in the layout. A TextView declared under
      // this id would fail the cast rather than report a missing view.
      TextureView tvConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tvPlayView;
      TextureView tvPlayView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayView == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvProfit1;
      TextView tvProfit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit1 == null) {
        break missingId;
      }

      id = R.id.tvProgress2Bottom;
      TextView tvProgress2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2Bottom == null) {
        break missingId;
      }

      id = R.id.tvProgress2Top;
      TextView tvProgress2Top = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress2Top == null) {
        break missingId;
      }

      id = R.id.tvProgress3Bottom;
      TextView tvProgress3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3Bottom == null) {
        break missingId;
      }

      id = R.id.tvProgress3Top;
      TextView tvProgress3Top = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress3Top == null) {
        break missingId;
      }

      id = R.id.tvProgressBottom;
      TextView tvProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBottom == null) {
        break missingId;
      }

      id = R.id.tvProgressTop;
      TextView tvProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTop == null) {
        break missingId;
      }

      id = R.id.vfConversationGift;
      LinearLayout vfConversationGift = ViewBindings.findChildViewById(rootView, id);
      if (vfConversationGift == null) {
        break missingId;
      }

      // Last required lookup. If it fails, id is R.id.videoPopup and the message names that id
      // even though all earlier views were found.
      id = R.id.videoPopup;
      ConstraintLayout videoPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoPopup == null) {
        break missingId;
      }

      // rootView is cast again for the root field, while rlCallIngBg already holds the same cast
      // object, so both fields refer to one view.
      return new FragmentConversationIngBinding((ConstraintLayout) rootView, callProfit,
          callProfitProgress, editVideoCallMsg, flVideoCallBottom, iBtnVideoCallAutoTran,
          iBtnVideoCallMsg, iBtnVideoCallMsgSend, imgCallCountry, ivAskForGift, ivBean1, ivBean2,
          ivBean3, ivBeauty, ivSwitchCamera, ivTempBean1, ivTempBean2, ivTempBean3, llCallGift,
          llVideoCallInput, progress1, progress2, progress3, rlCallIngBg, rvVideoCallMsg, svgaGift,
          tip1, tip2, tvCallNickName, tvCallTime, tvConversation, tvPlayView, tvProfit, tvProfit1,
          tvProgress2Bottom, tvProgress2Top, tvProgress3Bottom, tvProgress3Top, tvProgressBottom,
          tvProgressTop, vfConversationGift, videoPopup);
    }
    // id holds the last id assigned before the break. getResourceName returns the full
    // package:type/entry form, so a missing editVideoCallMsg gives "Missing required view with ID:
    // <package>:id/editVideoCallMsg".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate get no
    // compile-time signal that this can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
