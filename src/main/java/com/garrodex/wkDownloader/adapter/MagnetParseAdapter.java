package com.garrodex.wkDownloader.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvolio.downloadlib.parameter.TorrentFileInfo;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.utils.FileUtils;

/** The files of a torrent: check box, type icon, name, size, and 在线播放 for videos. */
public class MagnetParseAdapter extends BaseQuickAdapter<MagnetParseAdapter.Item, BaseViewHolder> {

    /** A file row; a file already downloading is shown checked with its box disabled. */
    public static class Item {
        public TorrentFileInfo torrentFileInfo;
        public boolean isCheck;
        public boolean checkBoxEnabled = true;
    }

    public MagnetParseAdapter(Context context) {
        super(R.layout.item_magnet_parse);
        // Taps on the box and on 在线播放 go to the child click listener, not the row click.
        addChildClickViewIds(R.id.checkBox, R.id.tvOnlinePlay);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        String name = item.torrentFileInfo.mFileName;
        holder.setText(R.id.tvFileName, name);
        holder.setText(R.id.tvFileSize, FileUtils.getFormatSize(item.torrentFileInfo.mFileSize));
        holder.setImageResource(R.id.ivIcon, FileUtils.getFileIcon(name));
        // 在线播放 is shown only when the file name is a video's.
        holder.setGone(R.id.tvOnlinePlay, !FileUtils.isVideoFile(name));
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The box is drawn from Item, so a change must be written to isCheck, or a recycled row
        // shows the old state.
        checkBox.setChecked(item.isCheck);
        checkBox.setEnabled(item.checkBoxEnabled);
    }
}
