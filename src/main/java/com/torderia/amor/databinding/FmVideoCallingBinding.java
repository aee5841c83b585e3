/*
 * Holds a typed reference to each child view of the fm_video_calling layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves each id under the root in a fixed order and stops at the first one that is absent.
 * In that case it throws a NullPointerException naming that id's resource, so a returned binding
 * has every field set. The root must be a ConstraintLayout, because bind casts it both for the
 * root field and for rlCallIngBg.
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
import com.torderia.amor.live.animPlayer.AnimPlayerView;
import com.torderia.amor.mvp.view.LevelProgressView;
import com.torderia.amor.view.AutoFadeViewGroup;
import com.torderia.amor.view.RoomEnterEffectsView;
import com.torderia.amor.view.RoomGiftEffectsView;
import com.torderia.amor.view.TaskProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FmVideoCallingBinding implements ViewBinding {
  /**
   * The view that bind was given, either freshly inflated or supplied by the caller; getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor. None is null in a
   * binding obtained from bind, because bind throws before constructing anything if a single
   * lookup fails.
   */
  @NonNull
  public final AnimPlayerView animPlayerView;

  @NonNull
  public final ConstraintLayout callProfit;

  @NonNull
  public final ConstraintLayout callProfitProgress;

  @NonNull
  public final RoomGiftEffectsView chatRoomGiftEffects;

  @NonNull
  public final EditText editVideoCallMsg;

  @NonNull
  public final ConstraintLayout flVideoCallBottom;

  @NonNull
  public final TextureView fullVideo;

  @NonNull
  public final ImageButton iBtnVideoCallAutoTran;

  @NonNull
  public final ImageButton iBtnVideoCallMsg;

  @NonNull
  public final ImageButton iBtnVideoCallMsgSend;

  @NonNull
  public final AppCompatImageView imgCallCountry;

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
  public final LinearLayout loading;

  @NonNull
  public final ConstraintLayout luckyGiftContainer;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  @NonNull
  public final AutoFadeViewGroup msgContainer;

  @NonNull
  public final TaskProgressView progress1;

  @NonNull
  public final TaskProgressView progress2;

  @NonNull
  public final TaskProgressView progress3;

  /**
   * Never looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout rlCallIngBg;

  @NonNull
  public final RoomEnterEffectsView roomEnterEffects;

  @NonNull
  public final RecyclerView rvVideoCallMsg;

  @NonNull
  public final SVGAImageView svgaGift;

  @NonNull
  public final TextView tvCallId;

  @NonNull
  public final TextView tvCallNickName;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvLuckyGiftCount;

  /**
   * Despite its prefix this is a TextureView, not a TextView, and it is a separate TextureView
   * from fullVideo.
   */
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
  public final ConstraintLayout videoPopup;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded. It only stores
   * each argument in the field of the same name, and the parameter order must match the argument
   * list of the call at the end of bind.
   */
  private FmVideoCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimPlayerView animPlayerView, @NonNull ConstraintLayout callProfit,
      @NonNull ConstraintLayout callProfitProgress, @NonNull RoomGiftEffectsView chatRoomGiftEffects,
      @NonNull EditText editVideoCallMsg, @NonNull ConstraintLayout flVideoCallBottom,
      @NonNull TextureView fullVideo, @NonNull ImageButton iBtnVideoCallAutoTran,
      @NonNull ImageButton iBtnVideoCallMsg, @NonNull ImageButton iBtnVideoCallMsgSend,
      @NonNull AppCompatImageView imgCallCountry, @NonNull TextView ivAskForGift,
      @NonNull ImageView ivBean1, @NonNull ImageView ivBean2, @NonNull ImageView ivBean3,
      @NonNull ImageButton ivBeauty, @NonNull ImageButton ivSwitchCamera,
      @NonNull ImageView ivTempBean1, @NonNull ImageView ivTempBean2, @NonNull ImageView ivTempBean3,
      @NonNull ImageButton llCallGift, @NonNull LinearLayout llVideoCallInput,
      @NonNull LinearLayout loading, @NonNull ConstraintLayout luckyGiftContainer,
      @NonNull LevelProgressView luckyGiftProgress, @NonNull AutoFadeViewGroup msgContainer,
      @NonNull TaskProgressView progress1, @NonNull TaskProgressView progress2,
      @NonNull TaskProgressView progress3, @NonNull ConstraintLayout rlCallIngBg,
      @NonNull RoomEnterEffectsView roomEnterEffects, @NonNull RecyclerView rvVideoCallMsg,
      @NonNull SVGAImageView svgaGift, @NonNull TextView tvCallId,
      @NonNull TextView tvCallNickName, @NonNull TextView tvCallTime,
      @NonNull TextView tvLuckyGiftCount, @NonNull TextureView tvPlayView,
      @NonNull TextView tvProfit, @NonNull TextView tvProfit1, @NonNull TextView tvProgress2Bottom,
      @NonNull TextView tvProgress2Top, @NonNull TextView tvProgress3Bottom,
      @NonNull TextView tvProgress3Top, @NonNull TextView tvProgressBottom,
      @NonNull TextView tvProgressTop, @NonNull ConstraintLayout videoPopup) {
    this.rootView = rootView;
    this.animPlayerView = animPlayerView;
    this.callProfit = callProfit;
    this.callProfitProgress = callProfitProgress;
    this.chatRoomGiftEffects = chatRoomGiftEffects;
    this.editVideoCallMsg = editVideoCallMsg;
    this.flVideoCallBottom = flVideoCallBottom;
    this.fullVideo = fullVideo;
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
    this.loading = loading;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.msgContainer = msgContainer;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.rlCallIngBg = rlCallIngBg;
    this.roomEnterEffects = roomEnterEffects;
    this.rvVideoCallMsg = rvVideoCallMsg;
    this.svgaGift = svgaGift;
    this.tvCallId = tvCallId;
    this.tvCallNickName = tvCallNickName;
    this.tvCallTime = tvCallTime;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvPlayView = tvPlayView;
    this.tvProfit = tvProfit;
    this.tvProfit1 = tvProfit1;
    this.tvProgress2Bottom = tvProgress2Bottom;
    this.tvProgress2Top = tvProgress2Top;
    this.tvProgress3Bottom = tvProgress3Bottom;
    this.tvProgress3Top = tvProgress3Top;
    this.tvProgressBottom = tvProgressBottom;
    this.tvProgressTop = tvProgressTop;
    this.videoPopup = videoPopup;
  }

  /**
   * Returns the object bind received; because of the cast in bind it is always a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and the root
   * element's layout attributes are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static FmVideoCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for building layout params even when attachToParent is false. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FmVideoCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.fm_video_calling, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same end result as inflating with attach set to true, while
      // keeping root as the layout's own top view.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Searches only beneath rootView. ViewBindings.findChildViewById returns null for a view that is
   * not a ViewGroup and otherwise calls findViewById on each direct child, so the root's own id is
   * never matched. A non-ViewGroup root therefore fails at the first lookup.
   */
  @NonNull
  public static FmVideoCallingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single jump target: break leaves the block
    // with id still holding the failing resource id. The only normal way out is the return at its
    // end.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first is
      // reported; for example, if both callProfit and videoPopup are absent, the message names
      // callProfit.
      id = R.id.animPlayerView;
      // The generic return type is inferred from the local variable's type. A view of an unrelated
      // class under this id therefore throws ClassCastException here instead of taking the null
      // path, and the same holds for every lookup below.
      AnimPlayerView animPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (animPlayerView == null) {
        break missingId;
      }

      id = R.id.callProfit;
      ConstraintLayout callProfit = ViewBindings.findChildViewById(rootView, id);
      if (callProfit == null) {
        break missingId;
      }

      id = R.id.callProfitProgress;
      ConstraintLayout callProfitProgress = ViewBindings.findChildViewById(rootView, id);
      if (callProfitProgress == null) {
        break missingId;
      }

      id = R.id.chatRoomGiftEffects;
      RoomGiftEffectsView chatRoomGiftEffects = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGiftEffects == null) {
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

      id = R.id.fullVideo;
      TextureView fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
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

      // Held as a TextView despite its prefix, so callers work with it through TextView methods.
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

      // Held as an ImageButton despite its prefix, not as a LinearLayout.
      id = R.id.llCallGift;
      ImageButton llCallGift = ViewBindings.findChildViewById(rootView, id);
      if (llCallGift == null) {
        break missingId;
      }

      id = R.id.llVideoCallInput;
      LinearLayout llVideoCallInput = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallInput == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.msgContainer;
      AutoFadeViewGroup msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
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

      // Taken from the root instead of being looked up, since findChildViewById cannot return the
      // root itself. The cast throws ClassCastException at this point, before the remaining
      // lookups, if the root is not a ConstraintLayout.
      ConstraintLayout rlCallIngBg = (ConstraintLayout) rootView;

      id = R.id.roomEnterEffects;
      RoomEnterEffectsView roomEnterEffects = ViewBindings.findChildViewById(rootView, id);
      if (roomEnterEffects == null) {
        break missingId;
      }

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

      id = R.id.tvCallId;
      TextView tvCallId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallId == null) {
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

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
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

      id = R.id.videoPopup;
      ConstraintLayout videoPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoPopup == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast a second time for
      // the private rootView field, so rootView and rlCallIngBg end up as the same reference.
      return new FmVideoCallingBinding((ConstraintLayout) rootView, animPlayerView, callProfit,
          callProfitProgress, chatRoomGiftEffects, editVideoCallMsg, flVideoCallBottom, fullVideo,
          iBtnVideoCallAutoTran, iBtnVideoCallMsg, iBtnVideoCallMsgSend, imgCallCountry,
          ivAskForGift, ivBean1, ivBean2, ivBean3, ivBeauty, ivSwitchCamera, ivTempBean1,
          ivTempBean2, ivTempBean3, llCallGift, llVideoCallInput, loading, luckyGiftContainer,
          luckyGiftProgress, msgContainer, progress1, progress2, progress3, rlCallIngBg,
          roomEnterEffects, rvVideoCallMsg, svgaGift, tvCallId, tvCallNickName, tvCallTime,
          tvLuckyGiftCount, tvPlayView, tvProfit, tvProfit1, tvProgress2Bottom, tvProgress2Top,
          tvProgress3Bottom, tvProgress3Top, tvProgressBottom, tvProgressTop, videoPopup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract; callers never receive a partly filled
    // binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
