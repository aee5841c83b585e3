/*
 * load fetches the latest intro video state and sets the play icon, fail label and upload button
 * from it; it runs at start and again after each successful upload. Picking a video starts upload,
 * a chain of three steps where each begins inside the previous success callback: request a storage
 * token for scene "video", upload the file with that key and token through OtherModel, then post
 * the key to videoIntoUpdate. The loading indicator covers the whole chain and is hidden by
 * whichever step ends it.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.base.common.base.BaseActivity
import com.base.common.util.GsonUtils
import com.example.common.base.engine.GlideEngine
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torderia.amor.R
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityVideoBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.internet.net.callback.IError
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvp.bean.VideoIntroStatusBean
import com.torderia.amor.mvp.interfaces.OnNetRequestListener
import com.torderia.amor.mvp.model.OtherModel
import com.torderia.amor.mvp.presenter.EmptyPresenter
import org.json.JSONObject

/**
 * My intro video: its review state, play (VideoPreviewUI), and upload of a new one from the gallery
 * (a storage token, the file, then the submit).
 */
class VideoActivity : BaseActivity<EmptyPresenter>() {
    lateinit var mViewBinding: ActivityVideoBinding
    /**
     * URL of the latest intro video from load; tapping play does nothing while it is null.
     */
    private var video: String? = null

    override fun getLayoutView(): View {
        mViewBinding = ActivityVideoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init()
    }

    override fun createPresenter() = EmptyPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.video_title)
    }

    override fun initData(savedInstanceState: Bundle?) = load()

    override fun initListener() {
        mViewBinding.layoutTitle.flTitleBack.setOnClickListener { finish() }
        mViewBinding.ivVideoPlay.setOnClickListener { video?.let { VideoPreviewUI.start(this, it) } }
        mViewBinding.btnConfirm.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first result is used, through its realPath.
                        result.firstOrNull()?.let { upload(it.realPath) }
                    }

                    override fun onCancel() {}
                })
        }
    }

    private fun load() {
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.videoIntroLatest)).success { response ->
            val data = GsonUtils.parseObject(response, VideoIntroStatusBean::class.java)?.data
            video = data?.video
            mViewBinding.ivVideoPlay.visibility = if (video.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Status -1 shows the fail label, and status 1 shows the in-progress text on a
            // disabled button, so no new video can be picked then.
            mViewBinding.tvVideoFail.visibility = if (data?.status == -1) View.VISIBLE else View.GONE
            mViewBinding.btnConfirm.setText(if (data?.status == 1) R.string.text_video_upload_status_ing else R.string.video_upload)
            mViewBinding.btnConfirm.isEnabled = data?.status != 1
        }.build().get()
    }

    /** Uploads the file with a storage token, then submits its key as my intro video. */
    fun upload(path: String) {
        showLoading()
        // One handler is shared by the token request and the submit, so either failure only hides
        // the loading and shows no message.
        val failed = IError { _, _ -> hideLoading() }
        RetrofitClient.builder().url(ApiConstants.toRequestUrl(ApiConstants.UPLOAD_FILE_TOKEN)).params("scene", "video")
            .success { response ->
                val token = JSONObject(response).getJSONObject("data")
                OtherModel.uploadFile(path, token.getString("key"), token.getString("token"), object : OnNetRequestListener {
                    override fun onSuccess(response: String) {
                        // The same key used for the file upload is sent as the video, tying the
                        // submit to that stored file.
                        RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.videoIntoUpdate))
                            .params("video", token.getString("key"))
                            .success {
                                hideLoading()
                                // Reloading refreshes the play icon, fail label and button from
                                // the new state.
                                load()
                            }.error(failed).build().post()
                    }

                    // A failed file upload only hides the loading, and the submit is never sent.
                    override fun onError(code: Int, msg: String) = hideLoading()
                })
            }.error(failed).build().post()
    }
}
