package com.garrodex.wkDownloader.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The round check box of the login form (agreeing to the user agreement). */
public class SmoothCheckBox extends AppCompatCheckBox {
    /**
     * Only the XML constructor exists, so it can be made only from a layout.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
