package com.ai.agent.helper

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A promise on RxJava: the work runs on an IO thread when [result] is subscribed, ending in resolve or reject.
 */
class RxPromise<T : Any, E : Throwable>(val result: Single<T>) {
    companion object {
        fun <T : Any, E : Throwable> async(work: (resolve: (T) -> Unit, reject: (E) -> Unit) -> Unit): RxPromise<T, E> =
            RxPromise(Single.create<T> { emitter ->
                try {
                    work({ emitter.onSuccess(it) }, { emitter.onError(it) })
                } catch (e: Throwable) {
                    // tryOnError rather than onError: if work already resolved or rejected before
                    // throwing, the late throw is dropped instead of being raised as
                    // undeliverable.
                    emitter.tryOnError(e)
                }
            }.subscribeOn(Schedulers.io()))
    }
}
