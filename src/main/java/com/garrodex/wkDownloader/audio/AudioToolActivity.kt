/*
 * Subclasses call chooseAudio to get Audio items, then process (or convert for one input) to run
 * FFmpeg. The result is copied from the cache into the 音频 folder and handed to the caller's done
 * callback. Playback uses one MediaPlayer at a time, recreated when the uri changes, with a
 * main-thread ticker reporting through the overridable onPlayback. Views are found by shared ids,
 * so a subclass layout must define the ones its chosen methods read.
 */
package com.garrodex.wkDownloader.audio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.garrodex.wkDownloader.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.utils.FileUtil
import java.io.File
import java.util.Locale

/**
 * What the audio tools share: choosing audio from the media store, copying it where FFmpeg reads it, running the
 * FFmpeg command with its progress on the progress card, saving the output in the 音频 folder and playing audio.
 * The one-file tools (音频压缩, 人声分离, 音频格式转换) run on their common layout through [oneFileTool].
 */
abstract class AudioToolActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * A media store item: its content uri, its display name, and its duration in milliseconds from
     * the DURATION column.
     */
    class Audio(val uri: Uri, val name: String, val durationMs: Long)

    /**
     * These hold the arguments of the latest chooseAudio call, because the permission result
     * arrives in a callback that is registered only once.
     */
    private var multiple = false
    private var onChosen: (List<Audio>) -> Unit = {}
    /**
     * Registered as a property initializer, that is while the activity is constructed, because
     * result launchers must be registered before the activity starts. A granted permission opens
     * the chooser.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showChooser() else toast("未授予读取权限")
    }
    /**
     * The player and the uri it was made for; togglePlay compares playing with the requested uri
     * to decide whether to reuse it.
     */
    private var player: MediaPlayer? = null
    private var playing: Uri? = null
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Finds a view by id in whatever layout the subclass binds, so the base class needs no
     * knowledge of VB.
     */
    protected fun <V : View> view(id: Int): V = binding.root.findViewById(id)

    protected fun initToolbar(title: String) {
        val toolbar = view<MaterialToolbar>(R.id.toolbar)
        ImmersionBar.with(this).transparentBar().titleBar(toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        toolbar.title = title
        toolbar.setNavigationOnClickListener { onBackPressed() }
        com.ralverel.simple.utils.Utils.setBottomViewPadding(view(R.id.linear), 10)
    }

    /** Asks for the audio permission, then lists the media store's audio to choose one (or several) from. */
    protected fun chooseAudio(multiple: Boolean, onChosen: (List<Audio>) -> Unit) {
        this.multiple = multiple
        this.onChosen = onChosen
        // From Android 13 on, READ_MEDIA_AUDIO is requested; it replaces READ_EXTERNAL_STORAGE for
        // audio there.
        permission.launch(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) android.Manifest.permission.READ_MEDIA_AUDIO
                          else android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun showChooser() {
        val list = mutableListOf<Audio>()
        val media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Rows come newest first and stop at 500 to keep the dialog bounded. A row with no display
        // name shows as 音频- plus its id.
        contentResolver.query(media, arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION),
            null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext() && list.size < 500) {
                list.add(Audio(Uri.withAppendedPath(media, c.getLong(0).toString()), c.getString(1) ?: "音频-" + c.getLong(0), c.getLong(2)))
            }
        }
        if (list.isEmpty()) return toast("未找到音频文件")
        val names = list.map { it.name }.toTypedArray()
        val builder = MaterialAlertDialogBuilder(this).setTitle(if (multiple) "选择音频（可多选）" else "选择音频")
        if (multiple) {
            val checked = BooleanArray(list.size)
            // checked follows each toggle. OK passes the ticked items in list order, which may be
            // an empty list.
            builder.setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton("确定") { _, _ -> onChosen(list.filterIndexed { i, _ -> checked[i] }) }
                .setNegativeButton("取消", null)
        } else {
            // A single choice passes a one-element list, so callers can read index 0.
            builder.setItems(names) { _, which -> onChosen(listOf(list[which])) }
        }
        builder.show()
    }

    /**
     * Copies the inputs into the cache and runs the command made from their paths and the output's; the output is
     * saved in the 音频 folder as name (a time added before its extension), its path shown and handed to done.
     */
    protected fun process(inputs: List<Audio>, name: String, command: (List<String>, String) -> String, done: (String) -> Unit = {}) {
        // map is inline, so this return leaves process itself: one unreadable input shows a toast
        // and no command runs.
        val files = inputs.map { copyToCache(it) ?: return toast("无法读取：" + it.name) }
        // The output goes to the cache first, with the extension of name: for name 音频压缩-song.m4a
        // it is audio_<millis>.m4a. The commands give no -f, so this extension picks FFmpeg's
        // output format.
        val out = File(cacheDir, "audio_" + System.currentTimeMillis() + "." + name.substringAfterLast('.'))
        // The summed input durations count as 100%; when the sum is 0, no percentage is shown.
        val total = inputs.sumOf { it.durationMs }
        val progressText = view<TextView>(R.id.progressText)
        val progressBar = view<LinearProgressIndicator>(R.id.progressBar)
        view<View>(R.id.progressCard).visibility = View.VISIBLE
        progressText.text = "正在处理..."
        // FFmpegKitConfig holds one global statistics callback, so each call replaces the previous
        // one. statistics.time is in ms: 30000 of a 120000 total gives 25, clamped to 0..100.
        FFmpegKitConfig.enableStatisticsCallback { statistics ->
            if (total > 0) runOnUiThread {
                val percent = (statistics.time * 100 / total).toInt().coerceIn(0, 100)
                progressText.text = "正在处理... $percent%"
                progressBar.setProgressCompat(percent, true)
            }
        }
        // The completion callback runs on FFmpegKit's thread, so views are touched only through
        // runOnUiThread.
        FFmpegKit.executeAsync(command(files.map { it.absolutePath }, out.absolutePath)) { session ->
            runOnUiThread {
                view<View>(R.id.progressCard).visibility = View.GONE
                if (ReturnCode.isSuccess(session.returnCode)) {
                    val dir = File(FileUtil.getExternalStorageDir() + "/资源大师/音频/")
                    dir.mkdirs()
                    // 音频压缩-song.m4a is saved as 音频压缩-song-<millis>.m4a, so repeated runs get
                    // distinct names.
                    val saved = File(dir, name.substringBeforeLast('.') + "-" + System.currentTimeMillis() + "." + name.substringAfterLast('.'))
                    out.copyTo(saved, true)
                    out.delete()
                    // Adds the saved file to the media store, so later chooseAudio lists can show
                    // it.
                    MediaScannerConnection.scanFile(this, arrayOf(saved.path), null, null)
                    toast("处理成功")
                    showSavedPath(saved.path)
                    done(saved.path)
                } else {
                    toast(if (ReturnCode.isCancel(session.returnCode)) "已取消" else "处理失败")
                }
            }
        }
    }

    private fun copyToCache(audio: Audio): File? = try {
        // Keeps the picked name's extension, or m4a when the name has none. A null stream or any
        // copy error makes this return null.
        val file = File(cacheDir, "picked_" + System.nanoTime() + "." + audio.name.substringAfterLast('.', "m4a"))
        contentResolver.openInputStream(audio.uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    } catch (e: Exception) {
        null
    }

    private fun showSavedPath(path: String) {
        MaterialAlertDialogBuilder(this).setTitle("保存路径").setMessage(path)
            .setPositiveButton("复制") { _, _ ->
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("path", path))
                toast("已复制到剪贴板")
            }
            .setNegativeButton("关闭", null)
            .show()
    }

    /** Plays the audio, or pauses it when it is playing; true while it plays. */
    protected fun togglePlay(uri: Uri): Boolean {
        // A different uri drops the old player. The same uri reuses it, so a second tap pauses.
        if (playing != uri) releasePlayer()
        val mp = player ?: try {
            // prepare() blocks the calling main thread. Any failure, including an unreadable uri,
            // shows 无法播放 and returns false.
            MediaPlayer().apply { setDataSource(this@AudioToolActivity, uri); prepare() }
        } catch (e: Exception) {
            toast("无法播放")
            return false
        }
        player = mp
        playing = uri
        if (mp.isPlaying) mp.pause() else mp.start()
        // Clears any earlier ticker so only one loop runs. The new one reports the position now
        // and every 300 ms while playing, and stops itself after a pause.
        uiHandler.removeCallbacksAndMessages(null)
        uiHandler.post(object : Runnable {
            override fun run() {
                onPlayback(mp.currentPosition, mp.duration)
                if (mp.isPlaying) uiHandler.postDelayed(this, 300)
            }
        })
        return mp.isPlaying
    }

    protected fun seekTo(ms: Int) {
        // Clamps to 0..duration and reports the new position at once, even while paused; with no
        // player nothing happens.
        player?.let { it.seekTo(ms.coerceIn(0, it.duration)); onPlayback(it.currentPosition, it.duration) }
    }

    protected fun releasePlayer() {
        // The ticker is stopped before release, so it does not read a released player.
        uiHandler.removeCallbacksAndMessages(null)
        try {
            player?.release()
        } catch (_: Exception) {
        }
        player = null
        playing = null
    }

    /** The one-file tool's screen: 选择音频 (button1), its action (button2) on the chosen audio, playing it and the output. */
    protected fun oneFileTool(title: String, help: String, action: (Audio) -> Unit) {
        initToolbar(title)
        view<TextView>(R.id.helpContent).text = help
        // The chosen audio lives in this local, which both click listeners share; pressing button2
        // before any choice only shows a toast.
        var audio: Audio? = null
        view<View>(R.id.button1).setOnClickListener {
            chooseAudio(false) { chosen ->
                audio = chosen[0]
                showAudio(chosen[0].uri, chosen[0].name, chosen[0].durationMs)
            }
        }
        view<View>(R.id.button2).setOnClickListener { audio?.let(action) ?: toast("请先选择音频") }
    }

    /** Shows the audio (the chosen one, or the output) on the card, where it can be played. */
    private fun showAudio(uri: Uri, name: String, durationMs: Long) {
        // Releases any player first, so the previous audio stops when new audio is shown.
        releasePlayer()
        view<View>(R.id.card).visibility = View.VISIBLE
        view<TextView>(R.id.path).text = name
        view<TextView>(R.id.durationText).text = "时长：" + time(durationMs)
        val playButton = view<TextView>(R.id.playButton)
        playButton.text = "播放"
        playButton.setOnClickListener { playButton.text = if (togglePlay(uri)) "暂停" else "播放" }
        view<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The bar runs 0..100: progress 25 on a 120000 ms player seeks to 30000 ms.
                if (fromUser) seekTo((player?.duration ?: 0) * progress / 100)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Runs the one-file tool's command (input path, output path) on the audio, then shows the output on the card. */
    protected fun convert(audio: Audio, name: String, command: (String, String) -> String) =
        process(listOf(audio), name, { inputs, output -> command(inputs[0], output) }) { showAudio(Uri.fromFile(File(it)), it, audio.durationMs) }

    /** Where the playing audio is (ms of its length). */
    protected open fun onPlayback(position: Int, duration: Int) {
        // Maps the position onto the 0..100 bar: 30000 of 120000 ms gives 25. It is skipped when
        // duration is 0, and a layout without seekBar is passed over.
        if (duration > 0) binding.root.findViewById<SeekBar>(R.id.seekBar)?.progress = position * 100 / duration
    }

    protected fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * Stops playback and its ticker, and cancels every running FFmpegKit session.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        FFmpegKit.cancel()
    }

    /**
     * Static, so the adapter and other callers can use these helpers without an instance.
     */
    companion object {
        /** 125000 ms is "02:05". */
        fun time(ms: Long): String = String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60)

        /** The name without its extension. */
        fun base(name: String) = name.substringBeforeLast('.')
    }
}
