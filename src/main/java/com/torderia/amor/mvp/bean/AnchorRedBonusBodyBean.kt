/*
 * Serializable wrapper around a nullable list of AnchorRedBonusListBean, so readers must handle a
 * null list.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

data class AnchorRedBonusBodyBean(
    val list: List<AnchorRedBonusListBean>?,
) : Serializable
