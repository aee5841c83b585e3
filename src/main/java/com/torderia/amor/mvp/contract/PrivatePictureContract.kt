/*
 * Declares the private album's requests. An upload goes through getUploadPrivatePictureToken for
 * the tokens, then startUpload once per file, with endUpload reporting each file's end, and
 * finally uploadPrivatePicture for the album entries.
 */
package com.torderia.amor.mvp.contract

import com.base.common.mvp.IModel
import com.base.common.mvp.IView
import com.torderia.amor.mvp.bean.NewImageUploadBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener

/** My private album: list, delete, and the upload (tokens, each file, then the album entries). */
interface PrivatePictureContract {
    interface Model : IModel {
        fun getPrivatePicture(onNetRequestListener: OnNetRequestListener?)

        /**
         * id is a String here, while the user and call ids elsewhere are Long.
         */
        fun removePrivatePicture(id: String, onNetRequestListener: OnNetRequestListener?)

        fun uploadPrivatePicture(pathList: ArrayList<String>, onNetRequestListener: OnNetRequestListener?)

        /**
         * Sends the one file at imagePath with the token fetched for it; the view hears of the end
         * through endUpload.
         */
        fun startUpload(imagePath: String, uploadToken: String, onNetRequestListener: OnNetRequestListener?)

        /**
         * Each NewImageUploadBean names one file to get a token for.
         */
        fun getUploadPrivatePictureToken(fileNameList: ArrayList<NewImageUploadBean>, onNetRequestListener: OnNetRequestListener?)
    }

    interface View : IView {
        fun setPrivatePicture(response: String)

        fun removePrivatePictureView(response: String)

        fun uploadPrivatePictureView(response: String)

        /** One file's upload ended: its path, or "" when it failed. */
        fun endUpload(path: String)

        fun setUploadImageToken(response: String)
    }
}
