// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A view type of the image viewer's layout. */
public class PhotoViewContainer extends FrameLayout {
    /**
     * A plain FrameLayout: no drag-to-close, unlike XPopup's container.
     */
    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
