package com.ralverel.simple.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.ralverel.simple.databinding.ItemSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** The pictures a sniffed page loaded (keys 链接, 大小): the picture, its file name, link and size. */
public class SniffImageAdapter extends BaseMapAdapter<ItemSniffImageBinding> {

    public SniffImageAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    protected ItemSniffImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemSniffImageBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bind(ItemSniffImageBinding binding, HashMap<String, Object> item, int position) {
        bindRow(binding.name, binding.content, binding.size, item, "链接");
        // 链接 serves both as the link shown in the row and as the picture to load.
        image(binding.image, text(item, "链接"));
    }

    /** The row texts the three sniff lists share: the file name of 链接, the value of contentKey, 大小. */
    static void bindRow(TextView name, TextView content, TextView size, HashMap<String, Object> item, String contentKey) {
        // With no content disposition or MIME type, the file name is guessed from the link's path
        // alone. The guessed name can therefore differ from the server's own name for the file.
        name.setText(URLUtil.guessFileName(text(item, "链接"), null, null));
        content.setText(text(item, contentKey));
        size.setText(text(item, "大小"));
    }
}
