// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by Maven Central: only the view type this app's layouts name.
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PressedImageView extends ImageView {
    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
