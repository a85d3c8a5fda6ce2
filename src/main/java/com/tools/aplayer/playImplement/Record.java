package com.tools.aplayer.playImplement;

import com.veltato.APlayerAndroid;

/** The player's 录制 settings; the player screen only creates them. */
public class Record {
    private final APlayerAndroid aPlayer;

    public Record(APlayerAndroid aPlayer) {
        // Bound to one player; the reference is final.
        this.aPlayer = aPlayer;
    }
}
