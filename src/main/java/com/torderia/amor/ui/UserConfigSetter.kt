/*
 * Wraps the given DataBean in a new UserConfigBean and stores it in OtherModel.userConfigBean,
 * replacing the config that was stored before.
 */
package com.torderia.amor.ui

import com.torderia.amor.mvp.bean.UserConfigBean
import com.torderia.amor.mvp.model.OtherModel

internal object UserConfigSetter : (UserConfigBean.DataBean) -> Unit {
    override fun invoke(dataBean: UserConfigBean.DataBean) {
        val userConfigBean = UserConfigBean()
        userConfigBean.data = dataBean
        OtherModel.userConfigBean = userConfigBean
    }
}
