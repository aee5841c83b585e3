/*
 * Binds each recent conversation from the NIM SDK into one message-list row: avatar, unread badge,
 * nickname with region, VIP or paid tag and wealth tag, time, and a one-line preview. The profile
 * is read from the local user cache first. When that entry is missing or has no extension, it is
 * fetched from the server and applied in a callback. That callback is matched to the row through
 * the nickname view's tag. The preview is first chosen by message type, then may be replaced by a
 * red label when the recent message is marked as a match.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.StringUtils
import com.base.common.view.CircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.live.view.WealthTagView
import com.torderia.amor.mvp.bean.NimUserInfoExtend
import com.torderia.amor.mvp.view.HeadRadiuImageView
import com.torderia.amor.utils.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class MessageAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_message) {
    override fun convert(
        helper: BaseViewHolder,
        item: RecentContact
    ) {
        val avatar = helper.getView<HeadRadiuImageView>(R.id.civAvatar)
        val unReadNum = helper.getView<TextView>(R.id.tvUnreadNum)
        val nickName = helper.getView<TextView>(R.id.tvNickName)
        val vipTag = helper.getView<ImageView>(R.id.ivMessagePlus)
        val time = helper.getView<TextView>(R.id.tvTime)
        val message = helper.getView<TextView>(R.id.tvContent)
        val bg = helper.getView<ConstraintLayout>(R.id.llMessageBg)
        val region = helper.getView<CircleImageView>(R.id.civMessageRegion)
        val wealthTagView = helper.getView<WealthTagView>(R.id.wealthTagView)
        val ivbonus=helper.getView<TextView>(R.id.ivBonus)
        // Rows are recycled, so the bonus badge is hidden on every bind and only turned back on
        // below for the right message.
        ivbonus.visibility= View.GONE
        if (item.msgType== MsgTypeEnum.text&&item.unreadCount>0){
            // The last message is looked up only for text sessions with unread messages, because
            // its localExtension is where the bonus flag is read from.
            var msg=NIMClient.getService(MsgService::class.java).queryLastMessage(item.contactId,item.sessionType)
            if (msg!=null && msg.localExtension?.isNotEmpty() == true){
                // Unread text messages flagged with bonus code 10001 show the bonus badge
                ivbonus.visibility= if (msg.localExtension?.get("bonus")==10001) View.VISIBLE else View.GONE
            }
        }

        avatar.loadBuddyAvatar(item.contactId)
        // The badge is capped at two digits: 150 unread shows "99+", 7 shows "7", and 0 hides the
        // badge.
        if (item.unreadCount > 0) {
            if (item.unreadCount > 99)
                unReadNum.text = "99+"
            else
                unReadNum.text = item.unreadCount.toString()
            unReadNum.visibility = View.VISIBLE
        } else
            unReadNum.visibility = View.GONE
        // The tag must be written before fetchUserInfo starts. Each rebind of this row overwrites
        // it, which lets the callbacks below detect that the row now shows someone else.
        nickName.tag = item.contactId
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(item.contactId)
        // The cached profile is used only when its extension is non-empty. Otherwise a server
        // fetch is made even if the cached name exists, since region and tags come from the
        // extension.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.extension)) {
            nickName.setText(StringUtils.replaceBlank(userInfo.name))
            val userExtend = GsonUtils.parseObject(userInfo.extension, NimUserInfoExtend::class.java)
            region.visibility = View.VISIBLE
            region.setImageResource(userExtend.getRegionIv(mContext))
            // VIP takes priority over payment: vipLevel 2 shows the VIP tag whatever hasPayment
            // is, vipLevel 0 with hasPayment 1 shows the paid tag, and anything else hides the
            // tag.
            if (userExtend.vipLevel > 0) {
                vipTag.setImageResource(R.mipmap.bg_vip_tag_personal_info)
                vipTag.visibility = View.VISIBLE
            } else {
                if (userExtend.hasPayment==1){
                    vipTag.setImageResource(R.mipmap.bg_paid_tag_personal_info)
                    vipTag.visibility = View.VISIBLE
                }else{
                    vipTag.visibility = View.GONE
                }
            }
            wealthTagView.setData(userExtend.wealthLevel)
        } else {
            val accounts = ArrayList<String>()
            accounts.add(item.contactId)
            // The callback writes into the views captured for this bind only while the row still
            // shows this contact; a reply for a row since reused for another is dropped.
            NIMClient.getService(UserService::class.java).fetchUserInfo(accounts)
                .setCallback(object : RequestCallback<List<NimUserInfo>> {
                    // Only the first user in the result is used, since exactly one account was
                    // requested. An empty list falls back to the unknown-user name with the region
                    // hidden.
                    override fun onSuccess(param: List<NimUserInfo>) {
                        if (nickName.tag != item.contactId) return
                        if (param.isNotEmpty()) {
                            nickName.setText(StringUtils.replaceBlank(param[0].name))
                            // The name is applied even when the fetched extension is empty.
                            // Region, VIP and wealth tags are only updated when it parses.
                            if (StringUtils.isNotEmpty(param[0].extension)) {
                                val userExtend = GsonUtils.parseObject(
                                    param[0].extension,
                                    NimUserInfoExtend::class.java
                                )
                                region.visibility = View.VISIBLE
                                region.setImageResource(userExtend.getRegionIv(mContext))
                                if (userExtend.vipLevel > 0) {
                                    vipTag.setImageResource(R.mipmap.bg_vip_tag_personal_info)
                                    vipTag.visibility = View.VISIBLE
                                } else {
                                    if (userExtend.hasPayment==1){
                                        vipTag.setImageResource(R.mipmap.bg_paid_tag_personal_info)
                                        vipTag.visibility = View.VISIBLE
                                    }else{
                                        vipTag.visibility = View.GONE
                                    }
                                }
                                wealthTagView.setData(userExtend.wealthLevel)
                            }
                        } else {
                            nickName.setText(R.string.text_user_unknown)
                            region.visibility = View.GONE
                        }
                    }

                    // Failure codes and exceptions both get the same unknown-user fallback as an
                    // empty result, after the same stale-row check.
                    override fun onFailed(code: Int) {
                        if (nickName.tag != item.contactId) return
                        nickName.setText(R.string.text_user_unknown)
                        region.visibility = View.GONE
                    }

                    override fun onException(exception: Throwable) {
                        if (nickName.tag != item.contactId) return
                        nickName.setText(R.string.text_user_unknown)
                        region.visibility = View.GONE
                    }
                })
        }
        // The session's last-message time is formatted by TimeUtil.QQFormatTime.
        time.text = TimeUtil.QQFormatTime(item.time)

        when (item.msgType) {
            MsgTypeEnum.custom -> {
                if (item.attachment != null) {
                    // Custom attachments are read as GiftAttachment. Its type picks the preview,
                    // and any other type falls back to the session content.
                    val attachment = item.attachment as GiftAttachment
                    // 1: gift, 2: call
                    when (attachment.type) {
                        // For gifts, the localized template is filled with the gift count and the
                        // gift name.
                        1 -> message.text = StringUtils.format(
                            ArmsUtils.getString(mContext, R.string.text_im_custom_name),
                            attachment.data.number,
                            attachment.data.gift.name
                        )
                        // For calls, call type 1 shows the video-call label and any other value
                        // shows the voice-call label.
                        2 -> if (attachment.data.call.type == 1) message.setText(
                            R.string.text_msg_video_call
                        ) else message.setText(
                            R.string.text_msg_voice_call
                        )
                        else -> message.text = item.content
                    }
                } else
                    message.text = item.content
            }
            MsgTypeEnum.image -> {
                message.setText(R.string.text_msg_picture)
            }
            MsgTypeEnum.audio -> {
                message.setText(R.string.text_msg_audio)
            }
            MsgTypeEnum.tip -> {
                message.setText(R.string.text_msg_tip)
            }
            else -> message.text = item.content
        }
        // Pinned sessions get the grey rounded background. Passing 0 otherwise clears a background
        // left on a recycled row.
        if (NIMClient.getService(MsgService::class.java).isStickTopSession(
                item.contactId,
                item.sessionType
            )
        )
            bg.setBackgroundResource(R.drawable.bg_round_all_f2f2f2_r2)
        else
            bg.setBackgroundResource(0)
        // The preview colour is reset to grey on every bind because the match branch below may
        // have turned this recycled view red.
        message.setTextColor(
            ArmsUtils.getColor(
                mContext,
                R.color.color_ash_a7
            )
        )
        // This runs after the type-based preview on purpose, so a recent message whose remote
        // extension has type "match" overrides that text with the red intimacy label.
        if (StringUtils.isNotEmpty(item.recentMessageId)) {
            val listByUuidBlock = NIMClient.getService(MsgService::class.java)
                .queryMessageListByUuidBlock(listOf(item.recentMessageId))
            if (listByUuidBlock.size > 0) {
                if (listByUuidBlock.first().remoteExtension != null && listByUuidBlock.first().remoteExtension["type"] == "match") {
                    message.setTextColor(
                        ArmsUtils.getColor(
                            mContext,
                            R.color.color_red_e93758
                        )
                    )
                    message.text = "[\uD83D\uDC8F${ArmsUtils.getString(mContext,R.string.text_msg_intimacy)}]"
                }
            }
        }
        // Avatar taps are routed to the adapter's child click listener rather than the row click.
        helper.addOnClickListener(R.id.civAvatar)
    }
}
