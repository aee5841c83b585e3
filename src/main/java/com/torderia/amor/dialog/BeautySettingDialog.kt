/*
 * Shows two seek bars at the bottom of the screen that edit the ZegoRepository beauty levels.
 * initView first sets each bar from the stored smooth and whiten values. One shared listener then
 * writes both bars' current values back through setBeauty on every drag by the user.
 */
package com.torderia.amor.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import com.example.common.base.fm.BaseDialog2Fm
import com.torderia.amor.databinding.DialogBeautySettingBinding
import com.torderia.amor.mvvm.repository.ZegoRepository

/** The beauty panel: smoothing and whitening, kept as they are moved. */
class BeautySettingDialog : BaseDialog2Fm<DialogBeautySettingBinding>() {
    override val gravity: Int
        get() = Gravity.BOTTOM
    override val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        super.initView()
        val repository = ZegoRepository.getInstance()
        mViewBinding.sbBeautySmooth.progress = repository.smooth
        mViewBinding.sbBeautyWhiten.progress = repository.whiten
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Both values are sent together, so dragging one bar also resends the other one
                // unchanged; the fromUser check skips changes made in code.
                if (fromUser) repository.setBeauty(mViewBinding.sbBeautySmooth.progress, mViewBinding.sbBeautyWhiten.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        mViewBinding.sbBeautySmooth.setOnSeekBarChangeListener(listener)
        mViewBinding.sbBeautyWhiten.setOnSeekBarChangeListener(listener)
    }
}
