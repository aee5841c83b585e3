/*
 * Makes one GET to the update endpoint with toasts off and no error handler, then decides from the
 * parsed answer whether to show the dialog.
 */
package com.torderia.amor.mvp.model

import androidx.fragment.app.FragmentManager
import com.base.common.util.GsonUtils
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.UpdateBean
import com.torderia.amor.mvp.view.dialog.NewUpdateDialog

/** The version check of the main screen: a newer version is offered in NewUpdateDialog. */
object UpdateModel {
    fun checkShowUpdateDialog(manager: FragmentManager) {
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.updateVersion)).setToastStatus(false)
            .success { response ->
                val bean = GsonUtils.parseObject(response, UpdateBean::class.java)
                // A missing bean or data gives null, and null == false is false, so the dialog
                // shows only for an explicit false. It is also skipped once the manager has saved
                // its state, when fragment transactions are no longer allowed.
                if (bean?.data?.latest == false && !manager.isStateSaved) NewUpdateDialog.start(manager, bean)
            }.build().get()
    }
}
