// Stand-in for SlantedTextView (com.haozhang.lib), not served by Maven Central: only the view type this app's layouts name.
package com.haozhang.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {
    /**
     * Draws nothing, unlike SlantedTextView.
     */
    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
