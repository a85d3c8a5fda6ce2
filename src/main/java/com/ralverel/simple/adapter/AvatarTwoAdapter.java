/*
 * Binds each map into an image-only cell, loading the value under one key. The public constructor
 * uses thumb, and a subclass can pass a different key to the protected constructor.
 */
package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Avatars of a category, each shown by its picture (key thumb). */
public class AvatarTwoAdapter extends BaseMapAdapter<ItemAvatarTwoBinding> {
    /**
     * Key read for every row's picture, fixed when the adapter is built.
     */
    private final String key;

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        this(list, "thumb");
    }

    protected AvatarTwoAdapter(ArrayList<HashMap<String, Object>> list, String key) {
        super(list);
        this.key = key;
    }

    @Override
    protected ItemAvatarTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAvatarTwoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAvatarTwoBinding binding, HashMap<String, Object> item, int position) {
        image(binding.image, text(item, key));
    }
}
