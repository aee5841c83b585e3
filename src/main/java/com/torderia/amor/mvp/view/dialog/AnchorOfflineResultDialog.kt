/*
 * Shows a centred, wrap-height dialog that summarises an offline result. The minutes and diamond
 * count passed as arguments are put into two text views. Tapping next posts 1 on the
 * change_main_tab bus channel and then closes the dialog.
 */
package com.torderia.amor.mvp.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.common.base.fm.BaseDialog2Fm
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.databinding.FragmentAnchorOfflineResultBinding

class AnchorOfflineResultDialog : BaseDialog2Fm<FragmentAnchorOfflineResultBinding>() {


    override fun initView() {
        super.initView()
        mViewBinding.tvNext.setOnClickListener {
            LiveDataBus.with("change_main_tab").postValue(1)
            dismiss()
        }
        arguments?.let {
            // Missing values fall back to "0". For example, with no minStr the label reads "0min".
            val minStr = it.getString("minStr") ?: "0"
            val diamondStr = it.getString("diamondStr") ?: "0"
            mViewBinding.tvMin.text = String.format("%smin", minStr)
            mViewBinding.tvTotalBeans.text = diamondStr
        }
    }

    override val gravity get() = Gravity.CENTER

    override val height get() = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        /**
         * With no manager it returns null and shows nothing. Otherwise the arguments are attached
         * before show, so initView can read them.
         */
        fun start(manager: FragmentManager?, minStr: String?, diamondStr: String?): AnchorOfflineResultDialog? {
            return if (manager == null) {
                null
            } else AnchorOfflineResultDialog().apply {
                arguments = Bundle().apply {
                    putString("minStr", minStr)
                    putString("diamondStr", diamondStr)
                }
                show(manager)
            }
        }
    }
}
