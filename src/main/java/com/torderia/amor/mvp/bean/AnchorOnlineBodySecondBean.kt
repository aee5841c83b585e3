/*
 * Serializable payload of two integer values, confirmed and forced, each defaulting to zero.
 */
package com.torderia.amor.mvp.bean

import java.io.Serializable

data class AnchorOnlineBodySecondBean(
    val confirmed: Int = 0,
    val forced: Int = 0,
) : Serializable
