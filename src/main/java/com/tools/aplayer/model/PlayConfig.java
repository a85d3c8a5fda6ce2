/*
 * Groups the per-playback setting objects for video, audio, subtitles and recording, all taken in
 * the constructor. It also declares the listener holder that is passed to the player. Only the
 * video settings are read back from it.
 */
package com.tools.aplayer.model;

import com.tools.aplayer.playImplement.ConfigAudio;
import com.tools.aplayer.playImplement.ConfigSubtitle;
import com.tools.aplayer.playImplement.ConfigVideo;
import com.tools.aplayer.playImplement.Record;
import com.veltato.APlayerAndroid;

/** The settings of one playback: picture, sound, subtitles and recording. */
public class PlayConfig {
    private final ConfigVideo configVideo;
    private final ConfigAudio configAudio;
    private final ConfigSubtitle configSubtitle;
    private final Record record;

    /** The listeners the settings pass on to the player. */
    public static class PlayerListener {
        /**
         * A public, mutable field, so callers assign the completion listener directly; it is null
         * until they do.
         */
        public APlayerAndroid.OnPlayCompleteListener playCompleteListener;
    }

    /**
     * Stores the four setting objects as given; no argument is checked for null.
     */
    public PlayConfig(ConfigVideo configVideo, ConfigAudio configAudio, ConfigSubtitle configSubtitle, Record record) {
        this.configVideo = configVideo;
        this.configAudio = configAudio;
        this.configSubtitle = configSubtitle;
        this.record = record;
    }

    /**
     * The only accessor on this class.
     */
    public ConfigVideo getConfigVideo() {
        return configVideo;
    }
}
