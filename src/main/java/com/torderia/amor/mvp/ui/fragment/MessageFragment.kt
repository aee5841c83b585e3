/*
 * Builds a message screen that pages between two child fragments under a tab strip, shows a task
 * and lucky-gift panel, and offers a popup with mark-all-read and clear-all actions. initView sets
 * up the pager, the rule adapter and the tab strip. initObservers fills the task views from the
 * activity-scoped TaskVM. onResume registers the fragment with WindowStateUtils and asks for task
 * detail only when none is cached yet. A tap on the clear button opens or closes the popup, and
 * each popup action asks for confirmation in a TipsDialog before calling the NIM message service
 * or MessageVM.
 */
package com.torderia.amor.mvp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.base.common.view.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.common.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.common.base.BaseFragmentStateAdapter
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.fm.ViewBindingFm
import com.torderia.amor.R
import com.torderia.amor.adapter.TaskRuleAdapter
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.AdapterItemTaskRuleBinding
import com.torderia.amor.databinding.FragmentMessageBinding
import com.torderia.amor.databinding.PopupMessageClearBinding
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.entity.TaskRuleEntity
import com.torderia.amor.mvp.view.SimplePagerTitleView
import com.torderia.amor.mvvm.vm.MessageVM
import com.torderia.amor.mvvm.vm.TaskVM
import com.torderia.amor.utils.WindowStateUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import java.text.SimpleDateFormat

/**
 * Implements WindowStateUtils.WindowState so it can be added to WindowStateUtils while resumed;
 * isAllowNotification is how it answers through that interface.
 */
