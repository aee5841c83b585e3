/*
 * Binds the adapter_item_album_add layout, whose root is a media3 AspectRatioFrameLayout holding
 * one required ImageView. Both inflate methods end in bind, which either returns a holder with
 * that image or throws naming its id when it is absent.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class AdapterItemAlbumAddBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to AspectRatioFrameLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  private AdapterItemAlbumAddBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull ImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with false and then calling
   * addView keeps the parent's layout params and hands bind the layout root.
   */
  @NonNull
  public static AdapterItemAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_album_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAlbumAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only one lookup, a failure here always names ivAlbum.
    missingId: {
      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      return new AdapterItemAlbumAddBinding((AspectRatioFrameLayout) rootView, ivAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
