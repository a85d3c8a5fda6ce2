/*
 * Lists search sites by name and marks the checked one by its source id, not by its row.
 */
package com.garrodex.wkDownloader.SearchVideo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.SearchVideo.ISearchSite;

/** The lines that found something; the checked one (by source id, -1 for none) is highlighted. */
public class SiteAdapter extends BaseQuickAdapter<ISearchSite, BaseViewHolder> {
    /**
     * -1 means none, as long as no site reports -1 as its source id.
     */
    private int mCheckedId = -1;

    public SiteAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only stores the id; the rows change only when the caller notifies the adapter.
     */
    public void setCheckedId(int sourceId) {
        mCheckedId = sourceId;
    }

    public int getCheckedId() {
        return mCheckedId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ISearchSite item) {
        holder.setText(R.id.name, item.getSiteName());
        // Matching by source id keeps the same site highlighted even if the list is reordered.
        holder.itemView.setSelected(item.getSourceId() == mCheckedId);
    }
}
