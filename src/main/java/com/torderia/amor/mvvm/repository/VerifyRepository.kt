/*
 * Wraps the verification endpoints and a two-stage upload. upload first asks the server for a
 * token tied to a scene, then hands the file to OtherModel's callback-based uploader and suspends
 * until it reports back. The savePicture helpers turn a picked image or a camera bitmap into a
 * cache file whose path can be passed to upload. Both helpers return null instead of throwing.
 */
package com.torderia.amor.mvvm.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.base.common.util.GsonUtils
import com.torderia.amor.entity.UploadTokenEntity
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvvm.apiService.VerifyService
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class VerifyRepository : RetrofitRepository() {
    private val mVerifyService by lazy { create(VerifyService::class.java) }

    suspend fun getStatus() = request { mVerifyService.getStatus() }

    suspend fun submit(selfie: String, cover: String, nickname: String, intro: String) =
        request { mVerifyService.submit(selfie = selfie, cover = cover, nickname = nickname, intro = intro) }

    suspend fun getInfoReviewStatus() = request { mVerifyService.getInfoReviewStatus() }

    suspend fun submitPortrait(key: String) = request { mVerifyService.submitPortrait(portrait = key) }

    /** Uploads the file to the storage with a token of this scene; data.key is where it is kept. */
    suspend fun upload(path: String, scene: String): DataResponse<UploadTokenEntity> {
        // A failed token request is returned as it is, so callers see the server's code and msg.
        val token = request { mVerifyService.getUploadToken(scene = scene) }
        val data = token.data ?: return token
        // The callback uploader is bridged to a coroutine. On success the token response itself is
        // returned, so its data.key names the stored file.
        return suspendCancellableCoroutine { cont ->
            OtherModel.uploadFile(path, data.key, data.token, object : OnNetRequestListener {
                override fun onSuccess(response: String) = cont.resume(token)

                // An upload error becomes an unsuccessful response; msg is taken from the msg
                // field when the error text parses as JSON, else the raw text is kept.
                override fun onError(code: Int, msg: String) = cont.resume(DataResponse<UploadTokenEntity>().also {
                    it.code = code
                    it.msg = GsonUtils.parseObject(msg, BaseResponse::class.java)?.msg ?: msg
                })
            })
        }
    }

    companion object {
        /** A picked picture copied into the cache, as a file the upload can send. */
        fun savePicture(context: Context, uri: Uri): String? = runCatching {
            // The name is stamped with the current milliseconds, so separate picks get separate
            // cache files.
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
            // A null stream from the resolver throws at !!, and runCatching turns that into a null
            // result.
            context.contentResolver.openInputStream(uri)!!.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            file.path
        }.getOrNull()

        fun savePicture(context: Context, bitmap: Bitmap): String? = runCatching {
            val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
            // Written as JPEG at quality 90; the stream is closed before the path is returned.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.path
        }.getOrNull()
    }
}
