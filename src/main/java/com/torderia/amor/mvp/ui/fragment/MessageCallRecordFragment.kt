/*
 * Pages the call record list by offset, which counts the records already loaded. Refresh resets
 * the offset to 0 and load-more reuses the current one. load therefore both fetches and decides
 * from that offset whether to replace the list or append to it. After each reply the adapter is
 * told whether more pages exist, and an empty-list view is set when nothing has been loaded.
 */
package com.torderia.amor.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.util.GsonUtils
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.FragmentOnlyRecycleviewBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.VideoCallRecordBean
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.adapter.VideoCallRecordAdapter

/** Message page 1: the call records, newest first, a page at a time; a row opens the chat, the avatar the profile. */
class MessageCallRecordFragment : BaseFragment<EmptyPresenter>() {
    private lateinit var mViewBinding: FragmentOnlyRecycleviewBinding
    private val adapter = VideoCallRecordAdapter()
    /**
     * Records loaded so far, used as the next page's offset; 0 means the next load replaces the
     * list.
     */
    private var offset = 0

    override fun getLayoutView(): View {
        mViewBinding = FragmentOnlyRecycleviewBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(rootView: View) {
        mViewBinding.rvCommRecom.layoutManager = LinearLayoutManager(activity)
        mViewBinding.rvCommRecom.adapter = adapter
        // A row tap opens the chat with the record's user, and a child-view tap opens that user's
        // profile; records without a user do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].user?.let { startActivity(IMActivity::class.java, Bundle().apply { putString("imUsername", it.imUsername) }) }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].user?.let { startActivity(PersonalInfoActivity::class.java, Bundle().apply { putLong("userId", it.id) }) }
        }
        // Load-more calls load with the current offset, so it appends the page after the records
        // already shown.
        adapter.setOnLoadMoreListener({ load() }, mViewBinding.rvCommRecom)
        mViewBinding.srlCommRecom.setOnRefreshListener {
            offset = 0
            load()
        }
    }

    override fun initData() {}

    override fun onFirstVisible() {
        load()
    }

    private fun load() {
        // Captured before the request, because the reply advances offset.
        val first = offset == 0
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.callRecord)).params("offset", offset)
            .success { response ->
                val data = GsonUtils.parseObject(response, VideoCallRecordBean::class.java)?.data
                val list = data?.list.orEmpty()
                if (first) adapter.setNewData(list) else adapter.addData(list)
                // Example: a first page of 20 sets offset to 20, and a second page of 15 brings it
                // to 35.
                offset += list.size
                // loadMoreEnd(true) stops paging when hasMore is false or missing.
                if (data?.hasMore == true) adapter.loadMoreComplete() else adapter.loadMoreEnd(true)
                if (adapter.data.isEmpty()) adapter.setEmptyView(R.layout.empty_no_list)
                mViewBinding.srlCommRecom.finishRefresh()
            }
            .error { _, _ ->
                if (first) mViewBinding.srlCommRecom.finishRefresh() else adapter.loadMoreFail()
            }
            .build().get()
    }
}
