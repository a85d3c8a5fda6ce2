/*
 * Binds each sticker map into a row: the picture is loaded from the img value through the shared
 * image helper, and the name fills the text. An absent key gives empty text.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Found stickers: picture (img) and name. */
public class AvatarOneAdapter extends BaseMapAdapter<ItemAvatarOneBinding> {

    public AvatarOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemAvatarOneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAvatarOneBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAvatarOneBinding binding, HashMap<String, Object> item, int position) {
        image(binding.image, text(item, "img"));
        binding.text.setText(text(item, "name"));
    }
}
