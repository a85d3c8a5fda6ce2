/*
 * Walks a TextInputLayout's view tree and gives each CheckableImageButton found, at any depth, the
 * same padding on all four sides.
 */
package com.ralverel.simple.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Evens out the padding of a text field's start and end icons.
 */
public class TextInputLayoutUtils {

    public static void setIconViewPadding(TextInputLayout layout) {
        // 12 dp converted to pixels, for example 36 px at density 3.
        int pad = Utils.dp2px(layout.getContext(), 12);
        padIcons(layout, pad);
    }

    private static void padIcons(ViewGroup group, int pad) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckableImageButton) {
                child.setPadding(pad, pad, pad, pad);
            } else if (child instanceof ViewGroup) {
                // Nested groups are searched too; a button is padded but not searched inside.
                padIcons((ViewGroup) child, pad);
            }
        }
    }
}
