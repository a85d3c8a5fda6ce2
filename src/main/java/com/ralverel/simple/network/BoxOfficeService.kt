package com.ralverel.simple.network

import com.ralverel.simple.model.BoxOfficeMovie
import com.ralverel.simple.model.BoxOfficeResponse

/**
 * Today's box-office ranking; the callback runs on the network's thread.
 */
class BoxOfficeService {

    /**
     * Returns at once. The callback runs later, off the main thread.
     */
    fun fetchBoxOfficeData(callback: (Result<List<BoxOfficeMovie>>) -> Unit) {
        HttpUtils.get(URL, BoxOfficeResponse::class.java, object : HttpUtils.HttpCallback<BoxOfficeResponse>() {
            override fun onSuccess(data: BoxOfficeResponse) {
                // An answer with HTTP status 200 can still fail by its own code. Its msg then
                // becomes the failure message.
                callback(if (data.code == 200) Result.success(data.data) else Result.failure(IllegalStateException(data.msg)))
            }

            override fun onFailure(e: Exception) = callback(Result.failure(e))
        })
    }

    private companion object {
        const val URL = "https://api.simple-tools.example/boxoffice/today"
    }
}
