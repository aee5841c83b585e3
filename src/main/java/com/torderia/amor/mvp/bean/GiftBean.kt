/*
 * Serializable, and an AnimPlayerDelegate.Entity whose animUrl simply reads animateResource, so
 * the player and the gift list share one field. A gift without a resource gives a null animUrl.
 */
package com.torderia.amor.mvp.bean

import com.torderia.amor.live.animPlayer.AnimPlayerDelegate
import java.io.Serializable

/** A gift of the gift list; value is its price in gold; animateType 1 plays animateResource full screen. */
class GiftBean : Serializable, AnimPlayerDelegate.Entity {
    var id = 0
    var name: String? = null
    var icon: String? = null
    var value = 0
    var animateResource: String? = null
    var animateType = 0

    override val animUrl: String?
        get() = animateResource
}
