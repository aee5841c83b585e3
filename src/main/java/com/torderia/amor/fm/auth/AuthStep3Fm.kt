/*
 * Fills the nickname and intro fields and the round avatar from RelPersonAuthVM, falling back to
 * the logged-in user's profile. On Submit it writes the edited text back to the view model before
 * moving on.
 */
package com.torderia.amor.fm.auth

import android.view.View
import androidx.fragment.app.activityViewModels
import com.example.common.base.fm.ViewBindingFm
import com.example.common.base.glide.GlideUtils
import com.torderia.amor.databinding.FmRelPersonalAuthStep3Binding
import com.torderia.amor.mvp.application.MyApplication
import com.torderia.amor.mvvm.vm.RelPersonAuthVM
import java.io.File

/** Step 3: the nickname and intro shown with the cover; Submit sends the verification. */
class AuthStep3Fm : ViewBindingFm<FmRelPersonalAuthStep3Binding>() {
    private val mRelPersonAuthVM: RelPersonAuthVM by activityViewModels()

    override fun initView(view: View) {
        val user = MyApplication.getUserBean()
        // An empty view model value means nothing has been typed yet, so the profile value is
        // shown instead.
        mViewBinding.editAuthInfoNickname.setText(mRelPersonAuthVM.nickname.ifEmpty { user.nickname })
        mViewBinding.editAuthInfoIntro.setText(mRelPersonAuthVM.intro.ifEmpty { user.intro })
        mRelPersonAuthVM.coverPath?.let { GlideUtils.loadCircleImage(requireContext(), File(it), mViewBinding.radAuthInfoAvatar) }
        mViewBinding.btnSubmit.setOnClickListener {
            // The values are stored before clickBtnNext, so the view model holds the on-screen
            // text when it moves on.
            mRelPersonAuthVM.nickname = mViewBinding.editAuthInfoNickname.text.toString()
            mRelPersonAuthVM.intro = mViewBinding.editAuthInfoIntro.text.toString()
            mRelPersonAuthVM.clickBtnNext()
        }
    }
}
