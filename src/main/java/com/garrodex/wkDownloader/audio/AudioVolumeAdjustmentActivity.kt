/*
 * The kept part is held as start and end, fractions 0..1 of the duration; the touch listener moves
 * them and showRange draws them as handle offsets and times. clip turns them into seconds for -ss
 * and -t and builds the -af chain from the bars. The playback bar is driven by overriding
 * onPlayback.
 */
package com.garrodex.wkDownloader.audio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.widget.SeekBar
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAudioVolumeAdjustmentBinding
import java.util.Locale
import kotlin.math.abs

/**
 * 音频剪辑: the part of the chosen audio between the two handles, with fade in and out, speed and volume, saved as
 * m4a. Handles are dragged on the waveform card; the playback card plays the chosen audio.
 */
class AudioVolumeAdjustmentActivity : AudioToolActivity<ActivityAudioVolumeAdjustmentBinding>() {
    private var audio: Audio? = null
    private var start = 0f
    private var end = 1f
    /**
     * Which handle the current drag moves; it is chosen on ACTION_DOWN.
     */
    private var movingStart = true

    @SuppressLint("ClickableViewAccessibility")
    override fun initActivity(savedInstanceState: Bundle?) {
        initToolbar("音频剪辑")
        binding.selectButton.setOnClickListener {
            chooseAudio(false) {
                audio = it[0]
                releasePlayer()
                start = 0f
                end = 1f
                binding.audioPath.text = it[0].name
                binding.totalTime.text = time(it[0].durationMs)
                binding.waveformText.text = "拖动两端的滑块选择片段"
                showRange()
            }
        }
        binding.waveformContainer.setOnTouchListener { view, event ->
            if (audio != null && view.width > 0) {
                val x = (event.x / view.width).coerceIn(0f, 1f)
                // The nearer handle takes the drag, and a tie goes to start: with start 0.2 and
                // end 0.8, a touch at 0.6 moves end. The clamps keep the handles from crossing.
                if (event.action == MotionEvent.ACTION_DOWN) movingStart = abs(x - start) <= abs(x - end)
                if (movingStart) start = x.coerceAtMost(end) else end = x.coerceAtLeast(start)
                showRange()
            }
            true
        }
        follow(binding.fadeInSeekBar, 10) { binding.fadeInValue.text = "${it}秒" }
        follow(binding.fadeOutSeekBar, 10) { binding.fadeOutValue.text = "${it}秒" }
        // Progress 0..15 maps to 0.5x..2.0x in steps of 0.1; the initial 5 gives 1.0x.
        follow(binding.speedSeekBar, 15, 5) { binding.speedValue.text = String.format(Locale.US, "%.1fx", speed()) }
        follow(binding.volumeSeekBar, 200, 100) { binding.volumeValue.text = "$it%" }
        binding.playButton.setOnClickListener {
            audio?.let { binding.playButton.setImageResource(if (togglePlay(it.uri)) R.drawable.ic_pause else R.drawable.ic_play) }
        }
        // The playback bar counts milliseconds, so 5000 is five seconds; seekTo clamps past either
        // end.
        binding.rewindButton.setOnClickListener { seekTo(binding.playbackSeekBar.progress - 5000) }
        binding.forwardButton.setOnClickListener { seekTo(binding.playbackSeekBar.progress + 5000) }
        binding.playbackSeekBar.setOnSeekBarChangeListener(listener { progress, fromUser -> if (fromUser) seekTo(progress) })
        binding.convertButton.setOnClickListener { clip() }
    }

    private fun speed() = 0.5f + binding.speedSeekBar.progress / 10f

    private fun follow(bar: SeekBar, max: Int, initial: Int = 0, show: (Int) -> Unit) {
        // The listener is attached after the initial progress is set, so show is called once by
        // hand to label the starting value.
        bar.max = max
        bar.progress = initial
        bar.setOnSeekBarChangeListener(listener { progress, _ -> show(progress) })
        show(initial)
    }

    private fun listener(changed: (Int, Boolean) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = changed(progress, fromUser)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    private fun showRange() {
        val length = audio?.durationMs ?: 0
        // Handle travel leaves out the handle's own width, so end = 1 stays inside: a 1000 px
        // container with a 40 px handle gives 960 px. Before layout the width is 0, so both
        // handles sit at 0.
        val room = (binding.waveformContainer.width - binding.startHandle.width).toFloat()
        binding.startHandle.translationX = start * room
        binding.endHandle.translationX = end * room
        binding.startTime.text = time((start * length).toLong())
        binding.endTime.text = time((end * length).toLong())
        binding.duration.text = "时长：" + time(((end - start) * length).toLong())
    }

    override fun onPlayback(position: Int, duration: Int) {
        binding.playbackSeekBar.max = duration
        binding.playbackSeekBar.progress = position
        binding.currentTime.text = time(position.toLong())
    }

    private fun clip() {
        val audio = audio ?: return toast("请先选择音频")
        // In seconds: 200000 ms with start 0.25 and end 0.75 gives from 50 and length 100.
        val from = start * audio.durationMs / 1000f
        val length = (end - start) * audio.durationMs / 1000f
        if (length <= 0f) return toast("请选择要保留的片段")
        val fadeIn = binding.fadeInSeekBar.progress
        // The fade-out cannot be longer than the clip, and its start counts from the clip's own
        // zero: length 100 with a 10 s fade gives st=90.
        val fadeOut = binding.fadeOutSeekBar.progress.toFloat().coerceAtMost(length)
        // Volume and the fades come before atempo in the chain, so the fade times are in source
        // seconds, before any speed change.
        val filters = listOfNotNull(
            if (binding.volumeSeekBar.progress != 100) "volume=" + binding.volumeSeekBar.progress / 100f else null,
            if (fadeIn > 0) "afade=t=in:st=0:d=$fadeIn" else null,
            if (fadeOut > 0) "afade=t=out:st=${length - fadeOut}:d=$fadeOut" else null,
            if (speed() != 1f) "atempo=" + speed() else null)
        process(listOf(audio), "音频剪辑-" + base(audio.name) + ".m4a", { inputs, output ->
            "-y -ss $from -t $length -i \"${inputs[0]}\"" + (if (filters.isEmpty()) "" else " -af \"${filters.joinToString(",")}\"") +
                    " -c:a aac -b:a 128k \"$output\""
        })
    }
}
