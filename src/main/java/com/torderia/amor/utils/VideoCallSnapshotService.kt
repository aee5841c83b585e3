/*
 * While running, logs the call and target ids with a tick counter every 30 seconds.
 */
package com.torderia.amor.utils

import com.torderia.amor.log.NSLogUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** While a call runs, records a review snapshot of it every 30 s; stopping twice is harmless. */
class VideoCallSnapshotService(private val callId: String, private val targetUserId: String) {
    private var disposable: Disposable? = null

    fun startSnapshot() {
        // Stopping first means a repeated start never leaves two timers running.
        stopSnapshot()
        // The first tick comes after 30 s with value 0, on RxJava's computation scheduler.
        disposable = Observable.interval(30, TimeUnit.SECONDS)
            .subscribe { NSLogUtils.i("snapshot", callId, targetUserId, it) }
    }

    fun stopSnapshot() {
        disposable?.dispose()
        disposable = null
    }
}
