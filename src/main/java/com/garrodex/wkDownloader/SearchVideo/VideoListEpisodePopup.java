/*
 * Bottom sheet listing the given episodes vertically with one row marked as checked; a tap closes
 * it and reports the episode with its row index. A new adapter is built on each creation from the
 * list and index fixed at construction, so a new selection needs a new popup.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.adapter.EpisodeAdapter;
import com.garrodex.wkDownloader.databinding.DkplayerPopupVideoEpisodeBinding;

import java.util.List;

/** The episode list the player's episode button shows; a pick is handed to the listener. */
public class VideoListEpisodePopup extends BottomPopupView {
    private final List<VideoEpsodeEntity> mEpisodes;
    private final int mChecked;
    private final EpisodeClickListener mListener;

    public interface EpisodeClickListener {
        void onEpisodeClickListener(VideoEpsodeEntity entity, int episodeIndex);
    }

    public VideoListEpisodePopup(@NonNull Context context, List<VideoEpsodeEntity> episodes, int checked, EpisodeClickListener listener) {
        super(context);
        mEpisodes = episodes;
        mChecked = checked;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dkplayer_popup_video_episode;
    }

    @Override
    protected void onCreate() {
        DkplayerPopupVideoEpisodeBinding binding = DkplayerPopupVideoEpisodeBinding.bind(getPopupImplView());
        EpisodeAdapter adapter = new EpisodeAdapter(R.layout.dkplayer_item_video_episode);
        // mChecked is a 0-based row; TitleView passes its play number minus 1.
        adapter.setChecked(mChecked);
        adapter.setList(mEpisodes);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            // position indexes mEpisodes, the list given to the adapter; with a null listener a
            // tap only closes the popup.
            if (mListener != null) mListener.onEpisodeClickListener(mEpisodes.get(position), position);
        });
        binding.videoEpisode.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.videoEpisode.setAdapter(adapter);
    }
}
