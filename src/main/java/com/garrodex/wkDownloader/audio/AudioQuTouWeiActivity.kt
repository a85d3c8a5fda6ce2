/*
 * Trims a set number of seconds off the start and end of audio files with FFmpegKit and re-encodes
 * each result to 128k AAC in an .m4a under external storage. Picking goes from a permission
 * request to a MediaStore query, then a multi-select dialog, then startBatchTrim, which handles
 * one item at a time by calling startBatchTrimProcess again from each FFmpeg session's completion
 * callback. Each run writes to the cache directory first, then moves the output to the save folder
 * and asks the media scanner to index it. After a single-file trim, the result is loaded into a
 * MediaPlayer whose position drives the seek bar through a 300 ms handler loop. durationMs and
 * isUserSeeking are shared by that loop, the seek bar listener and the trim code.
 */
package com.garrodex.wkDownloader.audio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.SeekBar
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.utils.FileUtil
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.databinding.ActivityAudioQuTouWeiBinding
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioQuTouWeiActivity : BaseActivity<ActivityAudioQuTouWeiBinding>() {

    /**
     * When non-null, button2 trims this file directly; while null, button2 falls back to the
     * picker flow.
     */
    private var workingInputFile: File? = null
    private var pickedAudioUri: Uri? = null
    private var mediaPlayer: MediaPlayer? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Duration in ms of the media last loaded by setupMedia, 0 before that. It maps the seek bar's
     * 0–100 progress to positions and serves as the duration for a single trim.
     */
    private var durationMs: Long = 0L
    /**
     * Set while the user drags the seek bar so the updater loop stops overwriting the thumb and
     * the time text.
     */
    private var isUserSeeking = false

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(this.resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(this.resources.configuration.uiMode != 33)
            .init()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        Utils.setBottomViewPadding(binding.linear, 10)

        binding.button1.setOnClickListener {
            showAudioPickerDialog()
        }

        binding.playButton.setOnClickListener {
            togglePlayPause()
        }

        // Both branches go through permission checks before anything is read, since the picker
        // path starts with the permission request.
        binding.button2.setOnClickListener { view ->
            if (workingInputFile != null) {
                // 单文件处理
                startSingleTrim()
            } else {
                showAudioPickerDialog()
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is a percentage, so with durationMs 200000 and progress 37 the
                    // preview position is 200000*37/100 = 74000 ms. Only the text changes here;
                    // the player seeks once the drag ends.
                    val newPos = durationMs * progress / 100
                    binding.durationText.text = "时长：${formatMillis(newPos)}/${formatMillis(durationMs)}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isUserSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking happens only on release, which avoids a seekTo for every intermediate
                // progress step.
                mediaPlayer?.let { mp ->
                    val pos = durationMs * seekBar.progress / 100
                    mp.seekTo(pos.toInt())
                    isUserSeeking = false
                }
            }
        })
    }

    private fun showAudioPickerDialog() {
        // READ_MEDIA_AUDIO replaces READ_EXTERNAL_STORAGE for audio from API 33 (TIRAMISU) on, so
        // the requested permission depends on the running SDK.
        val permissions =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        requestAudioPerms.launch(permissions)
    }

    private fun showAudioPickerDialogInternal() {
        val list = queryAllAudio()
        if (list.isEmpty()) {
            android.widget.Toast.makeText(this, "未找到音频文件", android.widget.Toast.LENGTH_SHORT)
                .show()
            return
        }
        val titles = list.map { it.name }.toTypedArray()
        // Mirrors the dialog's check boxes; the click listener keeps it in sync because the
        // builder only reads it for the initial state.
        val checked = BooleanArray(list.size)
        MaterialAlertDialogBuilder(this)
            .setTitle("选择音频（可多选）")
            .setMultiChoiceItems(titles, checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton("开始处理") { d, _ ->
                d.dismiss()
                // Selected items keep the query order (newest first), which is also the order the
                // batch processes them in.
                val selectedItems = list.indices.filter { checked[it] }.map { list[it] }
                if (selectedItems.isEmpty()) {
                    android.widget.Toast.makeText(this, "未选择任何音频", android.widget.Toast.LENGTH_SHORT)
                        .show()
                    return@setPositiveButton
                }
                startBatchTrim(selectedItems.toMutableList())
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun queryAllAudio(): MutableList<AudioItem> {
        val items = mutableListOf<AudioItem>()
        val projection = arrayOf(
            android.provider.MediaStore.Audio.Media._ID,
            android.provider.MediaStore.Audio.Media.DISPLAY_NAME,
            android.provider.MediaStore.Audio.Media.DURATION
        )
        // Newest additions first, so the cap below keeps the most recent files.
        val sort = android.provider.MediaStore.Audio.Media.DATE_ADDED + " DESC"
        val cursor = this.contentResolver.query(
            android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection, null, null, sort
        )
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media._ID)
            val nameCol =
                c.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DISPLAY_NAME)
            val durCol = c.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.DURATION)
            var count = 0
            // Stops after 500 rows to bound the dialog size and the query time.
            while (c.moveToNext()) {
                val id = c.getLong(idCol)
                // A null display name falls back to a label built from the row id.
                val name = c.getString(nameCol) ?: ("音频-" + id)
                val dur = c.getLong(durCol)
                // Builds a content URI per row from its id; the batch later opens it through the
                // content resolver.
                val uri = android.net.Uri.withAppendedPath(
                    android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                )
                items.add(AudioItem(uri, name, dur))
                count++
                if (count >= 500) break
            }
        }
        return items
    }

    // 单文件处理
    private fun startSingleTrim() {
        val input = workingInputFile ?: return

        // Blank or non-numeric input parses to 0, which means nothing is cut from that end.
        val trimStartSec = binding.trimStartInput.text?.toString()?.toFloatOrNull() ?: 0f
        val trimEndSec = binding.trimEndInput.text?.toString()?.toFloatOrNull() ?: 0f

        if (trimStartSec < 0f || trimEndSec < 0f) {
            android.widget.Toast.makeText(this, "时长不能为负数", android.widget.Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The name has millisecond resolution, and -y in the command overwrites any file already in the
        // cache.
        val cacheOut = File(cacheDir, generateOutputName())

        // 显示进度条
        binding.progressCard.visibility = android.view.View.VISIBLE
        binding.progressText.text = "正在处理音频..."
        binding.progressBar.isIndeterminate = false
        binding.progressBar.setProgressCompat(0, true)

        // Uses the loaded player's duration when known, otherwise reads it from the file. If both
        // yield 0, the check below rejects any non-negative trim (0 + 0 >= 0).
        val fileDurationMs = if (durationMs > 0) durationMs else readDurationWithMMR(input)

        // 校验：裁剪时长是否超过文件总时长
        if (trimStartSec + trimEndSec >= fileDurationMs / 1000f) {
            android.widget.Toast.makeText(
                this,
                "去除的时长不能超过文件总时长",
                android.widget.Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        // 设置统计回调，更新进度条
        FFmpegKitConfig.enableStatisticsCallback { statistics ->
            val currentTime = statistics.time
            // The statistics callback is a single global FFmpegKit setting, so this replaces any
            // earlier one. Its time is in ms: 45000 of a 180000 ms file shows 25%.
            if (fileDurationMs > 0) {
                runOnUiThread {
                    val percent =
                        ((currentTime * 100f) / fileDurationMs).toInt().coerceIn(0, 100)
                    binding.progressText.text = "正在处理音频... $percent%"
                    binding.progressBar.setProgressCompat(percent, true)
                }
            }
        }

        val cmd = buildTrimCmd(input.absolutePath, cacheOut.absolutePath, trimStartSec, trimEndSec, fileDurationMs)

        // The completion callback runs off the main thread, so each view and Toast access is
        // posted with runOnUiThread.
        FFmpegKit.executeAsync(cmd) { session ->
            val rc = session.returnCode
            runOnUiThread {
                binding.progressCard.visibility = android.view.View.GONE
                binding.progressBar.isIndeterminate = true
            }
            if (ReturnCode.isSuccess(rc)) {
                runOnUiThread {
                    val savePath = FileUtil.getExternalStorageDir() + "/资源大师/音频/"
                    if (!FileUtil.isExistFile(savePath)) FileUtil.makeDir(savePath)
                    // Strips the last extension, so "song.mp3" becomes "song"; a name without a
                    // dot is used whole.
                    val base = (workingInputFile?.name?.substringBeforeLast('.', workingInputFile?.name ?: "audio")) ?: "audio"
                    // With base "song" the result is "<prefix>song-<currentTimeMillis>.m4a". The
                    // timestamp keeps repeated runs from colliding, and ensurePrefix keeps the
                    // prefix from stacking when an output is trimmed again.
                    val finalName = ensurePrefix("音频去头尾-", base) + "-" + System.currentTimeMillis() + ".m4a"
                    val finalFile = savePath + finalName
                    // If the move throws, a copy is tried instead, leaving the cache file in
                    // place.
                    try {
                        FileUtil.moveFile(cacheOut.absolutePath, finalFile)
                    } catch (e: Exception) {
                        FileUtil.copyFile(cacheOut.absolutePath, finalFile)
                    }
                    // Scanning registers the new file with MediaStore, so it can appear in a later
                    // queryAllAudio listing.
                    android.media.MediaScannerConnection.scanFile(this, arrayOf(finalFile), null, null)
                    android.widget.Toast.makeText(this, "处理成功，已保存到：$finalFile", android.widget.Toast.LENGTH_LONG).show()
                    showSavedPathDialog(finalFile)
                    // Loading the output into the player also sets durationMs to the trimmed
                    // length.
                    setupMedia(File(finalFile))
                }
            } else if (ReturnCode.isCancel(rc)) {
                runOnUiThread { android.widget.Toast.makeText(this, "已取消", android.widget.Toast.LENGTH_SHORT).show() }
            } else {
                runOnUiThread { android.widget.Toast.makeText(this, "处理失败", android.widget.Toast.LENGTH_SHORT).show() }
            }
        }
    }

    // 批量处理
    private fun startBatchTrim(list: MutableList<AudioItem>) {
        // An empty list does nothing and leaves the progress card hidden.
        if (list.isEmpty()) return

        val trimStartSec = binding.trimStartInput.text?.toString()?.toFloatOrNull() ?: 0f
        val trimEndSec = binding.trimEndInput.text?.toString()?.toFloatOrNull() ?: 0f

        if (trimStartSec < 0f || trimEndSec < 0f) {
            android.widget.Toast.makeText(this, "时长不能为负数", android.widget.Toast.LENGTH_SHORT)
                .show()
            return
        }

        // 显示进度条
        binding.progressCard.visibility = android.view.View.VISIBLE
        // The counter starts at 0 of the list size; startBatchTrimProcess refines it per file.
        binding.progressText.text = "正在处理音频... 0/" + list.size
        binding.progressBar.isIndeterminate = false
        binding.progressBar.setProgressCompat(0, true)

        // 开始批量处理
        startBatchTrimProcess(list, trimStartSec, trimEndSec, mutableListOf(), 0)
    }

    /**
     * Processes list[index], then recurses with index + 1, either directly when the item is
     * skipped or from the FFmpeg completion callback. Only the first item runs on the main thread;
     * later items are copied and checked on FFmpeg's callback thread. successPaths accumulates
     * saved paths across the whole chain.
     */
    private fun startBatchTrimProcess(list: MutableList<AudioItem>, trimStartSec: Float, trimEndSec: Float, successPaths: MutableList<String>, index: Int) {
        // Stops the chain once the activity is destroyed, so no further sessions start and no
        // views are touched.
        if (isDestroyed) return
        // This summary is posted after the last handleBatchResult post from the same callback
        // thread, so the final success is already in successPaths when the dialog is built.
        if (index >= list.size) {
            // 全部处理完成
            runOnUiThread {
                binding.progressCard.visibility = android.view.View.GONE
                binding.progressBar.isIndeterminate = true
                android.widget.Toast.makeText(this, "批量处理完成", android.widget.Toast.LENGTH_SHORT).show()
                if (successPaths.isNotEmpty()) {
                    showSavedPathDialog(successPaths.joinToString("\n"))
                }
            }
            return
        }

        val item = list[index]
        val cacheOut = File(cacheDir, generateOutputName())
        // Copies the content URI into the cache because FFmpeg and MediaMetadataRetriever are
        // given a plain file path.
        val inputFile = copyUriToCache(item.uri)

        // A null copy skips the item and moves on, without counting it as a failure.
        if (inputFile == null) {
            runOnUiThread {
                binding.progressText.text = "跳过无效文件：" + item.name + " (" + (index + 1) + "/" + list.size + ")"
            }
            startBatchTrimProcess(list, trimStartSec, trimEndSec, successPaths, index + 1)
            return
        }

        // Prefers the MediaStore duration and reads the copied file only when that is 0 or less. A
        // file still at 0 ms is skipped by the check below.
        val fileDurationMs = if (item.durationMs > 0) item.durationMs else readDurationWithMMR(inputFile)
        // 校验：裁剪时长是否超过文件总时长
        if (trimStartSec + trimEndSec >= fileDurationMs / 1000f) {
            runOnUiThread {
                binding.progressText.text = "跳过文件（时长不足）：" + item.name + " (" + (index + 1) + "/" + list.size + ")"
            }
            startBatchTrimProcess(list, trimStartSec, trimEndSec, successPaths, index + 1)
            return
        }

        // 设置统计回调，更新进度条
        FFmpegKitConfig.enableStatisticsCallback { statistics ->
            val currentTime = statistics.time
            // When the duration is known, the bar combines finished files and the current file's
            // percentage; otherwise only the counter text changes.
            if (fileDurationMs > 0) {
                runOnUiThread {
                    val fileProgress = ((currentTime * 100f) / fileDurationMs).toInt().coerceIn(0, 100)
                    binding.progressText.text = "正在处理(" + (index + 1) + "/" + list.size + ")... " + fileProgress + "%"
                    // Each file is worth 100/size of the bar, so with 3 files, index 1 and the
                    // current file at 50%, overall = (100 + 50) / 3 = 50.
                    val overallProgress = ((index * 100f + fileProgress) / list.size.coerceAtLeast(1)).toInt().coerceIn(0, 100)
                    binding.progressBar.setProgressCompat(overallProgress, true)
                }
            } else {
                runOnUiThread {
                    binding.progressText.text = "正在处理(" + (index + 1) + "/" + list.size + ")..."
                }
            }
        }

        val cmd = buildTrimCmd(inputFile.absolutePath, cacheOut.absolutePath, trimStartSec, trimEndSec, fileDurationMs)

        // The result handling is posted to the UI thread before the next item starts, so saving
        // the output and the next copy can overlap.
        FFmpegKit.executeAsync(cmd) { session ->
            if (isDestroyed) return@executeAsync
            val rc = session.returnCode
            runOnUiThread {
                handleBatchResult(rc, item, cacheOut, successPaths, index)
            }
            // 处理下一个文件
            startBatchTrimProcess(list, trimStartSec, trimEndSec, successPaths, index + 1)
        }
    }

    /**
     * Runs on the main thread. On success it moves the cache output into the save folder,
     * registers it with the media scanner and records its path; cancels and failures only show a
     * Toast.
     */
    private fun handleBatchResult(rc: ReturnCode?, item: AudioItem, cacheOut: File, successPaths: MutableList<String>, index: Int) {
        if (ReturnCode.isSuccess(rc)) {
            val savePath = FileUtil.getExternalStorageDir() + "/资源大师/音频/"
            if (!FileUtil.isExistFile(savePath)) FileUtil.makeDir(savePath)
            // Same naming as the single-file case: the extension is stripped, the prefix is added
            // once, and a millisecond timestamp is appended.
            val finalName = ensurePrefix("音频去头尾-", item.name.substringBeforeLast('.', item.name)) + "-" + System.currentTimeMillis() + ".m4a"
            val finalFile = savePath + finalName
            try {
                FileUtil.moveFile(cacheOut.absolutePath, finalFile)
            } catch (e: Exception) {
                FileUtil.copyFile(cacheOut.absolutePath, finalFile)
            }
            android.media.MediaScannerConnection.scanFile(this, arrayOf(finalFile), null, null)
            successPaths.add(finalFile)
        } else if (ReturnCode.isCancel(rc)) {
            android.widget.Toast.makeText(this, "已取消第" + (index + 1) + "个", android.widget.Toast.LENGTH_SHORT).show()
        } else {
            android.widget.Toast.makeText(this, "处理失败：" + item.name, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds one FFmpegKit command string. Paths are wrapped in double quotes so names with spaces
     * stay single arguments.
     */
    private fun buildTrimCmd(
        inputPath: String,
        outputPath: String,
        trimStartSec: Float,
        trimEndSec: Float,
        fileDurationMs: Long
    ): String {
        // Length kept after both cuts. For 180000 ms with start 5 and end 10, 180 - 5 - 10 = 165.0
        // s.
        val duration = fileDurationMs / 1000f - trimStartSec - trimEndSec
        // Without an end cut, -t is left out and the output runs to the end of the input; a
        // non-positive length also leaves it out.
        val tPart = if (trimEndSec > 0 && duration > 0) "-t $duration" else ""
        // -ss placed after -i seeks on the output side, so decoding starts at the beginning and
        // everything before the start time is dropped. Output is re-encoded to AAC at 128k, and -y
        // overwrites an existing target.
        return "-y " +
                "-i \"$inputPath\" " +
                "-ss $trimStartSec $tPart " +
                "-c:a aac -b:a 128k " +
                "\"$outputPath\""
    }

    /**
     * Releases any previous player, then loads the file synchronously, shows its card and starts
     * the seek bar loop.
     */
    private fun setupMedia(file: File) {
        releasePlayer()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(file.absolutePath)
        // prepare() blocks until the file is ready, so the duration read next is valid.
        mediaPlayer?.prepare()

        durationMs = mediaPlayer?.duration?.toLong() ?: 0L
        binding.card.visibility = android.view.View.VISIBLE
        binding.path.text = file.absolutePath
        binding.durationText.text = "时长：${formatMillis(durationMs)}"

        startUiProgressUpdater()
    }

    private fun startUiProgressUpdater() {
        // Clears pending posts first so only one updater loop runs, even when setupMedia is called
        // repeatedly.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.post(object : Runnable {
            override fun run() {
                mediaPlayer?.let { mp ->
                    if (durationMs > 0 && !isUserSeeking) {
                        val pos = mp.currentPosition.toLong()
                        val percent = pos * 100f / durationMs
                        binding.seekBar.progress = percent.toInt().coerceIn(0, 100)
                        binding.durationText.text =
                            "时长：${formatMillis(pos)}/${formatMillis(durationMs)}"
                    }
                }
                // Re-posts itself every 300 ms until releasePlayer or onDestroy clears the
                // handler.
                uiHandler.postDelayed(this, 300)
            }
        })
    }

    /**
     * Does nothing until setupMedia has created a player; the button label flips between play and
     * pause with the state.
     */
    private fun togglePlayPause() {
        val mp = mediaPlayer ?: return
        if (mp.isPlaying) {
            mp.pause()
            binding.playButton.text = "播放"
        } else {
            mp.start()
            binding.playButton.text = "暂停"
        }
    }

    /**
     * Animates the card into view and shows the path and the current durationMs.
     */
    private fun showPickedInfo(file: File) {
        TransitionManager.beginDelayedTransition(binding.linear, AutoTransition())
        binding.card.visibility = android.view.View.VISIBLE
        binding.path.text = file.absolutePath
        binding.durationText.text = "时长：${formatMillis(durationMs)}"
    }

    /**
     * Copies a content URI into a cache file named with the current time, keeping the source
     * extension. It returns null on any exception or when the resolver gives no stream.
     */
    private fun copyUriToCache(uri: Uri): File? {
        return try {
            val displayName = queryDisplayName(uri) ?: ("audio_" + System.currentTimeMillis())
            // "clip.mp3" gives mp3; a name with no dot, or the generated fallback name, gives m4a.
            val ext = if (displayName.contains('.')) displayName.substringAfterLast(
                '.',
                "m4a"
            ) else "m4a"
            val outFile = File(cacheDir, "picked_" + System.currentTimeMillis() + "." + ext)
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(outFile).use { output ->
                    input.copyTo(output)
                }
                outFile
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the container's duration in ms. A missing or non-numeric value, or any exception,
     * yields 0.
     */
    private fun readDurationWithMMR(file: File): Long {
        return try {
            val mmr = android.media.MediaMetadataRetriever()
            mmr.setDataSource(file.absolutePath)
            val dur =
                mmr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            mmr.release()
            dur
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Leaves the name unchanged if it already starts with the prefix, so "X-a" with prefix "X-"
     * stays "X-a".
     */
    private fun ensurePrefix(prefix: String, name: String): String {
        return if (name.startsWith(prefix)) name else (prefix + name)
    }

    /**
     * Reads the display name of a content URI from its first row; null when the query returns
     * nothing or throws.
     */
    private fun queryDisplayName(uri: Uri): String? {
        return try {
            val cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null) ?: return null
            cursor.use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Cache file name stamped to the millisecond, so successive batch items in the same second get
     * distinct names.
     */
    private fun generateOutputName(): String {
        val df = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
        return "audio_trim_${df.format(Date())}.m4a"
    }

    /**
     * Whole seconds as mm:ss, truncating ms. 125000 gives "02:05", and minutes are not wrapped at
     * an hour, so 3725000 gives "62:05".
     */
    private fun formatMillis(ms: Long): String {
        val sec = (ms / 1000).toInt()
        val m = sec / 60
        val s = sec % 60
        return String.format(Locale.getDefault(), "%02d:%02d", m, s)
    }

    /**
     * Exceptions from release are swallowed so cleanup continues; clearing the handler also stops
     * the updater loop.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.release()
        } catch (_: Exception) {
        }
        mediaPlayer = null
        uiHandler.removeCallbacksAndMessages(null)
        binding.playButton.text = "播放"
        if (binding.seekBar.isShown) binding.seekBar.progress = 0
    }

    /**
     * One MediaStore row: its content URI, display name and duration in ms as reported by
     * MediaStore.
     */
    private data class AudioItem(val uri: Uri, val name: String, val durationMs: Long)

    /**
     * Registered as a property initializer, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    private val requestAudioPerms = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allGranted = result.values.all { it }
        /**
         * all on an empty result map is true, so an empty result also opens the picker.
         */
        if (allGranted) {
            showAudioPickerDialogInternal()
        } else {
            android.widget.Toast.makeText(this, "未授予读取权限", android.widget.Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Shows a path, or in batch mode several paths joined by newlines, with a button that copies
     * the text to the clipboard; clipboard errors are swallowed.
     */
    private fun showSavedPathDialog(path: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle("保存路径")
            .setMessage(path)
            .setPositiveButton("复制") { d, _ ->
                try {
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("path", path)
                    cm.setPrimaryClip(clip)
                    android.widget.Toast.makeText(this, "已复制到剪贴板", android.widget.Toast.LENGTH_SHORT)
                        .show()
                } catch (_: Exception) {
                }
                d.dismiss()
            }
            .setNegativeButton("关闭", null)
            .show()
    }

    /**
     * Requests persistable read access to a URI, silently ignoring the SecurityException thrown
     * when the URI does not offer it.
     */
    private fun takePersistableUriPermissionSafely(
        resolver: ContentResolver,
        uri: Uri
    ) {
        try {
            resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
        }
    }

    /**
     * Releases the player and cancels running FFmpegKit sessions. The isDestroyed checks in the
     * batch chain then keep a completing session from starting another.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        FFmpegKit.cancel()
    }
}
