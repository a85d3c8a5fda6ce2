/*
 * Binds each Music to a row of item_music_search, showing only song name and singer; clear()
 * empties the list in place.
 */
package com.garrodex.wkDownloader.searchMusic;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;

/** The songs found: name and singer. */
public class MusicSearchAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public MusicSearchAdapter() {
        super(R.layout.item_music_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Music item) {
        holder.setText(R.id.song, item.getSongName());
        holder.setText(R.id.singer, item.getSinger());
    }

    /**
     * Empties the adapter's own list and redraws every row, keeping the same list object.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
