/*
 * Wraps the activity_edit_info layout in an object that holds a typed, final reference to each of
 * its named views. The inflate methods build the view tree and pass its top view to bind. bind
 * looks up each required id in a fixed order under that top view and throws as soon as one is
 * absent, naming that id. When all are found it builds the instance through the private
 * constructor. The title-bar view is wrapped in its own MergeTitleSaveBinding, so its inner views
 * are reached through that nested object rather than through fields here. No state is shared apart
 * from the final fields, which are set once at construction.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.CircleImageView;
import com.google.android.material.chip.ChipGroup;
import com.torderia.amor.R;
import com.torderia.amor.mvp.view.SuffixEditText;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. Every field is final and set once, so a binding keeps pointing at the same view objects
 * for as long as it lives.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clVideoUpload;

  /**
   * Declared with the app's own SuffixEditText type. The view under this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final SuffixEditText editHeight;

  @NonNull
  public final EditText editIntro;

  @NonNull
  public final EditText editName;

  @NonNull
  public final SuffixEditText editWeight;

  @NonNull
  public final ImageButton iBtnEditNickname;

  @NonNull
  public final ConstraintLayout itemCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEditUserAvatarRow;

  @NonNull
  public final ImageView ivInfoRegion;

  @NonNull
  public final ConstraintLayout rlEditAvatar;

  @NonNull
  public final ConstraintLayout rlEditOccupation;

  @NonNull
  public final ConstraintLayout rlEditRelationship;

  @NonNull
  public final ConstraintLayout rlExpectedObject;

  @NonNull
  public final ConstraintLayout rlHeight;

  @NonNull
  public final ConstraintLayout rlPersonRegion;

  @NonNull
  public final ConstraintLayout rlWeight;

  /**
   * Only the RecyclerView reference is held here. The layout manager and adapter it needs before
   * it shows any items are left to the caller.
   */
  @NonNull
  public final RecyclerView rvEditAlbum;

  @NonNull
  public final ChipGroup tagChipGroup;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCoverStatus;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvEditRegion;

  @NonNull
  public final TextView tvEditRelationship;

  @NonNull
  public final TextView tvExpectedObject;

  @NonNull
  public final TextView tvExpectingTags;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInfoReviewStatusAvatar;

  @NonNull
  public final TextView tvInfoReviewStatusIntro;

  @NonNull
  public final TextView tvInfoReviewStatusNickname;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvJobs;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPersonGender;

  /**
   * A separate view from tvPersonGender with its own id, even though the names are nearly the
   * same. Keep the two apart when editing the layout or this class.
   */
  @NonNull
  public final TextView tvPersonGender1;

  @NonNull
  public final TextView tvPersonRegion;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvUpAlbum;

  @NonNull
  public final TextView tvVideoUpload;

  @NonNull
  public final TextView tvVideoUploadStatus;

  @NonNull
  public final TextView tvWeight;

  /**
   * Plain View fields such as this one give only View methods. Calling anything more specific
   * needs a cast that matches the element in the layout.
   */
  @NonNull
  public final View viewAlbum;

  @NonNull
  public final View viewExpectedObject;

  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewIntro;

  @NonNull
  public final View viewLanguage;

  @NonNull
  public final View viewNick;

  @NonNull
  public final View viewOccupation;

  @NonNull
  public final View viewPersonGender;

  @NonNull
  public final View viewPersonRegion;

  @NonNull
  public final View viewRelationship;

  /**
   * Holds the nested binding rather than the raw view. The title bar's own root is reached through
   * viewTitleBar.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final MergeTitleSaveBinding viewTitleBar;

  @NonNull
  public final View viewVideoUpload;

  @NonNull
  public final View viewWeight;

  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clVideoUpload,
      @NonNull SuffixEditText editHeight, @NonNull EditText editIntro, @NonNull EditText editName,
      @NonNull SuffixEditText editWeight, @NonNull ImageButton iBtnEditNickname,
      @NonNull ConstraintLayout itemCover, @NonNull ImageView ivCover,
      @NonNull ImageView ivEditUserAvatarRow, @NonNull ImageView ivInfoRegion,
      @NonNull ConstraintLayout rlEditAvatar, @NonNull ConstraintLayout rlEditOccupation,
      @NonNull ConstraintLayout rlEditRelationship, @NonNull ConstraintLayout rlExpectedObject,
      @NonNull ConstraintLayout rlHeight, @NonNull ConstraintLayout rlPersonRegion,
      @NonNull ConstraintLayout rlWeight, @NonNull RecyclerView rvEditAlbum,
      @NonNull ChipGroup tagChipGroup, @NonNull TextView tvAlbum, @NonNull TextView tvAvatar,
      @NonNull TextView tvCoverStatus, @NonNull TextView tvCoverTitle,
      @NonNull TextView tvEditRegion, @NonNull TextView tvEditRelationship,
      @NonNull TextView tvExpectedObject, @NonNull TextView tvExpectingTags,
      @NonNull TextView tvHeight, @NonNull TextView tvInfoReviewStatusAvatar,
      @NonNull TextView tvInfoReviewStatusIntro, @NonNull TextView tvInfoReviewStatusNickname,
      @NonNull TextView tvIntro, @NonNull TextView tvJobs, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageTag, @NonNull TextView tvName, @NonNull TextView tvOccupation,
      @NonNull TextView tvPersonGender, @NonNull TextView tvPersonGender1,
      @NonNull TextView tvPersonRegion, @NonNull TextView tvRelationship,
      @NonNull TextView tvUpAlbum, @NonNull TextView tvVideoUpload,
      @NonNull TextView tvVideoUploadStatus, @NonNull TextView tvWeight, @NonNull View viewAlbum,
      @NonNull View viewExpectedObject, @NonNull View viewHeight, @NonNull View viewIntro,
      @NonNull View viewLanguage, @NonNull View viewNick, @NonNull View viewOccupation,
      @NonNull View viewPersonGender, @NonNull View viewPersonRegion, @NonNull View viewRelationship,
      @NonNull MergeTitleSaveBinding viewTitleBar, @NonNull View viewVideoUpload,
      @NonNull View viewWeight) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.civAvatar = civAvatar;
    this.clLanguage = clLanguage;
    this.clName = clName;
    this.clVideoUpload = clVideoUpload;
    this.editHeight = editHeight;
    this.editIntro = editIntro;
    this.editName = editName;
    this.editWeight = editWeight;
    this.iBtnEditNickname = iBtnEditNickname;
    this.itemCover = itemCover;
    this.ivCover = ivCover;
    this.ivEditUserAvatarRow = ivEditUserAvatarRow;
    this.ivInfoRegion = ivInfoRegion;
    this.rlEditAvatar = rlEditAvatar;
    this.rlEditOccupation = rlEditOccupation;
    this.rlEditRelationship = rlEditRelationship;
    this.rlExpectedObject = rlExpectedObject;
    this.rlHeight = rlHeight;
    this.rlPersonRegion = rlPersonRegion;
    this.rlWeight = rlWeight;
    this.rvEditAlbum = rvEditAlbum;
    this.tagChipGroup = tagChipGroup;
    this.tvAlbum = tvAlbum;
    this.tvAvatar = tvAvatar;
    this.tvCoverStatus = tvCoverStatus;
    this.tvCoverTitle = tvCoverTitle;
    this.tvEditRegion = tvEditRegion;
    this.tvEditRelationship = tvEditRelationship;
    this.tvExpectedObject = tvExpectedObject;
    this.tvExpectingTags = tvExpectingTags;
    this.tvHeight = tvHeight;
    this.tvInfoReviewStatusAvatar = tvInfoReviewStatusAvatar;
    this.tvInfoReviewStatusIntro = tvInfoReviewStatusIntro;
    this.tvInfoReviewStatusNickname = tvInfoReviewStatusNickname;
    this.tvIntro = tvIntro;
    this.tvJobs = tvJobs;
    this.tvLanguage = tvLanguage;
    this.tvLanguageTag = tvLanguageTag;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvPersonGender = tvPersonGender;
    this.tvPersonGender1 = tvPersonGender1;
    this.tvPersonRegion = tvPersonRegion;
    this.tvRelationship = tvRelationship;
    this.tvUpAlbum = tvUpAlbum;
    this.tvVideoUpload = tvVideoUpload;
    this.tvVideoUploadStatus = tvVideoUploadStatus;
    this.tvWeight = tvWeight;
    this.viewAlbum = viewAlbum;
    this.viewExpectedObject = viewExpectedObject;
    this.viewHeight = viewHeight;
    this.viewIntro = viewIntro;
    this.viewLanguage = viewLanguage;
    this.viewNick = viewNick;
    this.viewOccupation = viewOccupation;
    this.viewPersonGender = viewPersonGender;
    this.viewPersonRegion = viewPersonRegion;
    this.viewRelationship = viewRelationship;
    this.viewTitleBar = viewTitleBar;
    this.viewVideoUpload = viewVideoUpload;
    // This is the last assignment. Because the fields are final, later changes to the view
    // hierarchy, such as removing a view, do not update them; they keep referring to the original
    // objects.
    this.viewWeight = viewWeight;
  }

  /**
   * Implements the ViewBinding contract by returning the same ConstraintLayout that bind received.
   * This is the view a caller installs on screen or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot create
   * LayoutParams for the root, so the layout_ attributes on the top element are not applied until
   * the view is placed somewhere.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so a layout missing any required id fails here with the
   * NullPointerException from bind. If attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own top view.
    // With true, LayoutInflater would return the parent instead, and bind would search the wrong
    // view. Passing the parent still lets the inflater build LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // Attaching is done by hand after inflating, which gives the same result as attachToRoot=true
    // while keeping the layout's own root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built whether or not the root was attached. Attaching first means the root is
    // already in the parent if bind then throws.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, such as one returned by LayoutInflater
   * or found in a larger layout. The view must be the top of an activity_edit_info tree, because
   * each lookup runs under rootView and the final cast needs a ConstraintLayout.
   */
  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // The lookup order decides which id is reported. For example, if both tvAlbum and tvWeight are
    // absent, the message names tvAlbum, because it is checked first and the break leaves the
    // block before tvWeight is reached.
    missingId: {
      // id is reassigned before every lookup, so on break it still holds the id of the view that
      // failed.
      id = R.id.btnConfirm;
      // findChildViewById is generic and its result is cast to the declared local type on
      // assignment. A view with the right id but an incompatible class throws ClassCastException
      // here rather than taking the break.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clVideoUpload;
      ConstraintLayout clVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (clVideoUpload == null) {
        break missingId;
      }

      id = R.id.editHeight;
      SuffixEditText editHeight = ViewBindings.findChildViewById(rootView, id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.editIntro;
      EditText editIntro = ViewBindings.findChildViewById(rootView, id);
      if (editIntro == null) {
        break missingId;
      }

      // editName and editIntro are typed as plain EditText, unlike the height and weight fields. A
      // layout change to a different EditText subclass still binds, but any subclass-specific
      // methods would then need a cast.
      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editWeight;
      SuffixEditText editWeight = ViewBindings.findChildViewById(rootView, id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.iBtnEditNickname;
      ImageButton iBtnEditNickname = ViewBindings.findChildViewById(rootView, id);
      if (iBtnEditNickname == null) {
        break missingId;
      }

      id = R.id.itemCover;
      ConstraintLayout itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivEditUserAvatarRow;
      ImageView ivEditUserAvatarRow = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUserAvatarRow == null) {
        break missingId;
      }

      id = R.id.ivInfoRegion;
      ImageView ivInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRegion == null) {
        break missingId;
      }

      // The lookup matches by id only. Views marked gone or invisible in the layout are still
      // found and bound, so visibility never causes the missing-view exception.
      id = R.id.rlEditAvatar;
      ConstraintLayout rlEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAvatar == null) {
        break missingId;
      }

      id = R.id.rlEditOccupation;
      ConstraintLayout rlEditOccupation = ViewBindings.findChildViewById(rootView, id);
      if (rlEditOccupation == null) {
        break missingId;
      }

      id = R.id.rlEditRelationship;
      ConstraintLayout rlEditRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rlEditRelationship == null) {
        break missingId;
      }

      id = R.id.rlExpectedObject;
      ConstraintLayout rlExpectedObject = ViewBindings.findChildViewById(rootView, id);
      if (rlExpectedObject == null) {
        break missingId;
      }

      id = R.id.rlHeight;
      ConstraintLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rlPersonRegion;
      ConstraintLayout rlPersonRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonRegion == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      ConstraintLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rvEditAlbum;
      RecyclerView rvEditAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvEditAlbum == null) {
        break missingId;
      }

      // Only the ChipGroup container is bound. Chips added to it at runtime get no fields here and
      // must be reached through the group.
      id = R.id.tagChipGroup;
      ChipGroup tagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagChipGroup == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvCoverStatus;
      TextView tvCoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStatus == null) {
        break missingId;
      }

      id = R.id.tvCoverTitle;
      TextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tvEditRegion;
      TextView tvEditRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRegion == null) {
        break missingId;
      }

      id = R.id.tvEditRelationship;
      TextView tvEditRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRelationship == null) {
        break missingId;
      }

      id = R.id.tvExpectedObject;
      TextView tvExpectedObject = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedObject == null) {
        break missingId;
      }

      id = R.id.tvExpectingTags;
      TextView tvExpectingTags = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectingTags == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvInfoReviewStatusAvatar;
      TextView tvInfoReviewStatusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReviewStatusAvatar == null) {
        break missingId;
      }

      id = R.id.tvInfoReviewStatusIntro;
      TextView tvInfoReviewStatusIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReviewStatusIntro == null) {
        break missingId;
      }

      id = R.id.tvInfoReviewStatusNickname;
      TextView tvInfoReviewStatusNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReviewStatusNickname == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvJobs;
      TextView tvJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvJobs == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageTag;
      TextView tvLanguageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvPersonGender;
      TextView tvPersonGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonGender == null) {
        break missingId;
      }

      // Looked up under its own id. Removing it from the layout breaks every bind call, even if
      // the screen no longer uses it.
      id = R.id.tvPersonGender1;
      TextView tvPersonGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonGender1 == null) {
        break missingId;
      }

      id = R.id.tvPersonRegion;
      TextView tvPersonRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonRegion == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvUpAlbum;
      TextView tvUpAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpAlbum == null) {
        break missingId;
      }

      id = R.id.tvVideoUpload;
      TextView tvVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUpload == null) {
        break missingId;
      }

      id = R.id.tvVideoUploadStatus;
      TextView tvVideoUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUploadStatus == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // From here on, several lookups are typed as plain View. The only check is that something
      // carries the id, so any view class placed under it in the layout is accepted.
      id = R.id.viewAlbum;
      View viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      id = R.id.viewExpectedObject;
      View viewExpectedObject = ViewBindings.findChildViewById(rootView, id);
      if (viewExpectedObject == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      View viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewIntro;
      View viewIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewIntro == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      View viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      id = R.id.viewNick;
      View viewNick = ViewBindings.findChildViewById(rootView, id);
      if (viewNick == null) {
        break missingId;
      }

      id = R.id.viewOccupation;
      View viewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupation == null) {
        break missingId;
      }

      id = R.id.viewPersonGender;
      View viewPersonGender = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonGender == null) {
        break missingId;
      }

      id = R.id.viewPersonRegion;
      View viewPersonRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonRegion == null) {
        break missingId;
      }

      id = R.id.viewRelationship;
      View viewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (viewRelationship == null) {
        break missingId;
      }

      // The title bar is first looked up as a plain View, then handed to
      // MergeTitleSaveBinding.bind.
      id = R.id.viewTitleBar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before viewVideoUpload and viewWeight are checked. If the title bar
      // lacks one of its own views, its exception is thrown first, even when later ids here are
      // also absent.
      MergeTitleSaveBinding binding_viewTitleBar = MergeTitleSaveBinding.bind(viewTitleBar);

      id = R.id.viewVideoUpload;
      View viewVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoUpload == null) {
        break missingId;
      }

      // This is the final lookup. Passing this check means every required view was found and the
      // instance can be built.
      id = R.id.viewWeight;
      View viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed. A wrong
      // root type therefore surfaces as a ClassCastException at this point, not as the
      // missing-view message. The argument order matches the constructor's parameter list.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, btnConfirm, civAvatar,
          clLanguage, clName, clVideoUpload, editHeight, editIntro, editName, editWeight,
          iBtnEditNickname, itemCover, ivCover, ivEditUserAvatarRow, ivInfoRegion, rlEditAvatar,
          rlEditOccupation, rlEditRelationship, rlExpectedObject, rlHeight, rlPersonRegion,
          rlWeight, rvEditAlbum, tagChipGroup, tvAlbum, tvAvatar, tvCoverStatus, tvCoverTitle,
          tvEditRegion, tvEditRelationship, tvExpectedObject, tvExpectingTags, tvHeight,
          tvInfoReviewStatusAvatar, tvInfoReviewStatusIntro, tvInfoReviewStatusNickname, tvIntro,
          tvJobs, tvLanguage, tvLanguageTag, tvName, tvOccupation, tvPersonGender, tvPersonGender1,
          tvPersonRegion, tvRelationship, tvUpAlbum, tvVideoUpload, tvVideoUploadStatus, tvWeight,
          viewAlbum, viewExpectedObject, viewHeight, viewIntro, viewLanguage, viewNick,
          viewOccupation, viewPersonGender, viewPersonRegion, viewRelationship, binding_viewTitleBar,
          viewVideoUpload, viewWeight);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full name appended. For example, a layout without
    // tvAlbum yields a message ending in id/tvAlbum, which points straight at the view the layout
    // must provide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
