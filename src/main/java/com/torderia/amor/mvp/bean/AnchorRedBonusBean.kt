/*
 * Specializes BaseWebSockBean with AnchorRedBonusBodyBean as its body type argument.
 */
package com.torderia.amor.mvp.bean

import com.torderia.amor.mvp.model.BaseWebSockBean

class AnchorRedBonusBean : BaseWebSockBean<AnchorRedBonusBodyBean>()
