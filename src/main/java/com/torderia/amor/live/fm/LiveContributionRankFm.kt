/*
 * Lists the contribution rank from the activity's shared LiveVM as plain text rows. It requests
 * the rank on load and on pull to refresh, and ends the refresh indicator whenever a new list
 * arrives.
 */
package com.torderia.amor.live.fm

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.base.fm.ViewBindingFm
import com.torderia.amor.databinding.FragmentOnlyRecycleviewBinding
import com.torderia.amor.live.vm.LiveVM

/** The rank sheet's page of viewers by the gold of their gifts to this live; pull to reload. */
class LiveContributionRankFm : ViewBindingFm<FragmentOnlyRecycleviewBinding>() {
    private val liveVM: LiveVM by activityViewModels()
    private val adapter = LiveUserRowAdapter()

    override fun initView(view: View) {
        mViewBinding.rvCommRecom.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvCommRecom.adapter = adapter
        mViewBinding.srlCommRecom.setOnRefreshListener { liveVM.getRankList() }
    }

    override fun initObservers(view: View) {
        liveVM.addRankListObserver(viewLifecycleOwner) { list ->
            mViewBinding.srlCommRecom.finishRefresh()
            // Rows are numbered from 1: the first entry with contribution 500 reads 1., then the
            // nickname, two spaces and 500; a missing nickname prints nothing.
            adapter.setRows(list.mapIndexed { i, it -> "${i + 1}. ${it.user?.nickname.orEmpty()}  ${it.contribution}" })
        }
    }

    override fun initData(view: View) = liveVM.getRankList()
}
