/*
 * Binds one recommended user per row. It fills in the avatar, nickname, gender state, age, region
 * icon, wealth tag and a VIP or paid tag. Taps on the call button are routed to the adapter's
 * child-click listener.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.GlideManager
import com.base.common.view.CircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderia.amor.R
import com.torderia.amor.live.view.WealthTagView
import com.torderia.amor.mvp.bean.RecommendBean

class MaleDeityAdapter : BaseQuickAdapter<RecommendBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_male_deity) {
    override fun convert(helper: BaseViewHolder, item: RecommendBean.DataBean.ListBean) {
        val civMaleDeityAvatar = helper.getView<CircleImageView>(R.id.civMaleDeityAvatar)
        val civMaleDeityRegion = helper.getView<CircleImageView>(R.id.civMaleDeityRegion)
        val tvMaleDeityNickname = helper.getView<TextView>(R.id.tvMaleDeityNickname)
        val llMaleDeitySex = helper.getView<ConstraintLayout>(R.id.llMaleDeitySex)
        val tvMaleDeitySex = helper.getView<TextView>(R.id.tvMaleDeitySex)
        val vipTagView = helper.getView<ImageView>(R.id.tvVipTag)
        val mWealthTagView = helper.getView<WealthTagView>(R.id.wealthTagView)
        GlideManager.loader(mContext, civMaleDeityAvatar, item.user?.avatar)
        tvMaleDeityNickname.text = item.user?.nickname
        // The container is selected only when gender equals "M". Any other value, or a missing
        // user, leaves it unselected.
        llMaleDeitySex.isSelected = item.user?.gender == "M"
        tvMaleDeitySex.text = item.user?.age.toString()
        // The region icon is set only when the user is present. Its resource id comes from the
        // user's getRegionIv, resolved with this adapter's context.
        item.user?.let {
            civMaleDeityRegion.setImageResource(it.getRegionIv(mContext))
        }
        // Registering the call button as a child view sends its taps to the item child-click
        // listener instead of the whole-row click.
        helper.addOnClickListener(R.id.iBtnMaleCall)
        // A missing user or wealth level is passed as 0.
        mWealthTagView.setData(item.user?.wealthLevel ?: 0)
        // A VIP level above 0 takes precedence. A paid tag shows only when wealth level is above
        // 1. A missing user shows neither.
        if ((item.user?.vipLevel ?: 0) > 0) {
            vipTagView.setImageResource(R.mipmap.bg_vip_tag_personal_info)
            vipTagView.visibility = View.VISIBLE
        } else if ((item.user?.wealthLevel ?: 0) > 1) {
            vipTagView.setImageResource(R.mipmap.bg_paid_tag_personal_info)
            vipTagView.visibility = View.VISIBLE
        } else {
            vipTagView.visibility = View.GONE
        }
    }

}
