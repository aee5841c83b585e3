/*
 * Bottom-anchored gift picker for a video call: it shows gifts in a four-column grid, asks for the
 * tapped gift, and shows a highlighted progress line for a task of type 3. Gift and task data both
 * arrive through observers on VideoCallVM, which is shared with the host activity. initView
 * registers both observers before requesting the gift list, and lastAskForTime carries the
 * throttle state between taps.
 */
package com.torderia.amor.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.base.common.util.ToastUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.fm.BaseDialog2Fm
import com.example.common.base.util.GridDecoration
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemLiveGiftBinding
import com.torderia.amor.databinding.DialogLiveGiftBinding
import com.torderia.amor.live.adapter.LiveGiftAdapter
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvvm.vm.VideoCallVM

class CallGiftDialog : BaseDialog2Fm<DialogLiveGiftBinding>() {

    private lateinit var adapter: LiveGiftAdapter

    /**
     * Scoped to the activity, so this dialog and the call screen share one VideoCallVM instance
     * and its state.
     */
    private val videoCallVM by activityViewModels<VideoCallVM>()

    override val gravity: Int
        get() = Gravity.BOTTOM
    override val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Epoch milliseconds of the last ask that was actually sent; starting at 0 lets the first tap
     * pass the 5000 ms check.
     */
    private var lastAskForTime: Long = 0L

    override fun initView() {
        super.initView()
        adapter = LiveGiftAdapter()

        mViewBinding.tvSelectGift.visibility = View.VISIBLE
        mViewBinding.recyclerView.also {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = adapter
            it.addItemDecoration(GridDecoration().setSizeDp(20f, 30f))
        }

        adapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<AdapterItemLiveGiftBinding, GiftBean> {
            override fun onClick(
                view: View,
                data: GiftBean,
                position: Int,
                binding: AdapterItemLiveGiftBinding
            ) {
                // Selection moves before the throttle check, so a tap refused as too frequent
                // still highlights the tapped gift.
                adapter.setCurTitle(data.id)
                val currentTime = System.currentTimeMillis()
                // Asking for a gift is throttled to once every 5 seconds
                if (currentTime - lastAskForTime > 5000) {
                    val id = data.id
                    // An id of -1 only shows the select-gift prompt and leaves the timer alone, so
                    // a real gift can be asked for right after.
                    if (id != -1) {
                        lastAskForTime = currentTime
                        videoCallVM.askForGift(id.toString())
                    } else {
                        ToastUtils.showToast(context, R.string.text_select_gift)
                    }
                } else {
                    ToastUtils.showToast(context, R.string.text_ask_for_too_frequently)
                }
            }
        })

        // Uses only the first task of type 3 and the first of its rules. If tasks exist but none
        // has type 3, the label keeps its current visibility; an empty task or rule list hides it.
        videoCallVM.addTaskDetailObserver(this) {
            val tasks = it.tasks
            if (!tasks.isNullOrEmpty()) {
                val taskEntity = tasks.firstOrNull { it.type == 3 }
                if (taskEntity == null) {
                    return@addTaskDetailObserver
                }

                val rules = taskEntity.rules
                if (rules.isNullOrEmpty()) {
                    mViewBinding.tvLuckyReward.visibility = View.GONE
                    return@addTaskDetailObserver
                }

                val rule = rules.first()
                val luckyInfo = "${rule.progress}/${rule.ruleValue}"
                val fullText = getString(
                    R.string.task_text1,
                    taskEntity.itemCount.toString(),
                    rule.ruleValue.toString()
                )
                val targetString = taskEntity.itemCount.toString() // The string you want to change the color of
                val textView = mViewBinding.tvLuckyReward
                val context = requireContext()

                setTextWithHighlightedString(textView, fullText, targetString, context);
                mViewBinding.tvLuckyReward.visibility = View.VISIBLE
            } else {
                mViewBinding.tvLuckyReward.visibility = View.GONE
            }
        }
        videoCallVM.addGiftObserver(this) {
            if (it.isSuccess) {
                // Failed responses are ignored and the grid keeps its previous list; a successful
                // response without a list passes null to setData.
                adapter.setData(it.data?.list?.toMutableList())
            }
        }
        videoCallVM.getLiveGiftList()
    }

    /**
     * Sets a white span over the whole text, then a second span over the first match of
     * targetString only. With "Send 3 gifts to earn 30" and target "3", indexOf returns 5, so that
     * single character is recoloured and the "3" in "30" stays white; with no match the text stays
     * all white.
     */
    fun setTextWithHighlightedString(
        textView: TextView,
        fullText: String,
        targetString: String,
        context: Context
    ) {
        val spannableStringBuilder = SpannableStringBuilder(fullText)

        // Set the text color for the entire string to white
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context, android.R.color.white
                )
            ),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Find the start index of the target string
        val startIndex = fullText.indexOf(targetString)

        // Check if the string exists within the full text
        if (startIndex != -1) {
            // Apply the specific color to the target substring
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFD72929")),
                startIndex,
                startIndex + targetString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Set the spannable string to the TextView
        textView.text = spannableStringBuilder
    }
}
