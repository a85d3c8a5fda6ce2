package com.garrodex.wkDownloader.ai_doc.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A promise on RxJava: the async block runs on an IO thread; its value (then) or its error, thrown or rejected
 * (catch_), is delivered on the main thread.
 */
class RxPromise<T : Any, E : Throwable> private constructor() {
    /**
     * A handler left null means that outcome is ignored.
     */
    private var onResolve: ((T) -> Unit)? = null
    private var onReject: ((E) -> Unit)? = null

    fun then(block: (T) -> Unit): RxPromise<T, E> = apply { onResolve = block }

    fun catch_(block: (E) -> Unit): RxPromise<T, E> = apply { onReject = block }

    companion object {
        fun <T : Any> async(block: (resolve: (T) -> Unit, reject: (Throwable) -> Unit) -> Unit): RxPromise<T, Throwable> {
            val promise = RxPromise<T, Throwable>()
            // Only the first resolve or reject counts; tryOnError drops later errors rather than
            // raising them as undeliverable.
            Single.create<T> { emitter -> block({ emitter.onSuccess(it) }, { emitter.tryOnError(it) }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ promise.onResolve?.invoke(it) }, { promise.onReject?.invoke(it) })
            return promise
        }
    }
}
