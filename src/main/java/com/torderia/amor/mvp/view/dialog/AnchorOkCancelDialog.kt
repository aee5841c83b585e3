/*
 * Builds two quit-confirmation dialogs that differ only in their message. Each formats a string
 * resource with the given minutes or diamonds. It then shows a BaseOkCancelDialog with cancel and
 * quit labels and passes the click callback through unchanged. All text is resolved through the
 * application context, so neither helper needs an Activity.
 */
package com.torderia.amor.mvp.view.dialog

import androidx.fragment.app.FragmentManager
import com.base.common.base.BaseDialogFragment
import com.base.common.util.ArmsUtils
import com.torderia.amor.R
import com.torderia.amor.mvp.application.MyApplication

class AnchorOkCancelDialog {

    companion object {

        fun showQuitMinDialog(
            manager: FragmentManager?, minStr: String?,
            onClickBlock: ((Boolean) -> Unit)?
        ): BaseDialogFragment? {
            // minStr fills the placeholder in the minutes message resource.
            val content = ArmsUtils.getString(
                MyApplication.getContext(),
                R.string.dialog_content_qult_min,
                minStr
            )
            // The dialog returned, or null, comes straight from BaseOkCancelDialog.show. That
            // method defines the meaning of the true flag and of the Boolean given to
            // onClickBlock.
            return BaseOkCancelDialog.show(
                manager,
                content,
                ArmsUtils.getString(
                    MyApplication.getContext(),
                    R.string.dialog_txt_cancel
                ),
                ArmsUtils.getString(
                    MyApplication.getContext(),
                    R.string.dialog_txt_quit
                ),
                true,
                onClickBlock
            )
        }

        fun showQuitDiamondsDialog(
            manager: FragmentManager?, diamondStr: String?,
            onClickBlock: ((Boolean) -> Unit)?
        ): BaseDialogFragment? {
            // Same flow as showQuitMinDialog, but diamondStr fills the diamonds message resource.
            val content = ArmsUtils.getString(
                MyApplication.getContext(),
                R.string.dialog_content_qult_diamonds,
                diamondStr
            )
            return BaseOkCancelDialog.show(
                manager,
                content,
                ArmsUtils.getString(
                    MyApplication.getContext(),
                    R.string.dialog_txt_cancel
                ),
                ArmsUtils.getString(
                    MyApplication.getContext(),
                    R.string.dialog_txt_quit
                ),
                true,
                onClickBlock
            )
        }
    }
}
