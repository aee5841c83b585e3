/*
 * Shows the private album and uploads new pictures in batches. upload() enters each chosen path in
 * uploading with an empty key and asks for tokens. setUploadImageToken pairs the tokens with the
 * paths in order, stores each storage key and starts each file's upload. endUpload counts the
 * finished files and gathers their keys; once all have ended, it sends the keys as album entries,
 * and that answer reloads the grid. Only one batch runs at a time, because upload() refuses while
 * uploading is non-empty.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ruyue.language.LanguageConfig
import com.torderia.amor.R
import com.torderia.amor.dialog.TipsDialog
import com.torderia.amor.entity.PrivatePictureEntity
import com.torderia.amor.entity.base.DataResponse
import com.torderia.amor.mvp.bean.ImagesBean
import com.torderia.amor.mvp.bean.NewImageUploadBean
import com.torderia.amor.mvp.bean.NewUploadImageBean
import com.torderia.amor.mvp.contract.PrivatePictureContract
import com.torderia.amor.mvp.presenter.PrivatePicturePresenter
import com.torderia.amor.mvp.ui.adapter.PrivatePictureAdapter
import com.torderia.amor.utils.PictureSelectorUtils
import java.io.File

/**
 * My private album: the pictures in a grid; the add tile picks pictures from the gallery and uploads
 * them (a token each, the files, then the album entries); a picture's delete button removes it.
 */
class PrivatePictureActivity : BaseActivity<PrivatePicturePresenter>(), PrivatePictureContract.View {
    private val adapter = PrivatePictureAdapter()
    /**
     * Mirrors the shown pictures; pick() uses its size to limit how many more can be chosen.
     */
    private var pictures: List<ImagesBean> = emptyList()

    /** The uploads under way: each chosen file's path with its storage key. */
    private val uploading = LinkedHashMap<String, String>()
    /**
     * Keys gathered from finished uploads of the current batch, in the order they end.
     */
    private val uploaded = ArrayList<String>()
    /**
     * How many files of the current batch have reported an end.
     */
    private var ended = 0

    override fun getLayoutView(): View = RecyclerView(this).apply {
        // Three pictures per row.
        layoutManager = GridLayoutManager(context, 3)
        adapter = this@PrivatePictureActivity.adapter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = PrivatePicturePresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        adapter.setMaxNum(MAX)
        adapter.setOnItemClickCListener { view, bean, _ ->
            when {
                // A null bean stands for the add tile and opens the gallery.
                bean == null -> pick()
                // Deletion happens only from the dialog's confirm button, which then reloads
                // through removePrivatePictureView.
                view.id == R.id.rrlRelDynAlbum -> TipsDialog().setContent(getString(R.string.private_picture_delete))
                    .setLeftBtn(getString(R.string.text_cancel))
                    .setRightBtn(getString(R.string.text_delete)) {
                        it.dismiss()
                        mPresenter.removePrivatePicture(bean.id.toString())
                    }.show(supportFragmentManager)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) = mPresenter.getPrivatePicture()

    override fun initListener() {}

    private fun pick() {
        // Allows only the free slots, e.g. 9 − 4 shown = 5.
        PictureSelectorUtils.openGallery(this, MAX - pictures.size, false, LanguageConfig.UNKNOWN_LANGUAGE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) = upload(result.map { it.realPath })

                override fun onCancel() {}
            })
    }

    /** Starts uploading these files: first a token for each. */
    fun upload(paths: List<String>) {
        // An empty choice, or a batch still in progress, is ignored.
        if (paths.isEmpty() || uploading.isNotEmpty()) return
        // An empty key means no token yet, which endUpload checks for.
        paths.forEach { uploading[it] = "" }
        showLoading()
        // One request entry per file, named by its file name in paths order, so the tokens come
        // back in the same order.
        mPresenter.getUploadPrivatePictureToken(ArrayList(paths.map { NewImageUploadBean(File(it).name) }))
    }

    override fun setPrivatePicture(response: String) {
        val list = GsonUtils.parseObject(response, PrivatePictureData::class.java)?.data?.list ?: return
        pictures = list.map { picture ->
            ImagesBean().apply {
                id = picture.id
                image = picture.path
                largeImage = picture.path
                status = picture.status
            }
        }
        adapter.setDatas(pictures)
        adapter.notifyDataSetChanged()
    }

    /**
     * Any removal answer reloads the full list.
     */
    override fun removePrivatePictureView(response: String) = mPresenter.getPrivatePicture()

    override fun uploadPrivatePictureView(response: String) {
        // Ends the loading shown in upload().
        hideLoading()
        mPresenter.getPrivatePicture()
    }

    override fun setUploadImageToken(response: String) {
        val tokens = GsonUtils.parseObject(response, NewUploadImageBean::class.java).data.orEmpty()
        // LinkedHashMap keeps insertion order, so the first path pairs with the first token; zip
        // stops at the shorter of the two.
        uploading.keys.zip(tokens).forEach { (path, token) ->
            uploading[path] = token.key.orEmpty()
            mPresenter.startUpload(path, token.token.orEmpty())
        }
    }

    override fun endUpload(path: String) {
        // no keys yet: the token request failed and nothing was sent
        if (uploading.values.all { it.isEmpty() }) ended = uploading.size - 1
        uploading[path]?.let { uploaded.add(it) }
        // Waits until every file of the batch has reported.
        if (++ended < uploading.size) return
        // Copied before the clear below empties the shared list.
        val keys = ArrayList(uploaded)
        uploading.clear()
        uploaded.clear()
        // With the map and the counter cleared, upload() accepts a new batch.
        ended = 0
        // With keys, the loading stays until uploadPrivatePictureView answers.
        if (keys.isEmpty()) hideLoading() else mPresenter.uploadPrivatePicture(keys)
    }

    private class PrivatePictureData : DataResponse<PrivatePictureEntity>()

    companion object {
        /**
         * Caps the album for both the adapter and the gallery choice.
         */
        const val MAX = 9
    }
}
