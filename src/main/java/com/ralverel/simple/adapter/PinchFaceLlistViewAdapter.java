/*
 * Lists PinchFaceModel items through BaseQuickAdapter: the constructor sets the item_avatar_one
 * layout, convert fills one row, and clear empties the adapter's own data list.
 */
package com.ralverel.simple.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralverel.simple.R;
import com.ralverel.simple.model.PinchFaceModel;

/** The faces of one face-code category: picture and name. */
public class PinchFaceLlistViewAdapter extends BaseQuickAdapter<PinchFaceModel, BaseViewHolder> {

    public PinchFaceLlistViewAdapter(Context context) {
        super(R.layout.item_avatar_one);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PinchFaceModel item) {
        holder.setText(R.id.text, item.getName());
        // Glide loads the icon value into the image view, using the context BaseQuickAdapter
        // provides.
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.image));
    }

    /** Empties the list. */
    public void clear() {
        // Clears the list from getData in place, then rebinds all rows.
        getData().clear();
        notifyDataSetChanged();
    }
}
