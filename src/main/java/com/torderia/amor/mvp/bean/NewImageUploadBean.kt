package com.torderia.amor.mvp.bean

/** A file to be uploaded, named in the upload-token request. */
class NewImageUploadBean(var fileName: String)
