package com.garrodex.magertdownload.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxPlugin {
    /** Runs the work on a new thread and delivers its results on the main thread. */
    public static <T> ObservableTransformer<T, T> fromNewToMainThread() {
        return upstream -> upstream.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
