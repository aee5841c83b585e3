/*
 * Runs a one-to-one chat on the IM client, with the adapter's list holding every message shown.
 * loadHistory fills the list with the newest page, pull-down inserts the page before the oldest
 * shown message, the receive observer appends new messages for this account, and send appends
 * outgoing ones. Later changes to a message, such as its send status, a saved translation or a
 * played voice, are made on the message object and followed by a full adapter refresh. The peer's
 * profile is fetched separately and fills the title, the tags and the details screen's extra.
 */
package com.torderia.amor.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.BaseActivity
import com.base.common.util.ArmsUtils
import com.base.common.util.DataTypeUtils
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.config.SelectMimeType
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.uinfo.UserService
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityImBinding
import com.torderia.amor.dialog.IMGiftDialog
import com.torderia.amor.im.ChatUiHelper
import com.torderia.amor.im.push.ImWebsocketEventHandler
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.bean.UserBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.InteractiveMessageModel
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvp.ui.adapter.IMAdapter
import com.torderia.amor.utils.PictureSelectorUtils
import java.io.File
import java.util.Locale

/**
 * The chat with one user (extra "imUsername"): the history, newest at the bottom and older pages on
 * pull-down; text, pictures and voice sent through the IM client; received messages as they come;
 * the gift panel, tap-to-translate, voice playback and the chat details.
 */
class IMActivity : BaseActivity<EmptyPresenter>() {
    private lateinit var mViewBinding: ActivityImBinding
    private lateinit var chatUiHelper: ChatUiHelper
    private val adapter = IMAdapter()
    /**
     * Stays null until the profile request succeeds; until then the more button does nothing.
     */
    private var otherUserBean: UserBean? = null
    /**
     * At most one player is held at a time: play releases the old one before making the next, and
     * onDestroy releases the last one.
     */
    private var player: MediaPlayer? = null

    /** The other user's IM account; MainUI shows no in-app notice for this chat's messages. */
    var imUserName: String? = null

    /**
     * The observer receives batches for every session. It keeps only messages for this chat and
     * skips any uuid already in the list, so a message already shown is not added again.
     */
    private val receiveObserver = Observer<List<IMMessage>> { messages ->
        val ours = messages.filter { it.sessionId == imUserName && adapter.data.none { m -> m.uuid == it.uuid } }
        if (ours.isNotEmpty()) {
            adapter.addData(ours)
            scrollToBottom()
        }
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityImBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true)
            .keyboardEnable(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        imUserName = intent.getStringExtra("imUsername")
        mViewBinding.rvIM.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvIM.adapter = adapter
        // The first title comes from the IM client's user info and may be null; setOtherUser
        // replaces it with the nickname once the profile arrives.
        mViewBinding.tvTitle.text = NIMClient.getService(UserService::class.java).getUserInfo(imUserName)?.name
        // The gift panel height is 260dp converted to pixels, for example 780 px at density 3.
        chatUiHelper = ChatUiHelper.with(this)
            .bindBottomLayout(mViewBinding.rlIMBottomLayout)
            .bindEditText(mViewBinding.editIMSend)
            .bindFlInputType(mViewBinding.btnImVoiceSwitch)
            .bindRrBtnIMInput(mViewBinding.rbtnImVoice)
            .bindIMInput(mViewBinding.llIMSend)
            .bindAGiftLayout(mViewBinding.llGiftLayout.root, ArmsUtils.dip2px(this, 260f))
            .bindToGiftButton(mViewBinding.llIMGift)
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadHistory()
        // Locale.US keeps the formatted id in ASCII digits. Toasts are turned off for this lookup;
        // a failed or unparsable profile leaves the title from the IM client.
        val url = String.format(Locale.US, ApiConstants.toRequestUrl(AppApi.getUserFromIm), DataTypeUtils.getOnlyNumberToString(imUserName))
        RetrofitClient.builder().url(url).setToastStatus(false).success { response ->
            GsonUtils.parseObject(response, UserDetailBean::class.java)?.data?.user?.let { setOtherUser(it) }
        }.build().get()
    }

