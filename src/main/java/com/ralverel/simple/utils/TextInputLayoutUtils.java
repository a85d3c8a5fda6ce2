package com.ralverel.simple.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Helpers for Material text fields.
 */
public class TextInputLayoutUtils {

    /** Gives the field's start and end icons an even 8dp padding. */
    public static void setIconViewPadding(TextInputLayout layout) {
        pad(layout, ConvertUtils.dp2px(8));
    }

    private static void pad(View view, int padding) {
        if (view instanceof ImageButton) {
            view.setPadding(padding, padding, padding, padding);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pad(((ViewGroup) view).getChildAt(i), padding);
            }
        }
    }
}
