/*
 * Wraps the listener, with this view and the interval, in SingleClickListener, replacing any click
 * listener set before; interval defaults to 2000.
 */
package com.torderia.amor.ext

import android.view.View
import com.torderia.amor.ui.SingleClickListener

/** Click listener that ignores clicks coming within [interval] ms of the last accepted one. */
fun View.onSingleClick(interval: Long = 2000L, onClickListener: View.OnClickListener?) {
    setOnClickListener(SingleClickListener(this, interval, onClickListener))
}
