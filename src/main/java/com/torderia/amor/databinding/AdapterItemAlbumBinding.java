/*
 * Binds the adapter_item_album layout, whose root is a media3 AspectRatioFrameLayout. The root
 * holds an album image, a FrameLayout, and a review group made of a ConstraintLayout, an image and
 * a text. Both inflate methods end in bind, which looks up all five children by id in a fixed
 * order. bind either returns a holder with every reference set or throws naming the first missing
 * id.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemAlbumBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to AspectRatioFrameLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clReview;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final FrameLayout rrlRelDynAlbum;

  @NonNull
  public final TextView tvReview;

  /**
   * Private, so instances come only from bind, after all five lookups returned non-null.
   */
  private AdapterItemAlbumBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull ConstraintLayout clReview, @NonNull ImageView ivAlbum, @NonNull ImageView ivReview,
      @NonNull FrameLayout rrlRelDynAlbum, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.clReview = clReview;
    this.ivAlbum = ivAlbum;
    this.ivReview = ivReview;
    this.rrlRelDynAlbum = rrlRelDynAlbum;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static AdapterItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the parent's layout params while returning
    // the layout's own root to bind.
    View root = inflater.inflate(R.layout.adapter_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. With both ivReview and tvReview absent, only ivReview is
   * named, because it is checked first.
   */
  @NonNull
  public static AdapterItemAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.clReview;
      ConstraintLayout clReview = ViewBindings.findChildViewById(rootView, id);
      if (clReview == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivReview;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.rrlRelDynAlbum;
      FrameLayout rrlRelDynAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rrlRelDynAlbum == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // Argument order must match the constructor. ivAlbum and ivReview share a type, so swapping
      // them would compile but point each field at the other image.
      return new AdapterItemAlbumBinding((AspectRatioFrameLayout) rootView, clReview, ivAlbum,
          ivReview, rrlRelDynAlbum, tvReview);
    }
    // Reached only by a break, with id set to the lookup that failed. If rrlRelDynAlbum is absent,
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
