/*
 * Runs a real-person verification screen: on start it asks the view model for the current status,
 * and the status observer shows a step, the review page or the failure page, or goes to the main
 * screen. Step changes update the header's progress marks and title and swap the fragment in the
 * container. A submit result either shows the review page or toasts the returned message. Back
 * presses are ignored.
 */
package com.torderia.amor.ui

import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.torderia.amor.R
import com.torderia.amor.base.TransparentStatusBarUI
import com.torderia.amor.databinding.UiRelPersonAuthBinding
import com.torderia.amor.ext.onSingleClick
import com.torderia.amor.fm.auth.AuthFailFm
import com.torderia.amor.fm.auth.AuthStep1Fm
import com.torderia.amor.fm.auth.AuthStep2Fm
import com.torderia.amor.fm.auth.AuthStep3Fm
import com.torderia.amor.fm.auth.ReviewFm
import com.torderia.amor.mvvm.vm.RelPersonAuthVM
import com.torderia.amor.utils.ActivityRouteUtils

class RelPersonAuthUI : TransparentStatusBarUI<UiRelPersonAuthBinding>() {
    override var fitsSystemWindows = true
    private val mRelPersonAuthVM: RelPersonAuthVM by viewModels()

    override fun initView() {
        super.initView()
        mViewBinding.btnNext.onSingleClick(2000L) {
            mRelPersonAuthVM.clickBtnNext()
        }
        // The answer is delivered through mStatusLiveData, which initObservers observes.
        mRelPersonAuthVM.getStatus()


    }

    /**
     * Queries the status again; the result goes through the same status observer as the first
     * load.
     */
    fun refreshRelPersonAuthStatus() {
        mRelPersonAuthVM.getStatus()
    }

    override fun initObservers() {
        super.initObservers()
        addProgressDialogObserver(mRelPersonAuthVM)
        // Only successful responses change the screen. On success, data and realPerson are
        // force-unwrapped, so a null there throws.
        mRelPersonAuthVM.mStatusLiveData.observe(this) {
            if (it.isSuccess) {
                // Status 0 goes through updateStep(1) and reaches the step observer below.
                // Statuses other than 0, 1, 2 and -1 change nothing.
                when (it.data!!.realPerson!!.status) {
                    0 -> {
                        mRelPersonAuthVM.updateStep(1)
                    }
                    1 -> {
                        mViewBinding.topView.isVisible=false
                        // An existing fragment with the tag is reused before a new one is created,
                        // so a second status result does not stack another instance.
                        replaceFm(supportFragmentManager.findFragmentByTag("ReviewFm")?:ReviewFm(),
                            R.id.container,"ReviewFm")
                    }
                    2 -> {
                        ActivityRouteUtils.startMain(this)
                    }
                    -1->{
                        mViewBinding.topView.isVisible=false
                        replaceFm(supportFragmentManager.findFragmentByTag("AuthFailFm")?:AuthFailFm(),
                            R.id.container,"AuthFailFm")
                    }
                }
            }
        }

        // Progress marks build up step by step. Step 2 marks step 1 done, and step 3 marks step 2
        // done. If 3 arrived straight after 1, step 2 would be checked but step 1 would keep its
        // number.
        mRelPersonAuthVM.mStepLiveData.observe(this){
            mViewBinding.topView.isVisible=true
            when(it){
                1->{
                    mViewBinding.tvTitle.text=getString(R.string.text_real_person_pro_auth_person)
                    mViewBinding.tvStep1.setBackgroundResource(R.drawable.bg_selector_auth_person_step3)
                    replaceFm(supportFragmentManager.findFragmentByTag("AuthStep1Fm")?:AuthStep1Fm(),R.id.container,"AuthStep1Fm")
                }
                2->{
                    mViewBinding.tvStep2.setBackgroundResource(R.drawable.bg_selector_auth_person_step3)
                    // Only step 2 shows the next button and step 3 hides it. Step 1 leaves it as
                    // it was.
                    mViewBinding.btnNext.isVisible=true
                    mViewBinding.tvStep1.text=""
                    mViewBinding.tvStep1.setBackgroundResource(R.mipmap.icon_auth_person_step_true)
                    mViewBinding.line1.setBackgroundResource(R.drawable.bg_selector_auth_person_line)
                    mViewBinding.tvTitle.text=getString(R.string.text_real_person_upload_cover)
                    replaceFm(supportFragmentManager.findFragmentByTag("AuthStep2Fm")?:AuthStep2Fm(),R.id.container,"AuthStep2Fm")
                }
                3->{
                    mViewBinding.tvStep3.setBackgroundResource(R.drawable.bg_selector_auth_person_step3)
                    mViewBinding.tvStep2.text=""
                    mViewBinding.tvStep2.setBackgroundResource(R.mipmap.icon_auth_person_step_true)
                    mViewBinding.line2.setBackgroundResource(R.drawable.bg_selector_auth_person_line)
                    mViewBinding.btnNext.isVisible=false
                    mViewBinding.tvTitle.text=getString(R.string.text_real_person_pro_fill_info)
                    replaceFm(supportFragmentManager.findFragmentByTag("AuthStep3Fm")?:AuthStep3Fm(),R.id.container,"AuthStep3Fm")

                }
            }
        }

        mRelPersonAuthVM.mSubmitLiveData.observe(this){
            if (it.isSuccess){
                mViewBinding.topView.isVisible=false
                replaceFm(supportFragmentManager.findFragmentByTag("ReviewFm")?:ReviewFm(),
                    R.id.container,"ReviewFm")
            }else{
                // On failure, the server message is shown and the current fragment stays.
                ToastUtils.showLong(it.msg)
            }
        }
    }
    /**
     * super is not called, so the system back action neither pops fragments nor finishes this
     * screen.
     */
    override fun onBackPressed() {
        // Back navigation is blocked on this screen
    }
}
