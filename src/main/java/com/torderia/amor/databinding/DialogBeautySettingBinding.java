/*
 * Binds the dialog_beauty_setting layout: a LinearLayout root holding the SeekBars sbBeautySmooth
 * and sbBeautyWhiten. inflate builds the tree and hands it to bind, which resolves both bars and
 * returns a holder, or throws naming the first one it could not find.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class DialogBeautySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets range, progress or listeners on either bar; the binding only exposes them.
   */
  @NonNull
  public final SeekBar sbBeautySmooth;

  @NonNull
  public final SeekBar sbBeautyWhiten;

  private DialogBeautySettingBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbBeautySmooth, @NonNull SeekBar sbBeautyWhiten) {
    this.rootView = rootView;
    this.sbBeautySmooth = sbBeautySmooth;
    this.sbBeautyWhiten = sbBeautyWhiten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // keeping it the returned view; attachToParent true then adds it and requires parent.
    View root = inflater.inflate(R.layout.dialog_beauty_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sbBeautySmooth;
      SeekBar sbBeautySmooth = ViewBindings.findChildViewById(rootView, id);
      if (sbBeautySmooth == null) {
        break missingId;
      }

      id = R.id.sbBeautyWhiten;
      SeekBar sbBeautyWhiten = ViewBindings.findChildViewById(rootView, id);
      if (sbBeautyWhiten == null) {
        break missingId;
      }

      // Reached only with both bars found; the cast needs a LinearLayout root.
      return new DialogBeautySettingBinding((LinearLayout) rootView, sbBeautySmooth, sbBeautyWhiten);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
