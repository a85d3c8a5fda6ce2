/*
 * Turns hero or skin maps into tiles: inflate supplies the item layout, and bind passes image to
 * the inherited image helper and writes name into the text view.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemSgameBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The game's heroes or skins: picture and name. */
public class SgameAdapter extends BaseMapAdapter<ItemSgameBinding> {

    public SgameAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemSgameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemSgameBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemSgameBinding binding, HashMap<String, Object> item, int position) {
        // Only the image and name keys are read; other keys in the map are ignored.
        image(binding.image, text(item, "image"));
        binding.text.setText(text(item, "name"));
    }
}
