/*
 * Shows a paged list of recommended users together with a task panel fed by an activity-scoped
 * TaskVM. List pages are requested through the presenter: onFirstVisible loads from the current
 * offset, pull-to-refresh loads from 0, and load-more loads from the adapter's item count. Each
 * result comes back through setRecommendList, which reads the offset field to decide whether to
 * replace or append. The task observer set up in initView fills the lucky-gift progress bar and
 * the rules list. onResume fetches the task detail if none is cached and shows the online dialog
 * while the online state is not true, and initData's observer dismisses a TipsDialog with the
 * dialog's tag once that state turns true.
 */
package com.torderia.amor.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.torderia.amor.R
import com.torderia.amor.adapter.TaskRuleAdapter
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.FmHomeOnlineBinding
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.RecommendBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.contract.RecommendContract
import com.torderia.amor.mvp.model.AnchorOnlineModel
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.RecommendPresenter
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.adapter.MaleDeityAdapter
import com.torderia.amor.mvvm.vm.TaskVM
import com.torderia.amor.utils.ActivityRouteUtils
import com.torderia.amor.utils.IntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.text.SimpleDateFormat

class OlineFateFragment : BaseFragment<RecommendPresenter>(), RecommendContract.View {
    private lateinit var mViewBinding: FmHomeOnlineBinding
    var maleDeityAdapter: MaleDeityAdapter? = null
    /**
     * Start position of the last list request; setRecommendList reads it after the response
     * arrives, so it must be set before each request.
     */
    private var offset = 0
    /**
     * Scoped to the host activity, so the detail it holds is shared with that activity and kept
     * across this fragment's view recreation.
     */
    private val mTaskVM: TaskVM by activityViewModels()

