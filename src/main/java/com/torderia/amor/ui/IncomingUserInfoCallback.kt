/*
 * Fills in the avatar and region icon of a user notice once the NIM SDK returns user info.
 * onSuccess takes the first user and loads its avatar as a circle through GlideUtils into the
 * bound view. When that user has an extension, it also parses the extension JSON into
 * NimUserInfoExtend to get the region image. The failure and exception callbacks do nothing, so
 * the views keep whatever they showed before.
 */
package com.torderia.amor.ui

import android.app.Activity
import com.base.common.util.GsonUtils
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.NoticeUserBinding
import com.torderia.amor.mvp.bean.NimUserInfoExtend
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/** IncomingUserInfoCallback 是一个用于处理来自网易云信（Nim）SDK 中获取用户信息的回调 */
internal class IncomingUserInfoCallback(
    private val currentActivity: Activity,
    private val binding: NoticeUserBinding
) : RequestCallback<List<NimUserInfo>> {
    override fun onSuccess(param: List<NimUserInfo>?) {
        // 获取用户信息成功回调, 设置用户头像
        param?.let {
            // A null list skips the whole block and an empty list returns here, so in both cases
            // the notice is left unchanged.
            if (it.isEmpty()) {
                return
            }
            // Only the first user in the list is used; any further entries are ignored.
            val nimUserInfo = it.first()
            val userExtension = nimUserInfo.extension
            // The region icon is loaded only when the extension is non-null and non-empty; the
            // avatar below is loaded either way.
            if (userExtension != null && userExtension.isNotEmpty()) {
                val extendInfo =
                    GsonUtils.parseObject(nimUserInfo.extension, NimUserInfoExtend::class.java)
                GlideUtils.loadCircleImage(
                    currentActivity,
                    extendInfo.getRegionIv(currentActivity),  // 获取用户地区的 URL
                    binding.civNoticeRegion  // 加载用户地区图标
                )
            }
            GlideUtils.loadCircleImage(
                currentActivity,
                nimUserInfo.avatar,  // 获取用户头像的 URL
                binding.ivNoticeAvatar  // 加载用户头像
            )
        }
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable?) {
        // 获取用户信息异常回调
    }
}
