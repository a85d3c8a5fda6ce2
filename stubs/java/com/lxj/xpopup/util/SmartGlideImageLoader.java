// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/** An image loader backed by Glide, with a placeholder and error drawable. */
public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int placeholderRes;

    public SmartGlideImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
