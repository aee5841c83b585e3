/*
 * Lets the user take a selfie with the system camera, keeps the saved file's path, and hands it to
 * the activity-scoped RelPersonAuthVM on confirm. Capture and reset both launch
 * TakePicturePreview. Its result saves the bitmap through VerifyRepository and shows it in the
 * preview.
 */
package com.torderia.amor.fm.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.torderia.amor.databinding.PictureAuthCameraViewBinding
import com.torderia.amor.mvvm.repository.VerifyRepository
import com.torderia.amor.mvvm.vm.RelPersonAuthVM

/** Step 1: a selfie taken with the camera, retaken or confirmed. */
class AuthStep1Fm : Fragment() {
    private lateinit var mViewBinding: PictureAuthCameraViewBinding
    private val mRelPersonAuthVM: RelPersonAuthVM by activityViewModels()
    private var picturePath: String? = null

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the result
     * API requires; a cancelled shot gives a null bitmap and changes nothing.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap ?: return@registerForActivityResult
        picturePath = VerifyRepository.savePicture(requireContext(), bitmap)
        mViewBinding.ivCameraPreview.setImageBitmap(bitmap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        mViewBinding = PictureAuthCameraViewBinding.inflate(inflater, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.iBtnAuthCameraCapture.setOnClickListener { takePicture.launch(null) }
        mViewBinding.btnAuthCameraReset.setOnClickListener {
            // The path is cleared first, so cancelling the retake leaves no earlier picture
            // behind.
            picturePath = null
            mViewBinding.ivCameraPreview.setImageDrawable(null)
            takePicture.launch(null)
        }
        mViewBinding.btnAuthCameraConfirm.setOnClickListener {
            // picturePath is passed on as it is, null if no photo was taken.
            mRelPersonAuthVM.selfiePath = picturePath
            mRelPersonAuthVM.clickBtnNext()
        }
    }
}
