/*
 * Reads what the app last put on screen under Robolectric, a toast's text or a showing dialog's
 * message, while advancing the main looper's clock so delayed posts run.
 */
package com.torderia.amor

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the app last showed: a toast (the app's toasts show their text in a custom view) or a dialog. */
object Shown {
    /** Runs the main looper, moving its clock on too, until read() gives a value (5 s at most). */
    fun <T> until(read: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock on 50 ms each round, unlike a plain idle, so posts
            // the app delayed become due; the loop gives up after five seconds of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val toast = ShadowToast.getLatestToast() ?: return null
        // The message view inside a custom toast view is tried first; a plain toast falls back to
        // the text Robolectric recorded.
        return toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()?.toString()
    }

    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
