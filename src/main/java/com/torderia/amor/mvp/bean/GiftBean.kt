package com.torderia.amor.mvp.bean

import java.io.Serializable

/** A gift of the gift list; value is its price in gold; animateType 1 plays animateResource full screen. */
class GiftBean : Serializable {
    var id = 0
    var name: String? = null
    var icon: String? = null
    var value = 0
    var animateResource: String? = null
    var animateType = 0
}
