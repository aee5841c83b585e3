/*
 * Sends the private-picture requests for a presenter: listing, deleting, registering uploaded
 * paths, fetching an upload token and uploading one file. Four methods each build a RetrofitClient
 * request for one AppApi endpoint. They hand the raw response string, or the error code and
 * message, to the optional listener, and a null listener means the result is dropped. The model
 * keeps no state of its own.
 */
package com.torderia.amor.mvp.model

import com.base.common.mvp.BaseModel
import com.base.common.util.GsonUtils
import com.torderia.amor.constants.ApiConstants.toRequestUrl
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.NewImageUploadBean
import com.torderia.amor.mvp.contract.PrivatePictureContract
import com.torderia.amor.mvp.interfaces.OnNetRequestListener

import java.util.ArrayList

class PrivatePictureModel : BaseModel(), PrivatePictureContract.Model {

    /**
     * Plain GET with no parameters; success and error go to the listener unchanged.
     */
    override fun getPrivatePicture(onNetRequestListener: OnNetRequestListener?) {
        RetrofitClient.builder()
            .url(AppApi.privatePicture.toRequestUrl())
            .success { onNetRequestListener?.onSuccess(it) }
            .error { code: Int, message: String -> onNetRequestListener?.onError(code, message) }
            .build()
            .get()
    }

    /**
     * Posts the picture id as the single "id" parameter.
     */
    override fun removePrivatePicture(id: String, onNetRequestListener: OnNetRequestListener?) {
        RetrofitClient.builder()
            .url(AppApi.delPrivatePicture.toRequestUrl())
            .params("id", id)
            .success { onNetRequestListener?.onSuccess(it) }
            .error { code: Int, message: String -> onNetRequestListener?.onError(code, message) }
            .build()
            .post()
    }

    /**
     * Posts the whole path list under one "pathList" key rather than one parameter per path; how
     * the list is serialised is up to RetrofitClient.
     */
    override fun uploadPrivatePicture(pathList: ArrayList<String>, onNetRequestListener: OnNetRequestListener?) {
        RetrofitClient.builder()
            .url(AppApi.uploadPrivatePicture.toRequestUrl())
            .params("pathList", (pathList))
            .success { onNetRequestListener?.onSuccess(it) }
            .error { code: Int, message: String -> onNetRequestListener?.onError(code, message) }
            .build()
            .post()
    }


    /**
     * Makes no request of its own: the path, token and listener go straight to
     * OtherModel.uploadFile, so the listener sees that call's outcome.
     */
    override fun startUpload(imagePath: String, uploadToken: String, onNetRequestListener: OnNetRequestListener?) {
        OtherModel.uploadFile(
            imagePath,
            "",
            uploadToken,
            onNetRequestListener
        )
    }

    /**
     * Builds the form-encoded string by hand, with a fixed scene and the bean list as JSON,
     * instead of passing values through params.
     */
    override fun getUploadPrivatePictureToken(fileNameList: ArrayList<NewImageUploadBean>, onNetRequestListener: OnNetRequestListener?) {
        // Newlines are stripped so the JSON sits in the form string as one compact run; the file
        // names keep their spaces.
        val json = GsonUtils.toJson(fileNameList).replace("\n", "")
        // Example: two beans give "scene=paid-album&files=[{...},{...}]" (the JSON URL-encoded), sent as
        // the raw body of the GET request.
        val params = "scene=paid-album&files=${java.net.URLEncoder.encode(json, "UTF-8")}"
        RetrofitClient.builder()
            .url(AppApi.getUploadPrivatePictureToken.toRequestUrl())
            .rawWfu(params)
            .success { onNetRequestListener?.onSuccess(it) }
            .error { code: Int, message: String -> onNetRequestListener?.onError(code, message) }
            .build()
            .get()
    }
}
