/*
 * Binds each VipRightsData to a row with icon, title and subtitle, and hides the subtitle line
 * when its text is empty.
 */
package com.garrodex.wkDownloader.vip.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.vip.entity.VipRightsData;

/** The VIP rights listed on the buy page. */
public class VipRightsAdapter extends BaseQuickAdapter<VipRightsData, BaseViewHolder> {
    public VipRightsAdapter() {
        super(R.layout.item_vip_rights);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipRightsData item) {
        // The subtitle must not be null, because isEmpty is called on it.
        holder.setImageResource(R.id.icon, item.getIcon())
                .setText(R.id.title, item.getTitle())
                .setText(R.id.subTitle, item.getSubTitle())
                .setGone(R.id.subTitle, item.getSubTitle().isEmpty());
    }
}
