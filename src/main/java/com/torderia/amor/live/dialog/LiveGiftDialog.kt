/*
 * Shows a bottom-anchored gift picker: a four-column grid of gifts loaded through the
 * activity-scoped LiveVM, plus a lucky-reward line driven by the same view model's task detail.
 * initView sets up the adapter and marks a tapped gift by its id through setCurTitle. It then
 * observes task detail to show or hide the reward text, requests the gift list, and fills the grid
 * on a successful response. setTextWithHighlightedString builds the reward text in white, with the
 * item count recolored.
 */
package com.torderia.amor.live.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.example.common.base.fm.BaseDialog2Fm
import com.example.common.base.util.GridDecoration
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemLiveGiftBinding
import com.torderia.amor.databinding.DialogLiveGiftBinding
import com.torderia.amor.live.adapter.LiveGiftAdapter
import com.torderia.amor.live.vm.LiveVM
import com.torderia.amor.mvp.bean.GiftBean

class LiveGiftDialog : BaseDialog2Fm<DialogLiveGiftBinding>() {

    /**
     * Scoped to the hosting activity, so the dialog shares its gift and task data with other
     * screens of that activity.
     */
    private val liveVM: LiveVM by activityViewModels()

    private lateinit var adapter: LiveGiftAdapter

    override val gravity: Int
        get() = Gravity.BOTTOM

    override val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        super.initView()

        // The adapter must exist before the click listener and the list observer below use it.
        adapter = LiveGiftAdapter()
        mViewBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // Qualified with the dialog so the RecyclerView's own adapter property is not assigned
            // to itself.
            adapter = this@LiveGiftDialog.adapter
            addItemDecoration(GridDecoration().setSizeDp(20f, 30f))
        }

        adapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<AdapterItemLiveGiftBinding, GiftBean> {
            override fun onClick(
                view: View,
                data: GiftBean,
                position: Int,
                binding: AdapterItemLiveGiftBinding
            ) {
                // Passes the tapped gift's id to the adapter; how the selection is shown is up to
                // the adapter.
                adapter.setCurTitle(data.id)
            }

        })


        liveVM.addTaskDetailObserver(this) {
            // A null or empty task list hides the reward text.
            if (!it.tasks.isNullOrEmpty()) {
                // Without a type-3 task the reward text keeps its current visibility
                val entity = it.tasks?.firstOrNull { entity -> entity.type == 3 }
                    ?: return@addTaskDetailObserver
                if (!entity.rules.isNullOrEmpty()) {
                    // Only the first rule of the type-3 task feeds the text. For example,
                    // itemCount 5 and ruleValue 10 fill task_text1 with "5" and "10", and "5" is
                    // then highlighted.
                    val rule = entity.rules!!.first()
                    val progress = "${rule.progress}/${rule.ruleValue}"
                    setTextWithHighlightedString(
                        mViewBinding.tvLuckyReward, getString(
                            R.string.task_text1, entity.itemCount.toString(),
                            rule.ruleValue.toString()
                        ), entity.itemCount.toString(), requireContext()
                    )
                    mViewBinding.tvLuckyReward.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvLuckyReward.visibility = View.GONE
                }
            } else {
                mViewBinding.tvLuckyReward.visibility = View.GONE
            }
        }

        liveVM.getLiveGiftList()

        liveVM.addLiveGiftListObserver(this) {
            if (it.isSuccess) {
                // A failed response leaves the grid as it was; a null list is passed to setData
                // unchanged.
                adapter.setData(it.data?.list?.toMutableList())
            }
        }
    }

    /**
     * Colors the whole text white, then recolors only the first occurrence of targetString with a
     * fixed color. If targetString is absent, the text stays all white.
     */
    fun setTextWithHighlightedString(
        textView: TextView,
        fullText: String,
        targetString: String,
        context: Context
    ) {
        val spannableString = SpannableStringBuilder(fullText)

        val startIndex = 0
        val endIndex = fullText.length
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.white)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val targetStartIndex = fullText.indexOf(targetString)

        if (targetStartIndex != -1) {
            // For example, fullText "Send 5 gifts" and targetString "5" give start 5 and end 6, so
            // exactly one character is recolored.
            val targetEndIndex = targetStartIndex + targetString.length
            val targetColor = Color.parseColor("#FFD72929")
            spannableString.setSpan(
                ForegroundColorSpan(targetColor),
                targetStartIndex,
                targetEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
    }


}
