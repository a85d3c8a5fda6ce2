/*
 * Binds HomeListModel items into item_home_list rows. Each row gets name texts, a text colour, a
 * background drawable, an icon and a "more" image loaded by Glide, and a badge shown only for new
 * functions. Any exception while binding is caught and printed, so a bad model leaves its row only
 * partly filled.
 */
package com.garrodex.wkDownloader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.HomeListModel;

public class HomeListAdapter01  extends BaseQuickAdapter<HomeListModel, BaseViewHolder> {

    public HomeListAdapter01() {
        super(R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeListModel homeListModel) {
        try {
            holder.setText(R.id.name, homeListModel.getName());
            holder.setText(R.id.subName, homeListModel.getSubName());
            ((TextView) holder.getView(R.id.name)).setTextColor(homeListModel.getTextColor());
            ((LinearLayout) holder.getView(R.id.root)).setBackground(getContext().getDrawable(homeListModel.getColour()));
            // The icon has no fallback. The "more" image shows the logo if loading fails.
            Glide.with(getContext()).load(homeListModel.getIocn()).into((ImageView) holder.getView(R.id.icon));
            Glide.with(getContext()).load(homeListModel.getMore()).error(R.drawable.ic_logo).into((ImageView) holder.getView(R.id.more));
            ImageView imageView = holder.getView(R.id.isNewFun);
            // Both branches set visibility, so a recycled row does not keep the previous row's
            // badge.
            if (homeListModel.getNewFun()){
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
