package com.torderia.amor.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseFragment
import com.base.common.util.ArmsUtils
import com.base.common.util.DataHelper
import com.base.common.util.DataTypeUtils
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.base.common.view.CircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FragmentOnlyRecycleviewBinding
import com.torderia.amor.mvp.bean.MessageSystemBean
import com.torderia.amor.mvp.contract.MessageContract
import com.torderia.amor.mvp.presenter.MessagePresenter
import com.torderia.amor.mvp.ui.activity.IMActivity
import com.torderia.amor.mvp.ui.activity.InteractiveMessageActivity
import com.torderia.amor.mvp.ui.activity.PersonalInfoActivity
import com.torderia.amor.mvp.ui.adapter.MessageAdapter
import com.torderia.amor.mvp.view.dialog.IMMoreDialog
import com.torderia.amor.mvvm.vm.MessageVM
import com.torderia.amor.utils.SharedName
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

class MessageAllFragment : BaseFragment<MessagePresenter>(), MessageContract.View {
    private lateinit var systemMessageView: View
    private lateinit var mViewBinding: FragmentOnlyRecycleviewBinding
    private var headView: View? = null
    private val mMessageVM: MessageVM by activityViewModels()

    /**
     * 最多一次性加载多少个最近联系人
     */
    private val mMaxLoadRecordSize = 100
    /**
     * Zero means the next setRecentContactList result is a first page that replaces the list; any
     * other value means it is a load-more page that is appended.
     */
    private var offset = 0

