/*
 * Gives the player three middle buttons that act through the control wrapper, with seeks clamped
 * to the video's length.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutSecondsViewBinding;

/** Middle buttons: back 10 seconds, play/pause, forward 10 seconds. */
public class SecondsView extends ControlView {
    private final DkplayerLayoutSecondsViewBinding binding;

    public SecondsView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_seconds_view);
        binding = DkplayerLayoutSecondsViewBinding.bind(getChildAt(0));
        binding.quickRetreat.setOnClickListener(v -> seekBy(-10000));
        binding.fastForward.setOnClickListener(v -> seekBy(10000));
        binding.play.setOnClickListener(v -> mControlWrapper.togglePlay());
    }

    private void seekBy(long millis) {
        // Clamped to 0..duration: at 5,000 ms, back 10 s seeks to 0, and at 95,000 of 100,000 ms,
        // forward seeks to 100,000. With a duration of 0, both go to 0.
        long to = Math.max(0, Math.min(mControlWrapper.getDuration(), mControlWrapper.getCurrentPosition() + millis));
        mControlWrapper.seekTo(to);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The play button's selected state mirrors isPlaying after every change.
        binding.play.setSelected(mControlWrapper != null && mControlWrapper.isPlaying());
    }
}
