/*
 * Builds the failure screen in code: a centred vertical LinearLayout with the reason text and a
 * retry button. It reads from the activity-scoped RelPersonAuthVM that the verification steps
 * share.
 */
package com.torderia.amor.fm.auth

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.torderia.amor.R
import com.torderia.amor.mvvm.vm.RelPersonAuthVM

/** The verification failed, with the reviewer's reason; Try again starts over at step 1. */
class AuthFailFm : Fragment() {
    private val mRelPersonAuthVM: RelPersonAuthVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The reason is read once when the view is made, so a later status change does not
            // update this text.
            val reason = mRelPersonAuthVM.mStatusLiveData.value?.data?.realPerson?.reason
            addView(TextView(context).apply {
                // A missing reason becomes an empty string, so the format still fills.
                text = getString(R.string.text_auth_fail, reason ?: "")
            })
            addView(Button(context).apply {
                setText(R.string.text_auth_retry)
                setOnClickListener { mRelPersonAuthVM.updateStep(1) }
            })
        }
}
