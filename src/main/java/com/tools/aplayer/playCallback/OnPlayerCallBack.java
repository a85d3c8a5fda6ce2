package com.tools.aplayer.playCallback;

/** Told when the player starts playing, pauses, and when its screen closes. */
public interface OnPlayerCallBack {
    void onStart();

    void onPause();

    /**
     * Called when the screen closes, not when the media ends.
     */
    void onFinish();
}
