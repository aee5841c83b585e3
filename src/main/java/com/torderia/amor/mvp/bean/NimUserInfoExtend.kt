/*
 * Adds one flag to UserBean; hasPayment defaults to 0, which reads as not paying.
 */
package com.torderia.amor.mvp.bean

/** The user card kept as JSON in a NIM user's extension; hasPayment 1 marks a paying user. */
class NimUserInfoExtend : UserBean() {
    var hasPayment = 0
}
