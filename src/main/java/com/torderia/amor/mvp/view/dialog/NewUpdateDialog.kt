/*
 * Shows update info from an UpdateBean in a tips view titled with the version. start copies the
 * bean's data into the fragment before showing it. When force is true, the Later label is null and
 * the dialog cannot be cancelled, leaving only Update.
 */
package com.torderia.amor.mvp.view.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentManager
import com.base.common.base.BaseDialogFragment
import com.torderia.amor.R
import com.torderia.amor.dialog.tipsView
import com.torderia.amor.mvp.bean.UpdateBean

/** Tells of a new version; Update opens its download page, Later (absent when forced) closes. */
class NewUpdateDialog : BaseDialogFragment() {
    private var data: UpdateBean.DataBean? = null

    override fun getLayoutView(): View = tipsView(
        getString(R.string.dialog_update_title, data?.version), data?.content,
        if (data?.force == true) null else getString(R.string.dialog_update_later), getString(R.string.dialog_update_now),
        { dismiss() }) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data?.url))) }

    companion object {
        fun start(manager: FragmentManager, bean: UpdateBean) = NewUpdateDialog().apply {
            data = bean.data
            isCancelable = bean.data?.force != true
            show(manager)
        }
    }
}
