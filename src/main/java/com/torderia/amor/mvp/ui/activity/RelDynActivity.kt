/*
 * Reads the chosen media from the launching intent, then on publish uploads each file in turn
 * through VerifyRepository inside lifecycleScope, and only after every upload succeeds posts the
 * text, a type and the comma-joined keys. The button stays disabled for the whole run, so repeated
 * taps don't start a second run while one is in flight. Any upload or post failure enables it
 * again, and success closes the screen.
 */
package com.torderia.amor.mvp.ui.activity

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.constants.ApiConstants
import com.torderia.amor.databinding.ActivityRelDynBinding
import com.torderia.amor.internet.net.RetrofitClient
import com.torderia.amor.mvp.AppApi
import com.torderia.amor.mvvm.repository.VerifyRepository
import kotlinx.coroutines.launch

/**
 * Publishes a moment: the text written here and the media chosen on home (extra "LocalMediaList"),
 * each file uploaded first, then the post with their keys.
 */
class RelDynActivity : TransparentStatusBarUI<ActivityRelDynBinding>() {
    /**
     * Never null after initView: a missing extra becomes an empty list, which leaves the upload
     * loop idle and posts with an empty images value.
     */
    private lateinit var media: List<LocalMedia>

    override fun initView() {
        super.initView()
        // API 33 adds the typed getParcelableArrayListExtra overload; older versions need the
        // deprecated untyped one.
        media = (if (Build.VERSION.SDK_INT >= 33) intent.getParcelableArrayListExtra("LocalMediaList", LocalMedia::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableArrayListExtra("LocalMediaList")) ?: emptyList()
        mViewBinding.tvMedia.text = getString(R.string.rel_dyn_media, media.size)
        mViewBinding.btnPublish.setOnClickListener { publish() }
    }

    private fun publish() {
        mViewBinding.btnPublish.isEnabled = false
        lifecycleScope.launch {
            val keys = ArrayList<String>()
            for (file in media) {
                // Prefers realPath and falls back to path when it is null; uploads run one after
                // another, so keys keep the media order.
                val upload = VerifyRepository().upload(file.realPath ?: file.path, "post")
                val key = upload.data?.key
                // The first failed upload, or a success without a key, ends the whole publish, and
                // keys already uploaded are not posted.
                if (!upload.isSuccess() || key == null) {
                    ToastUtils.showLong(upload.msg)
                    mViewBinding.btnPublish.isEnabled = true
                    return@launch
                }
                keys.add(key)
            }
            // One video anywhere marks the post as video; otherwise, including when there is no
            // media, it is image.
            val video = media.any { PictureMimeType.isHasVideo(it.mimeType) }
            RetrofitClient.builder().url(ApiConstants.toRequestUrl(AppApi.post))
                .params("content", mViewBinding.etContent.text.toString()).params("type", if (video) "video" else "image")
                .params("images", keys.joinToString(","))
                .success {
                    ToastUtils.showLong(R.string.rel_dyn_done)
                    finish()
                }.error { _, _ -> mViewBinding.btnPublish.isEnabled = true }.build().post()
        }
    }
}
