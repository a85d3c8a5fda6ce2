package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Avatars of a category (key thumb). */
public class AvatarTwoAdapter extends BaseMapAdapter<ItemAvatarTwoBinding> {

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemAvatarTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAvatarTwoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAvatarTwoBinding binding, HashMap<String, Object> item, int position) {
        image(binding.image, text(item, "thumb"));
    }
}
