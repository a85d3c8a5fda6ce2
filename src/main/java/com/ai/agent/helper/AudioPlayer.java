/*
 * Plays a queue of audio URLs one after another, each paired with a text that is passed to the
 * listener. addAudioUrl hands each URL to a shared single-thread executor that prepares a player
 * and appends it to mediaPlayers, and the first ready player is started on the main thread. Each
 * player's completion callback advances currentAudioIndex and starts the next player, or marks the
 * queue idle when none is left. stopPlayback releases every player and bumps generation, so
 * prepares and starts still pending are dropped; reset must be called before new URLs are accepted
 * again.
 */
package com.ai.agent.helper;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ai.agent.utils.Timber;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer {

    /**
     * Ordered by when each prepare finishes. The copy-on-write list lets completion callbacks read
     * it while the preparer thread appends.
     */
    private final CopyOnWriteArrayList<MyMediaPlayer> mediaPlayers = new CopyOnWriteArrayList<>();
    /**
     * Index of the player now playing or next to play. Only the completion callback advances it;
     * stopPlayback and reset set it back to 0.
     */
    private int currentAudioIndex = 0;
    private PlaybackCompletionListener completionListener;
    private boolean isAnyAudioPlaying = false;
    /**
     * Set by stopPlayback and cleared only by reset. While set, addAudioUrl refuses URLs and
     * startMediaPlayer skips starting.
     */
    private boolean isReleased = false;
    /**
     * Incremented by each stopPlayback. For example, a URL is added at 0, stop makes it 1, and the
     * prepare then finishes: 0 != 1, so that player is released and not queued.
     */
    private int generation = 0;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so all AudioPlayer instances share it and prepare only one source at a time.
     */
    private static final ExecutorService preparer = Executors.newSingleThreadExecutor();

    public AudioPlayer(PlaybackCompletionListener listener) {
        this.completionListener = listener;
    }

    public synchronized void addAudioUrl(String url, String text) {
        if (isReleased) {
            Log.d("AudioPlayer", "拒绝添加音频：播放器已释放");
            return;
        }

        // Preparing blocks while the source is fetched, so it runs off the calling thread, one source
        // after another, so players join the list in the order their URLs were added.
        final int gen = generation;
        preparer.execute(() -> {
            MyMediaPlayer mediaPlayer = createMediaPlayer(url, text);
            // A null player means prepare threw IOException. The error is reported on the preparer
            // thread, and nothing is added to the list.
            if (mediaPlayer == null) {
                completionListener.onPlaybackError("Error preparing MediaPlayer");
                return;
            }

            synchronized (AudioPlayer.this) {
                if (gen != generation) {
                    mediaPlayer.release();
                    return;
                }
                mediaPlayers.add(mediaPlayer);
                // Only the first ready player is started from here; later ones wait for the completion
                // chain. The flag is set before posting, so a player ready just after is not posted too.
                if (!isAnyAudioPlaying) {
                    isAnyAudioPlaying = true;
                    // Checked again when the post runs, since a stop may come between posting and
                    // running.
                    mainHandler.post(() -> {
                        if (gen == generation) {
                            startMediaPlayer(mediaPlayer);
                        }
                    });
                }
            }
        });
    }

    /**
     * Prepares synchronously, so it blocks the calling thread until the source is ready. The
     * listeners are attached only once prepare has succeeded.
     */
    private MyMediaPlayer createMediaPlayer(String url, String text) {
        MyMediaPlayer mediaPlayer = new MyMediaPlayer();
        try {
            mediaPlayer.setUrl(url);
            mediaPlayer.setText(text);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d("onPlaybackError error for: %s", url);
                    if (completionListener != null) {
                        completionListener.onPlaybackError("Playback error for: " + url);
                    }
                    // Returning false lets MediaPlayer also fire the completion listener for this
                    // player, so the queue moves on past it.
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (completionListener != null) {
                    completionListener.onPlaybackEnd(mediaPlayer.getText());
                }
                // Example: two players are queued and index 0 ends, so 1 < 2 and the second
                // starts. When it ends, 2 is not < 2, so the queue goes idle. A third URL added
                // later lands at index 2, which matches the index, so the chain stays aligned.
                currentAudioIndex++;
                if (currentAudioIndex < mediaPlayers.size()) {
                    startMediaPlayer(mediaPlayers.get(currentAudioIndex));
                } else {
                    // nothing is playing now, so audio added later starts at once
                    isAnyAudioPlaying = false;
                    Log.d("onPlaybackComplete", "");
                    if (completionListener != null) {
                        completionListener.onPlaybackComplete();
                    }
                }
            });
            return mediaPlayer;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears the flags but leaves the list and generation untouched. It is needed after
     * stopPlayback before addAudioUrl accepts URLs again.
     */
    public void reset() {
        currentAudioIndex = 0;
        isAnyAudioPlaying = false;
        isReleased = false;
    }

    private void startMediaPlayer(MyMediaPlayer mediaPlayer) {
        if(!isReleased) {
            Timber.d("开始播放 text -> %s url -> %s" , mediaPlayer.text, mediaPlayer.url);
            mediaPlayer.start();
            if (completionListener != null) {
                completionListener.onPlaybackStart(mediaPlayer.text);
            }
            isAnyAudioPlaying = true;
        } else {
            Timber.d("已释放不播放 text -> %s url -> %s" , mediaPlayer.text, mediaPlayer.url);
        }
    }

    /**
     * Starts or resumes the player at the current index, which is how playback continues after
     * pausePlayback.
     */
    public synchronized void play() {
        if (!mediaPlayers.isEmpty() && currentAudioIndex < mediaPlayers.size()) {
            startMediaPlayer(mediaPlayers.get(currentAudioIndex));
        }
    }

    /**
     * Players are released and removed, so any later start must come from a new addAudioUrl after
     * reset.
     */
    public synchronized void stopPlayback() {
        isReleased = true;
        generation++;
        for (MyMediaPlayer player : mediaPlayers) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
        }
        mediaPlayers.clear();
        currentAudioIndex = 0;
        isAnyAudioPlaying = false;
    }

    /**
     * Does nothing unless the queue is active and the current player is actually playing.
     */
    public synchronized void pausePlayback() {
        if (isAnyAudioPlaying && currentAudioIndex < mediaPlayers.size()) {
            MyMediaPlayer currentPlayer = mediaPlayers.get(currentAudioIndex);
            if (currentPlayer.isPlaying()) {
                currentPlayer.pause();
                Timber.d("暂停播放音频");
            }
        }
    }

    public synchronized void release() {
        stopPlayback();
    }

    /**
     * Returns false once the index has run past the last queued player.
     */
    public synchronized boolean isPlaying() {
        return currentAudioIndex < mediaPlayers.size() && mediaPlayers.get(currentAudioIndex).isPlaying();
    }

    /**
     * Carries the URL and text with each player for logging and listener callbacks.
     */
    public static class MyMediaPlayer extends MediaPlayer {
        private String url;
        private String text;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * onPlaybackStart and onPlaybackEnd fire once per player. onPlaybackComplete fires when the
     * queue runs out. onPlaybackError fires on prepare failures and on playback errors.
     */
    public interface PlaybackCompletionListener {
        void onPlaybackStart(String text);
        void onPlaybackEnd(String text);
        void onPlaybackComplete();
        void onPlaybackError(String message);
    }
}
