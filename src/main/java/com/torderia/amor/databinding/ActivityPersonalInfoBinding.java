/*
 * Holds direct references to the views of the activity_personal_info layout, so callers read them
 * as typed fields instead of looking each one up by id. An instance comes from one of the inflate
 * methods, which build the view tree from the layout, or from bind when the tree already exists.
 * Both paths end in bind, which looks up thirty-eight views beneath the root in a fixed order.
 * Creation either yields an object with every field set or throws, so code holding an instance
 * never needs a null check on a bound view. The root itself must be a FrameLayout.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.torderia.amor.R;
import com.torderia.amor.live.animPlayer.AnimPlayerView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so getRoot is the single view to hand to setContentView or to add to a
 * container. The fields are final and set once, so a binding keeps pointing at the same view
 * objects for its whole life, even if the tree is changed later.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, or the one passed to bind, cast to FrameLayout; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, found by id beneath the root during bind, and never null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RecyclerView avatarFrameRecyclerView;

  @NonNull
  public final Banner banPersonalInfo;

  /**
   * Typed TextView, so the view carrying this id in the layout must be a TextView or a subclass; a
   * view of another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnPersonFollow;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final ImageView civPersonalRegion;

  @NonNull
  public final ConstraintLayout clPersonCall;

  /**
   * A separate FrameLayout inside the tree, distinct from the root FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flTitleBack;

  @NonNull
  public final ImageButton iBtnPersonMore;

  @NonNull
  public final ImageButton iBtnPersonalChat;

  @NonNull
  public final LinearLayout itemAvatarFrame;

  @NonNull
  public final LinearLayout itemMount;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout llPersonOnLineStatus;

  @NonNull
  public final LinearLayout llPersonSex;

  @NonNull
  public final AnimPlayerView mountAnim;

  @NonNull
  public final RecyclerView mountRecyclerView;

  /**
   * Found beneath the root like the others; bind checks only that a view with this id exists
   * somewhere under the root, not where in the tree it sits.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlPersonDynamic;

  @NonNull
  public final RecyclerView rvPersonGift;

  @NonNull
  public final RecyclerView rvPersonMoment;

  @NonNull
  public final SVGAImageView svgPersonInfo;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLanguageTag;

  @NonNull
  public final TextView tvMedalLevel;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonEmoteState;

  @NonNull
  public final TextView tvPersonFans;

  @NonNull
  public final TextView tvPersonFollows;

  @NonNull
  public final TextView tvPersonHeight;

  @NonNull
  public final TextView tvPersonInterest;

  @NonNull
  public final TextView tvPersonOccupation;

  @NonNull
  public final TextView tvPersonWeight;

  @NonNull
  public final TextView tvPersonalId;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvVipTag;

  /**
   * Private, so bind is the only way to make an instance; it stores the references it is given, in
   * the order bind passes them, and does no lookups or checks of its own.
   */
  private ActivityPersonalInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView avatarFrameRecyclerView, @NonNull Banner banPersonalInfo, @NonNull TextView btnPersonFollow, @NonNull ImageView civAvatar, @NonNull ImageView civPersonalRegion, @NonNull ConstraintLayout clPersonCall, @NonNull FrameLayout flTitleBack, @NonNull ImageButton iBtnPersonMore, @NonNull ImageButton iBtnPersonalChat, @NonNull LinearLayout itemAvatarFrame, @NonNull LinearLayout itemMount, @NonNull ImageView ivMedal, @NonNull LinearLayout llPersonOnLineStatus, @NonNull LinearLayout llPersonSex, @NonNull AnimPlayerView mountAnim, @NonNull RecyclerView mountRecyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlPersonDynamic, @NonNull RecyclerView rvPersonGift, @NonNull RecyclerView rvPersonMoment, @NonNull SVGAImageView svgPersonInfo, @NonNull TextView tvCallStatus, @NonNull TextView tvGiftCount, @NonNull TextView tvIntro, @NonNull TextView tvLanguageTag, @NonNull TextView tvMedalLevel, @NonNull TextView tvMedalName, @NonNull TextView tvName, @NonNull TextView tvPersonEmoteState, @NonNull TextView tvPersonFans, @NonNull TextView tvPersonFollows, @NonNull TextView tvPersonHeight, @NonNull TextView tvPersonInterest, @NonNull TextView tvPersonOccupation, @NonNull TextView tvPersonWeight, @NonNull TextView tvPersonalId, @NonNull TextView tvUserAge, @NonNull TextView tvVipTag) {
    this.rootView = rootView;
    this.avatarFrameRecyclerView = avatarFrameRecyclerView;
    this.banPersonalInfo = banPersonalInfo;
    this.btnPersonFollow = btnPersonFollow;
    this.civAvatar = civAvatar;
    this.civPersonalRegion = civPersonalRegion;
    this.clPersonCall = clPersonCall;
    this.flTitleBack = flTitleBack;
    this.iBtnPersonMore = iBtnPersonMore;
    this.iBtnPersonalChat = iBtnPersonalChat;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemMount = itemMount;
    this.ivMedal = ivMedal;
    this.llPersonOnLineStatus = llPersonOnLineStatus;
    this.llPersonSex = llPersonSex;
    this.mountAnim = mountAnim;
    this.mountRecyclerView = mountRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.rlPersonDynamic = rlPersonDynamic;
    this.rvPersonGift = rvPersonGift;
    this.rvPersonMoment = rvPersonMoment;
    this.svgPersonInfo = svgPersonInfo;
    this.tvCallStatus = tvCallStatus;
    this.tvGiftCount = tvGiftCount;
    this.tvIntro = tvIntro;
    this.tvLanguageTag = tvLanguageTag;
    this.tvMedalLevel = tvMedalLevel;
    this.tvMedalName = tvMedalName;
    this.tvName = tvName;
    this.tvPersonEmoteState = tvPersonEmoteState;
    this.tvPersonFans = tvPersonFans;
    this.tvPersonFollows = tvPersonFollows;
    this.tvPersonHeight = tvPersonHeight;
    this.tvPersonInterest = tvPersonInterest;
    this.tvPersonOccupation = tvPersonOccupation;
    this.tvPersonWeight = tvPersonWeight;
    this.tvPersonalId = tvPersonalId;
    this.tvUserAge = tvUserAge;
    this.tvVipTag = tvVipTag;
  }

  /**
   * Returns the same FrameLayout on every call; every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout's root element then has no parent to
   * build layout params from, so layout attributes written on that element are dropped, and the
   * view gets its params only from whatever later adds it.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_personal_info and binds it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly; when false, parent may be null and is used
   * only while inflating.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so that inflate
    // returns the layout's own root view rather than the parent, and that root is what bind needs.
    // Passing parent still lets the inflater create layout params for the root from parent's type.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Attaching happens here instead, after inflation, using the layout params the inflater
    // already set on root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each bound view beneath rootView, stops at the first id that is not found, and builds
   * the binding only if all thirty-eight are present. It works on any tree that is already
   * inflated, for example one made by setContentView, as long as rootView is a FrameLayout and
   * holds every id.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break: when control
    // reaches the error path, it holds the id whose lookup failed.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks out to the code after the
    // block, while full success returns from inside it, so the code after the block runs only when
    // a view is missing.
    missingId: {
      id = R.id.avatarFrameRecyclerView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // assignment casts the result to RecyclerView. A view of the wrong type under this id throws
      // ClassCastException here rather than reaching the missing-view path.
      RecyclerView avatarFrameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameRecyclerView == null) {
        break missingId;
      }

      id = R.id.banPersonalInfo;
      Banner banPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (banPersonalInfo == null) {
        break missingId;
      }

      id = R.id.btnPersonFollow;
      TextView btnPersonFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonFollow == null) {
        break missingId;
      }

      id = R.id.civAvatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.civPersonalRegion;
      ImageView civPersonalRegion = ViewBindings.findChildViewById(rootView, id);
      if (civPersonalRegion == null) {
        break missingId;
      }

      id = R.id.clPersonCall;
      ConstraintLayout clPersonCall = ViewBindings.findChildViewById(rootView, id);
      if (clPersonCall == null) {
        break missingId;
      }

      id = R.id.flTitleBack;
      FrameLayout flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }

      id = R.id.iBtnPersonMore;
      ImageButton iBtnPersonMore = ViewBindings.findChildViewById(rootView, id);
      if (iBtnPersonMore == null) {
        break missingId;
      }

      id = R.id.iBtnPersonalChat;
      ImageButton iBtnPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (iBtnPersonalChat == null) {
        break missingId;
      }

      id = R.id.itemAvatarFrame;
      LinearLayout itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.itemMount;
      LinearLayout itemMount = ViewBindings.findChildViewById(rootView, id);
      if (itemMount == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.llPersonOnLineStatus;
      LinearLayout llPersonOnLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPersonOnLineStatus == null) {
        break missingId;
      }

      id = R.id.llPersonSex;
      LinearLayout llPersonSex = ViewBindings.findChildViewById(rootView, id);
      if (llPersonSex == null) {
        break missingId;
      }

      id = R.id.mountAnim;
      AnimPlayerView mountAnim = ViewBindings.findChildViewById(rootView, id);
      if (mountAnim == null) {
        break missingId;
      }

      id = R.id.mountRecyclerView;
      RecyclerView mountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mountRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlPersonDynamic;
      RelativeLayout rlPersonDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonDynamic == null) {
        break missingId;
      }

      id = R.id.rvPersonGift;
      RecyclerView rvPersonGift = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonGift == null) {
        break missingId;
      }

      id = R.id.rvPersonMoment;
      RecyclerView rvPersonMoment = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonMoment == null) {
        break missingId;
      }

      id = R.id.svgPersonInfo;
      SVGAImageView svgPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (svgPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLanguageTag;
      TextView tvLanguageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTag == null) {
        break missingId;
      }

      id = R.id.tvMedalLevel;
      TextView tvMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tvMedalName;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonEmoteState;
      TextView tvPersonEmoteState = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonEmoteState == null) {
        break missingId;
      }

      id = R.id.tvPersonFans;
      TextView tvPersonFans = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFans == null) {
        break missingId;
      }

      id = R.id.tvPersonFollows;
      TextView tvPersonFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonFollows == null) {
        break missingId;
      }

      id = R.id.tvPersonHeight;
      TextView tvPersonHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonHeight == null) {
        break missingId;
      }

      id = R.id.tvPersonInterest;
      TextView tvPersonInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInterest == null) {
        break missingId;
      }

      id = R.id.tvPersonOccupation;
      TextView tvPersonOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonOccupation == null) {
        break missingId;
      }

      id = R.id.tvPersonWeight;
      TextView tvPersonWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonWeight == null) {
        break missingId;
      }

      id = R.id.tvPersonalId;
      TextView tvPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalId == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The cast to FrameLayout comes last, so a
      // root of another type throws ClassCastException only after all ids were found.
      return new ActivityPersonalInfoBinding((FrameLayout) rootView, avatarFrameRecyclerView, banPersonalInfo, btnPersonFollow, civAvatar, civPersonalRegion, clPersonCall, flTitleBack, iBtnPersonMore, iBtnPersonalChat, itemAvatarFrame, itemMount, ivMedal, llPersonOnLineStatus, llPersonSex, mountAnim, mountRecyclerView, nestedScrollView, rlPersonDynamic, rvPersonGift, rvPersonMoment, svgPersonInfo, tvCallStatus, tvGiftCount, tvIntro, tvLanguageTag, tvMedalLevel, tvMedalName, tvName, tvPersonEmoteState, tvPersonFans, tvPersonFollows, tvPersonHeight, tvPersonInterest, tvPersonOccupation, tvPersonWeight, tvPersonalId, tvUserAge, tvVipTag);
    }
    // Turns the numeric id into its resource name for the message. Example: if tvIntro and
    // tvVipTag are both absent, tvIntro is checked first, so id equals R.id.tvIntro, the name ends
    // in id/tvIntro, and tvVipTag is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these ids therefore fails at bind or inflate time, not later when
    // a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
