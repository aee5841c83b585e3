/*
 * Turns a list of IMMessage objects into chat rows for a RecyclerView, on top of BaseQuickAdapter.
 * getItemViewType turns each message's type into one of the private int codes; for custom messages
 * the code depends on which of gift, call or user data its GiftAttachment holds.
 * onCreateViewHolder inflates the layout for that code, and convert fills the row in three steps:
 * a time header decided against the previous message, then incoming content on the left or
 * outgoing content on the right, then an optional notice read from the callback extension. Every
 * click handler that convert installs forwards to the one listener field, and it reads that field
 * when the click happens, not when the row is bound.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.GsonUtils
import com.base.common.util.LoggerUtils
import com.base.common.util.StringUtils
import com.base.common.view.CircleImageView
import com.base.common.view.RoundRelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.constants.HttpResponseCode
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.BaseBean
import com.torderia.amor.mvp.bean.NimUserInfoExtend
import com.torderia.amor.mvp.view.HeadRadiuImageView
import com.torderia.amor.mvp.view.bubble.BubbleLinearLayout
import com.torderia.amor.mvp.view.bubble.BubbleTextView
import com.torderia.amor.utils.ImageUtils
import com.torderia.amor.utils.NumberUtils
import com.torderia.amor.utils.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The constructor passes item_im_text to the superclass as its default layout. onCreateViewHolder
 * hands only view types it does not list to the superclass.
 */
class IMAdapter : BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_im_text) {

