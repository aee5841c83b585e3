package com.torderia.amor.mvp.bean

import java.io.Serializable

/** One entry of AnchorRedBonusBodyBean.list. */
class AnchorRedBonusListBean : Serializable
