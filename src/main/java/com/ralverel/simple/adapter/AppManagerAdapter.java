/*
 * Binds each installed-app map into an app row. The value under icon must be a Drawable, and name,
 * version and size are read as text, so an absent key shows as empty.
 */
package com.ralverel.simple.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralverel.simple.databinding.ItemAppManagerBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Installed apps: icon, name, version and package size. */
public class AppManagerAdapter extends BaseMapAdapter<ItemAppManagerBinding> {

    public AppManagerAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemAppManagerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemAppManagerBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemAppManagerBinding binding, HashMap<String, Object> item, int position) {
        binding.imgIcon.setImageDrawable((Drawable) item.get("icon"));
        binding.name.setText(text(item, "name"));
        // The version gets a v prefix, so 1.2 shows as v1.2 and a missing version as just v.
        binding.versionName.setText("v" + text(item, "version"));
        binding.size.setText(text(item, "size"));
    }
}
