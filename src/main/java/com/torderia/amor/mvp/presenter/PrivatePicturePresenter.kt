/*
 * Drives the private-picture screen by forwarding list, delete and register calls to
 * PrivatePictureModel. For a new picture it fetches an upload token, compresses the image with
 * Luban and uploads it. The presenter does not chain these steps itself; each result goes back to
 * the view, which starts the next one. Every failure in the upload path ends in endUpload(""),
 * while a successful file upload reports endUpload with the original path. List and delete errors
 * give the view no callback.
 */
package com.torderia.amor.mvp.presenter

import android.net.Uri

import com.base.common.mvp.BasePresenter
import com.base.common.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvp.bean.NewImageUploadBean
import com.torderia.amor.mvp.bean.NewUploadImageBean
import com.torderia.amor.mvp.contract.PrivatePictureContract
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.PrivatePictureModel

import java.io.File
import java.util.ArrayList

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PrivatePicturePresenter(view: PrivatePictureContract.View) : BasePresenter<PrivatePictureContract.Model, PrivatePictureContract.View>(PrivatePictureModel(), view) {
    /**
     * The raw response string goes to the view unparsed.
     */
    fun getPrivatePicture() {
        mModel?.getPrivatePicture(
            onNetRequestListener = object : OnNetRequestListener {
                override fun onSuccess(response: String) {
                    mView?.setPrivatePicture(response)
                }

                override fun onError(code: Int, message: String) {

                }
            }
        )
    }

    fun removePrivatePicture(id: String) {
        mModel?.removePrivatePicture(
            id = id,
            onNetRequestListener = object : OnNetRequestListener {
                override fun onSuccess(response: String) {
                    mView?.removePrivatePictureView(response)
                }

                override fun onError(code: Int, message: String) {

                }
            }
        )
    }

    /**
     * Sends the path list; an error closes the upload flow with endUpload("").
     */
    fun uploadPrivatePicture(pathList: ArrayList<String>) {
        mModel?.uploadPrivatePicture(
            pathList = pathList,
            onNetRequestListener = object : OnNetRequestListener {
                override fun onSuccess(response: String) {
                    mView?.uploadPrivatePictureView(response)
                }

                override fun onError(code: Int, message: String) {
                    mView?.endUpload("")
                }
            }
        )
    }


    fun startUpload(imagePath: String, uploadToken: String) {
        var uri: Uri
        if (imagePath.startsWith("/")) {
            uri = Uri.fromFile(File(imagePath))
        } else {
            uri = Uri.parse(imagePath)
        }
        Luban.with(MyApplication.getContext())
            .load(uri)
            .filter { path: String ->
                val file = File(path)
                if (file.exists()) {
                    val bitmap = ImageUtils.getBitmap(file)
                    if (bitmap.width > 2000 && bitmap.height > 2000) {
                        return@filter true
                    } else if (file.length() > 2 * 1024 * 1024) {
                        return@filter true
                    } else {
                        return@filter false
                    }
                } else {
                    return@filter false
                }
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File) {
                    // The upload starts only after compression reports success and sends the
                    // compressed file. On success the view is given the original imagePath.
                    mModel!!.startUpload(compressFile.absolutePath, uploadToken, object : OnNetRequestListener {
                        override fun onSuccess(response: String) {
                            mView?.endUpload(imagePath)
                        }

                        override fun onError(code: Int, message: String) {
                            mView?.endUpload("")

                        }
                    })
                }

                // A compression failure also ends the flow with an empty path, so no upload is
                // attempted.
                override fun onError(index: Int, e: Throwable) {
                    mView?.endUpload("")
                }
            }).launch()
    }

    fun getUploadPrivatePictureToken(fileNameList: ArrayList<NewImageUploadBean>) {
        mModel?.getUploadPrivatePictureToken(
            fileNameList = fileNameList,
            onNetRequestListener = object : OnNetRequestListener {
                override fun onSuccess(response: String) {
                    // The response is parsed only to check its status, and the view still gets the
                    // raw string. A null parse result counts as error -1 with an empty message.
                    val data = GsonUtils.parseObject(response, NewUploadImageBean::class.java)
                    if (data == null) {
                        onError(-1, "")
                    } else {
                        if (data.isSuccess()) {
                            mView?.setUploadImageToken(response)
                        } else {
                            // Calls this listener's own onError, so a failure code from the server
                            // ends the same way as a network error: endUpload("").
                            onError(data.code, data.msg)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    mView?.endUpload("")

                }
            }
        )
    }
}
