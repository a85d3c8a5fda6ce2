/*
 * Bottom sheet showing episodes in a four-column grid; it owns only the adapter, which callers
 * fill and listen to through getAdapter.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.adapter.EpisodeAdapter;
import com.garrodex.wkDownloader.databinding.PopupVideoEpisodeBinding;

/** All episodes of the playing video in a grid; its adapter is filled and listened to by the player screen. */
public class VideoEpisodePopup extends BottomPopupView {
    /**
     * Made with the popup rather than in onCreate, so getAdapter works before the popup is shown.
     */
    private final EpisodeAdapter mAdapter = new EpisodeAdapter(R.layout.dkplayer_item_video_episode);

    public VideoEpisodePopup(@NonNull Context context) {
        super(context);
    }

    public EpisodeAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_episode;
    }

    @Override
    protected void onCreate() {
        PopupVideoEpisodeBinding binding = PopupVideoEpisodeBinding.bind(getPopupImplView());
        // The tab closes the sheet.
        binding.imgTab.setOnClickListener(v -> dismiss());
        // Four columns: 10 episodes fill rows of 4, 4 and 2.
        binding.recyclerEpisodeGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerEpisodeGrid.setAdapter(mAdapter);
    }
}
