/*
 * Binds the dialog_live_gift layout, a LinearLayout root with the TextViews tvLuckyReward and
 * tvSelectGift and a RecyclerView. inflate creates the tree and passes its root to bind, which
 * looks the three views up in order and returns a holder only when each is present.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;

public final class DialogLiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLuckyReward;

  @NonNull
  public final TextView tvSelectGift;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLiveGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLuckyReward, @NonNull TextView tvSelectGift, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvLuckyReward = tvLuckyReward;
    this.tvSelectGift = tvSelectGift;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params; attach stays false so bind receives the
    // inflated root rather than parent, and the explicit add below needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLuckyReward;
      TextView tvLuckyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyReward == null) {
        break missingId;
      }

      id = R.id.tvSelectGift;
      TextView tvSelectGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGift == null) {
        break missingId;
      }

      // The RecyclerView is looked up last; reaching it means both text views exist, so a failure
      // here reports R.id.recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogLiveGiftBinding((LinearLayout) rootView, tvLuckyReward, tvSelectGift, recyclerView);
    }
    // getResourceName maps the id held at the time of the break to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
