package com.torderia.amor.entity

import java.io.Serializable

/** The video-cloud settings the backend sends with a call or a live start. */
class RtcConfigEntity : Serializable
