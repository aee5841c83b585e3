/*
 * Builds a vertical card in code for the viewer whose id was set with setUserId: name, ID line,
 * wealth and charm tags, and a block button. The card data is fetched from CallRepository when the
 * view is built and filled in when it arrives. Blocking calls addToBlackList with the live scene,
 * shows a toast with the outcome, and dismisses the dialog on success.
 */
package com.torderia.amor.live.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.R
import com.torderia.amor.live.view.CharmTagView
import com.torderia.amor.live.view.WealthTagView
import com.torderia.amor.mvvm.apiService.VideoStreamService
import com.torderia.amor.mvvm.repository.CallRepository
import kotlinx.coroutines.launch

/** A viewer's small card in the live room: name, ID, wealth and charm levels, and blocking them. */
class LiveUserInfoDialog : BaseDialogFragment() {
    private var userId = ""

    /**
     * Returns the dialog so the call can chain into showing it; the id must be set before the view
     * is built, because the layout and the request read it then.
     */
    fun setUserId(id: String) = apply { userId = id }

    override fun getLayoutView(): View {
        val context = requireContext()
        val padding = SizeUtils.dp2px(20f)
        val tvName = TextView(context).apply { textSize = 18f; setTextColor(Color.BLACK) }
        val wealth = WealthTagView(context)
        val charm = CharmTagView(context)
        val block = Button(context).apply { setText(R.string.text_more_block) }
        lifecycleScope.launch {
            // return@launch on null data leaves the name and tags unfilled when the request gives
            // nothing.
            val card = CallRepository().getUserCard(userId).data ?: return@launch
            tvName.text = card.user?.nickname
            wealth.setData(card.wealthLevel)
            charm.setData(card.charmLevel)
        }
        block.setOnClickListener {
            val repository = CallRepository()
            lifecycleScope.launch {
                val result = repository.request {
                    repository.create(VideoStreamService::class.java).addToBlackList(toUserId = userId, scene = "live")
                }
                // On failure the server message is shown and the card stays open for another try.
                ToastUtils.showLong(if (result.isSuccess) getString(R.string.text_add_black_success) else result.msg)
                if (result.isSuccess) dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            addView(tvName)
            addView(TextView(context).apply { text = getString(R.string.text_id, userId) })
            addView(LinearLayout(context).apply { addView(wealth); addView(charm) })
            addView(block)
        }
    }
}
