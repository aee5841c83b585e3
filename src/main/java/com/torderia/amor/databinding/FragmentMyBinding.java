/*
 * Binds the views of the fragment_my layout to typed fields, so callers can reach each child
 * without calling findViewById themselves. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind. A caller can also call bind
 * directly on a root it already holds. bind looks up every child ID in a fixed order and only then
 * calls the private constructor, which stores the found views in final fields; if a child is
 * missing, the sequence stops and bind throws instead. Once built, the object only hands out the
 * references it was given, and getRoot returns the scroll view that contains them all.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.torderia.amor.R;
import com.torderia.amor.live.view.CharmTagView;
import com.torderia.amor.mvp.view.StrokeTextView;

/**
 * Holds the root plus one reference for each required child of the layout. All are set once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from; inflating again yields a new tree and needs a new binding.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView, so callers get the scroll view without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * One of two RecyclerView children. This one comes from R.id.albumRecyclerView and
     * rvPrivateAlbum from its own ID, so an adapter or layout manager set on one has no effect on
     * the other.
     */
    @NonNull
    public final RecyclerView albumRecyclerView;

    /**
     * Each of the five LinearLayout fields maps to the ID of the same name. Because they are
     * final, listeners attached to these instances stay valid for the life of the binding.
     */
    @NonNull
    public final LinearLayout btnFollowers;

    @NonNull
    public final LinearLayout btnFollowing;

    @NonNull
    public final LinearLayout btnIdCopy;

    @NonNull
    public final LinearLayout btnMoments;

    @NonNull
    public final LinearLayout btnVisitor;

    /**
     * Declared as ShadowLayout from the com.lihang library. bind assigns the looked-up view to
     * this type, so the layout must declare a ShadowLayout, or a subclass of it, under this ID, or
     * the lookup fails with ClassCastException.
     */
    @NonNull
    public final ShadowLayout cardView;

    /**
     * Typed as the app's own CharmTagView, so the layout entry under this ID must be that class or
     * a subclass of it.
     */
    @NonNull
    public final CharmTagView charmTagView;

    @NonNull
    public final ConstraintLayout clInviteFriends;

    @NonNull
    public final ConstraintLayout clPrivateAlbum;

    /**
     * icon4, icon5 and icon8 are plain ImageView, while icon6 is AppCompatImageView. Each declared
     * type must match what the layout holds under that ID, because bind casts to it.
     */
    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final AppCompatImageView icon6;

    @NonNull
    public final ImageView icon8;

    @NonNull
    public final ConstraintLayout itemAlbum;

    @NonNull
    public final TextView itemBeauty;

    @NonNull
    public final TextView itemBlackList;

    @NonNull
    public final ConstraintLayout itemCharmLevel;

    @NonNull
    public final ConstraintLayout itemCover;

    @NonNull
    public final ConstraintLayout itemIncome;

    @NonNull
    public final TextView itemLevel;

    @NonNull
    public final TextView itemSetting;

    @NonNull
    public final ConstraintLayout itemVideo;

    /**
     * Five image fields use AppCompatImageView and the others use ImageView. Changing a view's
     * class in the layout means changing the field type here, and the matching local variable in
     * bind, to a type the new view can be assigned to.
     */
    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivCharmLevelArrow;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivPrivateAlbum;

    @NonNull
    public final AppCompatImageView ivPunishment;

    @NonNull
    public final AppCompatImageView ivRegion;

    /**
     * Separate from albumRecyclerView; see that field for how the two stay independent.
     */
    @NonNull
    public final RecyclerView rvPrivateAlbum;

    /**
     * Typed as StrokeTextView from the app's mvp.view package rather than TextView, so a plain
     * TextView in the layout under this ID would fail the cast in bind.
     */
    @NonNull
    public final StrokeTextView tv1;

    @NonNull
    public final TextView tvCoverStatus;

    @NonNull
    public final TextView tvCoverTitle;

    @NonNull
    public final TextView tvFollowersNum;

    @NonNull
    public final TextView tvFollowingNum;

    @NonNull
    public final TextView tvGemsBalance;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvIncomeNum;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvMoments;

    @NonNull
    public final TextView tvNickName;

    /**
     * Filled from R.id.tv_user_id, unlike the other fields, whose names match their IDs exactly.
     * Renaming that ID in the layout requires changing the lookup in bind as well.
     */
    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView tvVideoUploadStatus;

    @NonNull
    public final TextView tvVisitorNum;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. Arguments are stored as given. Their order must match the call in bind exactly,
     * because many neighbouring parameters share a type, so a swap would still compile but wire
     * the wrong view to a field.
     */
    private FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView albumRecyclerView,
            @NonNull LinearLayout btnFollowers, @NonNull LinearLayout btnFollowing, @NonNull LinearLayout btnIdCopy,
            @NonNull LinearLayout btnMoments, @NonNull LinearLayout btnVisitor, @NonNull ShadowLayout cardView,
            @NonNull CharmTagView charmTagView, @NonNull ConstraintLayout clInviteFriends,
            @NonNull ConstraintLayout clPrivateAlbum, @NonNull ImageView icon4, @NonNull ImageView icon5,
            @NonNull AppCompatImageView icon6, @NonNull ImageView icon8, @NonNull ConstraintLayout itemAlbum,
            @NonNull TextView itemBeauty, @NonNull TextView itemBlackList, @NonNull ConstraintLayout itemCharmLevel,
            @NonNull ConstraintLayout itemCover, @NonNull ConstraintLayout itemIncome, @NonNull TextView itemLevel, @NonNull TextView itemSetting,
            @NonNull ConstraintLayout itemVideo, @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivCharmLevelArrow, @NonNull ImageView ivCover, @NonNull ImageView ivEdit,
            @NonNull ImageView ivPrivateAlbum, @NonNull AppCompatImageView ivPunishment,
            @NonNull AppCompatImageView ivRegion, @NonNull RecyclerView rvPrivateAlbum, @NonNull StrokeTextView tv1,
            @NonNull TextView tvCoverStatus, @NonNull TextView tvCoverTitle, @NonNull TextView tvFollowersNum,
            @NonNull TextView tvFollowingNum, @NonNull TextView tvGemsBalance, @NonNull TextView tvIncome,
            @NonNull TextView tvIncomeNum, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
            @NonNull TextView tvMoments, @NonNull TextView tvNickName, @NonNull TextView tvUserId,
            @NonNull TextView tvVideoTitle, @NonNull TextView tvVideoUploadStatus, @NonNull TextView tvVisitorNum) {
        this.rootView = rootView;
        this.albumRecyclerView = albumRecyclerView;
        this.btnFollowers = btnFollowers;
        this.btnFollowing = btnFollowing;
        this.btnIdCopy = btnIdCopy;
        this.btnMoments = btnMoments;
        this.btnVisitor = btnVisitor;
        this.cardView = cardView;
        this.charmTagView = charmTagView;
        this.clInviteFriends = clInviteFriends;
        this.clPrivateAlbum = clPrivateAlbum;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon8 = icon8;
        this.itemAlbum = itemAlbum;
        this.itemBeauty = itemBeauty;
        this.itemBlackList = itemBlackList;
        this.itemCharmLevel = itemCharmLevel;
        this.itemCover = itemCover;
        this.itemIncome = itemIncome;
        this.itemLevel = itemLevel;
        this.itemSetting = itemSetting;
        this.itemVideo = itemVideo;
        this.ivAvatar = ivAvatar;
        this.ivCharmLevelArrow = ivCharmLevelArrow;
        this.ivCover = ivCover;
        this.ivEdit = ivEdit;
        this.ivPrivateAlbum = ivPrivateAlbum;
        this.ivPunishment = ivPunishment;
        this.ivRegion = ivRegion;
        this.rvPrivateAlbum = rvPrivateAlbum;
        this.tv1 = tv1;
        this.tvCoverStatus = tvCoverStatus;
        this.tvCoverTitle = tvCoverTitle;
        this.tvFollowersNum = tvFollowersNum;
        this.tvFollowingNum = tvFollowingNum;
        this.tvGemsBalance = tvGemsBalance;
        this.tvIncome = tvIncome;
        this.tvIncomeNum = tvIncomeNum;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvMoments = tvMoments;
        this.tvNickName = tvNickName;
        this.tvUserId = tvUserId;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoUploadStatus = tvVideoUploadStatus;
        this.tvVisitorNum = tvVisitorNum;
    }

    /**
     * Returns the same NestedScrollView that bind received on every call. On the inflate paths,
     * this is the root view produced from fragment_my.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check. When it is false, parent may be null and is only used for layout params.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build the root's
        // layout params from that container, while returning the inflated root itself rather than
        // the parent. That matters because bind must run on the fragment_my root, not on the
        // container.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            // The root is added before bind runs. If a required child is missing, the exception is
            // thrown after the view has already joined parent's hierarchy.
            parent.addView(root);
        }
        // bind receives the freshly inflated root and throws NullPointerException if fragment_my
        // lacks any required ID.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains every required ID and whose own class is
     * NestedScrollView. The cast to NestedScrollView happens only after all 47 lookups succeed, so
     * a wrong root type surfaces as ClassCastException, not as a missing-view message.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labelled block lets each failed lookup jump straight past the return to the throw,
        // with id still holding the ID that was not found. For example, if only ivCover is absent,
        // lookups succeed up to ivCharmLevelArrow, id becomes R.id.ivCover, the null check breaks
        // out, and the message names ivCover. The order of the lookups decides which ID is
        // reported when several are missing.
        missingId: {
            id = R.id.albumRecyclerView;
            // findChildViewById returns a view typed to the local variable. So a child that exists
            // under this ID but has an incompatible class fails with ClassCastException here,
            // instead of reaching the null check.
            RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (albumRecyclerView == null) {
                break missingId;
            }

            id = R.id.btnFollowers;
            LinearLayout btnFollowers = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowers == null) {
                break missingId;
            }

            id = R.id.btnFollowing;
            LinearLayout btnFollowing = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowing == null) {
                break missingId;
            }

            id = R.id.btnIdCopy;
            LinearLayout btnIdCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnIdCopy == null) {
                break missingId;
            }

            id = R.id.btnMoments;
            LinearLayout btnMoments = ViewBindings.findChildViewById(rootView, id);
            if (btnMoments == null) {
                break missingId;
            }

            id = R.id.btnVisitor;
            LinearLayout btnVisitor = ViewBindings.findChildViewById(rootView, id);
            if (btnVisitor == null) {
                break missingId;
            }

            id = R.id.cardView;
            ShadowLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.charmTagView;
            CharmTagView charmTagView = ViewBindings.findChildViewById(rootView, id);
            if (charmTagView == null) {
                break missingId;
            }

            id = R.id.clInviteFriends;
            ConstraintLayout clInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (clInviteFriends == null) {
                break missingId;
            }

            id = R.id.clPrivateAlbum;
            ConstraintLayout clPrivateAlbum = ViewBindings.findChildViewById(rootView, id);
            if (clPrivateAlbum == null) {
                break missingId;
            }

            id = R.id.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.icon5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.icon6;
            AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = R.id.icon8;
            ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = R.id.itemAlbum;
            ConstraintLayout itemAlbum = ViewBindings.findChildViewById(rootView, id);
            if (itemAlbum == null) {
                break missingId;
            }

            id = R.id.itemBeauty;
            TextView itemBeauty = ViewBindings.findChildViewById(rootView, id);
            if (itemBeauty == null) {
                break missingId;
            }

            id = R.id.itemBlackList;
            TextView itemBlackList = ViewBindings.findChildViewById(rootView, id);
            if (itemBlackList == null) {
                break missingId;
            }

            id = R.id.itemCharmLevel;
            ConstraintLayout itemCharmLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemCharmLevel == null) {
                break missingId;
            }

            id = R.id.itemCover;
            ConstraintLayout itemCover = ViewBindings.findChildViewById(rootView, id);
            if (itemCover == null) {
                break missingId;
            }

            id = R.id.itemIncome;
            ConstraintLayout itemIncome = ViewBindings.findChildViewById(rootView, id);
            if (itemIncome == null) {
                break missingId;
            }

            id = R.id.itemLevel;
            TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemLevel == null) {
                break missingId;
            }

            id = R.id.itemSetting;
            TextView itemSetting = ViewBindings.findChildViewById(rootView, id);
            if (itemSetting == null) {
                break missingId;
            }

            id = R.id.itemVideo;
            ConstraintLayout itemVideo = ViewBindings.findChildViewById(rootView, id);
            if (itemVideo == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCharmLevelArrow;
            AppCompatImageView ivCharmLevelArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCharmLevelArrow == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivPrivateAlbum;
            ImageView ivPrivateAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivateAlbum == null) {
                break missingId;
            }

            id = R.id.ivPunishment;
            AppCompatImageView ivPunishment = ViewBindings.findChildViewById(rootView, id);
            if (ivPunishment == null) {
                break missingId;
            }

            id = R.id.ivRegion;
            AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
            if (ivRegion == null) {
                break missingId;
            }

            id = R.id.rvPrivateAlbum;
            RecyclerView rvPrivateAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvPrivateAlbum == null) {
                break missingId;
            }

            id = R.id.tv1;
            StrokeTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvCoverStatus;
            TextView tvCoverStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverStatus == null) {
                break missingId;
            }

            id = R.id.tvCoverTitle;
            TextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCoverTitle == null) {
                break missingId;
            }

            id = R.id.tvFollowersNum;
            TextView tvFollowersNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersNum == null) {
                break missingId;
            }

            id = R.id.tvFollowingNum;
            TextView tvFollowingNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingNum == null) {
                break missingId;
            }

            id = R.id.tvGemsBalance;
            TextView tvGemsBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvGemsBalance == null) {
                break missingId;
            }

            id = R.id.tvIncome;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tvIncomeNum;
            TextView tvIncomeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeNum == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tvLabel2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tvMoments;
            TextView tvMoments = ViewBindings.findChildViewById(rootView, id);
            if (tvMoments == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // The only lookup whose resource name differs from its local variable. The layout
            // declares this view as tv_user_id, and the underscore form must stay in sync with
            // this line.
            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.tvVideoUploadStatus;
            TextView tvVideoUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUploadStatus == null) {
                break missingId;
            }

            id = R.id.tvVisitorNum;
            TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitorNum == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. The arguments must follow
            // the constructor's parameter order exactly; the compiler catches only swaps between
            // different types.
            return new FragmentMyBinding((NestedScrollView) rootView, albumRecyclerView, btnFollowers, btnFollowing,
                    btnIdCopy, btnMoments, btnVisitor, cardView, charmTagView, clInviteFriends, clPrivateAlbum, icon4,
                    icon5, icon6, icon8, itemAlbum, itemBeauty, itemBlackList, itemCharmLevel, itemCover, itemIncome,
                    itemLevel, itemSetting, itemVideo, ivAvatar, ivCharmLevelArrow, ivCover, ivEdit, ivPrivateAlbum, ivPunishment,
                    ivRegion, rvPrivateAlbum, tv1, tvCoverStatus, tvCoverTitle, tvFollowersNum, tvFollowingNum,
                    tvGemsBalance, tvIncome, tvIncomeNum, tvLabel1, tvLabel2, tvMoments, tvNickName, tvUserId,
                    tvVideoTitle, tvVideoUploadStatus, tvVisitorNum);
        }
        // getResourceName yields the full name, for example "com.torderia.amor:id/tvVisitorNum",
        // so the message names the exact view to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, consistent with the @NonNull fields.
        // Only the first missing ID is named, so after adding it to the layout, bind may still
        // fail on a later one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
