/*
 * Turns icon maps into rows: bind sets the name text and parses the svg value with AndroidSVG into
 * the image view.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.ralverel.simple.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Found icons: drawn from their SVG code (svg), with their name. */
public class IconAdapter extends BaseMapAdapter<ItemIconBinding> {

    public IconAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemIconBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemIconBinding binding, HashMap<String, Object> item, int position) {
        binding.title.setText(text(item, "name"));
        try {
            // A malformed svg string throws SVGParseException, and the image is then cleared so a
            // recycled row does not keep the previous icon.
            binding.img.setSVG(SVG.getFromString(text(item, "svg")));
        } catch (SVGParseException e) {
            binding.img.setImageDrawable(null);
        }
    }
}
