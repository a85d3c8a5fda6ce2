package com.garrodex.wkDownloader.audio

import android.os.Bundle
import com.garrodex.wkDownloader.databinding.ActivityAudioDivisionBinding

/**
 * 人声分离: the accompaniment of a stereo song. A voice mixed to the centre is the same on both channels, so the
 * difference of the channels (pan=mono|c0=0.5*c0-0.5*c1) keeps what is not in the centre.
 */
class AudioDivisionActivity : AudioToolActivity<ActivityAudioDivisionBinding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        // Each output sample is half the left channel minus half the right. A mono source, or
        // anything identical on both channels, therefore comes out silent.
        oneFileTool("人声分离", "选择一个立体声音频，去除居中的人声，得到伴奏，保存到 音频 文件夹。") { audio ->
            convert(audio, "伴奏-" + base(audio.name) + ".m4a") { input, output ->
                "-y -i \"$input\" -af \"pan=mono|c0=0.5*c0-0.5*c1\" -c:a aac -b:a 192k \"$output\""
            }
        }
    }
}
