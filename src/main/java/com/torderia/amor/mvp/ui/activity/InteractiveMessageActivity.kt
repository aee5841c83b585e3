/*
 * Shows a two-tab list of notices through a presenter, with the results coming back through the
 * View callbacks. Choosing a tab, either on opening from the "selectPage" extra or by a tap,
 * resets paging, asks for page 1 of that tab's notices and marks the tab read. setNotificationList
 * replaces or extends the adapter's rows. postMarkReadBack fetches the unread counts again, and
 * setSystemMessageUnread writes them into the tab titles. setTranslate stores a translation on the
 * row that asked for it. The state shared by these steps is page, meaning the tab, and pageNum,
 * meaning how many pages are shown.
 */
package com.torderia.amor.mvp.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.MergeTitleSaveBinding
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.bean.SystemMessageUnreadBean
import com.torderia.amor.mvp.contract.InteractiveMessageContract
import com.torderia.amor.mvp.presenter.InteractiveMessagePresenter
import com.torderia.amor.utils.DateTimeUtil

/**
 * The notices: page 1 interactive, page 2 system (extra "selectPage", 1 by default). A page is marked
 * read when it opens; a notice can be translated.
 */
class InteractiveMessageActivity : BaseActivity<InteractiveMessagePresenter>(), InteractiveMessageContract.View {
    private lateinit var mTitleBar: MergeTitleSaveBinding
    private lateinit var tabs: List<TextView>
    private val adapter = NoticeAdapter()
    /**
     * 1 is the interactive tab and 2 is the system tab; keyword() turns it into the list's request
     * key.
     */
    private var page = 1
    /**
     * Pages already shown for the current tab; 0 means the next list answer replaces the rows
     * instead of being appended.
     */
    private var pageNum = 1

    override fun getLayoutView(): View {
        mTitleBar = MergeTitleSaveBinding.inflate(layoutInflater)
        // Tab index i stands for page i + 1, which the click listeners and the colouring in
        // select() both rely on.
        tabs = listOf(TextView(this), TextView(this))
        val tabRow = LinearLayout(this)
        // Zero width with weight 1 gives both tabs an equal half of the row.
        tabs.forEach { tabRow.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@InteractiveMessageActivity)
            adapter = this@InteractiveMessageActivity.adapter
        }
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTitleBar.root)
            addView(tabRow)
            // Zero height with weight 1 lets the list fill the space left below the title bar and
            // the tab row.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = InteractiveMessagePresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        mTitleBar.tvTitle.setText(R.string.text_notice_title)
        // An empty DataBean gives the tabs titles before the real counts arrive in
        // setSystemMessageUnread.
        setTabTitles(SystemMessageUnreadBean.DataBean())
        adapter.setEmptyView(R.layout.empty_no_list)
    }

    override fun initData(savedInstanceState: Bundle?) {
        select(intent.getIntExtra("selectPage", 1))
    }

    override fun initListener() {
        mTitleBar.flTitleBack.setOnClickListener { finish() }
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { select(i + 1) } }
        // The child click comes from the translate view registered in NoticeAdapter.convert; a
        // notice without content asks for nothing, and the position goes along so the answer lands
        // on the same row.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.data[position].content?.let { mPresenter.getTranslate(it, position) }
        }
        // Asks for the page after the last one shown: after the first answer pageNum is 1, so this
        // asks for page 2.
        adapter.setOnLoadMoreListener({ mPresenter.getNotificationList(pageNum + 1, keyword()) }, null)
    }

    /**
     * Any page other than 2 counts as interactive.
     */
    private fun keyword() = if (page == 2) "system" else "interactive"

    private fun select(page: Int) {
        this.page = page
        // The tab whose i + 1 equals the page gets the first colour, and the other tab gets the
        // second.
        tabs.forEachIndexed { i, tab -> tab.setTextColor(Color.parseColor(if (i + 1 == page) "#FF4165" else "#999999")) }
        // Set before the request so that its answer replaces the old tab's rows.
        pageNum = 0
        mPresenter.getNotificationList(1, keyword())
        // Marks the tab read on every selection, even when the same tab is picked again.
        mPresenter.postMarkRead(page)
    }

    private fun setTabTitles(unread: SystemMessageUnreadBean.DataBean) {
        tabs[0].text = getString(R.string.text_notice_interactive, unread.interactiveCount)
        tabs[1].text = getString(R.string.text_notice_system, unread.systemCount)
    }

    override fun setNotificationList(isSuccess: Boolean, response: String) {
        if (!isSuccess) {
            adapter.loadMoreFail()
            return
        }
        // An answer that does not parse, or that has no data, leaves both the rows and pageNum
        // unchanged.
        val data = GsonUtils.parseObject(response, NoticePage::class.java)?.data ?: return
        // Example: select() sets pageNum to 0, so the answer is set as new data and pageNum
        // becomes 1; a load-more answer is then appended and pageNum becomes 2.
        if (pageNum == 0) adapter.setNewData(data.list) else adapter.addData(data.list.orEmpty())
        pageNum++
        if (data.hasMore) adapter.loadMoreComplete() else adapter.loadMoreEnd(true)
    }

    override fun setSystemMessageUnread(response: String) {
        GsonUtils.parseObject(response, SystemMessageUnreadBean::class.java)?.data?.let { setTabTitles(it) }
    }

    override fun postMarkReadBack(isSuccess: Boolean, tab: Int, response: String) {
        // The counts are fetched again whether or not the marking succeeded.
        mPresenter.getSystemMessageUnread()
        // Only a successful marking tells other screens, through the bus key
        // "update_system_unread", that the counts changed.
        if (isSuccess) LiveDataBus.with("update_system_unread", Boolean::class.java).postValue(true)
    }

    override fun setTranslate(isSuccess: Boolean, response: String, position: Int) {
        // Positions past the current end are skipped, since the rows may have been replaced by a
        // tab switch while the request was out.
        if (!isSuccess || position >= adapter.data.size) return
        // A null translation hides the row's translated text again, because convert shows it only
        // when it is non-null.
        adapter.data[position].translated = GsonUtils.parseObject(response, TranslateBean::class.java)?.data?.content
        adapter.notifyDataSetChanged()
    }

    class NoticePage : BaseBean() {
        var data: Data? = null

        class Data {
            var list: List<Notice>? = null
            var hasMore = false
        }
    }

    class Notice {
        var content: String? = null
        var createdAt: String? = null
        var translated: String? = null
    }

    class TranslateBean : BaseBean() {
        var data: Data? = null

        class Data {
            var content: String? = null
        }
    }

    class NoticeAdapter : BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_interactive_message) {
        override fun convert(helper: BaseViewHolder, item: Notice) {
            helper.getView<TextView>(R.id.tvNoticeContent).text = item.content
            helper.getView<TextView>(R.id.tvNoticeTime).text =
                DateTimeUtil.getInstance().convertServerDateTimeToLocalDateTime(item.createdAt)
            val translated = helper.getView<TextView>(R.id.tvNoticeTranslated)
            translated.text = item.translated
            // The translated line takes up no space until a translation has been stored.
            translated.visibility = if (item.translated == null) View.GONE else View.VISIBLE
            // Makes the translate view report through the activity's item-child click listener.
            helper.addOnClickListener(R.id.tvNoticeTranslate)
        }
    }
}
