/*
 * Turns cloud-disk search maps into rows: bind passes img to the inherited image helper, renders
 * name as HTML and writes time into the view named content.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;

import com.ralverel.simple.databinding.ItemPanTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Cloud-disk search results: icon, name (HTML, with the match marked) and date. */
public class PanTwoAdapter extends BaseMapAdapter<ItemPanTwoBinding> {

    public PanTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemPanTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemPanTwoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemPanTwoBinding binding, HashMap<String, Object> item, int position) {
        image(binding.image, text(item, "img"));
        // Compact mode turns the markup into styled spans, so the marked match shows styled
        // instead of as raw tags.
        binding.name.setText(HtmlCompat.fromHtml(text(item, "name"), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setText(text(item, "time"));
    }
}
