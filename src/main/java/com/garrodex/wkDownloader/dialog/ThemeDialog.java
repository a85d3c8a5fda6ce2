/*
 * Lists the theme colours by name; picking one writes its colour to the ThemeUtils.THEME_COLOR
 * setting and, when shown from an activity, recolours that activity's status bar from
 * ThemeUtils.getThemeColor.
 */
package com.garrodex.wkDownloader.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.ThemeUtils;

/** Picks the theme colour (ThemeUtils.getThemeColor): kept in the settings, shown at once in the status bar. */
public class ThemeDialog {
    /**
     * NAMES and COLORS are parallel: the item index picks both, so 薄荷绿 (index 2) stores #26A69A
     * and 默认 (index 0) stores 0.
     */
    private static final String[] NAMES = {"默认", "天空蓝", "薄荷绿", "樱花粉", "活力橙", "典雅紫"};
    private static final int[] COLORS = {0, Color.parseColor("#2196F3"), Color.parseColor("#26A69A"),
            Color.parseColor("#F06292"), Color.parseColor("#FF9800"), Color.parseColor("#7E57C2")};
    private final Context context;

    public ThemeDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        new MaterialAlertDialogBuilder(context)
                .setTitle("主题颜色")
                .setItems(NAMES, (dialog, which) -> {
                    SettingUtils.putIntSetting(ThemeUtils.THEME_COLOR, COLORS[which]);
                    // For any other kind of context only the setting is saved here.
                    if (context instanceof Activity) {
                        ((Activity) context).getWindow().setStatusBarColor(ThemeUtils.getThemeColor((Activity) context));
                    }
                })
                .show();
    }
}
