package com.ralverel.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and one line of text, shown while a screen waits for its data.
 */
public class ProgressDialog extends Dialog {
    private final TextView description;

    public ProgressDialog(Context context) {
        super(context);
        // Back presses and outside touches leave it open, so whoever shows it must also dismiss
        // it.
        setCancelable(false);
        // 20dp in pixels. At density 3 this is 60px of padding and 30px corner radius.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        description = new TextView(context);
        description.setPadding(pad, 0, 0, 0);
        description.setTextColor(Color.DKGRAY);
        description.setText("加载中...");
        layout.addView(description);
        setContentView(layout);
        if (getWindow() != null) {
            // Clears the window's own background so only the rounded white layout shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setDescription(String text) {
        description.setText(text);
    }
}
