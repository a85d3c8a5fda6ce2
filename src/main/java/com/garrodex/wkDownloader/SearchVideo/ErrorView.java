/*
 * Builds the overlay for playback errors on top of ControlView, visible only in the error state;
 * its button asks the attached control wrapper to play again.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutErrorViewBinding;

import xyz.doikki.videoplayer.player.VideoView;

/** When the video cannot be played: the message and a retry button. */
public class ErrorView extends ControlView {

    public ErrorView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_error_view, VideoView.STATE_ERROR);
        DkplayerLayoutErrorViewBinding binding = DkplayerLayoutErrorViewBinding.bind(getChildAt(0));
        // Passes false to replay, where the completion screen passes true.
        binding.statusBtn.setOnClickListener(v -> mControlWrapper.replay(false));
    }
}
