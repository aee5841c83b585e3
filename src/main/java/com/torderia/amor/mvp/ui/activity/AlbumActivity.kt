/*
 * Shows the current user's album in a three-column grid and keeps it in step with the server.
 * Every tap arrives through one adapter callback: a null bean is the add tile, and a tap on a
 * picture's delete view asks for confirmation. Every change runs through call, which makes the
 * request off the main thread and then reloads the whole list with load. An upload is a chain:
 * fetch a storage token, upload the file with it, then register the returned key on the album.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ruyue.language.LanguageConfig
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.entity.base.BaseResponse
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.EmptyPresenter
import com.torderia.amor.mvp.ui.adapter.AlbumAdapter
import com.torderia.amor.mvvm.apiService.UserService
import com.torderia.amor.mvvm.repository.RetrofitRepository
import com.torderia.amor.utils.PictureSelectorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** My album: the pictures in a grid; the add tile uploads one from the gallery, a picture's delete button removes it. */
class AlbumActivity : BaseActivity<EmptyPresenter>() {
    private val repository = RetrofitRepository()
    /**
     * Built from the repository on first use, so the service is created once and shared by every
     * request here.
     */
    private val service by lazy { repository.create(UserService::class.java) }
    val adapter = AlbumAdapter()

    override fun getLayoutView(): View = RecyclerView(this).apply {
        layoutManager = GridLayoutManager(context, 3)
        adapter = this@AlbumActivity.adapter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        adapter.onItemClickCListener = { view, bean, _ ->
            when {
                // The gallery is opened for a single picture; only the first result is uploaded,
                // and cancelling does nothing.
                bean == null -> PictureSelectorUtils.openGallery(this, 1, false, LanguageConfig.UNKNOWN_LANGUAGE)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            result.firstOrNull()?.let { upload(it.realPath) }
                        }

                        override fun onCancel() {}
                    })

                // Only taps on a picture's delete view reach this branch; any other tap on a
                // picture matches no case and is ignored. The id is sent as text.
                view.id == R.id.rrlRelDynAlbum -> TipsDialog().setContent(getString(R.string.private_picture_delete))
                    .setLeftBtn(getString(R.string.text_cancel))
                    .setRightBtn(getString(R.string.text_delete)) {
                        it.dismiss()
                        call { service.deleteAlbum(id = bean.id.toString()) }
                    }.show(supportFragmentManager)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) = load()

    override fun initListener() {}

    private fun load() {
        lifecycleScope.launch {
            // The request runs on the IO dispatcher, and the result is handled back on the main
            // thread, where the adapter may be touched.
            val response = withContext(Dispatchers.IO) { repository.request { service.getAlbum() } }
            // On a failed response the grid keeps its current items.
            if (!response.isSuccess()) return@launch
            adapter.datas = response.data?.images
            adapter.notifyDataSetChanged()
        }
    }

    /** Runs one change, then reloads the album. */
    private fun call(change: suspend () -> BaseResponse) {
        lifecycleScope.launch {
            // The change's own result is not inspected; the album is reloaded either way, so the
            // grid shows what the server holds after the attempt.
            withContext(Dispatchers.IO) { repository.request { change() } }
            hideLoading()
            load()
        }
    }

    /** Uploads the file with a storage token, then adds its key to the album. */
    fun upload(path: String) {
        showLoading()
        // The token request is tagged with the album scene; its data object carries both the
        // object key and the upload token used below.
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(ApiConstants.UPLOAD_FILE_TOKEN)).params("scene", "album")
            .success { response ->
                val token = JSONObject(response).getJSONObject("data")
                OtherModel.uploadFile(path, token.getString("key"), token.getString("token"), object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        // The album is told only the storage key, wrapped as the JSON body
                        // {"image": key}.
                        val body = JSONObject().put("image", token.getString("key")).toString()
                        call { service.updateAlbum(requestBody = body.toRequestBody("application/json".toMediaType())) }
                    }

                    // Both failure paths, the file upload here and the token request below, close
                    // the loading dialog so the screen is not left blocked.
                    override fun onError(code: Int, msg: String) = hideLoading()
                })
            }.error { _, _ -> hideLoading() }.build().post()
    }
}