    override fun getLayoutView(): View {
        mViewBinding = FmHomeOnlineBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    private val mDateFormat = SimpleDateFormat("MM/dd")
    private lateinit var mTaskRuleAdapter: TaskRuleAdapter

    override fun initView(rootView: View) {
        mTaskRuleAdapter = TaskRuleAdapter()
        // Any rule click only posts 1 on the "change_main_tab" bus channel; the clicked data is
        // ignored.
        mTaskRuleAdapter.setOnItemClickListener { view, data, position, binding ->
            LiveDataBus.with("change_main_tab", Int::class.java).postValue(1)
        }
        mTaskVM.mTaskDetailLiveData.observe(this){
            // Hidden first, so the container is visible only when a type-3 task has at least one
            // rule with a positive ruleValue.
            mViewBinding.luckyGiftContainer.visibility = View.GONE
            if (!it.tasks.isNullOrEmpty()){
                it.tasks!!.find { it.type==3 }?.let {
                    if(!it.rules.isNullOrEmpty()){
                        mViewBinding.tvLuckyGiftCount.text = it.itemCount.toString()
                        // Every rule with ruleValue > 0 writes to the same views, so the last one
                        // wins; with ruleValues 0, 5, 10 the bar shows the rule with 10.
                        it.rules!!.forEach {
                            if (it.ruleValue>0){
                                mViewBinding.luckyGiftProgress.progress = it.progress
                                mViewBinding.luckyGiftProgress.maxValue = it.ruleValue
                                mViewBinding.tvLuckyGiftProgress.text = it.progress.toString()
                                mViewBinding.tvLuckyGiftTotal.text = it.ruleValue.toString()
                                mViewBinding.luckyGiftContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            it.current?.let{
                // Shows the start date as month/day, then the hours; startHour 20 and endHour 22
                // give "<MM/dd> 20:00~22:00".
                mViewBinding.tvTime.text = String.format("%s %s:00~%s:00", TimeUtils.date2String(TimeUtils.string2Date( it.startDate,"yyyy-MM-dd"), mDateFormat),it.startHour,it.endHour)
                mViewBinding.tvBean.text = it.itemCount.toString()
                mTaskRuleAdapter.setData(it.rules?.toMutableList())
                // Two or more rules use a 2-column grid; zero, one or null rules use a single
                // column.
                if ((it.rules?.size?:0)>1){
                    mViewBinding.taskRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)
                }else{
                    mViewBinding.taskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
                mViewBinding.taskRecyclerView.adapter = mTaskRuleAdapter
            }
        }
    }

    override fun initData() {
        AnchorOnlineModel.anchorOnlineNoResult()
        // Looks up the child fragment tagged "showAnchorOnlineDialog" and dismisses it only if it
        // is a TipsDialog.
        AnchorOnlineModel.isOnlineLive().observe(this) { isOnline ->
            if (isOnline){
                childFragmentManager.findFragmentByTag("showAnchorOnlineDialog")?.let {
                    if (it is TipsDialog){
                        it.dismiss()
                    }
                }
            }
        }
    }

    override fun initKotlinView(rootView: View) {
        super.initKotlinView(rootView)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        maleDeityAdapter = MaleDeityAdapter()
        mViewBinding.recyclerView.adapter = maleDeityAdapter

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // A null value also counts as not online, so the dialog is shown again on every resume
        // until the state becomes true.
        if (AnchorOnlineModel.isOnlineLive().value!=true){
            ActivityRouteUtils.showAnchorOnlineDialog(childFragmentManager){
                AnchorOnlineModel.anchorOnlineChange()
                it.dismiss()
            }
        }
        // Fetches only when nothing is cached; later changes arrive through the observer in
        // initView.
        if (mTaskVM.mTaskDetailLiveData.value==null){
            mTaskVM.getDetail()
        }
    }

    private fun initListener() {
        maleDeityAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.iBtnMaleCall) {
                val user = maleDeityAdapter!!.data[i].getUser()
                //已打招呼
                if (user?.greeted == true) {
                    val bundle = Bundle()
                    bundle.putString("imUsername", user?.imUsername)
                    startActivity(IMActivity::class.java, bundle)
                } else {
                    OtherModel.sayHelloToUserId(
                        activity,
                        maleDeityAdapter!!.data[i].getUser()?.id?:0,
                        SayHelloListener(this@OlineFateFragment, i)
                    )
                }
            }
        }

        maleDeityAdapter!!.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            // Falls back to id 0 when the row has no user.
            bundle.putLong(
                "userId", maleDeityAdapter!!.data[i].getUser()?.id?:0
            )
            startActivity(PersonalInfoActivity::class.java, bundle)
        }

        mViewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            // Resetting to 0 makes the response replace the list instead of appending.
            offset = 0
            getPostList(0)
        }

        // The next page starts at the loaded count: with 20 rows, offset becomes 20 and the
        // response is appended.
        maleDeityAdapter!!.setOnLoadMoreListener({ offset = maleDeityAdapter!!.data.size;getPostList(offset) }, mViewBinding.recyclerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        getPostList(offset)
    }

    /**
     * The parameter shadows the field; the request uses the parameter, while setRecommendList
     * reads the field.
     */
    private fun getPostList(offset: Int) {
        mPresenter.getRecommendList(
            offset,
            ApiConstants.toRequestUrl(AppApi.userRecommendList)
        )
    }

    override fun createPresenter(): RecommendPresenter {
        return RecommendPresenter(this)
    }

    override fun setRecommendList(isSuccess: Boolean?, response: String?) {

        if (isSuccess == true) {

            val bean = GsonUtils.parseObject(response, RecommendBean::class.java)
            if (offset == 0) {
                maleDeityAdapter?.setNewData(bean.data?.list)
            } else {
                bean.data?.list?.let { maleDeityAdapter?.addData(it) }
            }

            // Any value other than true for hasMore, including a missing data object, ends paging.
            if (bean.data?.hasMore == true) {
                maleDeityAdapter?.loadMoreComplete()
            } else {
                maleDeityAdapter?.loadMoreEnd(true)
            }
        } else {
            // A failed first page does not mark load-more as failed; an empty view is set only if
            // the list has no rows, choosing the no-network layout when offline.
            if (offset != 0) {
                maleDeityAdapter?.loadMoreFail()
            }
            val list = maleDeityAdapter?.data
            if (maleDeityAdapter != null && list != null && list.size == 0) {
                if (!IntentUtils.isNetworkConnected(context)) {

                    maleDeityAdapter!!.setEmptyView(R.layout.empty_no_network)
                } else {
                    maleDeityAdapter!!.setEmptyView(R.layout.empty_no_list)
                }
            }
        }
    }

    override fun setBeautyList(isSuccess: Boolean?, response: String?) {
    }

    override fun updateUserInfoBack(isUpdate: Boolean?, userBean: UserBean?) {
    }
}