        /**
         * These are the view-type codes that getItemViewType returns and onCreateViewHolder
         * matches to pick a layout, so every value must stay distinct. Codes 8 and 9 are unused,
         * and tips is 10.
         */
        private val text: Int = 1
        private val image: Int = 2
        private val audio: Int = 3
        private val tips: Int = 10
        private val customGift: Int = 4
        private val customCall: Int = 5
        /**
         * This code is for custom messages whose attachment, data, gift, call and user are all
         * missing. onCreateViewHolder inflates the plain text layout for it.
         */
        private val customUnknown = 6
        private val customUserInfo = 7
        /**
         * This listener receives all child clicks in this adapter. It is assigned only by the
         * setOnItemChildClickListener override, not through the superclass's own listener field.
         */
        private var listener: BaseQuickAdapter.OnItemChildClickListener? = null
    /**
     * Binds one message into a holder whose layout getItemViewType has already chosen. The method
     * looks up every view id it might need, including ids that belong to other layouts, but it
     * touches only the views of the branch selected by item.msgType, item.direct and the
     * attachment type. Some lookups use safe calls because a given layout may not contain that id.
     */
    override fun convert(helper: BaseViewHolder, item: IMMessage) {
        // These lookups run for every row, whatever its kind. Only the views that the later
        // branches touch matter for the current message.
        val tvIMTime = helper.getView<TextView>(R.id.tvIMTime)
        //文本
        val civLeftAvatar = helper.getView<HeadRadiuImageView>(R.id.civLeftAvatar)
        val civLeftRegion = helper.getView<CircleImageView>(R.id.civLeftRegion)

        val llIMLeft = helper.getView<LinearLayout>(R.id.llIMLeft)
        val tvIMLeft = helper.getView<TextView>(R.id.tvIMLeft)
        //图片
        val ivIMLeft = helper.getView<ImageView>(R.id.ivIMLeft)
        //语音
        val llLeftVideo = helper.getView<LinearLayout>(R.id.llLeftVideo)
        val tvIMLeftVoice = helper.getView<TextView>(R.id.tvIMLeftVoice)
        //私信礼物 和对方的
        val tvIMLeftGiftName = helper.getView<TextView>(R.id.tvIMLeftGiftName)
        val tvIMLeftGiftDesc = helper.getView<TextView>(R.id.tvIMLeftGiftDesc)
        val ivIMLeftGift = helper.getView<ImageView>(R.id.ivIMLeftGift)
        //音视频通话
        val ivIMLeftCall = helper.getView<ImageView>(R.id.ivIMLeftCall)
        val tvCustomLeftCall = helper.getView<TextView>(R.id.tvCustomLeftCall)
        val llIMVideoLeft = helper.getView<BubbleLinearLayout>(R.id.llIMVideoLeft)

        val vVoiceRecord = helper.getView<View>(R.id.vVoiceRecord)

        val rlIMRight = helper.getView<RelativeLayout>(R.id.rlIMRight)

        val tvIMRight = helper.getView<BubbleTextView>(R.id.tvIMRight)
        val pbIM = helper.getView<ProgressBar>(R.id.pbIM)
        val ivIMSend = helper.getView<ImageView>(R.id.ivIMSend)

        val civRightAvatar = helper.getView<HeadRadiuImageView>(R.id.civRightAvatar)
        val civRightRegion = helper.getView<CircleImageView>(R.id.civRightRegion)


        val ivIMRight = helper.getView<ImageView>(R.id.ivIMRight)

        val llRightVideo = helper.getView<LinearLayout>(R.id.llRightVideo)
        val tvIMRightVoice = helper.getView<TextView>(R.id.tvIMRightVoice)
        val tvIMRightGiftName = helper.getView<TextView>(R.id.tvIMRightGiftName)
        val tvIMRightGiftDesc = helper.getView<TextView>(R.id.tvIMRightGiftDesc)
        val ivIMRightGift = helper.getView<ImageView>(R.id.ivIMRightGift)

        val ivIMRightCall = helper.getView<ImageView>(R.id.ivIMRightCall)
        val tvCustomRightCall = helper.getView<TextView>(R.id.tvCustomRightCall)
        val llIMVideoRight = helper.getView<BubbleLinearLayout>(R.id.llIMVideoRight)
        val ivIMRead = helper.getView<ImageView>(R.id.ivIMRead)

        val llIMProfit = helper.getView<LinearLayout>(R.id.llIMProfit)
        val tvIMGiftProfitDesc = helper.getView<TextView>(R.id.tvIMGiftProfitDesc)
        val tvImGiftProfit = helper.getView<TextView>(R.id.tvImGiftProfit)
        val ivIMGiftProfit = helper.getView<ImageView>(R.id.ivIMGiftProfit)

        val tvIMErrorContent = helper.getView<TextView>(R.id.tvIMErrorContent)

        val tvImTranslate = helper.getView<TextView>(R.id.tvImTranslate)
        val vImTranslateLine = helper.getView<View>(R.id.vImTranslateLine)
        val tvImTranslateText = helper.getView<TextView>(R.id.tvImTranslateText)
        // The previous message is read from data at the row's data position - 1. The first row
        // never shows a time header.
        val position = helper.layoutPosition - headerLayoutCount
        if (position == 0) {
            tvIMTime.visibility = View.GONE
        } else {
            // The previous message is read straight from data, so the header decision depends on
            // the list order at bind time.
            val preM = data[position - 1]
            // If the previous row is a custom message whose GiftAttachment type is -2 (the
            // user-info card handled further down), the header is shown whatever the minute.
            if (preM.msgType == MsgTypeEnum.custom && preM.attachment is GiftAttachment && (preM.attachment as GiftAttachment).type == -2) {
                tvIMTime.text = TimeUtil.QQFormatTime(item.time)
                tvIMTime.visibility = View.VISIBLE
            } else {
                // IMMessage.time is in milliseconds, and two integer divisions turn it into whole
                // minutes since the epoch. For example, 120000 and 179999 both give 2, so no
                // header is shown. Times of 179999 and 180000 give 2 and 3, so a header appears
                // even though the messages are 1 ms apart.
                if (item.time / 1000 / 60 == preM.time / 1000 / 60) {
                    tvIMTime.visibility = View.GONE
                } else {
                    tvIMTime.visibility = View.VISIBLE
                    tvIMTime.text = TimeUtil.QQFormatTime(item.time)
                }

            }
        }

        //关掉翻译
        tvImTranslateText?.visibility = View.GONE

        // A tip row only sets tvIMTipsContent. Because the callback-extension step sits inside the
        // else branch, a tip row never gets the error notice either.
        if (item.msgType == MsgTypeEnum.tip) {
            helper.getView<TextView>(R.id.tvIMTipsContent).text = item.content
        } else {
            // An In message is drawn on the left. Every other direction falls to the else branch
            // and is drawn on the right as the current user's own message.
            when (item.direct) {
                MsgDirectionEnum.In -> {
                    // Avatar clicks pass the avatar view and the holder's layout position. The
                    // listener tells rows apart by position and tells targets apart by view.
                    civLeftAvatar.setOnClickListener {
                        if (listener != null) {
                            listener!!.onItemChildClick(this, it, helper.layoutPosition)
                        }
                    }
                    // Both sides are set on every bind because a recycled holder keeps the
                    // visibility left by the message it showed before.
                    llIMLeft?.visibility = View.VISIBLE
                    rlIMRight?.visibility = View.GONE
                    // The avatar is loaded for the sender's account;
                    // HeadRadiuImageView.loadBuddyAvatar does the loading.
                    civLeftAvatar.loadBuddyAvatar(item.fromAccount)
                    // getUserInfo is a direct lookup. When it returns no info, or info with an
                    // empty extension, the else branch asks the server through fetchUserInfo.
                    val userInfo =
                        NIMClient.getService(UserService::class.java).getUserInfo(item.fromAccount)
                    // The extension is a JSON string parsed into NimUserInfoExtend, and
                    // getRegionIv turns it into the drawable id for the region badge.
                    if (userInfo != null && StringUtils.isNotEmpty(userInfo.extension)) {
                        val info = GsonUtils.parseObject(
                            userInfo.extension,
                            NimUserInfoExtend::class.java
                        )
                        civLeftRegion.setImageResource(info.getRegionIv(mContext))
                    } else {
                        // This fetch asks for only one account, so the callback looks only at the
                        // first result.
                        val accounts: MutableList<String> = ArrayList()
                        accounts.add(item.fromAccount)
                        // The callback is asynchronous and writes to the civLeftRegion captured
                        // during this bind. When the result is empty or has no extension, the
                        // badge is left as it was.
                        NIMClient.getService(UserService::class.java)
                            .fetchUserInfo(accounts)
                            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                                override fun onSuccess(param: List<NimUserInfo>?) {
                                    // The badge is set only when the list has at least one entry
                                    // and the first entry has a non-empty extension.
                                    if (param != null && param.isNotEmpty() && StringUtils.isNotEmpty(param[0].extension)) {
                                        val fetched = GsonUtils.parseObject(
                                            param[0].extension,
                                            NimUserInfoExtend::class.java
                                        )
                                        civLeftRegion.setImageResource(fetched.getRegionIv(mContext))
                                    }
                                }

                                // A failure code or an exception leaves the region badge unchanged
                                // and raises nothing.
                                override fun onFailed(code: Int) {
                                }

                                override fun onException(exception: Throwable?) {
                                }
                            })
                    }
                    // Inside the incoming branch, the content is chosen by message type; any type
                    // not listed below binds nothing further.
                    when (item.msgType) {
                        MsgTypeEnum.text -> {
                            // Incoming text goes into tvIMLeft. The same view shows the error
                            // string when a custom message has an unknown attachment type.
                            tvIMLeft.text = item.content
                            // Text becomes selectable only when the current user's cuteId equals
                            // 10000L. No other case calls setTextIsSelectable.
                            if (MyApplication.getUserBean().cuteId == 10000L) {
                                tvIMLeft.setTextIsSelectable(true)
                            }
                            // The translation is cached in the message's localExtension under
                            // "TRANSLATE" followed by the current locale's language code. For a
                            // locale whose language is "en", the key is "TRANSLATEen". Switching
                            // the app locale therefore looks up a different key, so a translation
                            // for another language is not shown.
                            val key = item.localExtension?.get("TRANSLATE" + MyApplication.getLocale().language)
                            // A non-empty cached translation is shown under a divider line, and
                            // the "translate" trigger is hidden because it is no longer needed.
                            if (key is String && key.isNotEmpty()) {
                                tvImTranslate?.visibility = View.VISIBLE
                                vImTranslateLine?.visibility = View.VISIBLE
                                tvImTranslateText?.visibility = View.GONE
                                tvImTranslate?.text = key
                            } else {
                                // With no cached translation, the trigger is shown and its click
                                // goes to the listener. Whatever handles that click is expected to
                                // store the translation under the same localExtension key and
                                // rebind the row.
                                tvImTranslate?.visibility = View.GONE
                                vImTranslateLine?.visibility = View.GONE
                                tvImTranslateText?.visibility = View.VISIBLE
                                tvImTranslateText?.setOnClickListener {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                            // The left bubble layout's drawable is set up again on every text
                            // bind.
                            llIMVideoLeft.setUpBubbleDrawable()
                            // A tap on the text bubble is forwarded with tvIMLeft as the clicked
                            // view.
                            helper.getView<TextView>(R.id.tvIMLeft).setOnClickListener {
                                listener!!.onItemChildClick(this, it, helper.layoutPosition)
                            }
                        }
                        // The attachment is cast directly, so this branch relies on every
                        // image-type message carrying an ImageAttachment.
                        MsgTypeEnum.image -> {
                            val attachment = item.attachment as ImageAttachment
                            // The displayed width is capped at three fifths of the screen width.
                            // On a 1080-pixel-wide screen, maxWidth is 648 after integer
                            // arithmetic.
                            val maxWidth = ArmsUtils.getScreenWidth(mContext) * 3 / 5
                            var imageWidth = attachment.width
                            var imageHeight = attachment.height
                            // The rotation is read only when a local file path exists. At 90 or
                            // 270 degrees, width and height swap, so a 4000x3000 file rotated 90
                            // degrees is sized as 3000x4000. Images that have only a URL keep the
                            // attachment's reported size.
                            if (StringUtils.isNotEmpty(attachment.path)) {
                                val degree = ImageUtils.readPictureDegree(attachment.path)
                                if (degree == 90 || degree == 270) {
                                    imageWidth = attachment.height
                                    imageHeight = attachment.width
                                } else {
                                    imageWidth = attachment.width
                                    imageHeight = attachment.height
                                }
                            }

                            // The natural size is used only when both sides are below maxWidth.
                            // With maxWidth 648, a 400x300 image stays 400x300.
                            if (imageWidth < maxWidth && imageHeight < maxWidth) {
                                ivIMLeft.layoutParams.width = imageWidth
                                ivIMLeft.layoutParams.height = imageHeight
                            } else {
                                // Otherwise the width is forced to maxWidth and the height follows
                                // the aspect ratio. With maxWidth 648, a 1200x1600 image becomes
                                // 648x864. A 500x2000 image also lands here because its height is
                                // at least 648, and it becomes 648 wide.
                                ivIMLeft.layoutParams.width = maxWidth
                                // The height is computed in double precision before it is
                                // truncated. For example, 2000 / 500 * 648 = 2592, which the next
                                // step caps at 1000. When imageWidth is 0 and imageHeight is not,
                                // the quotient is infinite, and toInt turns it into Int.MAX_VALUE,
                                // which is also capped to 1000.
                                var re = (imageHeight.toDouble() / imageWidth.toDouble() * maxWidth).toInt()
                                // The height cap of 1000 pixels ignores the aspect ratio, so very
                                // tall images are shown squashed vertically.
                                if (re > 1000) {
                                    re = 1000
                                }
                                ivIMLeft.layoutParams.height = re
                            }
                            // The local path is preferred over the remote URL. When both are
                            // empty, no load is started for this bind.
                            if (StringUtils.isNotEmpty(attachment.path)) {
                                GlideManager.loader(mContext, ivIMLeft, attachment.path)
                            } else if (StringUtils.isNotEmpty(attachment.url)) {
                                GlideManager.loader(mContext, ivIMLeft, attachment.url)
                            }
                            // Image taps are forwarded only when a listener has been set.
                            ivIMLeft.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                        }
                        MsgTypeEnum.audio -> {
                            // The attachment is cast directly to AudioAttachment for every
                            // audio-type message.
                            val attachment = item.attachment as AudioAttachment
                            // The duration is in milliseconds and is truncated to whole seconds.
                            // For example, 5999 shows as 5 followed by a double-quote mark.
                            val voiceTime = "${attachment.duration / 1000}\""
                            tvIMLeftVoice.text = voiceTime
                            llLeftVideo.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                            // The marker on an incoming voice message stays visible until its
                            // status is read. The status is also logged as JSON each time an
                            // unread message is bound.
                            if (item.status != MsgStatusEnum.read) {
                                LoggerUtils.e("item.status=" + GsonUtils.toJson(item.status))
                                vVoiceRecord.visibility = View.VISIBLE
                            } else {
                                vVoiceRecord.visibility = View.GONE
                            }
                        }
                        // Custom messages are told apart by GiftAttachment.type: 1 is a gift, 2 is
                        // a call record, -2 is a user-info card, and any other value shows an
                        // error string. A custom message with a null attachment binds no content
                        // here.
                        MsgTypeEnum.custom -> {
                            if (item.attachment != null) {
                                // The cast assumes every custom attachment in this chat is a
                                // GiftAttachment, the same assumption getItemViewType makes.
                                val attachment = item.attachment as GiftAttachment
                                // The type-1 branch reads data.gift, while getItemViewType chose
                                // the gift layout because data.gift was non-null. The two checks
                                // must agree for the looked-up views to exist in the layout.
                                if (attachment.type == 1) {
                                    // These income views are looked up in each branch that uses
                                    // them, instead of with the views at the top of convert.
                                    val ivDiamonds = helper.getView<ImageView>(R.id.ivDiamonds)
                                    val ivGems = helper.getView<ImageView>(R.id.ivGems)
                                    val tvGems = helper.getView<TextView>(R.id.tvGems)

                                    // text_im_custom_name is a format string that is filled with
                                    // the gift count and then the gift name.
                                    tvIMLeftGiftName.text = StringUtils.format(
                                        ArmsUtils.getString(mContext, R.string.text_im_custom_name),
                                        attachment.data.number,
                                        attachment.data.gift.name
                                    )
                                    // The price line formats the gift's value into
                                    // text_im_custom_price.
                                    tvIMLeftGiftDesc.text = StringUtils.format(
                                        ArmsUtils.getString(mContext, R.string.text_im_custom_price),
                                        attachment.data.gift.value
                                    )
                                    GlideManager.loader(mContext, ivIMLeftGift, attachment.data.gift.icon)

                                    //显示收益
                                    llIMProfit.visibility = View.VISIBLE
                                    // Incoming gift rows show the income earned from the gift in
                                    // two currencies. The panel appears before the cases below are
                                    // checked, and one case hides it again.
                                    val diamond = attachment.data.diamondIncome
                                    val diamondG = attachment.data.gemIncome
                                    // Each currency is shown only when it is positive. With
                                    // diamond income 20 and gem income 5, the panel shows the
                                    // diamond amount followed by " +" and then the gem amount.
                                    // With 20 and 0, it shows only diamonds. With 0 and 5, it
                                    // shows only gems.
                                    if (diamond > 0 && diamondG > 0) {
                                        tvImGiftProfit.text =
                                            NumberUtils.tranDiamondNum(diamond) + " +"
                                        tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                        ivDiamonds.visibility = View.VISIBLE
                                        tvImGiftProfit.visibility = View.VISIBLE
                                        ivGems.visibility = View.VISIBLE
                                        tvGems.visibility = View.VISIBLE
                                    } else if (diamond <= 0 && diamondG <= 0) {
                                        // When neither income is positive, the whole panel is
                                        // hidden and nothing else in it is updated.
                                        llIMProfit.visibility = View.GONE
                                    } else if (diamond > 0) {
                                        tvImGiftProfit.text = NumberUtils.tranDiamondNum(diamond)
                                        ivDiamonds.visibility = View.VISIBLE
                                        tvImGiftProfit.visibility = View.VISIBLE
                                        ivGems.visibility = View.GONE
                                        tvGems.visibility = View.GONE
                                    } else {
                                        tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                        ivDiamonds.visibility = View.GONE
                                        tvImGiftProfit.visibility = View.GONE
                                        ivGems.visibility = View.VISIBLE
                                        tvGems.visibility = View.VISIBLE
                                    }

                                    // A tap anywhere on the incoming gift block is forwarded with
                                    // llIMCustomGiftLeft as the clicked view.
                                    helper.getView<LinearLayout>(R.id.llIMCustomGiftLeft).setOnClickListener {
                                        listener!!.onItemChildClick(
                                            this,
                                            it,
                                            helper.layoutPosition
                                        )
                                    }
                                } else if (attachment.type == 2) {
                                    // This is an incoming call record. The type-2 branch reads
                                    // data.call, which getItemViewType checked when it chose the
                                    // call layout.
                                    val ivDiamonds = helper.getView<ImageView>(R.id.ivDiamonds)
                                    val ivGems = helper.getView<ImageView>(R.id.ivGems)
                                    val tvGems = helper.getView<TextView>(R.id.tvGems)

                                    // The extra match income line is shown only when
                                    // matchDiamondIncome is positive. This check is independent of
                                    // the payer check and the income panel below.
                                    val matchProfit = helper.getView<View>(R.id.matchProfit)
                                    val tvImMatchProfit =
                                        helper.getView<TextView>(R.id.tvImMatchProfit)
                                    // The bubble drawable is set up, and taps on the call bubble
                                    // are forwarded only when a listener exists.
                                    llIMVideoLeft?.setUpBubbleDrawable()
                                    llIMVideoLeft.setOnClickListener {
                                        if (listener != null) {
                                            listener!!.onItemChildClick(
                                                this,
                                                it,
                                                helper.layoutPosition
                                            )
                                        }
                                    }

                                    // These two incomes drive the same panel used for gifts, under
                                    // the conditions below.
                                    val diamond = attachment.data.call.diamondIncome
                                    val diamondG = attachment.data.call.gemIncome
                                    //音视频通话避免两者的收益为0  直接隐藏
                                    val matchDiamond =
                                        attachment.data.call.matchDiamondIncome // 配对收益钻石数
                                    if (matchDiamond > 0) {
                                        tvImMatchProfit.text =
                                            NumberUtils.tranDiamondNum(matchDiamond)
                                        matchProfit.visibility = View.VISIBLE
                                    } else {
                                        matchProfit.visibility = View.GONE
                                    }

                                    // Income is shown only when someone other than the current
                                    // user paid for the call and at least one income is positive.
                                    // Because of this guard, the final else below is reached only
                                    // when the gem income is positive.
                                    if (attachment.data.call.payUserId != MyApplication.getUserBean().id && !(diamond <= 0 && diamondG <= 0)) {
                                        llIMProfit.visibility = View.VISIBLE
                                        // The three cases match the gift panel: both incomes shown
                                        // with " +" between them, diamonds only, or gems only.
                                        if (diamond > 0 && diamondG > 0) {
                                            tvImGiftProfit.text =
                                                NumberUtils.tranDiamondNum(diamond) + " +"
                                            tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                            ivDiamonds.visibility = View.VISIBLE
                                            tvImGiftProfit.visibility = View.VISIBLE
                                            ivGems.visibility = View.VISIBLE
                                            tvGems.visibility = View.VISIBLE
                                        } else if (diamond > 0) {
                                            tvImGiftProfit.text =
                                                NumberUtils.tranDiamondNum(diamond)
                                            ivDiamonds.visibility = View.VISIBLE
                                            tvImGiftProfit.visibility = View.VISIBLE
                                            ivGems.visibility = View.GONE
                                            tvGems.visibility = View.GONE
                                        } else {
                                            tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                            ivDiamonds.visibility = View.GONE
                                            tvImGiftProfit.visibility = View.GONE
                                            ivGems.visibility = View.VISIBLE
                                            tvGems.visibility = View.VISIBLE
                                        }

                                        // Call type 1 selects the video income icon, and any other
                                        // type selects the voice icon. The same rule picks the
                                        // bubble icon below.
                                        if (attachment.data.call.type == 1) {
                                            ivIMGiftProfit.setImageResource(R.mipmap.icon_im_call_video_profit)
                                        } else {
                                            ivIMGiftProfit.setImageResource(R.mipmap.icon_im_call_voice_profit)
                                        }
                                    } else {
                                        llIMProfit.visibility = View.GONE
                                    }

                                    // The bubble icon is set on every bind whether or not income
                                    // is shown.
                                    if (attachment.data.call.type == 1) {
                                        ivIMLeftCall.setImageResource(R.mipmap.icon_message_call_left)
                                    } else {
                                        ivIMLeftCall.setImageResource(R.mipmap.icon_message_call_voice_left)
                                    }

                                    // The status picks the call summary: -1 hung up, 0 dialing, 1
                                    // calling, 2 closed, and 3 a formatted duration. Any other
                                    // status leaves the previous text in tvCustomLeftCall.
                                    when (attachment.data.call.status) {
                                        // hung up: the text depends on hangUpType
                                        -1 -> {
                                            // Each hang-up type has its own string. Any value not
                                            // listed falls back to the same text as type 1.
                                            when (attachment.data.call.hangUpType) {
                                                -1 -> {
                                                    tvCustomLeftCall.setText(R.string.text_force_hangup)
                                                }

                                                (-2) -> {
                                                    tvCustomLeftCall.setText(R.string.text_intent_no_connected)
                                                }

                                                3 -> {
                                                    tvCustomLeftCall.setText(R.string.text_no_connected)
                                                }

                                                2 -> {
                                                    tvCustomLeftCall.setText(R.string.text_refused)
                                                }

                                                1 -> {
                                                    tvCustomLeftCall.setText(R.string.text_canceled)
                                                }

                                                4 -> {
                                                    tvCustomLeftCall.setText(R.string.text_auth_hangup)
                                                }

                                                -10 -> {
                                                    tvCustomLeftCall.setText(R.string.text_im_error)
                                                }

                                                0 -> {
                                                    tvCustomLeftCall.setText(R.string.text_im_call_unknown)
                                                }

                                                else -> {
                                                    tvCustomLeftCall.setText(R.string.text_canceled)
                                                }
                                            }
                                        }

                                        // Statuses 0, 1 and 2 each set a fixed string, with no
                                        // duration.
                                        0 -> {
                                            tvCustomLeftCall.setText(R.string.text_dialing)
                                        }

                                        1 -> {
                                            tvCustomLeftCall.setText(R.string.text_calling)
                                        }

                                        2 -> {
                                            tvCustomLeftCall.setText(R.string.text_closed)
                                        }

                                        // Status 3 passes call.duration through
                                        // TimeUtil.secondTime and places the result in
                                        // text_im_call_time.
                                        3 -> {
                                            tvCustomLeftCall.text = StringUtils.format(
                                                ArmsUtils.getString(mContext, R.string.text_im_call_time),
                                                TimeUtil.secondTime(attachment.data.call.duration)
                                            )
                                        }

                                    }
                                } else if (attachment.type == -2) {
                                    // The card describes another user and is built only from
                                    // attachment.data.user, not from the NIM user cache.
                                    val ivIMUserInfoAvatar =
                                        helper.getView<ImageView>(R.id.ivIMUserInfoAvatar)
                                    val tvIMUserInfoNickname =
                                        helper.getView<TextView>(R.id.tvIMUserInfoNickname)
                                    val llIMUserInfoSex =
                                        helper.getView<LinearLayout>(R.id.llIMUserInfoSex)
                                    val tvIMUserInfoSex =
                                        helper.getView<TextView>(R.id.tvIMUserInfoSex)
                                    val tvIMUserInfoIntro =
                                        helper.getView<TextView>(R.id.tvIMUserInfoIntro)

                                    // The avatar is centre-cropped because the card image has a
                                    // fixed frame.
                                    GlideManager.loaderCenterCrop(
                                        mContext,
                                        ivIMUserInfoAvatar,
                                        attachment.data.user.avatar
                                    )
                                    tvIMUserInfoNickname.text = attachment.data.user.nickname
                                    // The selected state is true only for the exact string "M".
                                    // Any other gender value, including null, leaves it
                                    // unselected, so the layout's selector draws the other style.
                                    llIMUserInfoSex.isSelected = attachment.data.user.gender == "M"
                                    // The age is shown as plain digits next to the gender badge.
                                    tvIMUserInfoSex.text = attachment.data.user.age.toString()
                                    // An empty intro is replaced with the placeholder string
                                    // text_im_no_edit_info.
                                    if (StringUtils.isNotEmpty(attachment.data.user.intro)) {
                                        tvIMUserInfoIntro.text = attachment.data.user.intro
                                    } else {
                                        tvIMUserInfoIntro.setText(R.string.text_im_no_edit_info)
                                    }

                                    // Taps on the card are forwarded with rrlImUserInfo as the
                                    // clicked view.
                                    helper.getView<RoundRelativeLayout>(R.id.rrlImUserInfo)
                                        .setOnClickListener {
                                            if (listener != null) {
                                                listener!!.onItemChildClick(
                                                    this,
                                                    it,
                                                    helper.layoutPosition
                                                )
                                            }
                                        }
                                } else {
                                    // An unknown custom type reuses tvIMLeft to show an error
                                    // string. This works only if the row's layout contains that
                                    // text view.
                                    tvIMLeft.setText(R.string.text_im_custom_message_error)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                    // This is the outgoing side. The right bubble drawable is set up first, on
                    // every bind, whatever the message type.
                    llIMVideoRight?.setUpBubbleDrawable()
                    // Taps on the right avatar are forwarded in the same way as the left avatar.
                    civRightAvatar.setOnClickListener {
                        if (listener != null) {
                            listener!!.onItemChildClick(this, it, helper.layoutPosition)
                        }
                    }
                    // These are direct calls, not safe calls, so every layout bound on the
                    // outgoing side must contain llIMLeft and rlIMRight.
                    llIMLeft.visibility = View.GONE
                    rlIMRight.visibility = View.VISIBLE
                    // The send status controls three indicators, and at most one of them is
                    // visible. While sending, the progress bar shows. On failure, the resend icon
                    // shows. On success, the read-receipt icon shows. Any other status hides all
                    // three.
                    when (item.status) {
                        MsgStatusEnum.sending -> {
                            pbIM.visibility = View.VISIBLE
                            ivIMSend.visibility = View.GONE
                            ivIMRead.visibility = View.GONE
                        }
                        MsgStatusEnum.fail -> {
                            pbIM.visibility = View.GONE
                            ivIMSend.visibility = View.VISIBLE
                            ivIMRead.visibility = View.GONE
                            // The resend icon forwards ivIMSend as the clicked view, and the
                            // listener tells resend apart from other taps by that view.
                            ivIMSend.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                        }
                        MsgStatusEnum.success -> {
                            pbIM.visibility = View.GONE
                            ivIMSend.visibility = View.GONE
                            ivIMRead.visibility = View.VISIBLE
                            // On success, the read-receipt background follows isRemoteRead, so the
                            // icon changes only when the row is rebound after a receipt arrives.
                            if (item.isRemoteRead) {
                                ivIMRead.setBackgroundResource(R.mipmap.icon_im_read_true)
                            } else {
                                ivIMRead.setBackgroundResource(R.mipmap.icon_im_read_false)
                            }
                        }
                        else -> {
                            // Statuses not listed, such as draft or read, hide every send
                            // indicator.
                            pbIM.visibility = View.GONE
                            ivIMSend.visibility = View.GONE
                            ivIMRead.visibility = View.GONE
                        }
                    }
                    // The right avatar uses the message's own fromAccount, so it shows the sender
                    // of the outgoing message.
                    civRightAvatar.loadBuddyAvatar(item.fromAccount)
                    // The right region badge comes from the current user's bean, not from the NIM
                    // user info used on the incoming side.
                    civRightRegion.setImageResource(MyApplication.getUserBean().getRegionIv(mContext))
                    // On the outgoing side, the content again depends on the message type, and any
                    // type not listed binds nothing further.
                    when (item.msgType) {
                        // Outgoing text has no translation handling. The translate trigger stays
                        // hidden because of the step before the tip check.
                        MsgTypeEnum.text -> {
                            tvIMRight.text = item.content
                            // The same cuteId rule as on the incoming side decides whether the
                            // text can be selected.
                            if (MyApplication.getUserBean().cuteId == 10000L) {
                                tvIMRight.setTextIsSelectable(true)
                            }
                            helper.getView<BubbleTextView>(R.id.tvIMRight).setOnClickListener {
                                listener!!.onItemChildClick(this, it, helper.layoutPosition)
                            }
                        }
                        // Outgoing images are sized by the same rules as incoming images: rotation
                        // swap, the three-fifths width cap, the aspect-ratio height and the
                        // 1000-pixel ceiling.
                        MsgTypeEnum.image -> {
                            val attachment = item.attachment as ImageAttachment
                            // With a 720-pixel-wide screen, maxWidth is 432.
                            val maxWidth = ArmsUtils.getScreenWidth(mContext) * 3 / 5
                            var imageWidth = attachment.width
                            var imageHeight = attachment.height
                            if (StringUtils.isNotEmpty(attachment.path)) {
                                val degree = ImageUtils.readPictureDegree(attachment.path)
                                if (degree == 90 || degree == 270) {
                                    imageWidth = attachment.height
                                    imageHeight = attachment.width
                                } else {
                                    imageWidth = attachment.width
                                    imageHeight = attachment.height
                                }
                            }

                            // For example, a 300x200 image fits within a 432-pixel maxWidth and
                            // keeps its own size.
                            if (imageWidth < maxWidth && imageHeight < maxWidth) {
                                ivIMRight.layoutParams.width = imageWidth
                                ivIMRight.layoutParams.height = imageHeight
                            } else {
                                ivIMRight.layoutParams.width = maxWidth
                                var re =
                                    (imageHeight.toDouble() / imageWidth.toDouble() * maxWidth).toInt()
                                if (re > 1000) {
                                    re = 1000
                                }
                                ivIMRight.layoutParams.height = re
                            }
                            // For a message the user just sent, the local path normally exists, so
                            // the image loads from the file before any URL.
                            if (StringUtils.isNotEmpty(attachment.path)) {
                                GlideManager.loader(mContext, ivIMRight, attachment.path)
                            } else if (StringUtils.isNotEmpty(attachment.url)) {
                                GlideManager.loader(mContext, ivIMRight, attachment.url)
                            }
                            ivIMRight.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                        }
                        // Outgoing audio shows the truncated seconds and forwards taps. It has no
                        // unread marker, so vVoiceRecord is not touched here.
                        MsgTypeEnum.audio -> {
                            // The duration follows the same rule as incoming audio: 999
                            // milliseconds shows as 0 seconds.
                            val attachment = item.attachment as AudioAttachment
                            val voiceTime = "${attachment.duration / 1000}\""
                            tvIMRightVoice.text = voiceTime
                            llRightVideo.setOnClickListener {
                                if (listener != null) {
                                    listener!!.onItemChildClick(this, it, helper.layoutPosition)
                                }
                            }
                        }
                        // Outgoing custom messages branch on the same attachment types as incoming
                        // ones, except that the user-info card (-2) has no outgoing branch. It
                        // falls to the error string.
                        MsgTypeEnum.custom -> {
                            if (item.attachment != null) {
                                // The cast is direct, so any other custom attachment class would
                                // fail here.
                                val attachment = item.attachment as GiftAttachment
                                // An outgoing gift never shows income. The panel is hidden
                                // explicitly so that a recycled holder does not keep an earlier
                                // income.
                                if (attachment.type == 1) {
                                    tvIMRightGiftName.text = StringUtils.format(
                                        ArmsUtils.getString(mContext, R.string.text_im_custom_name),
                                        attachment.data.number,
                                        attachment.data.gift.name
                                    )
                                    tvIMRightGiftDesc.text = StringUtils.format(
                                        ArmsUtils.getString(mContext, R.string.text_im_custom_price),
                                        attachment.data.gift.value
                                    )
                                    GlideManager.loader(mContext, ivIMRightGift, attachment.data.gift.icon)
                                    // The panel is hidden after the gift fields are set.
                                    llIMProfit.visibility = View.GONE
                                    helper.getView<LinearLayout>(R.id.llIMCustomGiftRight)
                                        .setOnClickListener {
                                            listener!!.onItemChildClick(
                                                this,
                                                it,
                                                helper.layoutPosition
                                            )
                                        }
                                } else if (attachment.type == 2) {
                                    // This is an outgoing call record. It uses the same income
                                    // views as the incoming branch but has no match-income line.
                                    val ivDiamonds = helper.getView<ImageView>(R.id.ivDiamonds)
                                    val ivGems = helper.getView<ImageView>(R.id.ivGems)
                                    val tvGems = helper.getView<TextView>(R.id.tvGems)
                                    // Taps on the right call bubble are forwarded only when a
                                    // listener exists.
                                    llIMVideoRight.setOnClickListener {
                                        if (listener != null) {
                                            listener!!.onItemChildClick(
                                                this,
                                                it,
                                                helper.layoutPosition
                                            )
                                        }
                                    }
                                    // On outgoing call records, income shows only when the payer
                                    // is not the current user and at least one of the two incomes
                                    // is positive, as on the incoming side.
                                    if (attachment.data.call.payUserId != MyApplication.getUserBean().id && !(attachment.data.call.diamondIncome <= 0 && attachment.data.call.gemIncome <= 0)) {
                                        //显示收益
                                        llIMProfit.visibility = View.VISIBLE

                                        // Inside the guard, at least one of these two values is
                                        // positive, so the final else branch always has a positive
                                        // gem income.
                                        val diamond = attachment.data.call.diamondIncome
                                        val diamondG = attachment.data.call.gemIncome
                                        if (diamond > 0 && diamondG > 0) {
                                            tvImGiftProfit.text =
                                                NumberUtils.tranDiamondNum(diamond) + " +"
                                            tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                            ivDiamonds.visibility = View.VISIBLE
                                            tvImGiftProfit.visibility = View.VISIBLE
                                            ivGems.visibility = View.VISIBLE
                                            tvGems.visibility = View.VISIBLE
                                        } else if (diamond > 0) {
                                            tvImGiftProfit.text =
                                                NumberUtils.tranDiamondNum(diamond)
                                            ivDiamonds.visibility = View.VISIBLE
                                            tvImGiftProfit.visibility = View.VISIBLE
                                            ivGems.visibility = View.GONE
                                            tvGems.visibility = View.GONE
                                        } else {
                                            tvGems.text = NumberUtils.tranDiamondNum(diamondG)
                                            ivDiamonds.visibility = View.GONE
                                            tvImGiftProfit.visibility = View.GONE
                                            ivGems.visibility = View.VISIBLE
                                            tvGems.visibility = View.VISIBLE
                                        }

                                        // Call type 1 gives the video income icon, and any other
                                        // value gives the voice icon.
                                        if (attachment.data.call.type == 1) {
                                            ivIMGiftProfit.setImageResource(R.mipmap.icon_im_call_video_profit)
                                        } else {
                                            ivIMGiftProfit.setImageResource(R.mipmap.icon_im_call_voice_profit)
                                        }

                                        // The income caption depends on fromMatch: 1 selects
                                        // ui_level_title8, and any other value selects
                                        // text_im_this_call. Only this branch writes
                                        // tvIMGiftProfitDesc.
                                        if (attachment.data.call.fromMatch == 1) {
                                            tvIMGiftProfitDesc.text =
                                                mContext.getString(R.string.ui_level_title8)
                                        } else {
                                            tvIMGiftProfitDesc.text =
                                                mContext.getString(R.string.text_im_this_call)
                                        }
                                    } else {
                                        llIMProfit.visibility = View.GONE
                                    }

                                    // The right bubble icon follows the same type rule as the
                                    // income icon.
                                    if (attachment.data.call.type == 1) {
                                        ivIMRightCall.setImageResource(R.mipmap.icon_message_call_right)
                                    } else {
                                        ivIMRightCall.setImageResource(R.mipmap.icon_message_call_voice_right)
                                    }

                                    // The status mapping matches the incoming side. A status not
                                    // listed keeps whatever text tvCustomRightCall held before.
                                    when (attachment.data.call.status) {
                                        // hung up: the text depends on hangUpType
                                        -1 -> {
                                            // Hang-up types map to the same strings as on the
                                            // left, except for type 2.
                                            when (attachment.data.call.hangUpType) {
                                                -1 -> {
                                                    tvCustomRightCall.setText(R.string.text_force_hangup)
                                                }

                                                (-2) -> {
                                                    tvCustomRightCall.setText(R.string.text_intent_no_connected)
                                                }

                                                3 -> {
                                                    tvCustomRightCall.setText(R.string.text_no_connected)
                                                }

                                                // On the outgoing side, hang-up type 2 uses
                                                // text_other_refused instead of the incoming side's
                                                // text_refused.
                                                2 -> {
                                                    tvCustomRightCall.setText(R.string.text_other_refused)
                                                }

                                                1 -> {
                                                    tvCustomRightCall.setText(R.string.text_canceled)
                                                }

                                                4 -> {
                                                    tvCustomRightCall.setText(R.string.text_auth_hangup)
                                                }

                                                -10 -> {
                                                    tvCustomRightCall.setText(R.string.text_im_error)
                                                }

                                                0 -> {
                                                    tvCustomRightCall.setText(R.string.text_im_call_unknown)
                                                }

                                                else -> {
                                                    // An unlisted hang-up type falls back to the
                                                    // cancelled text, as type 1 does.
                                                    tvCustomRightCall.setText(R.string.text_canceled)
                                                }
                                            }
                                        }

                                        0 -> {
                                            tvCustomRightCall.setText(R.string.text_dialing)
                                        }

                                        1 -> {
                                            tvCustomRightCall.setText(R.string.text_calling)
                                        }

                                        2 -> {
                                            tvCustomRightCall.setText(R.string.text_closed)
                                        }

                                        3 -> {
                                            // The duration goes through TimeUtil.secondTime before
                                            // it is formatted into the call-time string.
                                            tvCustomRightCall.text = StringUtils.format(
                                                ArmsUtils.getString(mContext, R.string.text_im_call_time),
                                                TimeUtil.secondTime(attachment.data.call.duration)
                                            )
                                        }

                                    }
                                } else {
                                    // An unknown outgoing custom type shows the error string in
                                    // the right text bubble.
                                    tvIMRight.setText(R.string.text_im_custom_message_error)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // The callback extension is JSON that is parsed into BaseBean. A non-empty msg under a
            // success code is shown below the message as a notice.
            val callbackExtension = item.callbackExtension
            // An empty extension hides the notice, so a recycled holder does not show a stale one.
            if (StringUtils.isNotEmpty(callbackExtension)) {
                try {
                    // Parse failures are caught below and hide the notice instead of breaking the
                    // bind.
                    val bean = GsonUtils.parseObject(callbackExtension, BaseBean::class.java)
                    // The notice is shown only when the code equals CODE_SUCCESS and msg is
                    // non-empty. For example, a success code with an empty msg hides it, and so
                    // does any other code with a message.
                    if (bean.code == HttpResponseCode.CODE_SUCCESS && StringUtils.isNotEmpty(bean.msg)) {
                        if (tvIMErrorContent != null) {
                            tvIMErrorContent.visibility = View.VISIBLE
                        }
                        // The early return leaves only this final step of convert, so skipping it
                        // affects nothing else in the row.
                        if (tvIMErrorContent == null) {
                            return
                        }

                        tvIMErrorContent.text = bean.msg

                    } else {
                        // When the row's layout has no notice view, there is nothing to hide.
                        if (tvIMErrorContent == null) {
                            return
                        }

                        tvIMErrorContent.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or from reading the bean hides the notice.
                    if (tvIMErrorContent != null) {
                        tvIMErrorContent.visibility = View.GONE
                    }
                }

            } else {
                // With no callback extension, the notice view is hidden when the layout contains
                // it.
                if (tvIMErrorContent != null) {
                    tvIMErrorContent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each listed view type gets its own layout through createBaseViewHolder. mContext and
     * mLayoutInflater are assigned first because convert uses mContext to read strings, screen
     * width and image loads.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The context comes from the RecyclerView parent, so it belongs to the hosting screen.
        mContext = parent.context
        mLayoutInflater = LayoutInflater.from(mContext)
        // View types not listed here fall to the superclass, which handles its own header, footer,
        // loading and empty rows and any other code.
        return when (viewType) {
            text -> {
                createBaseViewHolder(parent, R.layout.item_im_text)
            }
            image -> {
                createBaseViewHolder(parent, R.layout.item_im_image)
            }
            audio -> {
                createBaseViewHolder(parent, R.layout.item_im_voice)
            }
            tips -> {
                createBaseViewHolder(parent, R.layout.item_im_tips)
            }
            customGift -> {
                createBaseViewHolder(parent, R.layout.item_im_custom_gift)
            }
            customCall -> {
                createBaseViewHolder(parent, R.layout.item_im_custom_call)
            }
            // The user-info card layout is chosen when a custom attachment has user data and
            // neither gift nor call data.
            customUserInfo -> {
                createBaseViewHolder(parent, R.layout.item_im_custom_user_info)
            }
            // Custom messages that match none of the known shapes are drawn with the text layout,
            // where tvIMLeft can hold the error string.
            customUnknown -> {
                createBaseViewHolder(parent, R.layout.item_im_text)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * This override does not call super, so the superclass's own listener stays unset. Clicks
     * reach the caller only through the lambdas in convert, which read this field.
     */
    override fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        this.listener = listener
    }

    /**
     * Picks a layout from the message's content, not from GiftAttachment.type. convert later
     * branches on type, so the two must agree for the views to exist.
     */
    override fun getItemViewType(position: Int): Int {
        // Adapter positions include header rows, so the header count is subtracted to index data.
        val index = position - headerLayoutCount
        // Positions outside data, such as headers, footers or a loading row, and null entries fall
        // to the superclass's view type.
        if (data.size > index && index >= 0 && data[index] != null) {
            when (data[index].msgType) {
                MsgTypeEnum.text -> {
                    return text
                }
                MsgTypeEnum.image -> {
                    return image
                }
                MsgTypeEnum.audio -> {
                    return audio
                }
                MsgTypeEnum.tip -> {
                    return tips
                }
                MsgTypeEnum.custom -> {
                    // The attachment is cast directly, so every custom attachment in this chat
                    // must be a GiftAttachment.
                    if (data[index].attachment != null) {
                        // The order of the checks below sets precedence: gift, then call, then
                        // user. For example, an attachment with both gift and call data gets the
                        // gift layout.
                        val attachment = data[index].attachment as GiftAttachment
                        if (attachment.data != null) {
                            // The first non-null data field decides the layout, and the others are
                            // ignored.
                            if (attachment.data.gift != null) {
                                return customGift
                            }
                            if (attachment.data.call != null) {
                                return customCall
                            }
                            if (attachment.data.user != null) {
                                return customUserInfo
                            }
                        }
                    }
                    // A null attachment, null data, or data with none of the three fields all give
                    // customUnknown.
                    return customUnknown
                }
            }
        }
        // Message types not mapped above, such as video or location, use the superclass's type and
        // therefore the constructor's default layout.
        return super.getItemViewType(position)
    }
}
