/*
 * Binds an ImagTextModel row: its name as text and its image loaded by Glide, with the app logo
 * shown when the load fails. Subclasses pass their own layout through the protected constructor,
 * and that layout must contain R.id.name and R.id.icon.
 */
package com.garrodex.wkDownloader.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.model.ImagTextModel;

/**
 * A list row of the home tab: picture and name.
 */
public class ImageTextAdapter extends BaseQuickAdapter<ImagTextModel, BaseViewHolder> {

    public ImageTextAdapter() {
        this(R.layout.item_image_text);
    }

    protected ImageTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImagTextModel model) {
        holder.setText(R.id.name, model.getName());
        Glide.with(getContext()).load(model.getImg()).error(R.drawable.ic_logo).into((ImageView) holder.getView(R.id.icon));
    }
}
