/*
 * Wraps the fm_live_rank layout, whose root is a LinearLayout, in an object with typed references
 * to two tab text views, a close image and a ViewPager2. inflate builds the tree and defers to
 * bind, which finds the four children by id and fails on the first one that is absent. The pager
 * and the tabs are exposed as separate fields, so any link between them is left to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torderia.amor.R;

public final class FmLiveRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabViewers;

  @NonNull
  public final TextView tabContribution;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the only way to get an instance is through bind, once every child is known to exist.
   */
  private FmLiveRankBinding(@NonNull LinearLayout rootView, @NonNull TextView tabViewers, @NonNull TextView tabContribution, @NonNull ImageView ivClose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabViewers = tabViewers;
    this.tabContribution = tabContribution;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when the caller asks for attachment, it happens
    // on the next line through addView.
    View root = inflater.inflate(R.layout.fm_live_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLiveRankBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first miss ends the search. With two views absent, the
    // exception names only the earlier one, for example tabViewers rather than viewPager.
    int id;
    missingId: {
      id = R.id.tabViewers;
      TextView tabViewers = ViewBindings.findChildViewById(rootView, id);
      if (tabViewers == null) {
        break missingId;
      }

      id = R.id.tabContribution;
      TextView tabContribution = ViewBindings.findChildViewById(rootView, id);
      if (tabContribution == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other class throws ClassCastException here.
      return new FmLiveRankBinding((LinearLayout) rootView, tabViewers, tabContribution, ivClose, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
