/*
 * Loads the recommended post feed in pages by offset and handles clicks inside each post row. load
 * is the single entry for the first page (on first visibility and on refresh) and for later pages.
 * The loading flag guards it so only one request runs at a time, and hasMore from each reply
 * decides whether load-more asks again. Clicks are routed by view id to navigation, to like, which
 * flips the state and count only after the server succeeds, or to translate, which toggles or
 * fetches the post's translation and rebinds the row.
 */
package com.torderia.amor.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.util.GsonUtils
import com.example.common.base.adapter.BaseRecyclerAdapter
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.AdapterItemHomeDynamicBinding
import com.torderia.amor.databinding.FragmentHomeDynamicBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.DynamicBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.activity.VideoPreviewUI
import com.torderia.amor.mvp.ui.adapter.HomeDynamicAdapter
import com.torderia.amor.utils.ActivityRouteUtils
import org.json.JSONObject

/**
 * The moments page of home: recommended posts by pages (pull to refresh, more on reaching the end),
 * and on a post its author's page, chat and call, like, translation and video.
 */
class HomeDynamicFragment : BaseFragment<EmptyPresenter>(), BaseRecyclerAdapter.OnItemClickListener<AdapterItemHomeDynamicBinding, DynamicBean> {
    private lateinit var mViewBinding: FragmentHomeDynamicBinding
    private val adapter = HomeDynamicAdapter()
    /**
     * True while a feed request is in flight; cleared on both success and error.
     */
    private var loading = false
    private var hasMore = true

    override fun getLayoutView(): View {
        mViewBinding = FragmentHomeDynamicBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(rootView: View) {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // The refresh indicator is closed at once, not when the reply arrives.
            it.finishRefresh()
            load(0)
        }
        mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
            // The next page's offset is the number of posts already held; for example, 20 loaded
            // posts request offset 20.
            if (hasMore) load(adapter.itemCount)
        }
    }

    override fun initData() {
    }

    override fun onFirstVisible() {
        load(0)
    }

    private fun load(offset: Int) {
        // A call made while another page is loading is dropped, not queued, so a refresh during
        // load-more does nothing.
        if (loading) return
        loading = true
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.recommendList)).params("offset", offset)
            .success { response ->
                loading = false
                // A reply without a data object leaves both the list and hasMore unchanged.
                val data = JSONObject(response).optJSONObject("data") ?: return@success
                val list = GsonUtils.parseObject(data.optJSONArray("list")?.toString(), Array<DynamicBean>::class.java)
                hasMore = data.optBoolean("hasMore")
                // offset == 0 tells the adapter whether this is the first page or a later one.
                adapter.setData(list?.toMutableList(), offset == 0)
            }.error { _, _ -> loading = false }.build().get()
    }

    override fun onClick(view: View, data: DynamicBean, position: Int, binding: AdapterItemHomeDynamicBinding) {
        // Posts without an author ignore every click, including like and translate.
        val user = data.user ?: return
        when (view.id) {
            R.id.ivAvatar -> startActivity(PersonalInfoActivity::class.java, Bundle().apply { putLong("userId", user.id) })
            R.id.btnChat -> startActivity(IMActivity::class.java, Bundle().apply { putString("imUsername", user.imUsername) })
            R.id.btnCall -> ActivityRouteUtils.startVideoCall(requireActivity(), 1, targetId = user.id.toString())
            R.id.ivVideoCover, R.id.ivVideoPlay ->
                startActivity(VideoPreviewUI::class.java, Bundle().apply { putString("path", data.images?.firstOrNull()?.resourcePath) })
            R.id.btnLike -> like(data, position)
            R.id.tvTranslate -> translate(data, position)
        }
    }

    private fun like(data: DynamicBean, position: Int) {
        val post = data.post ?: return
        // The target state: true when the post is not currently liked (liked != 1), so the click
        // sends a like, otherwise an unlike.
        val liked = data.liked != 1
        val listener = object : OnNetRequestListener {
            override fun onSuccess(response: String) {
                data.liked = if (liked) 1 else 0
                // A null count is treated as 0 before adding 1 or -1.
                post.likeCount = (post.likeCount ?: 0) + if (liked) 1 else -1
                adapter.notifyItemChanged(position)
            }

            override fun onError(code: Int, msg: String) {
            }
        }
        // Nothing changes locally until the request succeeds, and onError leaves the row as it
        // was.
        if (liked) OtherModel.postLike(post.id, listener) else OtherModel.noPostLike(post.id, listener)
    }

    /** Shows the translation (fetched the first time) or the original again. */
    private fun translate(data: DynamicBean, position: Int) {
        // translateStatus marks a fetch in flight, so taps made during it are ignored.
        if (data.translateStatus) return
        // Once a translation is stored or shown, taps only flip between original and translation
        // without a new request.
        if (data.isShowTranslate || data.post?.postTranslate != null) {
            data.isShowTranslate = !data.isShowTranslate
            adapter.notifyItemChanged(position)
            return
        }
        // The row is rebound with the flag already set, before the request goes out.
        data.translateStatus = true
        adapter.notifyItemChanged(position)
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.translate)).params("content", data.post?.content)
            .success { response ->
                data.post?.postTranslate = JSONObject(response).optJSONObject("data")?.optString("content")
                data.translateStatus = false
                data.isShowTranslate = true
                adapter.notifyItemChanged(position)
            }.error { _, _ ->
                data.translateStatus = false
                adapter.notifyItemChanged(position)
            }.build().post()
    }
}
