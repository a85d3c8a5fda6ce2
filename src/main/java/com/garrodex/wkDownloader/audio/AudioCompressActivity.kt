package com.garrodex.wkDownloader.audio

import android.os.Bundle
import com.garrodex.wkDownloader.databinding.ActivityAudioCompressBinding

/** 音频压缩: the chosen audio as mono AAC at 64 kbit/s and 22.05 kHz, a fraction of its size. */
class AudioCompressActivity : AudioToolActivity<ActivityAudioCompressBinding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        // -ac 1 makes the audio mono, -ar 22050 sets the sample rate, and -b:a 64k sets the
        // bitrate; -y lets FFmpeg overwrite the output path.
        oneFileTool("音频压缩", "选择一个音频，压缩为单声道、22.05kHz、64kbps 的 m4a 文件，保存到 音频 文件夹。") { audio ->
            convert(audio, "音频压缩-" + base(audio.name) + ".m4a") { input, output ->
                "-y -i \"$input\" -ac 1 -ar 22050 -c:a aac -b:a 64k \"$output\""
            }
        }
    }
}
