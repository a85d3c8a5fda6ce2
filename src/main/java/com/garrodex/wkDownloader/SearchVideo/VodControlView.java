/*
 * Bottom control bar: taps cycle speed and picture scale through fixed tables, and the seek bar
 * maps between its own progress scale and milliseconds in both directions. The player pushes play
 * state, player state and progress through the overridden callbacks. A drag pauses the player's
 * progress updates and fade-out until release. mSpeed and mScale are indexes that only this view
 * advances, so a new view starts at index 0 whatever the player is set to.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutVodControlViewBinding;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** The player's bottom bar: play/pause, position and length, the seek bar, full screen, speed and picture size. */
public class VodControlView extends ControlView {
    /**
     * Taps step from index 0 to 1.25, 1.5, 2 and 0.75, then back to 1.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};
    private static final int[] SCALES = {VideoView.SCREEN_SCALE_DEFAULT, VideoView.SCREEN_SCALE_16_9,
            VideoView.SCREEN_SCALE_4_3, VideoView.SCREEN_SCALE_MATCH_PARENT};
    private final DkplayerLayoutVodControlViewBinding binding;
    private int mSpeed;
    private int mScale;

    public VodControlView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_vod_control_view);
        binding = DkplayerLayoutVodControlViewBinding.bind(getChildAt(0));
        binding.ivPlay.setOnClickListener(v -> mControlWrapper.togglePlay());
        binding.fullscreen.setOnClickListener(v -> mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext())));
        binding.speed.setOnClickListener(v -> mControlWrapper.setSpeed(SPEEDS[mSpeed = (mSpeed + 1) % SPEEDS.length]));
        binding.proportion.setOnClickListener(v -> mControlWrapper.setScreenScaleType(SCALES[mScale = (mScale + 1) % SCALES.length]));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time text: duration 200,000 ms with progress 250 of max
                // 1000 shows the time of 50,000 ms.
                if (fromUser) binding.currTime.setText(PlayerUtils.stringForTime((int) (mControlWrapper.getDuration() * progress / seekBar.getMax())));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping progress updates and fade-out keeps the player from moving the bar or
                // hiding the controls mid-drag.
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // One seek on release, then both are resumed.
                mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax());
                mControlWrapper.startProgress();
                mControlWrapper.startFadeOut();
            }
        });
    }

    public void setSpeedVisibility(boolean visible) {
        binding.speed.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setProportionVisibility(boolean visible) {
        binding.proportion.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // BUFFERED counts as playing for the button.
        binding.ivPlay.setSelected(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED);
        // Both bars go back to 0, so a replay starts from an empty bar.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            binding.seekBar.setProgress(0);
            binding.bottomProgress.setProgress(0);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        binding.fullscreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration > 0) {
            // Position 50,000 of 200,000 ms with max 1000 gives 250. A duration of 0 skips the
            // bars but still sets both times.
            int progress = (int) (position * 1.0 / duration * binding.seekBar.getMax());
            binding.seekBar.setProgress(progress);
            binding.bottomProgress.setProgress(progress);
        }
        binding.totalTime.setText(PlayerUtils.stringForTime(duration));
        binding.currTime.setText(PlayerUtils.stringForTime(position));
    }
}
