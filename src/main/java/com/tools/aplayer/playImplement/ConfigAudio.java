package com.tools.aplayer.playImplement;

import com.veltato.APlayerAndroid;

/** The player's 音轨 settings; the player screen only creates them. */
public class ConfigAudio {
    private final APlayerAndroid aPlayer;

    /**
     * Bound to one player; the reference is final.
     */
    public ConfigAudio(APlayerAndroid aPlayer) {
        this.aPlayer = aPlayer;
    }
}
