/*
 * Carries a web-socket message; subclasses fix T, and both fields may be null.
 */
package com.torderia.amor.mvp.model

import java.io.Serializable

/** A web-socket message: its type and a body of type T. */
open class BaseWebSockBean<T> : Serializable {
    var type: String? = null
    var data: T? = null
}
