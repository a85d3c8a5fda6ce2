/*
 * Top bar whose episode button opens a VideoListEpisodePopup built from the list, number and
 * listener given to setEpisode. mPlayNum is 1-based while the popup wants a row index. It changes
 * only through setPlayNum or setEpisode, so after a pick the label and checked row stay as they
 * were until one of those is called.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutVideoTitleViewBinding;

import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

/** The player's top bar: back, the title, and the episode button (R.id.iv_cast is the cast button). */
public class TitleView extends ControlView {
    private final DkplayerLayoutVideoTitleViewBinding binding;
    private List<VideoEpsodeEntity> mEpisodes;
    private VideoListEpisodePopup.EpisodeClickListener mListener;
    private int mPlayNum = 1;

    public TitleView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_video_title_view);
        binding = DkplayerLayoutVideoTitleViewBinding.bind(getChildAt(0));
        binding.back.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            // Back does nothing when the context leads to no activity.
            if (activity != null) activity.onBackPressed();
        });
        binding.episode.setOnClickListener(v -> {
            // Before setEpisode gives a list, a tap does nothing.
            if (mEpisodes == null) return;
            // mPlayNum - 1 is the checked row: playing episode 3 checks row 2.
            new XPopup.Builder(getContext())
                    .asCustom(new VideoListEpisodePopup(getContext(), mEpisodes, mPlayNum - 1, mListener))
                    .show();
        });
    }

    /** The episodes the episode button lists, the one playing (from 1), and who is told of a pick. */
    public void setEpisode(List<VideoEpsodeEntity> episodes, int playNum, VideoListEpisodePopup.EpisodeClickListener listener) {
        mEpisodes = episodes;
        mListener = listener;
        setPlayNum(playNum);
    }

    public void setPlayNum(int playNum) {
        mPlayNum = playNum;
        // playNum 3 shows 选集(3).
        binding.episode.setText("选集(" + playNum + ")");
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setShowCast(boolean show) {
        binding.ivCast.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowEpisode(boolean show) {
        binding.episode.setVisibility(show ? VISIBLE : GONE);
    }
}
