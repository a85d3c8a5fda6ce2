/*
 * Binds the two kinds of search result into one row layout by picking a poster, a source label and
 * a summary for each kind, then loading the poster with Glide.
 */
package com.garrodex.wkDownloader.SearchVideo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.ISearchResult;
import com.garrodex.wkDownloader.SearchVideo.OkModel;
import com.garrodex.wkDownloader.SearchVideo.SearchResultEntity;

/** Found videos: poster, title, where from, and the source's summary. */
public class VideoResourceAdapter extends BaseQuickAdapter<ISearchResult, BaseViewHolder> {

    public VideoResourceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ISearchResult item) {
        String image;
        String source;
        String content;
        // Every item must be one of these two types, since anything that is not a
        // SearchResultEntity is cast to OkModel.
        if (item instanceof SearchResultEntity) {
            SearchResultEntity entity = (SearchResultEntity) item;
            image = entity.getImage();
            source = entity.getSource();
            content = entity.getContent();
        } else {
            OkModel model = (OkModel) item;
            image = model.getImage();
            source = model.getSiteName();
            // An OkModel has no summary, so its type and date are shown on two lines instead.
            content = model.getType() + "\n" + model.getDate();
        }
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.source, source);
        holder.setText(R.id.content, content);
        // Glide ties the load to the row view. The logo shows while the image loads and stays if
        // the load fails.
        Glide.with(holder.itemView).load(image).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo)
                .into((ImageView) holder.getView(R.id.image));
    }
}
