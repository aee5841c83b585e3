/*
 * Collects a title and text on one AlertDialog.Builder through chainable setters. Each show builds
 * and shows a fresh alert from the builder, so it can be shown more than once.
 */
package com.torderia.amor.mvp.view.dialog

import android.app.AlertDialog
import android.content.Context
import com.torderia.amor.R

/** Explains one figure of the grade page: a title, a text and OK. */
class LevelExplainDialog(context: Context) {
    /**
     * OK has no listener; the alert closes on its own when tapped.
     */
    private val builder = AlertDialog.Builder(context).setPositiveButton(R.string.OK, null)

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setContent(content: String) = apply { builder.setMessage(content) }

    fun show(): AlertDialog = builder.show()
}
