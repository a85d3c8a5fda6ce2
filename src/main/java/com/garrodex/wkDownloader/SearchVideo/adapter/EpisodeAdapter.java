/*
 * Lists episodes by name and marks the playing one by setting the name view's selected state,
 * which the layout can style.
 */
package com.garrodex.wkDownloader.SearchVideo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.VideoEpsodeEntity;

/** Episodes by name; the checked one (the one playing) is highlighted. */
public class EpisodeAdapter extends BaseQuickAdapter<VideoEpsodeEntity, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted.
     */
    private int mChecked = -1;

    public EpisodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the index; the caller must notify the adapter to redraw the rows.
     */
    public void setChecked(int position) {
        mChecked = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEpsodeEntity item) {
        holder.setText(R.id.item_episodeNum, item.getVideoName());
        // The header count is subtracted so that the index compares with data positions. For
        // example, with one header, adapter position 3 is episode 2.
        holder.getView(R.id.item_episodeNum).setSelected(holder.getBindingAdapterPosition() - getHeaderLayoutCount() == mChecked);
    }
}
