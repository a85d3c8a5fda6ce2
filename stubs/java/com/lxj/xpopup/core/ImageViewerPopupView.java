// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

/** One image over the whole screen, loaded by the image loader; a tap closes it, "保存" saves it to the album. */
public class ImageViewerPopupView extends FullScreenPopupView {
    private final Object url;
    private final boolean isShowSaveBtn;
    private final int bgColor;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context, Object url, boolean isShowSaveBtn, int bgColor,
                                XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.isShowSaveBtn = isShowSaveBtn;
        this.bgColor = bgColor;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(bgColor);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dismiss());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The position passed is always 0 because this stub shows a single image; XPopup's image
        // viewer pages through a list of images and passes each page's index.
        imageLoader.loadImage(0, url, image);
        if (isShowSaveBtn) {
            TextView save = new TextView(getContext());
            int padding = SizeUtils.dp2px(16);
            save.setPadding(padding, padding, padding, padding);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setOnClickListener(v -> XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, url));
            addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        }
    }
}
