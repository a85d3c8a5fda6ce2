package com.tools.aplayer.playInterface;

import java.util.List;

/**
 * Interface class that defines the behavioral interface
 * of subtitle control options.
 */

public interface IConfigSubtitle {
    /**
     * Get all subtitle information.
     * <p>
     * If there is currently no media file, or the media file does not have subtitles,
     * please return `null` directly.
     * <p>
     * Subtitle types supported externally can be obtained using [getExternalSupportType].
     */
    List<String> getSubtitleList();

    /**
     * Set the current subtitle.
     * <p>
     * The input parameter indicates the subtitle to be set,
     * which is the index or ID of `getSubtitleList`.
     * The specific meaning of the parameter needs to be
     * determined based on the implementation of `getSubtitleList`.
     */
    boolean setCurrentSubtitle(int pos);

    /**
     * Current subtitle to show.
     * <p>
     * Get the order of the current subtitle shown in the player.
     */
    int getCurrentSubtitlePos();

    /**
     * Whether to hide or display the subtitles.
     */
    boolean show(boolean isShow);

    /**
     * The current subtitle is displayed on the screen.
     */
    boolean isShow();

    /**
     * External subtitle support type.
     * <p>
     * The export subtitle information can support multiple subtitle types.
     * The [getExternalSupportType] interface needs to return that the good subtitle type
     * can be separated using commas.
     * <p>
     * For example, ".srt,.mpg,.smi..."
     */
    String getExternalSupportType();

    /**
     * Load external subtitles.
     * <p>
     * Before loading external subtitles, video data must be loaded.
     * <p>
     * parameter:
     * pSubFile: External subtitles path.
     * <p>
     * output:
     * The return value is true if the external subtitle
     * loading is successful, otherwise it is false.
     */
    boolean setExternalSubtitlePath(String pSubFile);

    /**
     * Loaded External subtitles path.
     */
    String getExternalSubtitlePath();

    /**
     * Whether the setting of external subtitles is needed.
     * <p>
     * The return value must be given clearly. Please return `true`
     * if external subtitles are supported,otherwise please return `false`.
     */
    boolean isUsable();
}
