package com.torderia.amor.entity

import java.io.Serializable

/** The video room of a call and this side's token for it. */
data class RtcInfoEntity(
    val roomId: String,
    val token: String?
) : Serializable
