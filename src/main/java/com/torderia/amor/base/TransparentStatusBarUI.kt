/*
 * Base page that, after the parent's onCreate, makes the status bar transparent with ImmersionBar.
 */
package com.torderia.amor.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/** Page with a transparent status bar; content is drawn under it unless [fitsSystemWindows] is true. */
open class TransparentStatusBarUI<VB : ViewBinding> : EveBaseUI<VB>() {
    open var fitsSystemWindows = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fitsSystemWindows is read here, so an override must hold its value by onCreate.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(fitsSystemWindows).init()
    }
}