    val messageAdapter = MessageAdapter()
    override fun getLayoutView(): View {
        mViewBinding = FragmentOnlyRecycleviewBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView(rootView: View) {
        // observeForever is not tied to a lifecycle, so both observers must be removed in
        // onDestroyView. Otherwise they outlive the view and touch a detached adapter.
        LiveDataBus.with("recent_top", String::class.java)
            .observeForever(recentTopObserver)
        LiveDataBus.with("recent_top_cancel", String::class.java)
            .observeForever(recentTopCancelObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LiveDataBus.with("recent_top", String::class.java)
            .removeObserver(recentTopObserver)
        LiveDataBus.with("recent_top_cancel", String::class.java)
            .removeObserver(recentTopCancelObserver)
    }

    override fun initKotlinView(rootView: View) {
        val layoutManager = LinearLayoutManager(activity)
        mViewBinding.rvCommRecom.layoutManager =
            layoutManager
        mViewBinding.rvCommRecom.adapter = messageAdapter
        // This keeps the system-message header visible while the empty view is shown.
        messageAdapter.setHeaderAndEmpty(true)

        addHeadView()

        messageAdapter.setOnItemClickListener { _, _, position ->
            if (position >= messageAdapter.data.size) return@setOnItemClickListener
            startActivity(IMActivity::class.java, Bundle().also {
                it.putString(
                    "imUsername",
                    messageAdapter.data[position].contactId
                )
            })
        }
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.civAvatar -> {//头像点击
                    val item = messageAdapter.data[position]
                    // Only the digits of contactId become the user id. toLong throws if the
                    // extracted string is empty or beyond Long range.
                    val userId =
                        DataTypeUtils.getOnlyNumberToString(item.contactId).toLong()
                    val bundle = Bundle()
                    bundle.putLong("userId", userId)
                    startActivity(PersonalInfoActivity::class.java, bundle)
                }
            }
        }
        messageAdapter.setOnItemLongClickListener { _, _, position ->
            val dialog = IMMoreDialog(context as FragmentActivity)
            val list = ArrayList<String>()
            list.add(ArmsUtils.getString(context, R.string.text_delete))
            dialog.setList(list)
            dialog.show()
            dialog.setOnItemClickListener { adapter, view, itemPosition ->
                if (itemPosition == 0) {
                    // This must run before remove(position), because it reads the contact at that
                    // position from the adapter data.
                    clearMessageHistory(position)
                    messageAdapter.remove(position)
                    if (messageAdapter.data.size == 0) {
                        // After the last row is deleted, the empty layout replaces the list.
                        messageAdapter.setEmptyView(R.layout.empty_no_list)
                    }
                    LiveDataBus.with("update_message_unread")
                        .postValue(true)
                }
            }
            true
        }

        // Load-more runs only when the loaded rows, pinned ones included, reach a full page. With
        // 37 rows the list is ended; with 100 rows the next older page is asked for, anchored at
        // the last row.
        val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            offset = messageAdapter.data.size
            if (offset >= mMaxLoadRecordSize) {
                //加载更多
                mPresenter.getRecentContactList(
                    anchor(),
                    QueryDirectionEnum.QUERY_OLD,
                    mMaxLoadRecordSize
                )
            } else {
                messageAdapter.loadMoreEnd(true)
            }
        }
        messageAdapter.setOnLoadMoreListener(loadMoreListener, mViewBinding.rvCommRecom)
        // 设置SmartRefreshLayout的刷新事件
        mViewBinding.srlCommRecom.setOnRefreshListener {
            mPresenter.getSystemMessage()
            // This must be reset before the query so setRecentContactList treats the reply as a
            // first page.
            offset = 0
            //下拉刷新
            val emptyRecentContact =
                NIMClient.getService(MsgService::class.java).createEmptyRecentContact(
                    null, SessionTypeEnum.P2P, 0, System.currentTimeMillis() + 100, false
                )
            mPresenter.getRecentContactList(
                emptyRecentContact, QueryDirectionEnum.QUERY_OLD, mMaxLoadRecordSize
            )
        }
        //监听最近会话更新
        initUpdateRecentContactList(true)
        registerObserver(true)
    }

    private fun registerObserver(isRegister: Boolean) {
        //删除
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(recentDeletedObserver, isRegister)
        mMessageVM.mClearAllMessageLiveData.observe(this, androidx.lifecycle.Observer {
            // A clear-all posted through the shared activity view model empties the list and shows
            // the empty layout.
            messageAdapter.setNewData(null)
            messageAdapter.setEmptyView(R.layout.empty_no_list)
        })
    }

    /**
     * 删除自己的会话历史消息和未读消息
     *
     * @param position 删除数据的位置
     */
    private fun clearMessageHistory(position: Int) {
        if (position >= messageAdapter.data.size) return
        val service = NIMClient.getService(MsgService::class.java)
        // 清空聊天记录
        val recentContact = messageAdapter.getData()[position]
        // The conversation is deleted locally and remotely, and its history is cleared. It is also
        // unpinned so the pinned count stays in step with the rows at the head of the list.
        service
            .deleteRecentContact(
                recentContact.contactId, recentContact.sessionType,
                DeleteTypeEnum.LOCAL_AND_REMOTE, true
            )
        service.clearChattingHistory(
            recentContact.contactId,
            recentContact.sessionType
        )
        if (service.isStickTopSession(
                recentContact.contactId,
                recentContact.sessionType
            )
        ) {
            service.removeStickTopSession(
                recentContact.contactId,
                recentContact.sessionType,
                null
            )
        }
        //更新未读数
        LiveDataBus.with("update_message_unread")
            .postValue(true)
    }

    /**
     * 添加 HeadView
     */
    private fun addHeadView() {
        // The header is inflated without a parent, so its root layout params are dropped. The row
        // therefore gets explicit params with an 80 dp height.
        headView = LinearLayout.inflate(context, R.layout.head_message_system, null)
        val llSystemNotice = headView!!.findViewById<LinearLayout>(R.id.llSystemNotice)!!
        llSystemNotice.removeAllViews()
        systemMessageView =
            LinearLayout.inflate(context, R.layout.item_message, null)
        systemMessageView.findViewById<CircleImageView>(R.id.civAvatar)!!
            .setImageResource(R.mipmap.icon_message_notif)
        systemMessageView.findViewById<CircleImageView>(R.id.civMessageRegion)!!.visibility =
            View.GONE
        systemMessageView.findViewById<View>(R.id.ivMessagePlus)!!.visibility = View.GONE
        systemMessageView.findViewById<TextView>(R.id.tvNickName)!!
            .setText(R.string.text_system_message)
        systemMessageView.findViewById<View>(R.id.wealthTagView)!!.visibility = View.GONE
        systemMessageView.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("selectPage", 2)
            startActivity(InteractiveMessageActivity::class.java, bundle)
        }
        systemMessageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(
                context as FragmentActivity, 80f
            )
        )
        llSystemNotice.addView(systemMessageView)
        messageAdapter.setHeaderView(headView)
    }

    override fun onResume() {
        super.onResume()
        // The system-message header is refreshed every time the fragment resumes.
        mPresenter.getSystemMessage()
    }

    /**
     * 注册或注销最近会话变化的监听
     */
    private fun initUpdateRecentContactList(register: Boolean) {
        // The observer registered is kept, so the same one is unregistered.
        val messageReceiverObserver = messageReceiverObserver ?:
            com.netease.nimlib.sdk.Observer<List<RecentContact>> { recentContacts ->
            for (recentContact in recentContacts!!) {
                val stickTopSessionList =
                    NIMClient.getService(MsgService::class.java).queryStickTopSessionBlock()
                //获取置顶列表
                val topMsgCount = stickTopSessionList.size
                var removeIndex = -1
                //当前列表条数
                val listCount = messageAdapter.getData().size
                //该会话是否置顶
                val hasTopMsg = NIMClient.getService(MsgService::class.java).isStickTopSession(
                        recentContact.contactId, recentContact.sessionType
                    )
                if (hasTopMsg) {
                    //在置顶区域中查找
                    for (i in 0 until topMsgCount) {
                        // The i < listCount guard matters because there can be more pinned
                        // sessions than loaded rows.
                        if (i < listCount && messageAdapter.getData()[i].contactId == recentContact.contactId) {
                            removeIndex = i
                            break
                        }
                    }
                    if (removeIndex > -1) {
                        // A pinned row already first is updated in place. Otherwise it jumps to
                        // index 0 only if its time is newer than the current first row.
                        if (removeIndex == 0) {
                            messageAdapter.setData(removeIndex, recentContact)
                        } else {
                            //有新消息
                            if (recentContact.time > messageAdapter.getData()[0].time) {
                                //删除原始数据
                                messageAdapter.remove(removeIndex)
                                //有新消息，插入到第一个位置
                                messageAdapter.addData(0, recentContact)
                            } else {
                                //在原位置更新
                                messageAdapter.setData(removeIndex, recentContact)
                            }
                        }
                    } else {
                        //直接在第一个位置添加
                        messageAdapter.addData(0, recentContact)
                    }
                } else {
                    //在非置顶区域中查找
                    for (i in topMsgCount until listCount)
                    {
                        if (i < listCount && messageAdapter.getData()[i].contactId == recentContact.contactId) {
                            removeIndex = i
                            break
                        }
                    }
                    if (removeIndex > -1) {
                        // A non-pinned row already in the first slot after the pinned block is
                        // updated in place.
                        if (removeIndex == topMsgCount) {
                            if (listCount > topMsgCount) { //是否有非置顶会话
                                messageAdapter.setData(topMsgCount, recentContact)
                            } else {
                                messageAdapter.addData(recentContact)
                            }
                        } else {
                            //有新消息
                            if (recentContact.time > messageAdapter.getData()[removeIndex].time) {
                                messageAdapter.remove(removeIndex)
                                if (listCount > topMsgCount) {
                                    //有新消息，插入到置顶会话之后的第一个位置
                                    messageAdapter.addData(topMsgCount, recentContact)
                                } else {
                                    messageAdapter.addData(recentContact)
                                }
                            } else {
                                //在原位置更新
                                messageAdapter.setData(removeIndex, recentContact)
                            }
                        }
                    } else {
                        //插入到置顶会话之后，或在最后位置添加
                        if (listCount > topMsgCount) { //是否有非置顶会话
                            messageAdapter.addData(topMsgCount, recentContact)
                        } else {
                            messageAdapter.addData(recentContact)
                        }
                    }
                }
            }
            // Once any row exists, footers such as a loading or no-more marker are removed.
            if (messageAdapter.getData().size > 0) {
                messageAdapter.removeAllFooterView()
            }
        }
        this.messageReceiverObserver = messageReceiverObserver
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(messageReceiverObserver, register)
    }

    override fun initData() {
        //获取系统消息
        val strCaches = DataHelper.getStringSF(
            SharedName.instance!!.MESSAGE_SYSTEM_INFO
        )
        if (StringUtils.isNotEmpty(strCaches)) {
            setSystemMessage(true, strCaches!!)
        }
        mPresenter.getSystemMessage()
        mPresenter.getRecentContactList(
            anchor(), QueryDirectionEnum.QUERY_OLD, mMaxLoadRecordSize
        )
    }

    /**
     * 分页锚点：列表中的最后一条会话
     */
    private fun anchor(): RecentContact? {
        // A null anchor means the first page is loaded, starting from the newest conversation.
        return if (messageAdapter.getData().size == 0) {
            null
        } else messageAdapter.getData()[messageAdapter.getData().size - 1]
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }

    override fun setActiveList(isSuccess: Boolean, response: String) {}
    override fun setRecentContactList(
        isSuccess: Boolean,
        recentContactList: MutableList<RecentContact>
    ) {
        // This is measured before pinned sessions are filtered out, so it reflects the raw page
        // size. For example, 100 rows means an older page may exist; 63 rows means the list is
        // complete.
        val isEnd = recentContactList.size < mMaxLoadRecordSize
        if (!isSuccess) {
            //如果失败了
            if (offset == 0) {
                mViewBinding.srlCommRecom.finishRefresh()
            } else {
                messageAdapter.loadMoreFail()
            }
            return
        }

        // On a first page, pinned sessions are fetched separately and sorted newest first to form
        // the head of the list. Pinned entries are dropped from the fetched page so they appear
        // only once.
        if (offset == 0) {
            //是否设置了置顶
            val topSessionList =
                NIMClient.getService(MsgService::class.java).queryStickTopSessionBlock()
            if (topSessionList.size > 0) {
                val topRecentsContactList: MutableList<RecentContact> =
                    ArrayList()
                 for (info in topSessionList) {
                     val recentContact =
                         NIMClient.getService(MsgService::class.java)
                             .queryRecentContact(info.sessionId, info.sessionType)
                     if (recentContact != null) {
                         topRecentsContactList.add(recentContact)
                     } else {
                         //自造一条空会话数据
                         val emptyRecentContact =
                             NIMClient.getService(MsgService::class.java)
                                 .createEmptyRecentContact(
                                     info.sessionId, info.sessionType, 0,
                                     System.currentTimeMillis(), false
                                 )
                         topRecentsContactList.add(emptyRecentContact)
                     }
                 }
                //对数据进行排序，最新的在前
                topRecentsContactList.sortWith { o1, o2 ->
                    o2.time.compareTo(o1.time)
                }

                //插入数据
                messageAdapter.setNewData(topRecentsContactList)
                //去除获取列表更新列表中-会话中已经置顶的数据
                val iterator =
                    recentContactList.iterator()
                var item: RecentContact
                while (iterator.hasNext()) {
                    item = iterator.next()
                    if (NIMClient.getService(MsgService::class.java)
                            .isStickTopSession(
                                item.contactId, item.sessionType
                            )
                    ) {
                        iterator.remove()
                    }
                }
                messageAdapter.addData(recentContactList)
            } else {
                messageAdapter.setNewData(recentContactList)
            }
            if (messageAdapter.footerLayoutCount > 0) {
                messageAdapter.removeAllFooterView()
            }

            if (recentContactList.size == 0) {
                messageAdapter.setEmptyView(R.layout.empty_no_list)
            }
            mViewBinding.srlCommRecom.finishRefresh()
        } else {
            //去除获取列表更新列表中-会话中已经置顶的数据
            val iterator =
                recentContactList.iterator()
            var item: RecentContact
            while (iterator.hasNext()) {
                item = iterator.next()
                if (NIMClient.getService(MsgService::class.java)
                        .isStickTopSession(item.contactId, item.sessionType)
                ) {
                    iterator.remove()
                }
            }
            messageAdapter.addData(recentContactList)
        }
        if (isEnd) {
            messageAdapter.loadMoreEnd(true)
        } else {
            messageAdapter.loadMoreComplete()
        }
    }

    override fun setSystemMessage(isSuccess: Boolean, response: String) {
        // The refresh indicator stops here whether or not the call succeeded, because
        // pull-to-refresh also requests the system message.
        mViewBinding.srlCommRecom.finishRefresh()
        if (isSuccess) {
            val msgSystemBean = GsonUtils
                .parseObject(
                    response,
                    MessageSystemBean::class.java
                )
            val tvContent =
                systemMessageView.findViewById<TextView>(R.id.tvContent)!!
            val tvTime = systemMessageView.findViewById<TextView>(R.id.tvTime)!!
            val tvUnreadNum =
                systemMessageView.findViewById<TextView>(R.id.tvUnreadNum)!!
            val content = msgSystemBean.data?.systemMessage?.content
            if (StringUtils.isNotEmpty(content)) {
                tvContent.text = content
            } else {
                tvContent.setText(R.string.text_message_system_no)
            }
            val colorString = msgSystemBean.data?.systemMessage?.color
            if (colorString.isNullOrEmpty()) {
                // A missing colour falls back to grey. Color.parseColor throws
                // IllegalArgumentException on a malformed value, so that also falls back to grey.
                tvContent.setTextColor(Color.parseColor("#666666"))
            } else {
                try {
                    tvContent.setTextColor(Color.parseColor(colorString))
                } catch (e: Exception) {
                    tvContent.setTextColor(Color.parseColor("#666666"))
                }
            }
            if (StringUtils.isNotEmpty(msgSystemBean.data?.systemMessage?.updatedAt)) {
                tvTime.visibility = View.VISIBLE
                tvTime.text =
                    msgSystemBean.data?.systemMessage?.updateTime
            } else {
                tvTime.visibility = View.GONE
            }
            val unreadCount = msgSystemBean.data?.systemMessage?.unreadCount ?: 0
            // The badge is hidden at zero or below and capped above 99. For example, 99 shows "99"
            // and 150 shows "99+".
            if (unreadCount <= 0) {
                tvUnreadNum.visibility = View.GONE
            } else {
                tvUnreadNum.visibility = View.VISIBLE
                tvUnreadNum.text =
                    if ((msgSystemBean.data?.systemMessage?.unreadCount
                            ?: 0) > 99
                    ) "99+" else msgSystemBean.data?.systemMessage?.unreadCount.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        registerObserver(false)
        initUpdateRecentContactList(false)
    }

    private val recentDeletedObserver = com.netease.nimlib.sdk.Observer<RecentContact> {
        // A deletion from anywhere in the SDK triggers an unread-count refresh.
        LiveDataBus.with("update_message_unread")
            .postValue(true)
    }
    private var messageReceiverObserver: com.netease.nimlib.sdk.Observer<List<RecentContact>>? = null

    private val recentTopObserver =
        Observer<String> { recentContactId ->
            //判断是否置顶
            val service = NIMClient.getService(MsgService::class.java)
            // Only P2P sessions are checked. A session that is already pinned needs no change.
            val isTop = service.isStickTopSession(
                recentContactId, SessionTypeEnum.P2P
            )
            if (isTop) {
                return@Observer
            }
            var recentContact: RecentContact? = null
            val list = messageAdapter.getData()
            for (i in list) {
                if (i.contactId == recentContactId) {
                    //列表中已存在的最近联系人
                    recentContact = i
                }
            }
            // A contact not yet loaded gets a blank one stamped now, so it can still be pinned and
            // shown first.
            if (recentContact == null) {
                recentContact = NIMClient.getService(MsgService::class.java)
                    .createEmptyRecentContact(
                        recentContactId, SessionTypeEnum.P2P, 0, System.currentTimeMillis(), false
                    )
            }
            //添加一条置顶消息
            service.addStickTopSession(
                recentContact?.contactId,
                recentContact?.sessionType, null
            )
                .setCallback(object : RequestCallback<StickTopSessionInfo> {
                    override fun onSuccess(param: StickTopSessionInfo?) {
                        //置顶成功，移到列表第一个位置
                        recentContact?.let { contact ->
                            val index = messageAdapter.data.indexOf(contact)
                            if (index > -1) {
                                messageAdapter.remove(index)
                            }
                            messageAdapter.addData(0, contact)
                        }
                    }

                    override fun onFailed(code: Int) {}
                    override fun onException(exception: Throwable?) {}
                })
        }
    private val recentTopCancelObserver =
        Observer<String> { recentContactId ->
            val service = NIMClient.getService(MsgService::class.java)
            //判断是否置顶
            val isTop = service.isStickTopSession(
                recentContactId, SessionTypeEnum.P2P
            )
            // A session that is not pinned has nothing to undo.
            if (!isTop) {
                return@Observer
            }
            var recentContact: RecentContact? = null
            val list = messageAdapter.getData()
            for (i in list) {
                if (i.contactId == recentContactId) {
                    //列表中已存在的最近联系人
                    recentContact = i
                }
            }
            //移除一条置顶消息
            service.removeStickTopSession(
                    recentContact?.contactId ?: recentContactId, recentContact?.sessionType
                        ?: SessionTypeEnum.P2P, null
                )
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        //取消置顶成功，移到置顶会话之后
                        recentContact?.let { contact ->
                            val index = messageAdapter.data.indexOf(contact)
                            // The contact is re-placed only if it was already listed. The pinned
                            // count is read after unpinning, so with 4 pinned rows the contact
                            // lands at index 3, right after the remaining ones.
                            if (index > -1) {
                                messageAdapter.remove(index)
                                val topCount = service.queryStickTopSessionBlock().size
                                if (messageAdapter.data.size > topCount) {
                                    messageAdapter.addData(topCount, contact)
                                } else {
                                    messageAdapter.addData(contact)
                                }
                            }
                        }
                    }

                    override fun onFailed(code: Int) {}
                    override fun onException(exception: Throwable?) {}
                })
        }
}
