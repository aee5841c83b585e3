/*
 * Carries a refreshed IM user signature; userSig is null until set.
 */
package com.torderia.amor.mvp.bean

/** A refreshed IM user signature. */
class UserSignEntity {
    var userSig: String? = null
}
