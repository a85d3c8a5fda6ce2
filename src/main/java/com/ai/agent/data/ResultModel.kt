package com.ai.agent.data

/**
 * The outcome of a piece of work: its data, or the error that stopped it.
 */
class ResultModel<T> {
    var data: T? = null
        private set
    var error: Throwable? = null
        private set

    /**
     * Success only means there is no error. data may still be null.
     */
    val isSuccess: Boolean
        get() = error == null

    constructor(data: T) {
        this.data = data
    }

    constructor(error: Throwable) {
        this.error = error
    }
}
