/*
 * Shows the online users held by the activity-scoped LiveVM as nicknames, loading them when the
 * view is created and again on pull to refresh. The same file holds the one-line text adapter that
 * this page and the contribution page share.
 */
package com.torderia.amor.live.fm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.example.common.base.fm.ViewBindingFm
import com.torderia.amor.databinding.FragmentOnlyRecycleviewBinding
import com.torderia.amor.live.vm.LiveVM

/** The rank sheet's page of viewers now in the live; pull to reload. */
class LiveOnlineUserFm : ViewBindingFm<FragmentOnlyRecycleviewBinding>() {
    /**
     * activityViewModels shares one LiveVM with the activity, so a reload here reaches every
     * observer of its online list.
     */
    private val liveVM: LiveVM by activityViewModels()
    private val adapter = LiveUserRowAdapter()

    override fun initView(view: View) {
        mViewBinding.rvCommRecom.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvCommRecom.adapter = adapter
        mViewBinding.srlCommRecom.setOnRefreshListener { liveVM.getOnlineUserList() }
    }

    override fun initObservers(view: View) {
        liveVM.addOnlineUserListObserver(viewLifecycleOwner) { list ->
            mViewBinding.srlCommRecom.finishRefresh()
            // A user without a nickname shows as an empty row.
            adapter.setRows(list.map { it.nickname.orEmpty() })
        }
    }

    override fun initData(view: View) = liveVM.getOnlineUserList()
}

/** One line of text a row. */
internal class LiveUserRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows = listOf<String>()

    /**
     * The list is replaced whole and every row is redrawn, with no diffing.
     */
    fun setRows(rows: List<String>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = SizeUtils.dp2px(16f)
        // The top and bottom padding is half the side padding: 16dp at the sides, 8dp above and
        // below.
        val tv = TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) }
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
    }
}
