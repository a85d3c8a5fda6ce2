package com.garrodex.magertdownload.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Work on a new thread, results on the main thread.
 */
public class RxPlugin {

    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        // Each subscription gets a fresh thread; everything after observeOn, including the
        // subscriber, runs on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
