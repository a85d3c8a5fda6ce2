/*
 * Manages the app-private "voice-meeting" storage tree and the files kept in it. The directory
 * paths are fixed when the object is first used, and createBaseDirectoryIfNotExits must run before
 * anything is written into the subfolders. Recordings are named by a UUID or a caller id plus
 * ".wav", and SVG exports go to the public Downloads folder. Two checks report whether the model
 * files are present; the stricter one deletes both model folders when they are incomplete.
 */
package com.k2fsa.sherpa.onnx

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.ai.agent.app.AiAgentAppUtils
import com.ai.agent.helper.RxPromise
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

object Utils {
    /**
     * Resolved once, on first access to Utils, so the application must already be available at
     * that point.
     */
    val BASE_DIR = File(AiAgentAppUtils.getApplication().filesDir, "voice-meeting")
    val VOICE_MEET = File(BASE_DIR, "meet");
    val VOICE_DIR = File(BASE_DIR, "voice")
    val VOICE_AI = File(BASE_DIR, "ai")
    val VOICE_MODEL = File(BASE_DIR, "model")

    fun readFileBytes(context: Context, filePath: String): ByteArray {
        val inputStream = if (filePath.startsWith("content://")) {
            context.contentResolver.openInputStream(Uri.parse(filePath))!!
        } else {
            FileInputStream(File(filePath))
        }

        // 将输入流读取为字节数组
        return inputStream.use { input ->
            ByteArrayOutputStream().use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // read returns -1 at end of stream, and only the bytes actually read are written,
                // so a short final chunk is not padded.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                return@use output.toByteArray()
            }
        }
    }

    fun createBaseDirectoryIfNotExits() {
        // mkdir creates only one level, so BASE_DIR must be created before its children. Its
        // boolean result is ignored.
        if (!BASE_DIR.exists() || !BASE_DIR.isDirectory) {
            BASE_DIR.mkdir()
        }
        if (!VOICE_DIR.exists() || !VOICE_DIR.isDirectory) {
            VOICE_DIR.mkdir()
        }
        if (!VOICE_MEET.exists() || !VOICE_MEET.isDirectory) {
            VOICE_MEET.mkdir()
        }
        if (!VOICE_AI.exists() || !VOICE_AI.isDirectory) {
            VOICE_AI.mkdir()
        }
        if (!VOICE_MODEL.exists() || !VOICE_MODEL.isDirectory) {
            VOICE_MODEL.mkdir()
        }
    }

    /**
     * Only builds the path; nothing is created on disk until the caller writes to it.
     */
    fun createVoiceFile(): File {
        return File(VOICE_DIR, "${UUID.randomUUID()}.wav")

    }

    fun getVoiceFile(id: String) = File(VOICE_DIR, "${id}.wav").absolutePath

    fun exportSvg(svg: String): RxPromise<String, Throwable> {
        // The file is named by the current time in milliseconds, and the promise resolves with its
        // absolute path.
        return RxPromise.async { resolve, reject ->
            val file =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "${System.currentTimeMillis()}.svg"
                )
            file.createNewFile()
            val fos = FileOutputStream(file)
            fos.write(svg.toByteArray())
            fos.flush()
            fos.close()
            resolve(file.absolutePath)
        }
    }


    /**
     * A lighter check than isModelResourceComplete: one file per model folder, existence only, no
     * size checks.
     */
    fun modelExits(): Boolean {
        return File(
            VOICE_MODEL,
            "sherpa-onnx-punct-ct-transformer-zh-en-vocab272727-2024-04-12/model.onnx"
        ).exists()
                && File(
            VOICE_MODEL,
            "sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16/encoder-epoch-99-avg-1.onnx"
        ).exists()
    }


    fun isModelResourceComplete(): Boolean {
        val punctuationDir =
            File(VOICE_MODEL, "sherpa-onnx-punct-ct-transformer-zh-en-vocab272727-2024-04-12")
        val punctuationList = listOf(
            File(punctuationDir, "model.onnx"),
            File(punctuationDir, "config.yaml"),
            File(punctuationDir, "tokens.json"),
        )

        val streamingDir = File(
            VOICE_MODEL,
            "sherpa-onnx-streaming-zipformer-small-bilingual-zh-en-2023-02-16"
        )
        val streamingList = listOf(
            File(streamingDir, "encoder-epoch-99-avg-1.onnx"),
            File(streamingDir, "decoder-epoch-99-avg-1.onnx"),
            File(streamingDir, "joiner-epoch-99-avg-1.onnx"),
            File(streamingDir, "bpe.model"),
            File(streamingDir, "tokens.txt"),
        )
        val fullList = punctuationList + streamingList
        // 所有文件非空，且标点模型大小与预期一致
        val complete = fullList.all {
            it.exists() && it.length() != 0L
        } && punctuationList[0].exists() && (punctuationList[0].length() == 294372519L)
        if (complete) {
            return true
        }
        // On failure both folders are removed entirely, so a later fetch starts from empty. Other
        // entries in VOICE_MODEL are left alone.
        punctuationDir.deleteRecursively()
        streamingDir.deleteRecursively()
        return false
    }
}
