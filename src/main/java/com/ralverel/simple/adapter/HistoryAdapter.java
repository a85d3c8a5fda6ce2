/*
 * Turns maps of a day's past events into list rows: inflate supplies the item layout, and bind
 * copies the pic, title and date values of one map into its image view and two text views. The
 * list given to the constructor goes to BaseMapAdapter.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Events of a day in history: picture, what happened and its date. */
public class HistoryAdapter extends BaseMapAdapter<ItemHistoryBinding> {

    public HistoryAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemHistoryBinding binding, HashMap<String, Object> item, int position) {
        // The pic value goes to the inherited image helper as the picture source.
        image(binding.image, text(item, "pic"));
        binding.name.setText(text(item, "title"));
        binding.time.setText(text(item, "date"));
    }
}
