/*
 * Builds a centred waiting screen in code with a message and a refresh button. The button asks the
 * hosting activity to fetch the verification status again.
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
import com.torderia.amor.R
import com.torderia.amor.ui.RelPersonAuthUI

/** The verification is in review; Refresh asks for the status again. */
class ReviewFm : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.text_auth_review) })
            addView(Button(context).apply {
                setText(R.string.text_auth_refresh)
                // The host must implement RelPersonAuthUI; in any other activity this cast throws
                // ClassCastException on click.
                setOnClickListener { (requireActivity() as RelPersonAuthUI).refreshRelPersonAuthStatus() }
            })
        }
}
