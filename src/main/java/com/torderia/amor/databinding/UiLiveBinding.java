/*
 * Binds the ui_live layout, a FrameLayout root with a TextureView, image views, a switch, progress
 * views, a RecyclerView and several of the app's own view classes, to one object with a final
 * field per child. Either inflate overload builds the tree and calls bind. bind looks up all
 * twenty-three children by id in a fixed order and only then calls the private constructor. A
 * caller therefore gets either a binding with every field set or a NullPointerException naming the
 * first child not found.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderia.amor.live.animPlayer.AnimPlayerView;
import com.torderia.amor.live.view.ChatRoomRankView;
import com.torderia.amor.live.view.LiveInputView;
import com.torderia.amor.live.view.MemberInView;
import com.torderia.amor.mvp.view.LevelProgressView;
import com.torderia.amor.view.RoomEnterEffectsView;
import com.torderia.amor.view.RoomGiftEffectsView;

import com.torderia.amor.R;

public final class UiLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held only as a reference; anything drawn into this TextureView is set up by the code that owns
   * the binding.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ChatRoomRankView chatRoomRankView;

  /**
   * shieldingEffects and effectsSwitchButton are each searched from the root, so bind does not
   * check whether the switch sits inside this container.
   */
  @NonNull
  public final LinearLayoutCompat shieldingEffects;

  @NonNull
  public final SwitchCompat effectsSwitchButton;

  @NonNull
  public final LinearLayout luckyGiftContainer;

  /**
   * Same class and field name as in DialogLuckyGiftTaskBinding, but a separate instance from a
   * separate layout, so updating one leaves the other unchanged.
   */
  @NonNull
  public final LevelProgressView luckyGiftProgress;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView ivCountdownBg;

  /**
   * Declared ProgressBar despite its prefix, so the view with this id must be a ProgressBar or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar ivCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final MemberInView memberInView;

  /**
   * Found independently of chatMsgRecyclerView; bind does not check that the list is a child of
   * this container.
   */
  @NonNull
  public final FrameLayout messageListContainer;

  @NonNull
  public final RecyclerView chatMsgRecyclerView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTurnOff;

  @NonNull
  public final RoomEnterEffectsView roomEnterEffects;

  @NonNull
  public final RoomGiftEffectsView chatRoomGiftEffects;

  @NonNull
  public final AnimPlayerView animPlayerView;

  @NonNull
  public final LiveInputView inputView;

  /**
   * Twenty-four parameters, many of the same type. The argument list in bind must keep this exact
   * order, since swapping two ImageViews or TextViews would still compile and bind the wrong
   * views.
   */
  private UiLiveBinding(@NonNull FrameLayout rootView, @NonNull TextureView textureView, @NonNull ImageView ivBack, @NonNull ChatRoomRankView chatRoomRankView, @NonNull LinearLayoutCompat shieldingEffects, @NonNull SwitchCompat effectsSwitchButton, @NonNull LinearLayout luckyGiftContainer, @NonNull LevelProgressView luckyGiftProgress, @NonNull TextView tvLuckyGiftCount, @NonNull TextView tvTips, @NonNull ImageView ivCountdownBg, @NonNull ProgressBar ivCountdown, @NonNull TextView tvCountdown, @NonNull MemberInView memberInView, @NonNull FrameLayout messageListContainer, @NonNull RecyclerView chatMsgRecyclerView, @NonNull TextView tvMsg, @NonNull ImageView ivBeauty, @NonNull ImageView ivGift, @NonNull ImageView ivTurnOff, @NonNull RoomEnterEffectsView roomEnterEffects, @NonNull RoomGiftEffectsView chatRoomGiftEffects, @NonNull AnimPlayerView animPlayerView, @NonNull LiveInputView inputView) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.ivBack = ivBack;
    this.chatRoomRankView = chatRoomRankView;
    this.shieldingEffects = shieldingEffects;
    this.effectsSwitchButton = effectsSwitchButton;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvTips = tvTips;
    this.ivCountdownBg = ivCountdownBg;
    this.ivCountdown = ivCountdown;
    this.tvCountdown = tvCountdown;
    this.memberInView = memberInView;
    this.messageListContainer = messageListContainer;
    this.chatMsgRecyclerView = chatMsgRecyclerView;
    this.tvMsg = tvMsg;
    this.ivBeauty = ivBeauty;
    this.ivGift = ivGift;
    this.ivTurnOff = ivTurnOff;
    this.roomEnterEffects = roomEnterEffects;
    this.chatRoomGiftEffects = chatRoomGiftEffects;
    this.animPlayerView = animPlayerView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, so the FrameLayout cast in bind
    // applies to the layout's own root.
    View root = inflater.inflate(R.layout.ui_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLiveBinding bind(@NonNull View rootView) {
    // The labeled block gives all twenty-three lookups one error path: each null result breaks out
    // with id still set to that lookup. Example: if the layout lacks R.id.tvMsg, the first fifteen
    // lookups succeed, the sixteenth breaks, and the message names tvMsg.
    int id;
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.chatRoomRankView;
      ChatRoomRankView chatRoomRankView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomRankView == null) {
        break missingId;
      }

      id = R.id.shieldingEffects;
      LinearLayoutCompat shieldingEffects = ViewBindings.findChildViewById(rootView, id);
      if (shieldingEffects == null) {
        break missingId;
      }

      id = R.id.effectsSwitchButton;
      SwitchCompat effectsSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (effectsSwitchButton == null) {
        break missingId;
      }

      id = R.id.luckyGiftContainer;
      LinearLayout luckyGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftContainer == null) {
        break missingId;
      }

      id = R.id.luckyGiftProgress;
      LevelProgressView luckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.ivCountdownBg;
      ImageView ivCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownBg == null) {
        break missingId;
      }

      id = R.id.ivCountdown;
      ProgressBar ivCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.memberInView;
      MemberInView memberInView = ViewBindings.findChildViewById(rootView, id);
      if (memberInView == null) {
        break missingId;
      }

      id = R.id.messageListContainer;
      FrameLayout messageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageListContainer == null) {
        break missingId;
      }

      id = R.id.chatMsgRecyclerView;
      RecyclerView chatMsgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.ivBeauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivTurnOff;
      ImageView ivTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOff == null) {
        break missingId;
      }

      // roomEnterEffects, chatRoomGiftEffects and animPlayerView are all required; a layout
      // without any one of them fails bind even if the caller never touches that view.
      id = R.id.roomEnterEffects;
      RoomEnterEffectsView roomEnterEffects = ViewBindings.findChildViewById(rootView, id);
      if (roomEnterEffects == null) {
        break missingId;
      }

      id = R.id.chatRoomGiftEffects;
      RoomGiftEffectsView chatRoomGiftEffects = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGiftEffects == null) {
        break missingId;
      }

      id = R.id.animPlayerView;
      AnimPlayerView animPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (animPlayerView == null) {
        break missingId;
      }

      id = R.id.inputView;
      LiveInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast requires the root to be a
      // FrameLayout, matching getRoot's return type.
      return new UiLiveBinding((FrameLayout) rootView, textureView, ivBack, chatRoomRankView, shieldingEffects, effectsSwitchButton, luckyGiftContainer, luckyGiftProgress, tvLuckyGiftCount, tvTips, ivCountdownBg, ivCountdown, tvCountdown, memberInView, messageListContainer, chatMsgRecyclerView, tvMsg, ivBeauty, ivGift, ivTurnOff, roomEnterEffects, chatRoomGiftEffects, animPlayerView, inputView);
    }
    // A failed lookup throws instead of returning null, so callers of inflate or bind never need
    // to check the result for null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
