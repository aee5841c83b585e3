/*
 * Binds the fourteen views of adapter_item_home_dynamic under a ConstraintLayout root, among them
 * a WealthTagView, a picture RecyclerView and the btnLike, ivLike and tvLike views. inflate
 * creates the tree and calls bind, which resolves each id beneath the root in the order the fields
 * are declared. The binding is constructed only when no view is missing. Because a missing view
 * throws at binding time, a layout variant that drops any of these ids cannot be bound by this
 * class at all, even if the item never shows that view.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torderia.amor.live.view.WealthTagView;

import com.torderia.amor.R;

/**
 * Every view is required, including any a row may hide. A view that is not always shown must still
 * stay in the layout, since removing its id makes bind throw.
 */
public final class AdapterItemHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  /**
   * bind's assignment checks that the view under this id is a WealthTagView or a subclass, and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public final WealthTagView wealthTagView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTranslate;

  /**
   * btnCall and btnChat are ImageViews and btnLike is a LinearLayout: the field types follow the
   * layout's view types, not the btn prefix, so changing a tag in the layout requires the matching
   * type here.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLike;

  private AdapterItemHomeDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull WealthTagView wealthTagView, @NonNull ImageView ivMore, @NonNull RecyclerView pictureRecyclerView, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay, @NonNull TextView tvContent, @NonNull TextView tvTranslate, @NonNull ImageView btnCall, @NonNull ImageView btnChat, @NonNull LinearLayout btnLike, @NonNull ImageView ivLike, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.wealthTagView = wealthTagView;
    this.ivMore = ivMore;
    this.pictureRecyclerView = pictureRecyclerView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.tvContent = tvContent;
    this.tvTranslate = tvTranslate;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnLike = btnLike;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the item's own view, as bind needs; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHomeDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.wealthTagView;
      // Looked up as a WealthTagView. If ivAvatar and tvNickName were found but this id is absent,
      // id is R.id.wealthTagView at the break, the exception names it, and no later view is looked
      // up.
      WealthTagView wealthTagView = ViewBindings.findChildViewById(rootView, id);
      if (wealthTagView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.pictureRecyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Constructed only after all fourteen lookups succeed; the root cast to ConstraintLayout
      // comes last and throws ClassCastException if the item's root is of another type.
      return new AdapterItemHomeDynamicBinding((ConstraintLayout) rootView, ivAvatar, tvNickName, wealthTagView, ivMore, pictureRecyclerView, ivVideoCover, ivVideoPlay, tvContent, tvTranslate, btnCall, btnChat, btnLike, ivLike, tvLike);
    }
    // Reached only by a break; getResourceName turns the last id into a name, such as one ending
    // in id/tvLike, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
