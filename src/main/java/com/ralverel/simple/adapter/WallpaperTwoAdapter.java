/*
 * Shows portrait wallpaper maps as picture-only tiles, chosen the same way as the landscape list
 * but with its own item layout.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Portrait wallpapers, shown by their thumbnail (thumb, else the picture wp). */
public class WallpaperTwoAdapter extends BaseMapAdapter<ItemWallpaperTwoBinding> {

    public WallpaperTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemWallpaperTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemWallpaperTwoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemWallpaperTwoBinding binding, HashMap<String, Object> item, int position) {
        // thumb is used whenever the key exists, even with an empty value; only maps without thumb
        // use wp.
        image(binding.image, item.containsKey("thumb") ? text(item, "thumb") : text(item, "wp"));
    }
}
