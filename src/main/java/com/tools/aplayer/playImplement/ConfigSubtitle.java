package com.tools.aplayer.playImplement;

import com.veltato.APlayerAndroid;

/** The player's 字幕 settings; the player screen only creates them. */
public class ConfigSubtitle {
    private final APlayerAndroid aPlayer;

    public ConfigSubtitle(APlayerAndroid aPlayer) {
        // Bound to one player; the reference is final.
        this.aPlayer = aPlayer;
    }
}
