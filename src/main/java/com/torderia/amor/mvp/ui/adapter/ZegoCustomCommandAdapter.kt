/*
 * Binds each chat command row, aligning received lines to the start and sent ones to the end. When
 * a received row without a translation is bound while auto-translate is on, convert starts a
 * request. The reply stores the text on the bean and rebinds that row, which then shows it. The
 * translating set keeps at most one request per bean in flight across repeated binds.
 */
package com.torderia.amor.mvp.ui.adapter

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.bean.ZegoCustomCommandBean
import org.json.JSONObject

/** The in-call chat lines; while auto-translate is on, a received line shows its translation under it. */
class ZegoCustomCommandAdapter : BaseQuickAdapter<ZegoCustomCommandBean, BaseViewHolder>(R.layout.item_zego_custom_command) {
    private var autoTran = true
    /**
     * Beans with a request in flight; membership follows the bean's equals and hashCode.
     */
    private val translating = HashSet<ZegoCustomCommandBean>()

    fun setAutoTran(autoTran: Boolean) {
        this.autoTran = autoTran
        // Every row is rebound, so translations appear or hide at once, and turning it on starts
        // requests for received rows still lacking one.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ZegoCustomCommandBean) {
        val incoming = item.direction == MsgDirectionEnum.In
        helper.getView<LinearLayout>(R.id.llCommand).gravity = if (incoming) Gravity.START else Gravity.END
        helper.getView<TextView>(R.id.tvCommandMsg).text = item.msg
        val tvTranslation = helper.getView<TextView>(R.id.tvCommandTranslation)
        tvTranslation.text = item.translation
        tvTranslation.visibility = if (incoming && autoTran && item.translation != null) View.VISIBLE else View.GONE
        if (incoming && autoTran && item.translation == null) translate(item)
    }

    private fun translate(item: ZegoCustomCommandBean) {
        // add returns false when the bean is already present, so a row bound again while waiting
        // does not fire a second request.
        if (!translating.add(item)) return
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(ApiConstants.TRANSLATE)).params("content", item.msg)
            .setToastStatus(false)
            .success { response ->
                translating.remove(item)
                // If the reply has no data object, translation stays null and the next bind of
                // that row requests it again.
                item.translation = JSONObject(response).optJSONObject("data")?.optString("content")
                // The list may have changed while the request ran, so the row's position is looked
                // up again instead of being captured earlier.
                val position = data.indexOf(item)
                if (position >= 0) notifyItemChanged(position)
            }
            .error { _, _ -> translating.remove(item) }
            .build().post()
    }
}
