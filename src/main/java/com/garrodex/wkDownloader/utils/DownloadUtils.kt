package com.garrodex.wkDownloader.utils

import com.garrodex.wkDownloader.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/** Downloads sound files once into the app's cache (named by the URL's hash) and finds them there again. */
object DownloadUtils {
    private val client = OkHttpClient()

    private fun cacheFile(url: String): File {
        // The same url always gives the same 32-hex-digit name, so a later call finds the file
        // already cached.
        val hash = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        // The extension is the text after the url's last dot. A url without any dot gets mp3.
        return File(File(App.getContext().cacheDir, "audio"), hash + "." + url.substringAfterLast('.', "mp3"))
    }

    /** The cached file of url, or null when it has not been downloaded. */
    fun getCacheFilePath(url: String): String? = cacheFile(url).takeIf { it.isFile }?.absolutePath

    /** Downloads url into the cache and returns the file's path; null when the download failed. */
    suspend fun downloadAudio(url: String): String? = withContext(Dispatchers.IO) {
        val target = cacheFile(url)
        // The download goes to a .part file that is renamed only when complete, so
        // getCacheFilePath never sees a half-written file.
        val part = File(target.path + ".part")
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                target.parentFile?.mkdirs()
                part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            // Null when the rename fails.
            if (part.renameTo(target)) target.absolutePath else null
        } catch (e: IOException) {
            part.delete()
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