    override fun initListener() {
        mViewBinding.btnTitleBack.setOnClickListener { finish() }
        mViewBinding.flMore.setOnClickListener {
            otherUserBean?.let {
                // 5001 marks this request so onActivityResult can tell the details screen's result
                // codes apart from the picture results.
                startActivityForResult(Intent(this, ImDetailsActivity::class.java).putExtra("otherUserBean", it), 5001)
            }
        }
        mViewBinding.iBtnSendMessage.setOnClickListener {
            val text = mViewBinding.editIMSend.text.toString().trim()
            // Input that is only whitespace sends nothing; the field is cleared before the message
            // is handed to send.
            if (text.isEmpty()) return@setOnClickListener
            mViewBinding.editIMSend.setText("")
            send(MessageBuilder.createTextMessage(imUserName, SessionTypeEnum.P2P, text))
        }
        mViewBinding.llAlbum.setOnClickListener {
            // Gallery and camera both report back under REQUEST_PICTURE, so one onActivityResult
            // branch turns either one into an image message.
            PictureSelectorUtils.openGallery(this, 1, false, LanguageConfig.UNKNOWN_LANGUAGE).forResult(REQUEST_PICTURE)
        }
        mViewBinding.llPicture.setOnClickListener {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResultActivity(REQUEST_PICTURE)
        }
        // The recorder passes the file path and the length in milliseconds, which becomes the
        // audio message's duration.
        mViewBinding.rbtnImVoice.setOnFinishedRecordListener { audioPath, durationMs ->
            send(MessageBuilder.createAudioMessage(imUserName, SessionTypeEnum.P2P, File(audioPath), durationMs))
        }
        mViewBinding.srlIM.setOnRefreshListener {
            // Paging is anchored on the first item in the list, the oldest one shown; with an
            // empty list there is nothing to page from, so the refresh just ends.
            val oldest = adapter.data.firstOrNull()
            if (oldest == null) {
                mViewBinding.srlIM.finishRefresh()
                return@setOnRefreshListener
            }
            // Fetches up to PAGE (20) messages older than the anchor.
            NIMClient.getService(MsgService::class.java).queryMessageListEx(oldest, QueryDirectionEnum.QUERY_OLD, PAGE, true)
                .setCallback(object : RequestCallback<List<IMMessage>> {
                    override fun onSuccess(param: List<IMMessage>?) {
                        // Older messages are inserted at index 0 in the order returned, and a null
                        // result inserts nothing. Every outcome ends the refresh so the spinner
                        // does not stay up.
                        adapter.data.addAll(0, param.orEmpty())
                        adapter.notifyDataSetChanged()
                        mViewBinding.srlIM.finishRefresh()
                    }

                    override fun onFailed(code: Int) {
                        mViewBinding.srlIM.finishRefresh()
                    }

                    override fun onException(exception: Throwable?) {
                        mViewBinding.srlIM.finishRefresh()
                    }
                })
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val message = adapter.data.getOrNull(position - adapter.headerLayoutCount) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvImTranslateText -> translate(message)
                // The send icon on an existing row is its retry, so the same message object is
                // resent in place.
                R.id.ivIMSend -> send(message, true)
                R.id.llLeftVideo, R.id.llRightVideo -> play(message)
            }
        }
        // This observer is removed in onDestroy using the same instance; without that it would
        // stay registered after the screen is gone.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
        // Only a true value on this key opens the gift dialog, and observing ends with this
        // screen's lifecycle.
        LiveDataBus.with("get_gift_list", Boolean::class.java).observe(this) {
            if (it == true) {
                IMGiftDialog().show(supportFragmentManager)
            }
        }
    }

    private fun loadHistory() {
        // With no real message to anchor on yet, the first query uses an empty message for this
        // chat.
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(MessageBuilder.createEmptyMessage(imUserName, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, PAGE, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>?) {
                    // The first page replaces whatever the list held; a failure leaves the list as
                    // it is.
                    adapter.setNewData(param)
                    scrollToBottom()
                }

                override fun onFailed(code: Int) {}

                override fun onException(exception: Throwable?) {}
            })
    }

    private fun setOtherUser(user: UserBean) {
        otherUserBean = user
        mViewBinding.tvTitle.text = user.nickname
        mViewBinding.tvVipTag.visibility = if (user.vipLevel > 0) View.VISIBLE else View.GONE
        mViewBinding.wealthTagView.setData(user.wealthLevel)
    }

    /** Shows the message at once (sending), then its outcome; a failed one can be sent again. */
    private fun send(message: IMMessage, resend: Boolean = false) {
        // A resend sets the existing row back to sending instead of adding a copy; a new message
        // is appended and scrolled into view. The same flag is passed on to sendMessage.
        if (resend) {
            message.status = MsgStatusEnum.sending
        } else {
            adapter.addData(message)
            scrollToBottom()
        }
        adapter.notifyDataSetChanged()
        // Every outcome only refreshes the list, so the rows redraw from the message's current
        // status; nothing else reacts to a failure.
        NIMClient.getService(MsgService::class.java).sendMessage(message, resend).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int) {
                adapter.notifyDataSetChanged()
            }

            override fun onException(exception: Throwable?) {
                adapter.notifyDataSetChanged()
            }
        })
    }

    /** The translation is kept on the message under "TRANSLATE" + the app language, where IMAdapter shows it. */
    private fun translate(message: IMMessage) {
        InteractiveMessageModel().getTranslate(message.content, object : OnNetRequestListener {
            override fun onSuccess(response: String) {
                val text = GsonUtils.parseObject(response, InteractiveMessageActivity.TranslateBean::class.java)?.data?.content
                if (StringUtils.isEmpty(text)) return
                // The current extension is copied into a mutable map before the new key is added,
                // so other keys survive. Because the key includes the language, a translation made
                // under another app language is kept apart, for example TRANSLATEen.
                message.localExtension = (message.localExtension ?: HashMap()).toMutableMap().also {
                    it["TRANSLATE" + MyApplication.getLocale().language] = text!!
                }
                // Writes the changed extension to the client's local store, so it is not held only
                // in this object.
                NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, false)
                adapter.notifyDataSetChanged()
            }

            override fun onError(code: Int, msg: String) {}
        })
    }

    /** Plays a voice message; a received one counts as listened to from then on. */
    private fun play(message: IMMessage) {
        val attachment = message.attachment as? AudioAttachment ?: return
        player?.release()
        player = MediaPlayer().apply {
            try {
                // A local file path is preferred; without one, the remote URL is used as the
                // source.
                setDataSource(if (StringUtils.isNotEmpty(attachment.path)) attachment.path else attachment.url)
                prepare()
                start()
            } catch (e: Exception) {
                // Any exception while setting up or starting releases this player.
                release()
                player = null
            }
        }
        // Only incoming messages not yet read are marked and saved, so outgoing messages and
        // repeat plays skip the write.
        if (message.direct == MsgDirectionEnum.In && message.status != MsgStatusEnum.read) {
            message.status = MsgStatusEnum.read
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, false)
            adapter.notifyDataSetChanged()
        }
    }

    private fun scrollToBottom() {
        // Guards the empty list, where itemCount - 1 would be -1.
        if (adapter.itemCount > 0) mViewBinding.rvIM.scrollToPosition(adapter.itemCount - 1)
    }

    override fun onResume() {
        super.onResume()
        // The chatting account is set on every resume and cleared to none on every pause, so only
        // a chat in the foreground counts as open.
        ImWebsocketEventHandler.setChattingAccount(imUserName, SessionTypeEnum.P2P)
    }

    override fun onPause() {
        super.onPause()
        ImWebsocketEventHandler.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        chatUiHelper.hideSoftInput()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null -> {
                val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
                // realPath is preferred with availablePath as the fallback; a result with neither
                // sends nothing.
                val path = media.realPath ?: media.availablePath ?: return
                send(MessageBuilder.createImageMessage(imUserName, SessionTypeEnum.P2P, File(path), media.fileName))
            }
            // The details screen cleared the history, or blocked the user.
            requestCode == 5001 && resultCode == 5002 -> adapter.setNewData(null)
            requestCode == 5001 && resultCode == 5003 -> finish()
        }
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, false)
        // Releases any player still held, so playback stops with the screen.
        player?.release()
        super.onDestroy()
    }

    /**
     * Only the user object inside data is read from the profile response.
     */
    private class UserDetailBean : BaseBean() {
        var data: Data? = null

        class Data {
            var user: UserBean? = null
        }
    }

    companion object {
        /**
         * PAGE limits both the first load and each pull-down page.
         */
        private const val PAGE = 20
        private const val REQUEST_PICTURE = 101
    }
}
