/*
 * A centred dialog that tells the user one task is complete and announces the next one. It shows
 * the start and end hours and item count of mCurrentTask and mNextTask in two texts. Both fields
 * must be assigned before the view is initialised, because initView reads them only once. The OK
 * button dismisses the dialog, with a two-second guard against repeat taps.
 */
package com.torderia.amor.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.example.common.base.fm.BaseDialog2Fm
import com.torderia.amor.R
import com.torderia.amor.databinding.DialogTaskCompletionTipBinding
import com.torderia.amor.entity.TaskEntity

class TaskCompletionTipDialog : BaseDialog2Fm<DialogTaskCompletionTipBinding>() {

    var mCurrentTask: TaskEntity? = null
    var mNextTask: TaskEntity? = null

    override fun initView() {
        super.initView()

        // For example, startHour 8, endHour 12 and itemCount 5 pass "8:00", "12:00" and "5" into
        // the format string.
        mViewBinding.text1.text = getString(
            R.string.fm_task_text23,
            "${mCurrentTask?.startHour}:00",
            "${mCurrentTask?.endHour}:00",
            mCurrentTask?.itemCount.toString()
        )

        mViewBinding.text2.text = getString(
            R.string.fm_task_text24,
            "${mNextTask?.startHour}:00",
            "${mNextTask?.endHour}:00",
            mNextTask?.itemCount.toString()
        )

        //防重复点击：2秒内只响应一次
        val okButton = mViewBinding.btnOK
        okButton.setOnClickListener { _ ->
            val lastClickTime = okButton.getTag(okButton.id)?.toString()?.toLong() ?: 0L
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 2000L) {
                okButton.setTag(okButton.id, now)
                dismiss()
            }
        }
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override val height: Int get() {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
