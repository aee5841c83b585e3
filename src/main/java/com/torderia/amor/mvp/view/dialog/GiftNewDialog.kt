/*
 * Bottom sheet showing a four-column gift grid and the current gold, tracking one chosen adapter
 * position in selected. Tapping an item only moves the selection and rebinds the grid, so exactly
 * one cell is highlighted. The send button then turns the selection into a gift id and reports it
 * to both listeners. updateGold can refresh the balance while the sheet is open, and isAsk
 * switches the button label.
 */
package com.torderia.amor.mvp.view.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseDialog
import com.base.common.base.GlideManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.GiftBean
import com.torderia.amor.mvp.bean.GiftListBean

/**
 * The gift grid with the gold balance: pick a gift, then send it (or, in ask mode, ask the other side
 * for it). The button reports the picked gift's id, -1 when none is picked.
 */
class GiftNewDialog(
    activity: FragmentActivity,
    giftListBean: GiftListBean?,
    unused: Any?,
    private var gold: String,
    private val isAsk: Boolean
) : BaseDialog(activity) {
    interface OnClickListener {
        fun onClick(position: Int, giftId: Int, type: Int)
    }

    /**
     * Read once at construction. A null bean, data or list gives an empty grid.
     */
    private val gifts: List<GiftBean> = giftListBean?.data?.list.orEmpty()
    /**
     * Adapter position of the picked gift; -1 until the first tap.
     */
    private var selected = -1
    private var onClickListener: OnClickListener? = null
    private var giftItemClickListener: ((Int) -> Unit)? = null
    /**
     * Null until initView runs. updateGold called earlier only stores the value, and initView then
     * shows it.
     */
    private var tvGold: TextView? = null

    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }

    fun setGiftItemClickListener(listener: (Int) -> Unit) {
        giftItemClickListener = listener
    }

    fun updateGold(gold: Int) {
        this.gold = gold.toString()
        tvGold?.text = this.gold
    }

    override fun getLayoutView(): View = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_new, null)

    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvGold = findViewById(R.id.tvGiftNewGold)
        tvGold?.text = gold
        findViewById<TextView>(R.id.btnGiftNewSend)!!.setText(if (isAsk) R.string.text_gift_ask else R.string.text_gift_send)
        val adapter = object : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift_new) {
            override fun convert(helper: BaseViewHolder, item: GiftBean) {
                GlideManager.loader(mContext, helper.getView<ImageView>(R.id.ivGiftNew), item.icon)
                helper.getView<TextView>(R.id.tvGiftNewName).text = item.name
                helper.getView<TextView>(R.id.tvGiftNewValue).text = item.value.toString()
                // The highlight follows selected rather than a per-item flag, so rebinding is what
                // moves it.
                helper.itemView.isSelected = helper.layoutPosition == selected
            }
        }
        adapter.setNewData(gifts)
        adapter.setOnItemClickListener { a, _, position ->
            selected = position
            // Rebinds every cell: picking position 5 after 2 clears cell 2 and lights cell 5.
            a.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.rvGiftNew)!!.apply {
            layoutManager = GridLayoutManager(mContext, 4)
            this.adapter = adapter
        }
    }

    override fun setListener() {
        findViewById<View>(R.id.btnGiftNewSend)!!.setOnClickListener {
            // getOrNull turns -1, or an index past the list end, into null, which gives giftId -1.
            val giftId = gifts.getOrNull(selected)?.id ?: -1
            // The lambda listener fires before the interface one. Both get the same id; onClick
            // also gets the raw position and a type that is always 0.
            giftItemClickListener?.invoke(giftId)
            onClickListener?.onClick(selected, giftId, 0)
        }
    }
}
