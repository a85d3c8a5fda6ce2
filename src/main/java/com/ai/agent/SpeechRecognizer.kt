/*
 * Streams microphone audio into a sherpa-onnx online recognizer and reports a growing transcript
 * through callbacks. The recognizer and punctuation models are held in the companion object, so
 * one process-wide copy is shared, and they are loaded on a background thread. start opens an
 * AudioRecord and spawns a worker running processAudio. That worker converts PCM bytes to floats
 * and decodes them; at each endpoint it punctuates the segment and appends it to the committed
 * text. finish and cancel both stop the worker by clearing isRecording, but only finish can fire
 * onFinish, and cancel blocks later finish calls until the next start.
 */
package com.ai.agent

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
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

class SpeechRecognizer(private val context: Context) {



    /**
     * isInitializing marks a load in progress; isInitialized is set only after both models exist,
     * and release clears it.
     */
    private var isInitializing = false
    private var isInitialized = false

    companion object {
        /**
         * Kept for the whole process; release does not clear it, so getInstance keeps returning
         * the same object.
         */
        private var instance: SpeechRecognizer? = null

        // 声明为static companion object，确保声明周期和进程同在
        private var recognizer: OnlineRecognizer? = null

        // 标点符号模型
        private var offlinePunctuation: OfflinePunctuation? = null

        // 懒加载的单例获取方法
        fun getInstance(context: Context): SpeechRecognizer {
            // 使用双重检查锁定
            if (instance == null) {
                synchronized(SpeechRecognizer::class.java) {
                    if (instance == null) {
                        // 确保使用ApplicationContext避免内存泄漏
                        instance = SpeechRecognizer(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        /**
         * Request code sent with the permission request; the answer arrives in the Activity's
         * onRequestPermissionsResult, not in this class.
         */
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 1001
    }

    @SuppressLint("MissingPermission")
    private var audioRecord: AudioRecord? = null

    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioSource = MediaRecorder.AudioSource.MIC
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * Must match the 16000 Hz feature config in initRecognizer and the rate passed to
     * acceptWaveform.
     */
    private val sampleRateInHz = 16000
    private var isRecording = false

    /**
     * Punctuated segments finished at earlier endpoints; their concatenation prefixes every
     * onSpeech text.
     */
    private val resultTexts = mutableListOf<String>()
    private var isCancelled = false
    private var isFinished = false

    private var lastText: String = ""
    private var startTime: Long = 0

    /**
     * onReady, onStart, onExit and onFinish run on the caller's thread, while onSpeech runs on the
     * worker thread started by start.
     */
    var onSpeech: ((text: String) -> Unit)? = null
    var onReady: (() -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onExit: (() -> Unit)? = null
    private fun checkAndRequestPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 请求权限
            if (context is Activity) {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQUEST_RECORD_AUDIO_PERMISSION
                )
            }
            // Returns false even right after making a request, so start gives up; it has to be
            // called again once the user grants access.
            return false
        }
        return true
    }
    /**
     * Loading begins as soon as the object is built, so an early start may wait on the
     * synchronized initRecognizer.
     */
    init {
        // 在后台线程初始化模型
        thread {
            initRecognizer()
        }
    }

    /**
     * 初始化识别模型和标点模型
     */
    @Synchronized
    fun initRecognizer() {
        // 检查模型文件是否存在
        val modelFile = File(
            Utils.VOICE_MODEL,
            "sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16/encoder-epoch-99-avg-1.onnx"
        )
        // Returns without touching the flags, so a later start tries again once the encoder file
        // exists.
        if (!modelFile.exists()) {
            return
        }

        // 如果已经初始化或正在初始化，直接返回
        if (isInitialized || isInitializing) return

        isInitializing = true
        try {
            // 检查标点模型文件
            val puncModelPath =
                Utils.VOICE_MODEL.absolutePath + "/sherpa-onnx-punct-ct-transformer-zh-en-vocab272727-2024-04-12/model.onnx"
            val puncModelFile = File(puncModelPath)
            if (!puncModelFile.exists()) {
                // Thrown before either model is built, so a missing punctuation model also leaves
                // the recognizer unloaded; the catch below swallows it and isInitialized stays
                // false.
                throw FileNotFoundException("标点模型文件不存在: ${puncModelFile.absolutePath}")
            }

            // 懒加载模型
            if (recognizer == null) {
                val featureConfig = getFeatureConfig(sampleRate = 16000, featureDim = 80)
                val modelConfig = getModelConfig(type = 0)
                val endpointConfig = getEndpointConfig()
                val recognizerConfig = OnlineRecognizerConfig(
                    featConfig = featureConfig,
                    modelConfig = modelConfig!!,
                    endpointConfig = endpointConfig,
                    enableEndpoint = true
                )
                // Lives in the companion, so it survives across instances and is only built while
                // null.
                recognizer = OnlineRecognizer(null, recognizerConfig)
            }

            // 标点模型
            if (offlinePunctuation == null) {
                val puncConfig = OfflinePunctuationConfig(
                    OfflinePunctuationModelConfig(puncModelFile.absolutePath, 1, true, "cpu")
                )
                offlinePunctuation = OfflinePunctuation(
                    assetManager = null,
                    config = puncConfig
                )
            }

            // Reached only when both model constructors returned without throwing.
            isInitialized = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            isInitializing = false
        }
    }

    /**
     * 开始录音
     */
    fun start() {
        // Cleared before the permission and isRecording checks, so even a start that returns early
        // empties the committed text.
        resultTexts.clear()
        if (!checkAndRequestPermission()) {
            return
        }
        if (isRecording) {
            return
        }
        // This runs initRecognizer on the caller's thread, so model loading can block it. While
        // the init thread is still loading, it waits for that load to end.
        if (!isInitialized) {
            // 尝试重新初始化
            initRecognizer()
        }
        lastText = ""
        isCancelled = false
        isFinished = false
        startTime = System.currentTimeMillis()
        val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        audioRecord = AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSize)
        // Set before the worker starts so its while loop sees true on the first check.
        isRecording = true
        audioRecord?.startRecording()

        // 回调通知
        onReady?.invoke()
        onStart?.invoke()

        // 在后台线程处理音频
        thread {
            processAudio()
        }
    }
    /**
     * 取消录音：拿不到最终结果
     */
    fun cancel() {
        // isCancelled makes a later finish do nothing until start resets it; clearing isRecording
        // ends the worker loop, which then releases its stream.
        isCancelled = true
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        
        // 回调通知
        onExit?.invoke()
    }

    /**
     * 结束录音：可以拿到最终的结果
     */
    fun finish() {
        if (isCancelled) {
            return
        }
        isRecording = false
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        
        // 录音超过1秒且尚未结束过时才回调
        if (System.currentTimeMillis() - startTime > 1000 && !isFinished) {
            isFinished = true
            onFinish?.invoke()
        }
    }

    @SuppressLint("MissingPermission")
    private fun processAudio() {
        // Without a loaded recognizer (model missing or its load failed), no audio is decoded for
        // the whole recording, though the recorder keeps running.
        val recognizer = SpeechRecognizer.recognizer ?: return
        
        // 创建流
        val stream = recognizer.createStream()
        // Reads up to the minimum buffer size in bytes per pass; once cancel or finish nulls
        // audioRecord, read falls back to 0 and the loop only rechecks isRecording.
        val bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
        val buffer = ByteArray(bufferSize)
        var lastText = ""
        
        while (isRecording) {
            // 读取音频数据
            val ret = audioRecord?.read(buffer, 0, buffer.size) ?: 0
            
            if (ret > 0) {
                // 将音频数据转换为浮点数组
                val floatArray = FloatArray(ret / 2)
                for (i in floatArray.indices) {
                    // Little-endian: the low byte is masked to 0..255, the high byte keeps its
                    // sign, and dividing by 32768 maps into [-1, 1). Example: bytes 0x00, 0x80
                    // give -32768, so -1.0; bytes 0xFF, 0x7F give 32767, about 0.99997.
                    floatArray[i] = ((buffer[i * 2].toInt() and 0xFF) or (buffer[i * 2 + 1].toInt() shl 8)).toShort().toFloat() / 32768.0f
                }
                
                // 传入音频数据到流中
                stream.acceptWaveform(floatArray, sampleRateInHz)
                
                // 解码数据
                while (recognizer.isReady(stream)) {
                    // Drains every frame ready so far before the result is read.
                    recognizer.decode(stream)
                }
                
                // 检查是否有端点
                val isEndpoint = recognizer.isEndpoint(stream)
                // 获取识别结果
                var text = recognizer.getResult(stream).text
                // paraformer 模型在端点处补一段静音后重新获取结果
                if (isEndpoint && recognizer.config.modelConfig.paraformer.encoder.isNotBlank()) {
                    // 0.8 s of zeros, 12800 samples at 16000 Hz, is fed so the paraformer decoder
                    // emits its last tokens.
                    stream.acceptWaveform(
                        FloatArray((sampleRateInHz * 0.8).toInt()),
                        sampleRateInHz
                    )
                    while (recognizer.isReady(stream)) {
                        recognizer.decode(stream)
                    }
                    text = recognizer.getResult(stream).text;
                }
                // 结果变化时回调
                if (text.isNotEmpty() && text != lastText) {
                    lastText = text
                    // Sends the committed segments plus the current partial, so listeners always
                    // get the whole transcript so far.
                    onSpeech?.invoke(resultTexts.joinToString("") + text)
                }

                // 在停顿时才需要处理重置
                if (isEndpoint) {
                    if (text.isNotEmpty()) {
                        // 添加标点后保存本段结果
                        val punctuatedText = offlinePunctuation?.addPunctuation(text) ?: text
                        resultTexts.add(punctuatedText)

                        onSpeech?.invoke(resultTexts.joinToString(""))
                        // Cleared so the next segment's first partial is reported even if it
                        // equals this one.
                        lastText = ""
                    }
                    // The stream is reset at every endpoint, including one on silence.
                    recognizer.reset(stream)
                }
            }
        }
        
        // 释放资源
        stream.release()
    }

    // 停止录音并释放模型
    fun release() {
        // Also fires onExit through cancel.
        cancel()
        recognizer = null
        offlinePunctuation = null
        // Makes the next start load both models again, on the thread that called start.
        isInitialized = false
    }
}
