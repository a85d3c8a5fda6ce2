package com.tools.aplayer.playInterface;

import java.util.List;

/**
 * Interface class that defines all audio configuration-related interfaces.
 */

public interface IConfigAudio {
    /**
     * Get all audio channel information.
     * <p>
     * If there is currently no media file, or the media file does not have audio channels,
     * please return `null` directly.
     */
    List<String> getAudioTrack();

    /**
     * Set the current audio channel.
     * <p>
     * The input parameter indicates the audio channel to be set,
     * which is the index or ID of `getAudioTrack`.
     * The specific meaning of the parameter needs to be determined
     * based on the implementation of  `getAudioTrack`.
     */
    boolean setCurrentAudioTrack(int pos);

    /**
     * Current audio channel.
     * <p>
     * Get the current playing audio channel order.
     */
    int getCurrentAudioTrackPos();
}
