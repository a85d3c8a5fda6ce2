package com.garrodex.wkDownloader.aiPhotos

/**
 * What ChatGPTBot reports, from its worker thread: the answer so far (done on the last part), or why there is none.
 */
interface ChatGPTBotCallBack {
    /**
     * isSucceed false always comes with done true, and the text holds the error.
     */
    fun call(isSucceed: Boolean, done: Boolean, text: String?)
    fun timeout()
    fun noCount(msg: String)
    fun systemMaintenance()
}
