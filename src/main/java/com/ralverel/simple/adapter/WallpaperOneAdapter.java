/*
 * Turns wallpaper category maps into tiles: bind passes cover to the inherited image helper and
 * writes name into the text view.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Wallpaper categories: cover and name. */
public class WallpaperOneAdapter extends BaseMapAdapter<ItemWallpaperOneBinding> {

    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemWallpaperOneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemWallpaperOneBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemWallpaperOneBinding binding, HashMap<String, Object> item, int position) {
        // Only the cover and name keys are read from each map.
        image(binding.image, text(item, "cover"));
        binding.text.setText(text(item, "name"));
    }
}
