package com.torderia.amor.bus

import androidx.lifecycle.MutableLiveData

/** Event bus of keyed LiveData: one live data per key, shared by every caller whatever type it names. */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): MutableLiveData<T> = with(key, Any::class.java) as MutableLiveData<T>

    @JvmName("withAny")
    fun with(key: String): MutableLiveData<Any?> = with<Any?>(key)
}
