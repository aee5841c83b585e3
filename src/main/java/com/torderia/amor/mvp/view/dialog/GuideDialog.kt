/*
 * Walks the grade page guide from step 4 to step 8, one alert at a time. For each step it asks the
 * listener for the view to point at and places the alert below it. The step field is shared by
 * message and place, so changing it and placing again turns step 6 into 7 without a new dialog.
 * Each Next tap that closes the alert passes the following step number to the listener, which
 * decides what happens next.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import com.base.common.util.DataHelper
import com.torderia.amor.R
import com.torderia.amor.bus.LiveDataBus
import com.torderia.amor.constants.EventKeyConstants

/**
 * The grade page's newbie guide, one step a dialog placed under the listener's light view; Next goes
 * on (step 7 is shown in the same dialog as 6), and after step 8 the guide is
 * marked seen, its end posted for main and the listener gets -1.
 */
class GuideDialog(private val activity: Activity) {
    interface GuideListener {
        fun getLightView(step: Int): View

        fun nextStep(step: Int)
    }

    private var step = 4
    private var scrollY = 0
    private var guideListener: GuideListener? = null

    fun setStep(step: Int) {
        this.step = step
    }

    /** How far the page is being scrolled, so the dialog goes where the light view will be. */
    fun setScrollY(scrollY: Int) {
        this.scrollY = scrollY
    }

    fun setGuideListener(guideListener: GuideListener) {
        this.guideListener = guideListener
    }

    fun show() {
        val dialog = AlertDialog.Builder(activity)
            .setMessage(message())
            .setPositiveButton(R.string.guide_next, null)
            .setCancelable(false)
            .show()
        place(dialog)
        // getButton returns the button only after show. Replacing its click listener overrides
        // AlertDialog's automatic dismiss, which keeps the dialog open when step 6 becomes 7.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (step == 6) {
                step = 7
                dialog.setMessage(message())
                place(dialog)
                return@setOnClickListener
            }
            dialog.dismiss()
            if (step == 8) {
                DataHelper.setBooleanSF("app_guide", true)
                LiveDataBus.with<Any>(EventKeyConstants.APP_GUIDE_COMPLETE).postValue(true)
            }
            // From step 4, 5 or 7 the listener gets step + 1, e.g. 7 gives 8. From step 8 it gets
            // -1.
            guideListener?.nextStep(if (step == 8) -1 else step + 1)
        }
    }

    private fun message(): String = activity.getString(
        when (step) {
            4 -> R.string.guide_step4
            5 -> R.string.guide_step5
            6 -> R.string.guide_step6
            // Any step outside 4 to 7 falls through to the step 8 text.
            7 -> R.string.guide_step7
            else -> R.string.guide_step8
        }
    )

    /** Puts the dialog just under the light view, where it will be once the page has scrolled by scrollY. */
    private fun place(dialog: AlertDialog) {
        // Without a listener, the dialog stays at its default position.
        val light = guideListener?.getLightView(step) ?: return
        val xy = IntArray(2).also { light.getLocationOnScreen(it) }
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.TOP
                // Example: a light view whose top is at 900px on screen, with height 120 and
                // scrollY 300, gives y 720. The result is never below 0.
                y = maxOf(0, xy[1] + light.height - scrollY)
            }
        }
    }
}
