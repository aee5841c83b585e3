package com.torderia.amor.entity

import com.torderia.amor.mvp.bean.UserBean
import java.io.Serializable

/**
 * 呼叫信息
 */
data class CallEntity(
    val eveRecord: EveCallEntity,
    val settlementInfo: SettlementInfoEntity?,
    val playerUser: UserBean,
    val anchorUser: UserBean,
    val rtcInfo: RtcInfoEntity,
    val rtcConfig: RtcConfigEntity?,
    val properties: PropertiesEntity?
) : Serializable
