/*
 * Binds the picture_auth_camera_view layout, whose views are inflated straight into a caller's
 * parent instead of under a root of their own, so that parent becomes the binding's root. inflate
 * adds the views to parent and binds parent; bind also works on any view already holding these
 * children. Five children are found by ID in order, and the first missing one ends binding with a
 * NullPointerException naming its ID.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class PictureAuthCameraViewBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; nothing constrains its class, so getRoot returns it as a
   * plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnAuthCameraConfirm;

  @NonNull
  public final TextView btnAuthCameraReset;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageButton iBtnAuthCameraCapture;

  @NonNull
  public final ImageView ivCameraPreview;

  private PictureAuthCameraViewBinding(@NonNull View rootView,
      @NonNull TextView btnAuthCameraConfirm, @NonNull TextView btnAuthCameraReset,
      @NonNull PreviewView cameraPreviewView, @NonNull ImageButton iBtnAuthCameraCapture,
      @NonNull ImageView ivCameraPreview) {
    this.rootView = rootView;
    this.btnAuthCameraConfirm = btnAuthCameraConfirm;
    this.btnAuthCameraReset = btnAuthCameraReset;
    this.cameraPreviewView = cameraPreviewView;
    this.iBtnAuthCameraCapture = iBtnAuthCameraCapture;
    this.ivCameraPreview = ivCameraPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAuthCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated children are added to it and it is the view that
    // gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent; its return value is not needed
    // since bind scans parent directly.
    inflater.inflate(R.layout.picture_auth_camera_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PictureAuthCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found, and no
    // later lookups run.
    missingId: {
      id = R.id.btnAuthCameraConfirm;
      TextView btnAuthCameraConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthCameraConfirm == null) {
        break missingId;
      }

      id = R.id.btnAuthCameraReset;
      TextView btnAuthCameraReset = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthCameraReset == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.iBtnAuthCameraCapture;
      ImageButton iBtnAuthCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (iBtnAuthCameraCapture == null) {
        break missingId;
      }

      id = R.id.ivCameraPreview;
      ImageView ivCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPreview == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View and takes the passed view as it
      // is.
      return new PictureAuthCameraViewBinding(rootView, btnAuthCameraConfirm, btnAuthCameraReset,
          cameraPreviewView, iBtnAuthCameraCapture, ivCameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
