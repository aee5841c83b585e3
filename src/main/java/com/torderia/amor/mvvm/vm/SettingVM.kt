/*
 * Gathers this process's logcat output into a cache file and uploads it through CommonRepository,
 * with the progress dialog shown meanwhile. The result is reported by toast: a fixed string on
 * success, else the message carried by the failed response.
 */
package com.torderia.amor.mvvm.vm

import android.os.Process
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.EveBaseVM
import com.torderia.amor.R
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvvm.repository.CommonRepository
import java.io.File

class SettingVM : EveBaseVM() {
    private val repository by lazy { CommonRepository() }

    /** Uploads this process's log for support, under the progress dialog; a toast tells how it went. */
    fun uploadLog() {
        showProgressDialog()
        launch {
            val result = doIo {
                val file = File(MyApplication.getContext().cacheDir, "app_log.txt")
                // A failing logcat command writes an empty file, which is still uploaded.
                file.writeText(runCatching {
                    Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid=${Process.myPid()}")).inputStream.bufferedReader().readText()
                }.getOrDefault(""))
                repository.uploadLog(file)
            }
            dismissProgressDialog()
            if (result.isSuccess()) ToastUtils.showLong(R.string.setting_log_uploaded) else ToastUtils.showLong(result.msg)
        }
    }
}
