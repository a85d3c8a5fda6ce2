/*
 * Binds a parse-history row: file name and size as stored, and the parse time formatted to the
 * minute. Subclasses pass their own layout through the protected constructor. clear empties the
 * adapter's list in place, so later additions start from an empty list.
 */
package com.garrodex.wkDownloader.adapter;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.magertdownload.entity.MagnetParseHistory;
import com.garrodex.wkDownloader.R;

/**
 * A row of the magnet/torrent parse history: name, size and when it was parsed, with its menu button.
 */
public class MagnetParseHistoryAdapter extends BaseQuickAdapter<MagnetParseHistory, BaseViewHolder> {

    public MagnetParseHistoryAdapter() {
        this(R.layout.item_magnet_parse_history);
    }

    protected MagnetParseHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MagnetParseHistory item) {
        holder.setText(R.id.tvFileName, item.getFileName());
        holder.setText(R.id.tvFileSize, item.getFileSize());
        // android.text.format.DateFormat formats in the device's time zone, with 24-hour hours
        // (HH).
        holder.setText(R.id.tvTime, DateFormat.format("yyyy-MM-dd HH:mm", item.getTime()));
    }

    /**
     * Empties the adapter's own backing list in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
