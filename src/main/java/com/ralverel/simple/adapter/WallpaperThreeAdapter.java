/*
 * Shows landscape wallpaper maps as picture-only tiles: bind picks the picture key and hands its
 * value to the inherited image helper.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Landscape wallpapers, shown by their thumbnail (thumb, else the picture wp). */
public class WallpaperThreeAdapter extends BaseMapAdapter<ItemWallpaperThreeBinding> {

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemWallpaperThreeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemWallpaperThreeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemWallpaperThreeBinding binding, HashMap<String, Object> item, int position) {
        // The key's presence decides, not its value: a map holding thumb with an empty value still
        // uses thumb and never falls back to wp.
        image(binding.image, item.containsKey("thumb") ? text(item, "thumb") : text(item, "wp"));
    }
}
