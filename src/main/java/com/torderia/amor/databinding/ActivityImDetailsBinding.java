/*
 * Gives typed access to the views of the activity_im_details layout, so callers need not look each
 * one up by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * searches for each required id in a fixed order. It either builds the instance from the views it
 * found or throws, naming the first id it could not find. The title area is an included layout, so
 * it is exposed as a nested MergeTitleSaveBinding rather than as a raw view. Every field is final
 * and is set once, in the private constructor that only bind calls.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.base.common.view.RadiuImageView;
import com.torderia.amor.mvp.view.SwitchButton;

public final class ActivityImDetailsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed root to LinearLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title area, not a View; its own children are reached through
   * it.
   */
  @NonNull
  public final MergeTitleSaveBinding layoutTitle;

  @NonNull
  public final RadiuImageView rivIMDetails;

  @NonNull
  public final TextView tvIMDetailsNickname;

  @NonNull
  public final TextView tvIMDetailsId;

  @NonNull
  public final ImageView ivIMDetailsSex;

  /**
   * Typed as the app's SwitchButton, so the view at this id must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbIMDetails;

  @NonNull
  public final RelativeLayout rlIMDetailsSetNickname;

  @NonNull
  public final TextView tvIMDetailsRemarks;

  @NonNull
  public final RelativeLayout rlIMDetailsClearMessage;

  @NonNull
  public final RelativeLayout rlIMDetailsBlock;

  @NonNull
  public final RelativeLayout rlIMDetailsReport;

  @NonNull
  public final LinearLayout llIMDetailsUser;

  @NonNull
  public final RelativeLayout rlIMDetailsChatRule;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull annotations on the fields.
   */
  private ActivityImDetailsBinding(@NonNull LinearLayout rootView, @NonNull MergeTitleSaveBinding layoutTitle, @NonNull RadiuImageView rivIMDetails, @NonNull TextView tvIMDetailsNickname, @NonNull TextView tvIMDetailsId, @NonNull ImageView ivIMDetailsSex, @NonNull SwitchButton sbIMDetails, @NonNull RelativeLayout rlIMDetailsSetNickname, @NonNull TextView tvIMDetailsRemarks, @NonNull RelativeLayout rlIMDetailsClearMessage, @NonNull RelativeLayout rlIMDetailsBlock, @NonNull RelativeLayout rlIMDetailsReport, @NonNull LinearLayout llIMDetailsUser, @NonNull RelativeLayout rlIMDetailsChatRule) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rivIMDetails = rivIMDetails;
    this.tvIMDetailsNickname = tvIMDetailsNickname;
    this.tvIMDetailsId = tvIMDetailsId;
    this.ivIMDetailsSex = ivIMDetailsSex;
    this.sbIMDetails = sbIMDetails;
    this.rlIMDetailsSetNickname = rlIMDetailsSetNickname;
    this.tvIMDetailsRemarks = tvIMDetailsRemarks;
    this.rlIMDetailsClearMessage = rlIMDetailsClearMessage;
    this.rlIMDetailsBlock = rlIMDetailsBlock;
    this.rlIMDetailsReport = rlIMDetailsReport;
    this.llIMDetailsUser = llIMDetailsUser;
    this.rlIMDetailsChatRule = rlIMDetailsChatRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityImDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. false keeps
    // the inflater returning the layout's own root instead of the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_im_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityImDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before every lookup, so after a break it
    // still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all thirteen views were found.
    missingId: {
      id = R.id.layoutTitle;
      // findChildViewById searches the root's descendants, never the root itself.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so any checks that MergeTitleSaveBinding.bind makes run
      // before any of the later ids here are searched.
      MergeTitleSaveBinding binding_layoutTitle = MergeTitleSaveBinding.bind(layoutTitle);

      id = R.id.rivIMDetails;
      RadiuImageView rivIMDetails = ViewBindings.findChildViewById(rootView, id);
      if (rivIMDetails == null) {
        break missingId;
      }

      id = R.id.tvIMDetailsNickname;
      TextView tvIMDetailsNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvIMDetailsNickname == null) {
        break missingId;
      }

      // Example: if only tvIMDetailsId is absent, the four lookups before it succeed, id is left
      // at R.id.tvIMDetailsId, and the message names that id. Later ids are never checked, so only
      // the first missing one is reported.
      id = R.id.tvIMDetailsId;
      TextView tvIMDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (tvIMDetailsId == null) {
        break missingId;
      }

      id = R.id.ivIMDetailsSex;
      ImageView ivIMDetailsSex = ViewBindings.findChildViewById(rootView, id);
      if (ivIMDetailsSex == null) {
        break missingId;
      }

      id = R.id.sbIMDetails;
      SwitchButton sbIMDetails = ViewBindings.findChildViewById(rootView, id);
      if (sbIMDetails == null) {
        break missingId;
      }

      id = R.id.rlIMDetailsSetNickname;
      RelativeLayout rlIMDetailsSetNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlIMDetailsSetNickname == null) {
        break missingId;
      }

      id = R.id.tvIMDetailsRemarks;
      TextView tvIMDetailsRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvIMDetailsRemarks == null) {
        break missingId;
      }

      id = R.id.rlIMDetailsClearMessage;
      RelativeLayout rlIMDetailsClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlIMDetailsClearMessage == null) {
        break missingId;
      }

      id = R.id.rlIMDetailsBlock;
      RelativeLayout rlIMDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlIMDetailsBlock == null) {
        break missingId;
      }

      id = R.id.rlIMDetailsReport;
      RelativeLayout rlIMDetailsReport = ViewBindings.findChildViewById(rootView, id);
      if (rlIMDetailsReport == null) {
        break missingId;
      }

      id = R.id.llIMDetailsUser;
      LinearLayout llIMDetailsUser = ViewBindings.findChildViewById(rootView, id);
      if (llIMDetailsUser == null) {
        break missingId;
      }

      id = R.id.rlIMDetailsChatRule;
      RelativeLayout rlIMDetailsChatRule = ViewBindings.findChildViewById(rootView, id);
      if (rlIMDetailsChatRule == null) {
        break missingId;
      }

      // The cast happens only here, after all the lookups, so a root of the wrong type is detected
      // only when every id was found.
      return new ActivityImDetailsBinding((LinearLayout) rootView, binding_layoutTitle, rivIMDetails, tvIMDetailsNickname, tvIMDetailsId, ivIMDetailsSex, sbIMDetails, rlIMDetailsSetNickname, tvIMDetailsRemarks, rlIMDetailsClearMessage, rlIMDetailsBlock, rlIMDetailsReport, llIMDetailsUser, rlIMDetailsChatRule);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name makes a layout that lost a required id fail at
    // bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
