// Stand-in for the APlayer native player (com.veltato.APlayerAndroid, native library aplayer_android): only the
// members the app calls, played by the platform's MediaPlayer. States as the app reads them: 0 ready, 1 opening,
// 3 paused, 4 playing, 6 closing. Completion codes: "0x0" played to the end, "0x80000001" could not be opened.
package com.veltato;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class APlayerAndroid {
    /** Config id of the play speed (a float as text). */
    public static final int CONFIG_PLAY_SPEED = 1;
    /** Config id of the picture's aspect ratio ("" native, "fill", or "w;h"). */
    public static final int CONFIG_ASPECT_RATIO = 2;

    public interface OnOpenCompleteListener {
        void onOpenComplete(boolean success);
    }

    public interface OnPlayCompleteListener {
        void onPlayComplete(String errorCode);
    }

    public interface OnBufferListener {
        void onBuffer(int progress);
    }

    public interface OnPlayStateChangeListener {
        void onPlayStateChange(int state, int preState);
    }

    public static class OnOpenProgressListener {
        public void onOpenProgress(int progress) {
        }
    }

    private final MediaPlayer player = new MediaPlayer();
    private final Map<Integer, String> configs = new HashMap<>();
    private int state;
    private OnOpenCompleteListener openCompleteListener;
    private OnOpenProgressListener openProgressListener;
    private OnPlayCompleteListener playCompleteListener;
    private OnBufferListener bufferListener;
    private OnPlayStateChangeListener playStateChangeListener;

    public APlayerAndroid() {
        player.setOnPreparedListener(mp -> {
            if (openProgressListener != null) openProgressListener.onOpenProgress(100);
            applySpeed();
            setState(3);
            if (openCompleteListener != null) openCompleteListener.onOpenComplete(true);
        });
        player.setOnCompletionListener(mp -> {
            setState(0);
            if (playCompleteListener != null) playCompleteListener.onPlayComplete("0x0");
        });
        player.setOnErrorListener((mp, what, extra) -> {
            failOpen();
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferListener != null) bufferListener.onBuffer(percent);
        });
    }

    public void setView(SurfaceView view) {
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
    }

    public int open(String url) {
        setState(1);
        if (openProgressListener != null) openProgressListener.onOpenProgress(0);
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            failOpen();
        }
        return 0;
    }

    public int play() {
        if (state == 3) {
            player.start();
            setState(4);
        }
        return 0;
    }

    public int pause() {
        if (state == 4) {
            player.pause();
            setState(3);
        }
        return 0;
    }

    public int close() {
        if (state != 0) {
            setState(6);
            player.reset();
            setState(0);
        }
        return 0;
    }

    public void destroy() {
        player.release();
    }

    public int getState() {
        return state;
    }

    /** Milliseconds played; 0 while nothing is open. */
    public int getPosition() {
        return isOpen() ? player.getCurrentPosition() : 0;
    }

    /** Milliseconds; 0 while nothing is open. */
    public int getDuration() {
        return isOpen() ? player.getDuration() : 0;
    }

    public int setPosition(int msec) {
        if (isOpen()) player.seekTo(msec);
        return 0;
    }

    public String getConfig(int id) {
        String value = configs.get(id);
        return value == null ? "" : value;
    }

    public int setConfig(int id, String value) {
        configs.put(id, value);
        if (id == CONFIG_PLAY_SPEED && isOpen()) applySpeed();
        return 0;
    }

    public void setOnOpenCompleteListener(OnOpenCompleteListener listener) {
        openCompleteListener = listener;
    }

    public void setOnOpenProgressListener(OnOpenProgressListener listener) {
        openProgressListener = listener;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        playCompleteListener = listener;
    }

    public void setOnBufferListener(OnBufferListener listener) {
        bufferListener = listener;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        playStateChangeListener = listener;
    }

    private boolean isOpen() {
        return state >= 2 && state <= 5;
    }

    private void applySpeed() {
        String speed = configs.get(CONFIG_PLAY_SPEED);
        if (speed == null) return;
        boolean playing = state == 4;
        player.setPlaybackParams(new PlaybackParams().setSpeed(Float.parseFloat(speed)));
        if (!playing && player.isPlaying()) player.pause(); // setting a speed starts a paused player
    }

    private void failOpen() {
        boolean opening = state == 1;
        setState(0);
        if (opening && openCompleteListener != null) openCompleteListener.onOpenComplete(false);
        if (playCompleteListener != null) playCompleteListener.onPlayComplete("0x80000001");
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (old != newState && playStateChangeListener != null) playStateChangeListener.onPlayStateChange(newState, old);
    }
}
