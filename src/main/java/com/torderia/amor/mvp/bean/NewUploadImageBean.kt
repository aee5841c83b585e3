/*
 * Carries the upload-token answer; each Token pairs a fileName with the key and token for its
 * upload.
 */
package com.torderia.amor.mvp.bean

/** The upload tokens, one a file in the order asked: its storage key and token. */
class NewUploadImageBean : BaseBean() {
    var data: List<Token>? = null

    class Token {
        var fileName: String? = null
        var key: String? = null
        var token: String? = null
    }
}
