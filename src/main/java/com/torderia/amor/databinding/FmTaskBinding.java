/*
 * Wraps the view tree of the fm_task layout in one object whose public final fields give typed,
 * non-null access to its child views. Either inflate method inflates that layout and passes the
 * resulting root to bind. Bind looks up each child by id in a fixed order and returns a fully
 * populated instance, or throws as soon as one id is not found. Five of the fields are not views
 * but nested bindings, built by handing the found view to the bind method of FmTaskChild1Binding
 * through FmTaskChild5Binding, so the checks made by those bind methods run as part of this one.
 * Instances hold no other state and do not change after construction.
 */
package com.torderia.amor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderia.amor.R;
import com.torderia.amor.mvp.view.LevelProgressView;

/**
 * Every field is assigned exactly once, and only by the private constructor that bind calls, so a
 * caller that got an instance from inflate or bind can use any field without a null check.
 */
public final class FmTaskBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; it is exposed only through getRoot and is typed as
   * FrameLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the view with id R.id.asap, not the view itself; the children inside that view are
   * reached through this object rather than through lookups on this root.
   */
  @NonNull
  public final FmTaskChild5Binding asap;

  @NonNull
  public final FrameLayout btnMoreTask;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLiveStreamTask;

  @NonNull
  public final ConstraintLayout clStyleReachLevel;

  @NonNull
  public final ConstraintLayout clUnReachLevel;

  @NonNull
  public final FmTaskChild4Binding effectiveCall;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so the
   * referenced views' own visibility is overridden whenever the group's changes.
   */
  @NonNull
  public final Group incomeDiamondGroup;

  @NonNull
  public final LevelProgressView incomeDiamondsProgress;

  /**
   * Nested binding built by FmTaskChild1Binding.bind, so it carries that layout's llContent and
   * recyclerView, both already checked to be present.
   */
  @NonNull
  public final FmTaskChild1Binding incomeExplanation;

  @NonNull
  public final ImageView ivIconCall;

  @NonNull
  public final ImageView ivIconLiveTime;

  @NonNull
  public final Group liveGiftGroup;

  @NonNull
  public final LevelProgressView liveGiftProgress;

  @NonNull
  public final ConstraintLayout luckyGiftContainer;

  @NonNull
  public final LevelProgressView luckyGiftProgress;

  @NonNull
  public final Group specifyOnlineGroup;

  @NonNull
  public final LevelProgressView specifyOnlineTimeProgress;

  @NonNull
  public final FrameLayout taskList;

  @NonNull
  public final RecyclerView taskListRecyclerView;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  /**
   * Nested binding built by FmTaskChild2Binding.bind; its clContent and tvTitle are separate
   * fields from this class's fields of the same names, even though the same R.id constants are
   * used to find them.
   */
  @NonNull
  public final FmTaskChild2Binding trafficDescription;

  @NonNull
  public final TextView tvCurrentTaskTime;

  @NonNull
  public final TextView tvDiamondsCount;

  @NonNull
  public final TextView tvIncomeDiamonds;

  @NonNull
  public final TextView tvLiveGift;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvLuckyGiftDesc;

  @NonNull
  public final TextView tvLuckyGiftTime;

  @NonNull
  public final TextView tvSpecifyOnlineTime;

  @NonNull
  public final TextView tvTaskProgress1;

  @NonNull
  public final TextView tvTaskProgress2;

  @NonNull
  public final TextView tvTaskProgressTitle;

  @NonNull
  public final TextView tvTaskTotalBonus;

  /**
   * Declared as ImageView, not TextView, and looked up with R.id.tvTitle; FmTaskChild2Binding
   * looks up the same id as a TextView under its own root.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvTrafficDescriptionTitle;

  @NonNull
  public final TextView tvUnReachTips;

  @NonNull
  public final TextView tvUnReachTitle;

  @NonNull
  public final FmTaskChild3Binding videoCallTime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * parameters are stored as given, in the same order bind passes them.
   */
  private FmTaskBinding(@NonNull FrameLayout rootView, @NonNull FmTaskChild5Binding asap,
      @NonNull FrameLayout btnMoreTask, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clLiveStreamTask, @NonNull ConstraintLayout clStyleReachLevel,
      @NonNull ConstraintLayout clUnReachLevel, @NonNull FmTaskChild4Binding effectiveCall,
      @NonNull Group incomeDiamondGroup, @NonNull LevelProgressView incomeDiamondsProgress,
      @NonNull FmTaskChild1Binding incomeExplanation, @NonNull ImageView ivIconCall,
      @NonNull ImageView ivIconLiveTime, @NonNull Group liveGiftGroup,
      @NonNull LevelProgressView liveGiftProgress, @NonNull ConstraintLayout luckyGiftContainer,
      @NonNull LevelProgressView luckyGiftProgress, @NonNull Group specifyOnlineGroup,
      @NonNull LevelProgressView specifyOnlineTimeProgress, @NonNull FrameLayout taskList,
      @NonNull RecyclerView taskListRecyclerView, @NonNull RecyclerView taskRecyclerView,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull FmTaskChild2Binding trafficDescription, @NonNull TextView tvCurrentTaskTime,
      @NonNull TextView tvDiamondsCount, @NonNull TextView tvIncomeDiamonds,
      @NonNull TextView tvLiveGift, @NonNull TextView tvLuckyGiftCount,
      @NonNull TextView tvLuckyGiftDesc, @NonNull TextView tvLuckyGiftTime,
      @NonNull TextView tvSpecifyOnlineTime, @NonNull TextView tvTaskProgress1,
      @NonNull TextView tvTaskProgress2, @NonNull TextView tvTaskProgressTitle,
      @NonNull TextView tvTaskTotalBonus, @NonNull ImageView tvTitle,
      @NonNull TextView tvTrafficDescriptionTitle, @NonNull TextView tvUnReachTips,
      @NonNull TextView tvUnReachTitle, @NonNull FmTaskChild3Binding videoCallTime) {
    this.rootView = rootView;
    this.asap = asap;
    this.btnMoreTask = btnMoreTask;
    this.clContent = clContent;
    this.clLiveStreamTask = clLiveStreamTask;
    this.clStyleReachLevel = clStyleReachLevel;
    this.clUnReachLevel = clUnReachLevel;
    this.effectiveCall = effectiveCall;
    this.incomeDiamondGroup = incomeDiamondGroup;
    this.incomeDiamondsProgress = incomeDiamondsProgress;
    this.incomeExplanation = incomeExplanation;
    this.ivIconCall = ivIconCall;
    this.ivIconLiveTime = ivIconLiveTime;
    this.liveGiftGroup = liveGiftGroup;
    this.liveGiftProgress = liveGiftProgress;
    this.luckyGiftContainer = luckyGiftContainer;
    this.luckyGiftProgress = luckyGiftProgress;
    this.specifyOnlineGroup = specifyOnlineGroup;
    this.specifyOnlineTimeProgress = specifyOnlineTimeProgress;
    this.taskList = taskList;
    this.taskListRecyclerView = taskListRecyclerView;
    this.taskRecyclerView = taskRecyclerView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.trafficDescription = trafficDescription;
    this.tvCurrentTaskTime = tvCurrentTaskTime;
    this.tvDiamondsCount = tvDiamondsCount;
    this.tvIncomeDiamonds = tvIncomeDiamonds;
    this.tvLiveGift = tvLiveGift;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvLuckyGiftDesc = tvLuckyGiftDesc;
    this.tvLuckyGiftTime = tvLuckyGiftTime;
    this.tvSpecifyOnlineTime = tvSpecifyOnlineTime;
    this.tvTaskProgress1 = tvTaskProgress1;
    this.tvTaskProgress2 = tvTaskProgress2;
    this.tvTaskProgressTitle = tvTaskProgressTitle;
    this.tvTaskTotalBonus = tvTaskTotalBonus;
    this.tvTitle = tvTitle;
    this.tvTrafficDescriptionTitle = tvTrafficDescriptionTitle;
    this.tvUnReachTips = tvUnReachTips;
    this.tvUnReachTitle = tvUnReachTitle;
    this.videoCallTime = videoCallTime;
  }

  /**
   * Returns the same root that was passed to bind, so after inflate it is the view the layout
   * produced, whether or not it was then added to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the layout file are not
   * turned into layout parameters; a container it is later added to gives it default ones.
   */
  @NonNull
  public static FmTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root.
   */
  @NonNull
  public static FmTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, even when attaching, because inflating with true returns the parent
    // rather than the layout's root, and bind needs the root; a non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fm_task, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, giving the same result as inflating with attach
      // set to true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order of the fields and reports only the first one that is missing; views
   * found earlier are discarded when a later lookup fails. The passed view must be a FrameLayout,
   * or the final cast throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FmTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out of it with id still holding the failing id,
    // while the success path returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.asap;
      // ViewBindings.findChildViewById searches the views below rootView for the id and yields
      // null when none matches, which is what each check below tests.
      View asap = ViewBindings.findChildViewById(rootView, id);
      if (asap == null) {
        break missingId;
      }
      FmTaskChild5Binding binding_asap = FmTaskChild5Binding.bind(asap);

      id = R.id.btnMoreTask;
      FrameLayout btnMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTask == null) {
        break missingId;
      }

      // R.id.clContent is also looked up by FmTaskChild2Binding; here the search starts from this
      // root, and there it starts from the trafficDescription view, so each lookup returns a match
      // below its own starting point.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clLiveStreamTask;
      ConstraintLayout clLiveStreamTask = ViewBindings.findChildViewById(rootView, id);
      if (clLiveStreamTask == null) {
        break missingId;
      }

      id = R.id.clStyleReachLevel;
      ConstraintLayout clStyleReachLevel = ViewBindings.findChildViewById(rootView, id);
      if (clStyleReachLevel == null) {
        break missingId;
      }

      id = R.id.clUnReachLevel;
      ConstraintLayout clUnReachLevel = ViewBindings.findChildViewById(rootView, id);
      if (clUnReachLevel == null) {
        break missingId;
      }

      id = R.id.effectiveCall;
      View effectiveCall = ViewBindings.findChildViewById(rootView, id);
      if (effectiveCall == null) {
        break missingId;
      }
      FmTaskChild4Binding binding_effectiveCall = FmTaskChild4Binding.bind(effectiveCall);

      // Groups are found by id like any other view; the lookup only checks that the group is
      // present, not which views it references.
      id = R.id.incomeDiamondGroup;
      Group incomeDiamondGroup = ViewBindings.findChildViewById(rootView, id);
      if (incomeDiamondGroup == null) {
        break missingId;
      }

      id = R.id.incomeDiamondsProgress;
      LevelProgressView incomeDiamondsProgress = ViewBindings.findChildViewById(rootView, id);
      if (incomeDiamondsProgress == null) {
        break missingId;
      }

      id = R.id.incomeExplanation;
      View incomeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (incomeExplanation == null) {
        break missingId;
      }
      // FmTaskChild1Binding.bind casts the found view to ConstraintLayout and looks up llContent
      // and recyclerView inside it; if either is missing it throws with that inner id, so the
      // error names it rather than an id from this list.
      FmTaskChild1Binding binding_incomeExplanation = FmTaskChild1Binding.bind(incomeExplanation);

      id = R.id.ivIconCall;
      ImageView ivIconCall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCall == null) {
        break missingId;
      }

      id = R.id.ivIconLiveTime;
      ImageView ivIconLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLiveTime == null) {
        break missingId;
      }

      id = R.id.liveGiftGroup;
      Group liveGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftGroup == null) {
        break missingId;
      }

      id = R.id.liveGiftProgress;
      LevelProgressView liveGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveGiftProgress == null) {
        break missingId;
      }

      id = R.id.luckyGiftContainer;
      ConstraintLayout luckyGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftContainer == null) {
        break missingId;
      }

      id = R.id.luckyGiftProgress;
      LevelProgressView luckyGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftProgress == null) {
        break missingId;
      }

      id = R.id.specifyOnlineGroup;
      Group specifyOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (specifyOnlineGroup == null) {
        break missingId;
      }

      id = R.id.specifyOnlineTimeProgress;
      LevelProgressView specifyOnlineTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (specifyOnlineTimeProgress == null) {
        break missingId;
      }

      id = R.id.taskList;
      FrameLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.taskListRecyclerView;
      RecyclerView taskListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskListRecyclerView == null) {
        break missingId;
      }

      id = R.id.taskRecyclerView;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.trafficDescription;
      View trafficDescription = ViewBindings.findChildViewById(rootView, id);
      if (trafficDescription == null) {
        break missingId;
      }
      // Same pattern as above: FmTaskChild2Binding.bind needs clContent, progressView, tvTitle and
      // tvValue inside trafficDescription and casts it to ConstraintLayout.
      FmTaskChild2Binding binding_trafficDescription = FmTaskChild2Binding.bind(trafficDescription);

      id = R.id.tvCurrentTaskTime;
      TextView tvCurrentTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTaskTime == null) {
        break missingId;
      }

      id = R.id.tvDiamondsCount;
      TextView tvDiamondsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsCount == null) {
        break missingId;
      }

      id = R.id.tvIncomeDiamonds;
      TextView tvIncomeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDiamonds == null) {
        break missingId;
      }

      id = R.id.tvLiveGift;
      TextView tvLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGift == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftCount;
      TextView tvLuckyGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftDesc;
      TextView tvLuckyGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftDesc == null) {
        break missingId;
      }

      id = R.id.tvLuckyGiftTime;
      TextView tvLuckyGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftTime == null) {
        break missingId;
      }

      id = R.id.tvSpecifyOnlineTime;
      TextView tvSpecifyOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifyOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress1;
      TextView tvTaskProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress1 == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress2;
      TextView tvTaskProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress2 == null) {
        break missingId;
      }

      id = R.id.tvTaskProgressTitle;
      TextView tvTaskProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskTotalBonus;
      TextView tvTaskTotalBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotalBonus == null) {
        break missingId;
      }

      // The view is read as ImageView; if the view with this id is of another type, the assignment
      // throws ClassCastException at this point rather than returning null.
      id = R.id.tvTitle;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrafficDescriptionTitle;
      TextView tvTrafficDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvUnReachTips;
      TextView tvUnReachTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReachTips == null) {
        break missingId;
      }

      id = R.id.tvUnReachTitle;
      TextView tvUnReachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReachTitle == null) {
        break missingId;
      }

      id = R.id.videoCallTime;
      View videoCallTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCallTime == null) {
        break missingId;
      }
      FmTaskChild3Binding binding_videoCallTime = FmTaskChild3Binding.bind(videoCallTime);

      // Reached only when all lookups above succeeded; the argument order must match the
      // constructor's parameter list exactly, since several neighbouring parameters share a type
      // and a swap would still compile.
      return new FmTaskBinding((FrameLayout) rootView, binding_asap, btnMoreTask, clContent,
          clLiveStreamTask, clStyleReachLevel, clUnReachLevel, binding_effectiveCall,
          incomeDiamondGroup, incomeDiamondsProgress, binding_incomeExplanation, ivIconCall,
          ivIconLiveTime, liveGiftGroup, liveGiftProgress, luckyGiftContainer, luckyGiftProgress,
          specifyOnlineGroup, specifyOnlineTimeProgress, taskList, taskListRecyclerView,
          taskRecyclerView, title1, title2, title3, title4, title5, title6, binding_trafficDescription,
          tvCurrentTaskTime, tvDiamondsCount, tvIncomeDiamonds, tvLiveGift, tvLuckyGiftCount,
          tvLuckyGiftDesc, tvLuckyGiftTime, tvSpecifyOnlineTime, tvTaskProgress1, tvTaskProgress2,
          tvTaskProgressTitle, tvTaskTotalBonus, tvTitle, tvTrafficDescriptionTitle, tvUnReachTips,
          tvUnReachTitle, binding_videoCallTime);
    }
    // Turns the recorded id into its full resource name; for example, if every view up to title6
    // is present but trafficDescription is missing, id holds R.id.trafficDescription and the name
    // has the form package:id/trafficDescription.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a checked exception, so callers of bind and
    // inflate need no throws clause; the message ends with the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
