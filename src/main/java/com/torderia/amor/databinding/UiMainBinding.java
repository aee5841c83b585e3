/*
 * Gives typed access to the ui_main layout: a ConstraintLayout root and fourteen children, among
 * them a ViewPager2, a plain View, six AppCompatImageViews, three FrameLayouts, two
 * ConstraintLayouts and a TextView. Both inflate methods end in bind, which looks up every child
 * by ID in a fixed order and passes them to the private constructor. The first lookup that finds
 * nothing stops the rest and throws a NullPointerException naming that ID, so every field of a
 * returned instance is set.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torderia.amor.R;

public final class UiMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View bgNav;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivFold;

  @NonNull
  public final AppCompatImageView ivNavHome;

  @NonNull
  public final AppCompatImageView ivNavMessage;

  @NonNull
  public final AppCompatImageView ivNavMy;

  @NonNull
  public final AppCompatImageView ivNavTask;

  @NonNull
  public final ConstraintLayout livePopup;

  @NonNull
  public final FrameLayout navHome;

  /**
   * navMessage is a ConstraintLayout while navHome, navMy and navTask are FrameLayouts. Each
   * lookup assigns to its declared type, so changing a container's class in the layout needs the
   * matching type here and in bind.
   */
  @NonNull
  public final ConstraintLayout navMessage;

  @NonNull
  public final FrameLayout navMy;

  @NonNull
  public final FrameLayout navTask;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only route to an instance; the argument order matches the order of
   * lookups in bind.
   */
  private UiMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bgNav,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivFold,
      @NonNull AppCompatImageView ivNavHome, @NonNull AppCompatImageView ivNavMessage,
      @NonNull AppCompatImageView ivNavMy, @NonNull AppCompatImageView ivNavTask,
      @NonNull ConstraintLayout livePopup, @NonNull FrameLayout navHome,
      @NonNull ConstraintLayout navMessage, @NonNull FrameLayout navMy,
      @NonNull FrameLayout navTask, @NonNull TextView tvMessageTips, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgNav = bgNav;
    this.ivCover = ivCover;
    this.ivFold = ivFold;
    this.ivNavHome = ivNavHome;
    this.ivNavMessage = ivNavMessage;
    this.ivNavMy = ivNavMy;
    this.ivNavTask = ivNavTask;
    this.livePopup = livePopup;
    this.navHome = navHome;
    this.navMessage = navMessage;
    this.navMy = navMy;
    this.navTask = navTask;
    this.tvMessageTips = tvMessageTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container; the caller supplies
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching stays false so the returned root is the inflated layout; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.ui_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups, so a break leaves it at the first
    // missing ID. If navMy is absent, the ten lookups before it succeed, id equals R.id.navMy, and
    // navTask, tvMessageTips and viewPager are never looked up.
    missingId: {
      id = R.id.bgNav;
      View bgNav = ViewBindings.findChildViewById(rootView, id);
      if (bgNav == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFold;
      AppCompatImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ivNavHome;
      AppCompatImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ivNavMessage;
      AppCompatImageView ivNavMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMessage == null) {
        break missingId;
      }

      id = R.id.ivNavMy;
      AppCompatImageView ivNavMy = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMy == null) {
        break missingId;
      }

      id = R.id.ivNavTask;
      AppCompatImageView ivNavTask = ViewBindings.findChildViewById(rootView, id);
      if (ivNavTask == null) {
        break missingId;
      }

      id = R.id.livePopup;
      // A view under this ID of any other class makes this assignment throw ClassCastException
      // rather than reach the null check.
      ConstraintLayout livePopup = ViewBindings.findChildViewById(rootView, id);
      if (livePopup == null) {
        break missingId;
      }

      id = R.id.navHome;
      FrameLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMessage;
      ConstraintLayout navMessage = ViewBindings.findChildViewById(rootView, id);
      if (navMessage == null) {
        break missingId;
      }

      id = R.id.navMy;
      FrameLayout navMy = ViewBindings.findChildViewById(rootView, id);
      if (navMy == null) {
        break missingId;
      }

      id = R.id.navTask;
      FrameLayout navTask = ViewBindings.findChildViewById(rootView, id);
      if (navTask == null) {
        break missingId;
      }

      id = R.id.tvMessageTips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new UiMainBinding((ConstraintLayout) rootView, bgNav, ivCover, ivFold, ivNavHome,
          ivNavMessage, ivNavMy, ivNavTask, livePopup, navHome, navMessage, navMy, navTask,
          tvMessageTips, viewPager);
    }
    // Reached only by a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
