/*
 * Transformer applied with compose, so a stream subscribes on the io scheduler and delivers its
 * results on the Android main thread.
 */
package com.base.common.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BSchedulers {
    /** Work on the io threads, results on the main thread. */
    public static <T> ObservableTransformer<T, T> io2main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
