/*
 * Lets the user pick a cover image, saves it through VerifyRepository and shows it. The path lives
 * in the activity-scoped RelPersonAuthVM, so a cover chosen earlier survives leaving this step and
 * coming back.
 */
package com.torderia.amor.fm.auth

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.example.common.base.fm.ViewBindingFm
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.FmRelPersonalAuthStep2Binding
import com.torderia.amor.mvvm.repository.VerifyRepository
import com.torderia.amor.mvvm.vm.RelPersonAuthVM
import java.io.File

/** Step 2: the cover photo picked from the gallery; the screen's Next goes on. */
class AuthStep2Fm : ViewBindingFm<FmRelPersonalAuthStep2Binding>() {
    private val mRelPersonAuthVM: RelPersonAuthVM by activityViewModels()

    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        mRelPersonAuthVM.coverPath = uri?.let { VerifyRepository.savePicture(requireContext(), it) } ?: return@registerForActivityResult
        showCover()
    }

    override fun initView(view: View) {
        mViewBinding.btnUploadCover.setOnClickListener { pickPicture.launch("image/*") }
        // Redraws any cover already held by the view model when the view is rebuilt.
        showCover()
    }

    private fun showCover() {
        mRelPersonAuthVM.coverPath?.let { GlideUtils.load(requireContext(), File(it), mViewBinding.ivCover) }
    }
}
