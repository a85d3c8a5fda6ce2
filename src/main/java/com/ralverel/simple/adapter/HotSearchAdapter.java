/*
 * Turns hot-search maps into ranked rows: bind writes a rank taken from the position, the title
 * and the hot value into the row layout that inflate supplies.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** A hot-search list: rank, title and heat. */
public class HotSearchAdapter extends BaseMapAdapter<ItemHotSearchBinding> {

    public HotSearchAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemHotSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemHotSearchBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemHotSearchBinding binding, HashMap<String, Object> item, int position) {
        // The rank comes from the position, not the data: position 0 shows 1 and position 9 shows
        // 10.
        binding.order.setText(String.valueOf(position + 1));
        binding.text.setText(text(item, "title"));
        binding.hot.setText(text(item, "hot"));
    }
}
