/*
 * Binds the fragment_only_recycleview layout, a ConstraintLayout root holding a SmartRefreshLayout
 * and a RecyclerView. inflate creates the tree and calls bind, which resolves both children by id.
 * It builds the binding only when both exist, and otherwise throws with the missing id's resource
 * name.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.torderia.amor.R;

public final class FragmentOnlyRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlCommRecom;

  @NonNull
  public final RecyclerView rvCommRecom;

  private FragmentOnlyRecycleviewBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout srlCommRecom, @NonNull RecyclerView rvCommRecom) {
    this.rootView = rootView;
    this.srlCommRecom = srlCommRecom;
    this.rvCommRecom = rvCommRecom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params while bind still
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_only_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh layout is checked first, so if both views are absent the error names
      // srlCommRecom. rvCommRecom is searched from the root as well, not from inside the refresh
      // layout.
      id = R.id.srlCommRecom;
      SmartRefreshLayout srlCommRecom = ViewBindings.findChildViewById(rootView, id);
      if (srlCommRecom == null) {
        break missingId;
      }

      id = R.id.rvCommRecom;
      RecyclerView rvCommRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvCommRecom == null) {
        break missingId;
      }

      return new FragmentOnlyRecycleviewBinding((ConstraintLayout) rootView, srlCommRecom, rvCommRecom);
    }
    // Runs only after a break; the thrown NullPointerException carries the resource name from
    // getResourceName, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
