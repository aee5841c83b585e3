package com.torderia.amor.mvp.bean

import com.torderia.amor.live.entity.StartLiveConfigEntity

/** The live start's answer is the config the live room starts with. */
typealias StartStreamBean = StartLiveConfigEntity
