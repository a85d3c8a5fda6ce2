/*
 * Queues text-to-speech requests and runs them one at a time against a remote synthesis endpoint.
 * voice and voiceByChat append a task and start processNext only when nothing is running.
 * processNext peeks the head, calls the asynchronous create, and in its callback delivers the
 * result, polls the head and recurses. The asynchronous create wraps the blocking HTTP create in
 * an Observable and tracks its subscription in compositeDisposable. The flags isCreate,
 * isAvailable and isCancel decide whether synthesis runs and whether results are delivered.
 */
package com.ai.agent.tts

import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.ai.agent.data.ResultModel
import com.ai.agent.data.VoiceResultModel
import com.garrodex.magertdownload.util.RxPlugin
import com.ai.agent.utils.Timber

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.Serializable
import java.util.LinkedList
import java.util.Queue

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class TTS {
    /**
     * Once true, the asynchronous create drops results instead of calling back, so the processNext
     * chain stops advancing; cancelAll sets it.
     */
    var isCancel: Boolean = false
        set(value) {
            Timber.d("setCancel $value")
            field = value
        }

    /**
     * Keeps a single processNext chain alive: it is set under the taskQueue lock before the first
     * processNext and cleared when the queue drains or on cancellation.
     */
    var isTaskRunning = false
        private set

    /**
     * 任务队列
     */
    internal val taskQueue: Queue<Param4<LifecycleOwner, String, Int, (ResultModel<VoiceResultModel>) -> Unit>> =
        LinkedList()

    /**
     * 网络请求队列
     */
    private val ongoingRequests = mutableListOf<Call>()

    private val TAG = "TTS"

    /**
     * When false, each task fails at once with an exception, which still reaches the callback and
     * advances the queue.
     */
    var isCreate: Boolean = true
        set(value) {
            Timber.d("setCreate $value")
            field = value
        }

    /**
     * Checked on the Observable's thread; false emits onError, so the callback receives an error
     * model.
     */
    var isAvailable: Boolean = true
        set(value) {
            Timber.d("setAvailable $value")
            field = value
        }

    private val compositeDisposable = CompositeDisposable()

    private val okHttpClient = OkHttpClient()

    data class Param4<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val four: D
    ) : Serializable {
        override fun toString(): String = "($first, $second, $third, $four)"
    }


    /**
     * Only usable when all four components share a common type T.
     */
    fun <T> Param4<out T, out T, out T, out T>.toList(): List<T> = listOf(first, second, third, four)

    /**
     * Besides emptying the queue, this marks the object idle so a later voice call starts a new
     * processNext chain.
     */
    fun cancelAll() {

        synchronized(ongoingRequests){
            for (call in ongoingRequests) {
                call.cancel()
            }
            ongoingRequests.clear()
        }

        synchronized(taskQueue) {
            taskQueue.clear()
        }

        isCancel = true
        isTaskRunning = false
    }

    fun reset() {
        // Disposing the tracked subscriptions stops pending results from reaching their callbacks;
        // unlike cancelAll, the queue is cleared without its lock and isCancel is left untouched.
        compositeDisposable.clear()
        taskQueue.clear()
        isTaskRunning = false
    }


    /**
     * Same as voice with sid 91 and processNext's default tone, pitch and speed.
     */
    fun voiceByChat(
        lifecycleOwner: LifecycleOwner,
        text: String,
        result: (ResultModel<VoiceResultModel>) -> Unit,
    ) {
        synchronized(taskQueue) {
            taskQueue.add(Param4(lifecycleOwner, text, 91, result))
            if (!isTaskRunning) {
                isTaskRunning = true
                processNext()
            }
        }
    }

    /**
     * toneCode, pitch and speed apply only when this call starts the chain. If a chain is already
     * running with pitch 0.6, a call passing 0.8 is still synthesized at 0.6.
     */
    fun voice(
        lifecycleOwner: LifecycleOwner,
        text: String,
        sid: Int,
        toneCode: Int = 11,
        pitch: Double = 0.6,
        speed: Double = 0.9,
        result: (ResultModel<VoiceResultModel>) -> Unit,
    ) {
        synchronized(taskQueue) {
            taskQueue.add(Param4(lifecycleOwner, text, sid, result))
            if (!isTaskRunning) {
                isTaskRunning = true
                processNext(toneCode, pitch, speed)
            }
        }
    }

    /**
     * 处理下个任务
     */
    private fun processNext(
        toneCode: Int = 11,
        pitch: Double = 0.6,
        speed: Double = 0.9
    ) {
        synchronized(taskQueue) {
            if (!taskQueue.isEmpty()) {
                // peek rather than poll keeps the task at the head while it is in flight; it is
                // removed only in the callback.
                val (lifecycleOwner, text, sid, result) = taskQueue.peek()
                // When isCreate is false the callback runs synchronously, so the whole queue
                // drains through nested processNext calls on the reentrant lock.
                create(lifecycleOwner, text, sid, toneCode, pitch, speed) {
                    result(it)
                    taskQueue.poll()
                    processNext(toneCode, pitch, speed) // 处理下一个请求
                }
            } else {
                // Leaving the flag set here would stop later voice calls from restarting
                // processing.
                isTaskRunning = false
            }
        }
    }

    fun create(
        lifecycleOwner: LifecycleOwner,
        text: String,
        sid: Int,
        toneCode: Int = 11,
        pitch: Double = 0.6,
        speed: Double = 0.9,
        result: (ResultModel<VoiceResultModel>) -> Unit
    ) {
        // When creation is off, result receives an error so processNext can advance the queue.
        if (!isCreate) {
            println("$TAG 不执行合成音频")
            result(ResultModel(Exception("不执行合成音频")))
            return
        }

        val disposable = Observable.create<ResultModel<VoiceResultModel>> {

            if (!isAvailable) {
                it.onError(Exception("不可用"))
                return@create
            }
            val resultModel = create(text, toneCode, pitch, speed)

            println("$TAG create isCancel $isCancel")

            if (!isCancel) {
                it.onNext(resultModel)
                it.onComplete()
            } else {
                isTaskRunning = false
                println("$TAG 不执行合成音频完成回调")
                it.onComplete()
            }

        }.compose(RxPlugin.fromNewToMainThread())
            .subscribe({
                println("$TAG create onNext exec")
                // Covers cancellation that arrives between emission and delivery.
                if (isCancel) {
                    isTaskRunning = false
                    println("$TAG 不执行合成音频完成回调")
                    return@subscribe
                }
                result(it)
            }, {
                println("$TAG create onError exec")
                it.printStackTrace()
                // Errors still reach result so processNext can poll and continue.
                result(ResultModel(it))
            }, {
                println("$TAG create onComplete exec")
            })

        // Tracked so reset can dispose it.
        compositeDisposable.add(disposable)

    }

    /**
     * Performs a blocking HTTP POST on the calling thread and never throws: every exception is
     * wrapped in the returned ResultModel.
     */
    fun create(
        text: String,
        toneCode: Int = 11,
        pitch: Double = 0.6,
        speed: Double = 1.0
    ): ResultModel<VoiceResultModel> {
        return try {
            val currentTimeMillis = System.currentTimeMillis()
            val postData = JSONObject()
                .put("data", JSONArray().apply {
                    put(text)
                    put(toneCode)
                    put(pitch) // 音调
                    put(0.9)
                    put(speed) // 语速
                    put("MuelsyseZH")
                })
                .put("fn_index", 0)
                .put("session_hash", "ymhohmleji")
                .toString()

            Log.d(TAG, "postData:  $postData")

            val response = okHttpClient.newCall(
                Request.Builder()
                    .url("https://tts-server.example:8443/run/predict")
                    .post(
                        postData.toRequestBody(
                            "application/json".toMediaTypeOrNull()
                        )
                    )
                    .build()
            ).execute()

            // Non-2xx responses become an error model carrying the HTTP code and message.
            if (!response.isSuccessful) {
                response.close()
                return ResultModel(Exception("request failure code:${response.code},msg:${response.message}"))
            }
            // The body is read fully before the response is closed; malformed JSON falls through
            // to the catch.
            val body = response.body!!.string()
            Timber.d("create body %s", body)
            response.close()
            val obj = JSONObject(body)
            val jsonArray = obj.getJSONArray("data")
            // Success requires the first element to equal "Success"; the second element's name is
            // appended to the server's file path to form the audio URL.
            if (jsonArray.getString(0) == "Success") {
                val url =
                    "https://tts-server.example:8443/file=${jsonArray.getJSONObject(1).getString("name")}"
                Timber.d(
                    "create success time %s text %s url %s",
                    System.currentTimeMillis() - currentTimeMillis,
                    text,
                    url
                )
                ResultModel(VoiceResultModel(text, url))
            } else {
                // If the response has no msg, getString throws and the catch wraps that exception
                // instead.
                ResultModel(Exception(obj.getString("msg")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResultModel(e)
        }
    }
}
