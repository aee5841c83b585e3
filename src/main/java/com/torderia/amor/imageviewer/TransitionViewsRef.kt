/*
 * Holds weak references to views by item id under a key, so a list registers its item views and a
 * viewer opened with that key finds the one to grow from.
 */
package com.torderia.amor.imageviewer

import android.view.View
import java.lang.ref.WeakReference

/** The views a viewer opens from, per key, by item id; the viewer grows out of the view of its first item. */
object TransitionViewsRef {
    private val refs = HashMap<String, HashMap<Long, WeakReference<View>>>()

    class Views(private val map: HashMap<Long, WeakReference<View>>) {
        fun put(id: Long, view: View) {
            map[id] = WeakReference(view)
        }

        fun get(id: Long): View? = map[id]?.get()
    }

    @JvmStatic
    fun provideTransitionViewsRef(key: String) = Views(refs.getOrPut(key) { HashMap() })

    fun release(key: String) {
        refs.remove(key)
    }
}
