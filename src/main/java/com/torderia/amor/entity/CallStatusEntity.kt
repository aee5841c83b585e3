/*
 * Holds a single nullable status, left null when the answer omits it.
 */
package com.torderia.amor.entity

/** A call's state on the server; 0 means it can still be answered. */
class CallStatusEntity {
    var status: Int? = null
}
