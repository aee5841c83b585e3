/*
 * Wraps the fm_rel_personal_auth_step3 layout, whose root is a FrameLayout, and exposes sixteen
 * required children: a RecyclerView, two EditTexts, two ChipGroups, image and text views and two
 * nested containers. inflate builds the tree from the layout resource and passes it to bind; bind
 * may also be given a tree inflated elsewhere. bind finds each child by id in the order the fields
 * are declared and either builds the binding or throws naming the first missing id. The tvAuthInfo
 * fields map to snake_case ids such as tv_auth_info_album, so field names and layout ids differ
 * here.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.torderia.amor.R;

/**
 * The root type here is FrameLayout, so getRoot and the cast in bind both use that type; changing
 * the layout's root element means changing both.
 */
public final class FmRelPersonalAuthStep3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is bound; no adapter or layout manager is set here, and the RecyclerView shows
   * no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editAuthInfoIntro;

  @NonNull
  public final EditText editAuthInfoNickname;

  @NonNull
  public final ImageView radAuthInfoAvatar;

  @NonNull
  public final ChipGroup selectedTagChipGroup;

  @NonNull
  public final ChipGroup tagChipGroup;

  @NonNull
  public final TextView tvAuthInfoAlbum;

  @NonNull
  public final TextView tvAuthInfoAvatar;

  @NonNull
  public final TextView tvAuthInfoIntro;

  @NonNull
  public final TextView tvAuthInfoNickname;

  @NonNull
  public final TextView tvAvatarDesc;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final FrameLayout view2;

  /**
   * Arguments arrive in the same order as bind's lookups; since all come from bind after null
   * checks, every public field is non-null.
   */
  private FmRelPersonalAuthStep3Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView albumRecyclerView, @NonNull ImageView avatarBg,
      @NonNull TextView btnSubmit, @NonNull EditText editAuthInfoIntro,
      @NonNull EditText editAuthInfoNickname, @NonNull ImageView radAuthInfoAvatar,
      @NonNull ChipGroup selectedTagChipGroup, @NonNull ChipGroup tagChipGroup,
      @NonNull TextView tvAuthInfoAlbum, @NonNull TextView tvAuthInfoAvatar,
      @NonNull TextView tvAuthInfoIntro, @NonNull TextView tvAuthInfoNickname,
      @NonNull TextView tvAvatarDesc, @NonNull TextView tvLanguage,
      @NonNull ConstraintLayout view1, @NonNull FrameLayout view2) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.avatarBg = avatarBg;
    this.btnSubmit = btnSubmit;
    this.editAuthInfoIntro = editAuthInfoIntro;
    this.editAuthInfoNickname = editAuthInfoNickname;
    this.radAuthInfoAvatar = radAuthInfoAvatar;
    this.selectedTagChipGroup = selectedTagChipGroup;
    this.tagChipGroup = tagChipGroup;
    this.tvAuthInfoAlbum = tvAuthInfoAlbum;
    this.tvAuthInfoAvatar = tvAuthInfoAvatar;
    this.tvAuthInfoIntro = tvAuthInfoIntro;
    this.tvAuthInfoNickname = tvAuthInfoNickname;
    this.tvAvatarDesc = tvAvatarDesc;
    this.tvLanguage = tvLanguage;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRelPersonalAuthStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachToParent true adds the root
   * afterwards and then needs a non-null parent, while the one-argument inflate passes null and
   * false.
   */
  @NonNull
  public static FmRelPersonalAuthStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_rel_personal_auth_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRelPersonalAuthStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the sixteen lookups, so after a break it names the view
    // that was missing; views after it are never looked up.
    missingId: {
      id = R.id.albumRecyclerView;
      // findChildViewById is generic, so the RecyclerView type is checked only by the cast at this
      // assignment; a view with this id but of another class throws ClassCastException instead of
      // the missing-view error.
      RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.avatarBg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAuthInfoIntro;
      EditText editAuthInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (editAuthInfoIntro == null) {
        break missingId;
      }

      id = R.id.editAuthInfoNickname;
      EditText editAuthInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (editAuthInfoNickname == null) {
        break missingId;
      }

      id = R.id.radAuthInfoAvatar;
      ImageView radAuthInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (radAuthInfoAvatar == null) {
        break missingId;
      }

      id = R.id.selectedTagChipGroup;
      ChipGroup selectedTagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagChipGroup == null) {
        break missingId;
      }

      id = R.id.tagChipGroup;
      ChipGroup tagChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagChipGroup == null) {
        break missingId;
      }

      // From here four ids are snake_case while the fields are camelCase; these lines fix the
      // mapping, e.g. R.id.tv_auth_info_album fills tvAuthInfoAlbum.
      id = R.id.tv_auth_info_album;
      TextView tvAuthInfoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_auth_info_avatar;
      TextView tvAuthInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_auth_info_intro;
      TextView tvAuthInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfoIntro == null) {
        break missingId;
      }

      id = R.id.tv_auth_info_nickname;
      TextView tvAuthInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfoNickname == null) {
        break missingId;
      }

      id = R.id.tvAvatarDesc;
      TextView tvAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view2 is found among the root's descendants, so it is a different view from the root even
      // though both are FrameLayouts.
      id = R.id.view2;
      FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a FrameLayout; a root of any other type throws
      // here after all sixteen lookups have succeeded.
      return new FmRelPersonalAuthStep3Binding((FrameLayout) rootView, albumRecyclerView, avatarBg,
          btnSubmit, editAuthInfoIntro, editAuthInfoNickname, radAuthInfoAvatar,
          selectedTagChipGroup, tagChipGroup, tvAuthInfoAlbum, tvAuthInfoAvatar, tvAuthInfoIntro,
          tvAuthInfoNickname, tvAvatarDesc, tvLanguage, view1, view2);
    }
    // Reached only by break; e.g. if tagChipGroup is absent the message ends with
    // com.torderia.amor:id/tagChipGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
