/*
 * Loads each gift's icon into ivIcon and writes its name and count as one label; for example, name
 * Rose with total 3 gives "Rose ×3". The adapter keeps no state of its own, so each row depends
 * only on its item.
 */
package com.torderia.amor.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.R
import com.torderia.amor.mvp.bean.PersonalGiftBean

/** The gifts a user received: icon, and name with how many. */
class PersonalGiftAdapter : BaseQuickAdapter<PersonalGiftBean.Gift, BaseViewHolder>(R.layout.adapter_item_personal_card) {
    override fun convert(helper: BaseViewHolder, item: PersonalGiftBean.Gift) {
        GlideUtils.load(mContext, item.icon, helper.getView<ImageView>(R.id.ivIcon))
        helper.getView<TextView>(R.id.tvName).text = "${item.name} ×${item.total}"
    }
}
