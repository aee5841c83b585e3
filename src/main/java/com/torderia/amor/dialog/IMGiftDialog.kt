/*
 * Bottom-anchored gift picker for a chat: gifts appear in a four-column grid where a tap only
 * marks the chosen gift, and a highlighted line shows progress for a task of type 3. ChatGiftVM is
 * scoped to this dialog, so initView itself starts both the gift-list and task-detail requests and
 * observes their results.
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.fm.BaseDialog2Fm
import com.example.common.base.util.GridDecoration
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemLiveGiftBinding
import com.torderia.amor.databinding.DialogLiveGiftBinding
import com.torderia.amor.live.adapter.LiveGiftAdapter
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvvm.vm.ChatGiftVM

class IMGiftDialog : BaseDialog2Fm<DialogLiveGiftBinding>() {

    private lateinit var adapter: LiveGiftAdapter

    /**
     * Owned by this fragment rather than the activity, so no VM state is shared with the host
     * screen.
     */
    private val chatGiftVM by viewModels<ChatGiftVM>()

    override val gravity: Int
        get() = Gravity.BOTTOM
    override val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        super.initView()

        adapter = LiveGiftAdapter()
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
                // Marking the selection is the only effect of a tap; no request is made here.
                adapter.setCurTitle(data.id)
            }
        })

        // Reads the first task whose type is 3 and the first of its rules; when tasks exist but
        // none has type 3 the label's visibility is left unchanged, while an empty task or rule
        // list hides it.
        chatGiftVM.addTaskDetailObserver(this) {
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
                // The text receives itemCount and ruleValue, but only the first occurrence of the
                // itemCount digits is coloured, wherever in the text it falls.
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
        chatGiftVM.getGiftList()
        chatGiftVM.getTaskDetail()
        // LiveData hands its latest value to a new observer, so a list posted before this line
        // still reaches the adapter; a null list passes null to setData.
        chatGiftVM.giftListLiveData.observe(this) {
            adapter.setData(it.list?.toMutableList())
        }
    }

    /**
     * Sets a white span over the full text, then a second span from the first indexOf match of
     * targetString to its end; for target "12" in "Send 12 gifts" the range is 5 to 7. Without a
     * match only the white span is set.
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
