/*
 * Bottom sheet listing action labels in a vertical list. A tap closes the sheet first, then
 * forwards the adapter, view and position to the listener. The cancel text closes the sheet
 * without calling anything. The labels default to block and report, taken from the constructor's
 * context, and setList can replace them.
 */
package com.torderia.amor.mvp.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R

/** A list of actions at the bottom of the screen (block and report unless set); a tap runs the listener and closes it. */
class IMMoreDialog(context: Context) : BaseDialog(context) {
    private var list: List<String> = listOf(context.getString(R.string.text_more_block), context.getString(R.string.text_more_report))
    private var listener: BaseQuickAdapter.OnItemClickListener? = null

    /**
     * Takes effect only if called before initView, which hands list to the adapter once.
     */
    fun setList(list: List<String>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        this.listener = listener
    }

    override fun getLayoutView(): View = LayoutInflater.from(mContext).inflate(R.layout.dialog_im_more, null)

    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_im_more) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.getView<TextView>(R.id.tvIMMore).text = item
            }
        }
        adapter.setNewData(list)
        adapter.setOnItemClickListener { a, view, position ->
            dismiss()
            // position indexes list, so with the defaults 0 is block and 1 is report.
            listener?.onItemClick(a, view, position)
        }
        findViewById<RecyclerView>(R.id.rvIMMore)!!.apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }
    }

    override fun setListener() {
        // Cancel closes the sheet without notifying the listener.
        findViewById<View>(R.id.tvIMMoreCancel)!!.setOnClickListener { dismiss() }
    }
}
