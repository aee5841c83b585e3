/*
 * Holds typed references to the views of the activity_im layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate method, which passes
 * the new root to bind, or hands an already inflated root straight to bind. bind resolves each id
 * in a fixed order and builds an instance only when every lookup succeeds; otherwise it throws,
 * naming the first id that was not found. The included gift area is held as its own
 * IncludeGiftLayoutBinding rather than as a plain view. Every field is final, so the references
 * never change after construction.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.im.widget.RecordButton;
import com.torderia.amor.live.animPlayer.AnimPlayerView;
import com.torderia.amor.live.view.WealthTagView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityImBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; it is the view passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AnimPlayerView animPlayerView;

    public final ImageView btnImVoiceSwitch;

    public final TextView btnTitleBack;

    public final EditText editIMSend;

    public final FrameLayout flMore;

    public final ImageView iBtnSendMessage;

    public final AppCompatImageView ivVehicle;

    public final ConstraintLayout layoutTitle;

    public final AppCompatImageView llAlbum;

    /**
     * Child binding built in bind from the view with id llGiftLayout; callers reach the views of
     * the included layout through it.
     */
    public final IncludeGiftLayoutBinding llGiftLayout;

    public final ConstraintLayout llIMBottomButton;

    public final AppCompatImageView llIMGift;

    public final ConstraintLayout llIMSend;

    public final LinearLayout llIMVoice;

    public final AppCompatImageView llPicture;

    public final RecordButton rbtnImVoice;

    public final RelativeLayout rlIMBottomLayout;

    public final RecyclerView rvIM;

    public final SmartRefreshLayout srlIM;

    public final SVGAImageView svgaIM;

    public final TextView tvTitle;

    public final ImageView tvVipTag;

    public final View vImRecordBg;

    public final ConstraintLayout vehicleContainer;

    public final WealthTagView wealthTagView;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument;
     * the parameters follow the field order one to one.
     */
    private ActivityImBinding(ConstraintLayout rootView, AnimPlayerView animPlayerView,
            ImageView btnImVoiceSwitch, TextView btnTitleBack, EditText editIMSend,
            FrameLayout flMore, ImageView iBtnSendMessage, AppCompatImageView ivVehicle,
            ConstraintLayout layoutTitle, AppCompatImageView llAlbum,
            IncludeGiftLayoutBinding llGiftLayout, ConstraintLayout llIMBottomButton,
            AppCompatImageView llIMGift, ConstraintLayout llIMSend, LinearLayout llIMVoice,
            AppCompatImageView llPicture, RecordButton rbtnImVoice, RelativeLayout rlIMBottomLayout,
            RecyclerView rvIM, SmartRefreshLayout srlIM, SVGAImageView svgaIM, TextView tvTitle,
            ImageView tvVipTag, View vImRecordBg, ConstraintLayout vehicleContainer,
            WealthTagView wealthTagView) {
        this.rootView = rootView;
        this.animPlayerView = animPlayerView;
        this.btnImVoiceSwitch = btnImVoiceSwitch;
        this.btnTitleBack = btnTitleBack;
        this.editIMSend = editIMSend;
        this.flMore = flMore;
        this.iBtnSendMessage = iBtnSendMessage;
        this.ivVehicle = ivVehicle;
        this.layoutTitle = layoutTitle;
        this.llAlbum = llAlbum;
        this.llGiftLayout = llGiftLayout;
        this.llIMBottomButton = llIMBottomButton;
        this.llIMGift = llIMGift;
        this.llIMSend = llIMSend;
        this.llIMVoice = llIMVoice;
        this.llPicture = llPicture;
        this.rbtnImVoice = rbtnImVoice;
        this.rlIMBottomLayout = rlIMBottomLayout;
        this.rvIM = rvIM;
        this.srlIM = srlIM;
        this.svgaIM = svgaIM;
        this.tvTitle = tvTitle;
        this.tvVipTag = tvVipTag;
        this.vImRecordBg = vImRecordBg;
        this.vehicleContainer = vehicleContainer;
        this.wealthTagView = wealthTagView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater does not apply the
     * layout parameters declared on the layout's root.
     */
    public static ActivityImBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; a null parent with true ends in a NullPointerException.
     */
    public static ActivityImBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes attachToRoot as false and adds the view itself, so the inflater returns
        // the layout's own root rather than the parent, and bind can cast that root to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after the view is added, so if a required id is missing, the exception is
        // thrown with the view already attached to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere; the root must be a ConstraintLayout, or the cast
     * in the final constructor call throws ClassCastException after all lookups have passed.
     */
    public static ActivityImBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before its lookup, so on a break, id holds the one that failed;
            // for example, if editIMSend is absent, the first three lookups pass and the exception
            // names the editIMSend resource.
            id = R.id.animPlayerView;
            // The result is typed by the declared local type, so a view of another class under
            // this id fails with ClassCastException instead of being reported as missing.
            AnimPlayerView animPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (animPlayerView == null) {
                break missingId;
            }

            id = R.id.btnImVoiceSwitch;
            ImageView btnImVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnImVoiceSwitch == null) {
                break missingId;
            }

            id = R.id.btn_title_back;
            TextView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (btnTitleBack == null) {
                break missingId;
            }

            id = R.id.editIMSend;
            EditText editIMSend = ViewBindings.findChildViewById(rootView, id);
            if (editIMSend == null) {
                break missingId;
            }

            id = R.id.flMore;
            FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.iBtnSendMessage;
            ImageView iBtnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (iBtnSendMessage == null) {
                break missingId;
            }

            id = R.id.ivVehicle;
            AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
            if (ivVehicle == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.llAlbum;
            AppCompatImageView llAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llAlbum == null) {
                break missingId;
            }

            id = R.id.llGiftLayout;
            // Fetched as a plain View, because only the child binding needs the concrete views
            // inside the included layout.
            View llGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (llGiftLayout == null) {
                break missingId;
            }
            // The child binding is created before the remaining ids are checked, so any exception
            // thrown by IncludeGiftLayoutBinding.bind surfaces before later lookups in this layout
            // run.
            IncludeGiftLayoutBinding binding_llGiftLayout = IncludeGiftLayoutBinding.bind(llGiftLayout);

            id = R.id.llIMBottomButton;
            ConstraintLayout llIMBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (llIMBottomButton == null) {
                break missingId;
            }

            id = R.id.llIMGift;
            AppCompatImageView llIMGift = ViewBindings.findChildViewById(rootView, id);
            if (llIMGift == null) {
                break missingId;
            }

            id = R.id.llIMSend;
            ConstraintLayout llIMSend = ViewBindings.findChildViewById(rootView, id);
            if (llIMSend == null) {
                break missingId;
            }

            id = R.id.llIMVoice;
            LinearLayout llIMVoice = ViewBindings.findChildViewById(rootView, id);
            if (llIMVoice == null) {
                break missingId;
            }

            id = R.id.llPicture;
            AppCompatImageView llPicture = ViewBindings.findChildViewById(rootView, id);
            if (llPicture == null) {
                break missingId;
            }

            id = R.id.rbtnImVoice;
            RecordButton rbtnImVoice = ViewBindings.findChildViewById(rootView, id);
            if (rbtnImVoice == null) {
                break missingId;
            }

            id = R.id.rlIMBottomLayout;
            RelativeLayout rlIMBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlIMBottomLayout == null) {
                break missingId;
            }

            id = R.id.rvIM;
            RecyclerView rvIM = ViewBindings.findChildViewById(rootView, id);
            if (rvIM == null) {
                break missingId;
            }

            id = R.id.srlIM;
            SmartRefreshLayout srlIM = ViewBindings.findChildViewById(rootView, id);
            if (srlIM == null) {
                break missingId;
            }

            id = R.id.svgaIM;
            SVGAImageView svgaIM = ViewBindings.findChildViewById(rootView, id);
            if (svgaIM == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVipTag;
            ImageView tvVipTag = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTag == null) {
                break missingId;
            }

            id = R.id.vImRecordBg;
            // Declared as a plain View, so any view class under this id is accepted.
            View vImRecordBg = ViewBindings.findChildViewById(rootView, id);
            if (vImRecordBg == null) {
                break missingId;
            }

            id = R.id.vehicleContainer;
            ConstraintLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
            if (vehicleContainer == null) {
                break missingId;
            }

            id = R.id.wealthTagView;
            WealthTagView wealthTagView = ViewBindings.findChildViewById(rootView, id);
            if (wealthTagView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root is cast only here.
            return new ActivityImBinding((ConstraintLayout) rootView, animPlayerView,
                    btnImVoiceSwitch, btnTitleBack, editIMSend, flMore, iBtnSendMessage,
                    ivVehicle, layoutTitle, llAlbum, binding_llGiftLayout, llIMBottomButton,
                    llIMGift, llIMSend, llIMVoice, llPicture, rbtnImVoice, rlIMBottomLayout,
                    rvIM, srlIM, svgaIM, tvTitle, tvVipTag, vImRecordBg, vehicleContainer,
                    wealthTagView);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so code that catches that type also catches a
        // missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
