/*
 * Binds call-record entries, each with a user and a call sub-object, into list rows. Each row
 * shows the VIP or paid tag, wealth tag, avatar, region, name, a match-or-video call type, status
 * text and created time. The status text comes from the call's status code. For status -1 it comes
 * from hangUpType combined with the `in` flag, and only the missed-call case is coloured red.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.common.base.GlideManager
import com.base.common.util.ArmsUtils
import com.base.common.util.StringUtils
import com.base.common.view.CircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.live.view.WealthTagView
import com.torderia.amor.mvp.bean.VideoCallRecordBean
import com.torderia.amor.utils.TimeUtil

class VideoCallRecordAdapter :
    BaseQuickAdapter<VideoCallRecordBean.Data.VideoCallRecordList, BaseViewHolder>(R.layout.item_video_call_record) {
    override fun convert(
        helper: BaseViewHolder,
        item: VideoCallRecordBean.Data.VideoCallRecordList
    ) {
        val avatar = helper.getView<CircleImageView>(R.id.civAvatar)
        val region = helper.getView<CircleImageView>(R.id.civCallRecordRegion)
        val name = helper.getView<TextView>(R.id.tvName)
        val callStats = helper.getView<TextView>(R.id.tvCallStats)
        val callTime = helper.getView<TextView>(R.id.tvCallTime)
        val callTypeIv = helper.getView<ImageView>(R.id.ivCallType)
        val tvCallType = helper.getView<TextView>(R.id.tvCallType)
        val tvVipTag = helper.getView<ImageView>(R.id.tvVipTag)
        val wealthTagView = helper.getView<WealthTagView>(R.id.wealthTagView)
        // item.user is asserted non-null here, so a record without a user throws. The tag goes to
        // vipLevel > 0 first, otherwise to wealthLevel > 1: vipLevel 0 with wealthLevel 2 shows
        // the paid tag, and wealthLevel 1 hides it.
        if (item.user!!.vipLevel>0) {
            tvVipTag.setImageResource(R.mipmap.bg_vip_tag_personal_info)
            tvVipTag.visibility= View.VISIBLE
        }else{
            if (item.user!!.wealthLevel>1){
                tvVipTag.setImageResource(R.mipmap.bg_paid_tag_personal_info)
                tvVipTag.visibility= View.VISIBLE
            }else{
                tvVipTag.visibility= View.GONE
            }
        }
        wealthTagView.setData(item.user!!.wealthLevel)
        GlideManager.loader(mContext, avatar, item.user?.avatar)
        // The region icon is set only when a user is present.
        item.user?.let { region.setImageResource(it.getRegionIv(mContext)) }
        name.text = item.user?.nickname
        // fromMatch 1 labels the call as a match call. Any other value, or a null call, labels it
        // as a video call.
        if (item.call?.fromMatch==1){
            tvCallType.setText(R.string.text_call_record_type_match)
            callTypeIv.setImageResource(R.mipmap.icon_message_call_match)
        }else{
            tvCallType.setText(R.string.text_call_record_type_video)
            callTypeIv.setImageResource(R.mipmap.icon_message_call_video)
        }
        // The status colour is reset to grey each bind because only the missed-call branch sets
        // red, and rows are recycled.
        callStats.setTextColor(
            ArmsUtils.getColor(
                mContext,
                R.color.color_ash_a7
            )
        )
        when (item.call?.status) {
            0 -> callStats.setText(R.string.text_call_record_status_call)
            1 -> callStats.setText(R.string.text_call_record_status_call_ing)
            2 -> callStats.setText(R.string.text_call_record_status_call_end)
            // Status 3 shows the call duration, formatted by TimeUtil.secondTime, inside the
            // text_im_call_time template.
            3 -> callStats.text =
                StringUtils.format(
                    ArmsUtils.getString(mContext, R.string.text_im_call_time),
                    TimeUtil.secondTime(item.call!!.duration)
                )
            -1 -> when (item.call!!.hangUpType) {
                // For status -1, hangUpType chooses the text. 0 is unknown and 1 is cancelled. 2
                // is "other refused" when `in` is 0, otherwise cancelled. 3 is cancelled when `in`
                // is 0, otherwise a missed call in red. Any other value shows "canceled".
                0 -> callStats.setText(R.string.text_im_call_unknown)
                1 -> callStats.setText(R.string.text_cancel_call)
                2 -> if (item.call!!.`in`==0) callStats.setText(R.string.text_other_refused)
                else callStats.setText(R.string.text_cancel_call)
                3 -> {
                    if (item.call!!.`in`==0) callStats.setText(R.string.text_cancel_call) else {
                        callStats.setText(R.string.text_miss_call)
                        callStats.setTextColor(
                            ArmsUtils.getColor(
                                mContext,
                                R.color.color_red_f12f2f
                            )
                        )
                    }
                }
                else -> callStats.setText(R.string.text_canceled)
            }
        }
        // createdTime is displayed exactly as received, with no formatting.
        callTime.text = item.call?.createdTime
        // Avatar taps are delivered through the adapter's child click listener.
        helper.addOnClickListener(R.id.civAvatar)
    }
}
