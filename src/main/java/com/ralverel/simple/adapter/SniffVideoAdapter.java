/*
 * Rows for sniffed video, built like the audio rows: SniffImageAdapter.bindRow fills name, type
 * and size from the map, and a fixed video icon takes the place of a picture.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.R;
import com.ralverel.simple.databinding.ItemSniffVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The video a sniffed page loaded (keys 链接, 类型, 大小): file name, type and size. */
public class SniffVideoAdapter extends BaseMapAdapter<ItemSniffVideoBinding> {

    public SniffVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemSniffVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemSniffVideoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemSniffVideoBinding binding, HashMap<String, Object> item, int position) {
        // The middle line shows 类型; the name line is the file name that URLUtil.guessFileName
        // derives from the 链接 address.
        SniffImageAdapter.bindRow(binding.name, binding.content, binding.size, item, "类型");
        binding.image.setImageResource(R.drawable.ic_dl_video);
    }
}
