/*
 * Captures 16 kHz mono 16-bit microphone audio and feeds it to a streaming sherpa-onnx recognizer,
 * reporting partial and punctuated text through the callback properties. The recognizer and
 * punctuation model live in the companion object, so every instance shares them and initRecognizer
 * builds each one only once. getInstance hands out a single instance bound to the application
 * context. start opens an AudioRecord and runs processAudio on a worker thread, which loops while
 * isRecording is true; cancel and finish clear that flag and release the recorder, which ends the
 * loop. Load the models with initRecognizer or its async form before start, and call release to
 * drop them.
 */
package com.ai.agent

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.k2fsa.sherpa.onnx.OfflinePunctuation
import com.k2fsa.sherpa.onnx.OfflinePunctuationConfig
import com.k2fsa.sherpa.onnx.OfflinePunctuationModelConfig
import com.k2fsa.sherpa.onnx.OnlineRecognizer
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig
import com.k2fsa.sherpa.onnx.Utils
import com.k2fsa.sherpa.onnx.getEndpointConfig
import com.k2fsa.sherpa.onnx.getFeatureConfig
import com.k2fsa.sherpa.onnx.getModelConfig
import java.io.File
import java.io.FileNotFoundException
import kotlin.concurrent.thread

class TelephoneSpeechRecognizer(private val context: Context) {
    companion object {
        /**
         * These are held statically, so a model built by one instance is reused by all of them,
         * and release nulls it for all of them.
         */
        private var recognizer:OnlineRecognizer? = null
        private var offlinePunctuation: OfflinePunctuation? = null
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 1001
        private var instance: TelephoneSpeechRecognizer? = null

        /**
         * The outer check skips the lock once the instance exists, and the inner check stops two
         * threads that both passed the outer check from each building one.
         */
        fun getInstance(context: Context): TelephoneSpeechRecognizer {
            if (instance == null) {
                synchronized(TelephoneSpeechRecognizer::class.java) {
                    if (instance == null) {
                        instance = TelephoneSpeechRecognizer(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
    var audioRecord: AudioRecord? = null
    /**
     * initRecognizer uses isInitializing to turn away a second call while a first call is still
     * loading the models.
     */
    private var isInitialized = false
    private var isInitializing = false
    var onReady: (() -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onSpeech: ((String) -> Unit)? = null
    var onExit: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /**
     * This holds the punctuated text of each finished segment, in order. The shown transcript is
     * these segments joined with no separator, followed by the current partial text.
     */
    private val resultTexts = mutableListOf<String>()
    private var isFinished: Boolean = false
    private var isCancelled: Boolean = false
    private var isRecording: Boolean = false
    private var lastText: String = ""
    /**
     * This is updated on each successful read, and checkSilence compares it against its 3000 ms
     * limit.
     */
    private var lastSoundTime: Long = 0
    private var startTime: Long = 0

    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioSource = MediaRecorder.AudioSource.MIC
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val sampleRateInHz = 16000

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks for the
     * permission, but only when the context is an Activity, and returns false, so start must be
     * called again after the user answers.
     */
    private fun checkAndRequestPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (context is Activity) {
                ActivityCompat.requestPermissions(context, arrayOf(android.Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
            }
            // 权限请求后直接返回 false
            return false
        }
        return true
    }

    // 异步初始化方法，接受一个回调参数
    fun asynchronousInitRecognizer(onDone: (Boolean) -> Unit) {
        // Runs the blocking model load off the caller's thread and posts the result to the main
        // looper, so onDone can touch the UI.
        thread {
            val status = initRecognizer()
            // 确保在主线程执行回调
            Handler(Looper.getMainLooper()).post {
                onDone(status)
            }
        }
    }

    // 同步初始化方法
    fun initRecognizer(): Boolean {
        // The encoder file is checked before the state flags, so a missing encoder returns false
        // even when the models are already loaded.
        var baseModeFile = File(Utils.VOICE_MODEL, "sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16/encoder-epoch-99-avg-1.onnx")
        if (!baseModeFile.exists()) {
            println("qwe baseModeFile 不存在")
            return false
        }
        // A call that arrives while another call is still loading returns false at once instead of
        // waiting.
        if(isInitialized || isInitializing) {
            println("qwe isInitialized: $isInitialized isInitializing: $isInitializing")
            return isInitialized
        }
        isInitializing = true
        try {
            var modelPath = Utils.VOICE_MODEL.absolutePath + "/sherpa-onnx-punct-ct-transformer-zh-en-vocab272727-2024-04-12/model.onnx"
            // 检查文件是否存在
            val modelFile = File(modelPath)
            // A missing punctuation model is thrown as an exception, so the catch below reports
            // false and the finally block still clears isInitializing.
            if (!modelFile.exists()) {
                throw FileNotFoundException("标点模型文件不存在: ${modelFile.absolutePath}")
            }
            // The null checks let a retry after a partial failure reuse whichever model was
            // already built.
            if(recognizer == null) {
                val featureConfig = getFeatureConfig(
                    sampleRate = 16000,
                    featureDim = 80
                )
                // If getModelConfig returns null for this type, the modelConfig!! below throws and
                // the catch turns that into false.
                val modelConfig = getModelConfig(type = 0)
                val endpointConfig = getEndpointConfig()
                val onlineRecognizerConfig = OnlineRecognizerConfig(
                    featConfig = featureConfig,
                    modelConfig = modelConfig!!,
                    endpointConfig = endpointConfig,
                    enableEndpoint = true
                )
                recognizer = OnlineRecognizer(
                    config = onlineRecognizerConfig,
                )
            }
            if(offlinePunctuation == null) {
                val offlinePunctuationModelConfig = OfflinePunctuationModelConfig(
                    ctTransformer = modelFile.absolutePath,
                    numThreads = 1,
                    debug = true,
                    provider = "cpu"
                )
                val offlinePunctuationConfig =
                    OfflinePunctuationConfig(offlinePunctuationModelConfig)
                offlinePunctuation = OfflinePunctuation(config = offlinePunctuationConfig)
            }
            isInitialized = true
        }catch (e: Exception){
            e.printStackTrace()
            println("qwe $e")
            return false
        } finally {
            isInitializing = false
        }
        return true
    }

    /** 开始语音识别并实时显示
     * 录音开始后会持续录音，直到调用 cancel 或 finish
     * */
    fun start() {
        // resultTexts is cleared before the permission check, so a call that is turned away still
        // wipes the previous transcript.
        resultTexts.clear()
        if (!checkAndRequestPermission()) {
            return // 直接返回，等待权限结果
        }
        if (isRecording) {
            return
        }
        // This loads the models on the calling thread. If loading fails, recognizer stays null and
        // processAudio returns without reading any audio.
        if (!isInitialized) {
            initRecognizer()
        }
        lastText = ""
        isCancelled = false
        isFinished = false
        startTime = System.currentTimeMillis()
        lastSoundTime = System.currentTimeMillis()
        // 开始录音
        val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        val record = AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize)
        audioRecord = record
        // isRecording must be true before the worker starts, because its loop exits as soon as it
        // reads false.
        isRecording = true
        record.startRecording()
        // 语音识别
        onReady?.invoke()
        onStart?.invoke()
        // 识别结果处理线程
        thread {
            println("qwe processAudio")
            processAudio()
        }
    }

    /** 取消录音 */
    fun cancel() {
        // isCancelled is set first so that a later finish returns without firing onFinish. onExit
        // fires on every call, even when nothing was recording.
        isCancelled = true
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        onExit?.invoke()
    }

    /** 结束录音，录音时长超过1秒时回调 onFinish */
    fun finish() {
        if (isCancelled) return
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        // onFinish fires at most once per start, and only when more than 1000 ms have passed since
        // start; a stop at 800 ms just releases the recorder.
        if ((System.currentTimeMillis() - startTime) > 1000 && !isFinished) {
            isFinished = true
            onFinish?.invoke()
        }
    }

    @Synchronized
    private fun processAudio() {
        val rec = recognizer ?: return
        // The stream lives for one session and is released after the loop.
        val stream = rec.createStream()
        var lastText = ""
        var nullTimes = 0
        var bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        val samples = ByteArray(bufferSize)
        while (isRecording) {
            // A null recorder, as after cancel, yields 0, so the loop keeps spinning until it sees
            // isRecording as false.
            val read = audioRecord?.read(samples, 0, samples.size) ?: 0
            if (read > 0) {
                lastSoundTime = System.currentTimeMillis()
                val shorts = ShortArray(read / 2)
                for (i in shorts.indices) {
                    // Rebuilds little-endian 16-bit samples: the low byte is masked to unsigned
                    // and the high byte keeps its sign. Bytes 0x34 and 0x12 give 0x1234 = 4660,
                    // which the next line scales to 4660 / 32768 ≈ 0.142.
                    shorts[i] = ((samples[2 * i].toInt() and 0xff) or (samples[2 * i + 1].toInt() shl 8)).toShort()
                }
                val floats = FloatArray(shorts.size) { shorts[it] / 32768.0f }
                stream.acceptWaveform(floats, sampleRateInHz)
                // Every frame the stream has buffered is decoded before the code asks for the
                // endpoint and the text.
                while (rec.isReady(stream)) {
                    rec.decode(stream)
                }
                val isEndpoint: Boolean = rec.isEndpoint(stream)
                var text: String = rec.getResult(stream).text

                if (isEndpoint) {
                    // Only when a paraformer encoder is configured, 0.8 s of silence (16000 × 0.8
                    // = 12800 zero samples) is appended and decoded, so the segment's last words
                    // are flushed before the text is read.
                    if (!rec.config.modelConfig.paraformer.encoder.isBlank()) {
                        val tailPaddings = FloatArray((sampleRateInHz * 0.8).toInt())
                        stream.acceptWaveform(tailPaddings, sampleRateInHz)

                        while (rec.isReady(stream)) {
                            rec.decode(stream)
                        }
                        text = rec.getResult(stream).text
                    }
                }

                // nullTimes counts reads with empty partial text once at least one segment has
                // been committed. It never resets within a session, so 26 such reads in total end
                // recording.
                if (text.isEmpty() && resultTexts.joinToString("").isNotEmpty()) {
                    nullTimes++
                }
                println("qwe $text")
                // A partial update goes out only when the text has changed, and it is sent after
                // the committed segments.
                if (text.isNotEmpty() && text != lastText) {
                    onSpeech?.invoke(resultTexts.joinToString("") + text)
                    lastText = text
                }

                // At an endpoint the segment is punctuated when that model is loaded, committed to
                // resultTexts, and sent as the full transcript. reset then starts a fresh segment
                // in the same stream.
                if (isEndpoint) {
                    var segmentText = text
                    if (segmentText.isNotEmpty()) {
                        val punctuatedText = offlinePunctuation?.addPunctuation(segmentText)
                        if (punctuatedText != null) segmentText = punctuatedText
                        resultTexts.add(segmentText)
                        lastText = ""
                        onSpeech?.invoke(resultTexts.joinToString(""))
                    }
                    rec.reset(stream)
                }

                if (nullTimes > 25) {
                    isRecording = false
                    // cancel fires onExit and sets isCancelled, so the finish call that follows
                    // returns at once and onFinish does not fire.
                    cancel()
                    finish()
                }
            }
        }
        stream.release()
    }

    /**
     * Ends the session through cancel after more than 3000 ms without a successful read, checking
     * every 100 ms, and returns once isRecording turns false.
     */
    private fun checkSilence() {
        while (isRecording) {
            if (System.currentTimeMillis() - lastSoundTime > 3000) {
                cancel()
                break
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Stops any recording and drops the shared models, so the next start or initRecognizer call
     * loads them again.
     */
    fun release() {
        cancel()
        recognizer = null
        offlinePunctuation = null
        isInitialized = false
    }
}
