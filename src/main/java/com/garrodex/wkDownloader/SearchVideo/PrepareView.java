/*
 * Covers the player until playback starts and hides itself in every other play state, choosing
 * which of its parts shows on each change. Both of its buttons call start on the control wrapper,
 * so starting after a network warning takes the same path as the first start.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutPrepareViewBinding;

import xyz.doikki.videoplayer.player.VideoView;

/** Before playing: the cover (R.id.thumb) with a start button, then a spinner while the video loads. */
public class PrepareView extends ControlView {
    private final DkplayerLayoutPrepareViewBinding binding;

    public PrepareView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_prepare_view, VideoView.STATE_IDLE);
        binding = DkplayerLayoutPrepareViewBinding.bind(getChildAt(0));
        binding.startPlay.setOnClickListener(v -> mControlWrapper.start());
        binding.statusBtn.setOnClickListener(v -> mControlWrapper.start());
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean idle = playState == VideoView.STATE_IDLE;
        // STATE_START_ABORT keeps the view up but, by the lines below, hides the start button and
        // spinner and shows only the network warning; STATE_PLAYING hides the whole view.
        boolean preparing = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_START_ABORT;
        setVisibility(idle || preparing ? VISIBLE : GONE);
        binding.startPlay.setVisibility(idle ? VISIBLE : GONE);
        binding.loading.setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        binding.netWarningLayout.setVisibility(playState == VideoView.STATE_START_ABORT ? VISIBLE : GONE);
    }
}
