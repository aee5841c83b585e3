/*
 * Process-wide event bus: with hands out, creating it on first use, the one live data kept for a
 * key. The synchronized with guards the map, and each Events counts the values set so its wrapped
 * observers skip older ones.
 */
package com.torderia.amor.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus of keyed LiveData: one live data per key, shared by every caller whatever type it names.
 * An observer gets only the values posted after it registered; value keeps the last one.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any?>>()

    /**
     * type is not checked: callers naming different types for one key get the same object, and a
     * wrong type fails only where a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { Events() } as MutableLiveData<T>

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> = with(key, Any::class.java) as MutableLiveData<T>

    @JvmName("withAny")
    fun with(key: String): MutableLiveData<Any?> = with<Any?>(key)

    /** Counts the values set, so that each observer passes over those set before it registered. */
    private class Events<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            // postValue also ends in setValue on the main thread, so posted values are counted
            // too.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, Later(observer))

        override fun observeForever(observer: Observer<in T>) = super.observeForever(Later(observer))

        /** The observer, from the next value on; equal to it, so that removeObserver(observer) finds this. */
        private inner class Later(val observer: Observer<in T>) : Observer<T> {
            // Taken when the observer is wrapped: if 3 values were set, from is 3, the stored
            // third value replayed on start is skipped, and the fourth passes.
            private val from = version

            override fun onChanged(value: T) {
                if (version != from) observer.onChanged(value)
            }

            override fun equals(other: Any?) = other === observer || other is Events<*>.Later && other.observer === observer

            override fun hashCode() = observer.hashCode()
        }
    }
}
