/*
 * Both fields are non-null and start as empty strings.
 */
package com.torderia.amor.entity

/** A storage upload token and the key the uploaded file is kept under. */
class UploadTokenEntity {
    var token: String = ""
    var key: String = ""
}
