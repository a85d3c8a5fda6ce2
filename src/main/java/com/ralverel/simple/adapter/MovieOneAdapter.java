/*
 * Turns film search maps into rows: inflate supplies the item layout, and bind passes vod_pic to
 * the inherited image helper and writes vod_name and vod_remarks into the two text views.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Films of a search: poster, name and their state (vod_pic, vod_name, vod_remarks). */
public class MovieOneAdapter extends BaseMapAdapter<ItemMovieOneBinding> {

    public MovieOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemMovieOneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemMovieOneBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemMovieOneBinding binding, HashMap<String, Object> item, int position) {
        image(binding.image, text(item, "vod_pic"));
        binding.text.setText(text(item, "vod_name"));
        // vod_remarks goes into the view named position; it carries the remark text, not a list
        // index.
        binding.position.setText(text(item, "vod_remarks"));
    }
}
