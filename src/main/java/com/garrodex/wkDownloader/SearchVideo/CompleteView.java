/*
 * Builds the overlay shown after playback ends on top of ControlView, visible only in the
 * completed state; its buttons act on the player through the control wrapper that attach sets.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutCompleteViewBinding;

import xyz.doikki.videoplayer.player.VideoView;

/** After the end: a replay button. */
public class CompleteView extends ControlView {

    public CompleteView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_complete_view, VideoView.STATE_PLAYBACK_COMPLETED);
        // getChildAt(0) is the layout root the superclass inflated.
        DkplayerLayoutCompleteViewBinding binding = DkplayerLayoutCompleteViewBinding.bind(getChildAt(0));
        binding.ivReplay.setOnClickListener(v -> mControlWrapper.replay(true));
        binding.stopFullscreen.setOnClickListener(v -> mControlWrapper.toggleFullScreen(xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context)));
    }
}
