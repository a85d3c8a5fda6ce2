// Stand-in for sherpa-onnx's Kotlin API (com.k2fsa.sherpa.onnx): streaming recognition and offline punctuation.
// The real classes run the native engine (libsherpa-onnx-jni, Android only), which cannot run on the JVM. This
// stand-in takes the audio the app records and tells speech from silence (an endpoint is a trailing silence), but
// it recognises no words: every result text is empty. Punctuation closes a sentence with "。".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import java.io.File
import kotlin.math.abs

class FeatureConfig(val sampleRate: Int, val featureDim: Int)

fun getFeatureConfig(sampleRate: Int, featureDim: Int) = FeatureConfig(sampleRate, featureDim)

/** An endpoint is [trailingSilence] seconds without speech after some speech. */
class EndpointConfig(val trailingSilence: Float = 1.2f)

fun getEndpointConfig() = EndpointConfig()

class OnlineTransducerModelConfig(val encoder: String = "", val decoder: String = "", val joiner: String = "")

class OnlineParaformerModelConfig(val encoder: String = "", val decoder: String = "")

class OnlineModelConfig(
    val transducer: OnlineTransducerModelConfig = OnlineTransducerModelConfig(),
    val paraformer: OnlineParaformerModelConfig = OnlineParaformerModelConfig(),
    val tokens: String = "",
)

/** Type 0: the bilingual streaming zipformer the app keeps under [Utils.VOICE_MODEL]; no other type is known. */
fun getModelConfig(type: Int): OnlineModelConfig? {
    if (type != 0) return null
    val dir = File(Utils.VOICE_MODEL, "sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16")
    return OnlineModelConfig(
        transducer = OnlineTransducerModelConfig(
            "$dir/encoder-epoch-99-avg-1.onnx", "$dir/decoder-epoch-99-avg-1.onnx", "$dir/joiner-epoch-99-avg-1.onnx"
        ),
        tokens = "$dir/tokens.txt",
    )
}

class OnlineRecognizerConfig(
    val featConfig: FeatureConfig,
    val modelConfig: OnlineModelConfig,
    val endpointConfig: EndpointConfig,
    val enableEndpoint: Boolean,
)

class OnlineRecognizerResult(val text: String)

class OnlineStream {
    internal var undecoded = 0
    internal var heardSpeech = false
    internal var silentSamples = 0

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
        undecoded += samples.size
        for (s in samples) {
            if (abs(s) < 0.02f) {
                silentSamples++
            } else {
                heardSpeech = true
                silentSamples = 0
            }
        }
    }

    /**
     * Does nothing; sherpa-onnx frees the native stream here.
     */
    fun release() {}
}

/**
 * Ignores assetManager; sherpa-onnx reads model files from assets when given one.
 */
class OnlineRecognizer(assetManager: AssetManager? = null, val config: OnlineRecognizerConfig) {
    fun createStream() = OnlineStream()

    fun isReady(stream: OnlineStream) = stream.undecoded > 0

    /**
     * Only marks samples consumed; sherpa-onnx runs the model here.
     */
    fun decode(stream: OnlineStream) {
        stream.undecoded = 0
    }

    fun isEndpoint(stream: OnlineStream) = config.enableEndpoint && stream.heardSpeech &&
        stream.silentSamples >= config.endpointConfig.trailingSilence * config.featConfig.sampleRate

    fun getResult(stream: OnlineStream) = OnlineRecognizerResult("")

    fun reset(stream: OnlineStream) {
        stream.heardSpeech = false
        stream.silentSamples = 0
    }
}

class OfflinePunctuationModelConfig(val ctTransformer: String, val numThreads: Int, val debug: Boolean, val provider: String)

class OfflinePunctuationConfig(val model: OfflinePunctuationModelConfig)

class OfflinePunctuation(assetManager: AssetManager? = null, val config: OfflinePunctuationConfig) {
    fun addPunctuation(text: String): String =
        if (text.isEmpty() || text.last() in "。！？，、；：.!?,;:") text else "$text。"
}