class MessageFragment : ViewBindingFm<FragmentMessageBinding>(), View.OnClickListener,
    WindowStateUtils.WindowState {

    /**
     * Kept between taps so a second tap on the clear button can dismiss the shown popup. A popup
     * dismissed any other way stays referenced but reports not showing, so the next tap builds a
     * new one.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * activityViewModels scopes this to the host activity, so other fragments of that activity
     * share the same instance.
     */
    val mMessageVM: MessageVM by activityViewModels()

    /**
     * Tab titles indexed by position; the order must match the pager's fragment list
     * (MessageAllFragment, then MessageCallRecordFragment).
     */
    private val mDataList = listOf(R.string.text_msg_1, R.string.text_msg_2)

    private lateinit var mTaskRuleAdapter: TaskRuleAdapter

    private val mTaskVM: TaskVM by activityViewModels()

    /**
     * Month and day only; used to reprint the task start date.
     */
    private val mDateFormat = SimpleDateFormat("MM/dd")

    override fun initView(view: View) {
        super.initView(view)
        // Pushes the tab strip below the status bar; the cast requires the parent layout to give
        // the strip margin layout params.
        val layoutParams = mViewBinding.mIMessage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        val fragmentStateAdapter = BaseFragmentStateAdapter(
            this, arrayListOf(MessageAllFragment(), MessageCallRecordFragment())
        )
        mViewBinding.vpMessage.adapter = fragmentStateAdapter
        // The limit equals the item count (2), so both pages stay alive instead of being recreated
        // on swipe.
        mViewBinding.vpMessage.offscreenPageLimit = fragmentStateAdapter.itemCount

        mTaskRuleAdapter = TaskRuleAdapter()
        // Every item click posts 1 on the "change_main_tab" bus key; the clicked rule and position
        // are not used.
        mTaskRuleAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<AdapterItemTaskRuleBinding, TaskRuleEntity> {
            override fun onClick(
                view: View,
                data: TaskRuleEntity,
                position: Int,
                binding: AdapterItemTaskRuleBinding
            ) {
                LiveDataBus.with("change_main_tab", Int::class.java).postValue(1)
            }
        })

        initMagicIndicator()

        mViewBinding.flMessageClear.setOnClickListener(this)
    }

    private fun initMagicIndicator() {
        with(CommonNavigator(context)) {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Fixed at 2 to match mDataList and the pager's two fragments; changing one
                    // means changing all three.
                    return 2
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        setText(mDataList[index])
                        normalColor = Color.parseColor("#999999")
                        selectedColor = Color.parseColor("#FF4165")
                        textSize = 16f
                        normalSize = 16f
                        // The selected title grows from 16 to 24, while the unselected title stays
                        // at 16.
                        selectedSize = 24f
                        setOnClickListener { mViewBinding.vpMessage.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // No indicator object is supplied; the title views show the selected tab
                    // through their colors and sizes.
                    return null
                }
            }
            mViewBinding.mIMessage.setNavigator(this)
        }
        // Forwards every pager callback to the tab strip so its titles follow swipes as well as
        // taps.
        mViewBinding.vpMessage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBinding.mIMessage.onPageSelected(position)
                // The clear button is shown only on page 0.
                mViewBinding.flMessageClear.visibility = if (position == 0) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mViewBinding.mIMessage.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mViewBinding.mIMessage.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        mTaskVM.mTaskDetailLiveData.observe(this) {
            // Hidden first, so the panel stays hidden unless this update holds a type-3 task with
            // a rule whose ruleValue is positive.
            mViewBinding.luckyGiftContainer.visibility = View.GONE

            // Lucky gift progress comes from the first task of type 3
            it.tasks?.firstOrNull { entity -> entity.type == 3 }?.let { taskTypeEntity ->
                val rules = taskTypeEntity.rules
                if (!rules.isNullOrEmpty()) {
                    mViewBinding.tvLuckyGiftCount.text = taskTypeEntity.itemCount.toString()
                    // Each rule with a positive ruleValue overwrites the same views, so the last
                    // one wins. For ruleValues 0, 5 and 10, the rule with 10 is shown. Rules with
                    // 0 or less are skipped, so maxValue is never set to zero here.
                    rules.forEach { rule ->
                        if (rule.ruleValue > 0) {
                            mViewBinding.luckyGiftProgress.progress = rule.progress
                            mViewBinding.luckyGiftProgress.maxValue = rule.ruleValue
                            mViewBinding.tvLuckyGiftProgress.text = rule.progress.toString()
                            mViewBinding.tvLuckyGiftTotal.text = rule.ruleValue.toString()

                            mViewBinding.luckyGiftContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }

            val current = it.current
            if (current != null) {
                // startDate is parsed as yyyy-MM-dd and reprinted as MM/dd; with startHour 9 and
                // endHour 12 the hours render as "9:00~12:00".
                val date = TimeUtils.string2Date(current.startDate, "yyyy-MM-dd")

                mViewBinding.tvTime.text = String.format(
                    "%s %s:00~%s:00",
                    TimeUtils.date2String(date, mDateFormat),
                    current.startHour,
                    current.endHour
                )
                mViewBinding.tvBean.text = current.itemCount.toString()

                mTaskRuleAdapter.setData(current.rules?.toMutableList())
                // More than one rule gives a two-column grid. Null, empty or single-rule lists get
                // a one-column list. The layout manager and adapter are reassigned on every
                // update.
                if ((current.rules?.size ?: 0) > 1) {
                    mViewBinding.taskRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                } else {
                    mViewBinding.taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
                mViewBinding.taskRecyclerView.adapter = mTaskRuleAdapter
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.flMessageClear -> {
                // The same button toggles the popup: a tap while it shows closes it instead of
                // stacking another.
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                    popupWindow = null
                    return
                }
                showPopupWindow()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        WindowStateUtils.getInstance().addWindow(this)
        // Fetches only when no detail is cached, so later resumes reuse the last value.
        if (mTaskVM.mTaskDetailLiveData.value == null) {
            mTaskVM.getDetail()
        }
    }

    override fun onPause() {
        super.onPause()
        // The window is removed both here and in onDestroyView, so it is removed on either path.
        WindowStateUtils.getInstance().removeWindow(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WindowStateUtils.getInstance().removeWindow(this)
    }

    override fun isAllowNotification(): Boolean {
        return false
    }

    private fun showPopupWindow() {
        PopupMessageClearBinding.inflate(layoutInflater).apply {
            // A new popup and binding are built on each show and stored for the toggle in onClick.
            popupWindow = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            btnMessageRead.setOnClickListener {
                TipsDialog()
                    .setTitle(StringUtils.getString(R.string.text_kind_tips))
                    .setContent(StringUtils.getString(R.string.text_tips_all_read))
                    .setLeftBtn(StringUtils.getString(R.string.text_cancel))
                    .setRightBtn(StringUtils.getString(R.string.text_true)) {
                        // Asks the NIM MsgService to clear the unread counts of all sessions.
                        NIMClient.getService(MsgService::class.java).clearAllUnreadCount()
                        it.dismiss()
                    }
                    .show(childFragmentManager)

                // The popup closes at once while the dialog stays open; the action runs only on
                // the dialog's right button.
                popupWindow!!.dismiss()
            }
            // Measured with unspecified specs so measuredWidth is known before showing; it sets
            // the horizontal offset below.
            root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED)
            btnMessageClear.setOnClickListener {
                TipsDialog()
                    .setTitle(StringUtils.getString(R.string.text_kind_tips))
                    .setContent(StringUtils.getString(R.string.text_tips_clear_msg))
                    .setLeftBtn(StringUtils.getString(R.string.text_cancel))
                    .setRightBtn(StringUtils.getString(R.string.text_true)) {
                        // Deleting messages is left to the shared MessageVM.
                        mMessageVM.clearAllMessage()
                        it.dismiss()
                    }
                    .show(childFragmentManager)

                // Same as the read action: the popup closes now, and clearing waits for
                // confirmation in the dialog.
                popupWindow!!.dismiss()
            }
            popupWindow!!.apply{
                isOutsideTouchable = true
                // Focusable and outside-touchable let a touch outside the popup dismiss it without
                // going through onClick.
                isFocusable = true
            }
            // Drops below the clear button with END gravity, shifted left by the popup's own
            // measured width.
            PopupWindowCompat.showAsDropDown(
                popupWindow!!,
                mViewBinding.flMessageClear,
                -root.measuredWidth, 0, Gravity.END
            )
        }
    }
}
