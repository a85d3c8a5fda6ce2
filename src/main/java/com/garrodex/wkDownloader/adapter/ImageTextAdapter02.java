package com.garrodex.wkDownloader.adapter;

import com.garrodex.wkDownloader.R;

/**
 * A grid cell of the home tab (the mini-games): picture above its name.
 */
public class ImageTextAdapter02 extends ImageTextAdapter {

    public ImageTextAdapter02() {
        // Same binding as ImageTextAdapter; only the layout differs.
        super(R.layout.item_image_text02);
    }
}
