package com.ralverel.simple.utils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * View helpers of the tool screens.
 */
public class Utils {

    /** Pads the view's bottom by the navigation bar's height plus extraDp, so its end is not hidden under the bar. */
    public static void setBottomViewPadding(View view, int extraDp) {
        int extra = (int) (extraDp * view.getResources().getDisplayMetrics().density);
        int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        view.setPadding(left, top, right, bottom + extra);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(left, top, right, bottom + extra + bar);
            return insets;
        });
    }
}
