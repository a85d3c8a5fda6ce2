/*
 * Converts one chosen audio to the format picked from a dialog; the picked index selects both the
 * extension and the codec options spliced after -c:a.
 */
package com.garrodex.wkDownloader.audio

import android.os.Bundle
import com.garrodex.wkDownloader.databinding.ActivityAudioFormatTransitionV2Binding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** 音频格式转换: the chosen audio in the format chosen from the list, encoded by its codec. */
class AudioFormatTransitionV2Activity : AudioToolActivity<ActivityAudioFormatTransitionV2Binding>() {
    private val formats = arrayOf("mp3", "m4a", "flac", "wav", "aiff")
    /**
     * Parallel to formats: index 1 gives m4a with "aac -b:a 192k". An entry may carry extra
     * encoder options after the codec name.
     */
    private val codecs = arrayOf("libmp3lame -b:a 192k", "aac -b:a 192k", "flac", "pcm_s16le", "pcm_s16be")

    override fun initActivity(savedInstanceState: Bundle?) {
        oneFileTool("音频格式转换", "选择一个音频，再选择目标格式（MP3、M4A、FLAC、WAV、AIFF），转换后保存到 音频 文件夹。") { audio ->
            MaterialAlertDialogBuilder(this).setTitle("目标格式")
                .setItems(formats.map { it.uppercase() }.toTypedArray()) { _, which ->
                    convert(audio, base(audio.name) + "." + formats[which]) { input, output ->
                        "-y -i \"$input\" -c:a ${codecs[which]} \"$output\""
                    }
                }
                .show()
        }
    }
}
