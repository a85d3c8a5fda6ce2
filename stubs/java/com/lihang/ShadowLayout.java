// Stand-in for ShadowLayout (com.lihang), not served by Maven Central: only the view type this app's layouts name.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no shadow and ignores ShadowLayout's attributes, unlike the library.
 */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
