/*
 * Applies picture settings to an APlayerAndroid instance through its string-valued setConfig. Each
 * setter turns its arguments into a config value and reports success when setConfig returns 0.
 */
package com.tools.aplayer.playImplement;

import android.view.View;

import com.tools.aplayer.model.PlayConfig;
import com.tools.aplayer.playInterface.IConfigVideo;
import com.veltato.APlayerAndroid;

/** The picture settings, handed to the player as its config values. */
public class ConfigVideo implements IConfigVideo {
    private final APlayerAndroid aPlayer;

    /**
     * Only the player is kept; calls made later go to it.
     */
    public ConfigVideo(APlayerAndroid aPlayer, String url, PlayConfig.PlayerListener listener, View surfaceView) {
        this.aPlayer = aPlayer;
    }

    @Override
    public boolean setPlaySpeed(float speed) {
        // The speed is sent as its decimal string, so 1.5f becomes "1.5"; any non-zero result from
        // setConfig gives false.
        return aPlayer.setConfig(APlayerAndroid.CONFIG_PLAY_SPEED, String.valueOf(speed)) == 0;
    }

    @Override
    public boolean setAspectRatioType(AspectRatioType type, String ratio) {
        // RatioCustom passes the caller's ratio string through, RationFullScreen sends "fill", and
        // RatioNative sends an empty string.
        String value = type == AspectRatioType.RatioCustom ? ratio : type == AspectRatioType.RationFullScreen ? "fill" : "";
        return aPlayer.setConfig(APlayerAndroid.CONFIG_ASPECT_RATIO, value) == 0;
    }
}
