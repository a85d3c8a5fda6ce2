/*
 * Shows the input as red scrolling text on a full-screen black dialog. The action turns line
 * breaks into spaces because the view is single-line, and returns the input unchanged.
 */
package com.ralverel.simple.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/** 跑马灯字幕: the text runs across a black full screen in large letters; a tap closes it. */
public class LedActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "跑马灯字幕";
    }

    @Override
    protected void initTool() {
        setHint("请输入字幕内容", 0);
        action(binding.button2, "开始滚动", input -> {
            show(input.replace('\n', ' '));
            return input;
        }, "");
    }

    private void show(String text) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView led = new TextView(this);
        led.setText(text);
        led.setTextColor(Color.RED);
        led.setBackgroundColor(Color.BLACK);
        // The 120 is in sp, the unit setTextSize uses by default.
        led.setTextSize(120);
        led.setGravity(Gravity.CENTER_VERTICAL);
        led.setSingleLine(true);
        led.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end.
        led.setMarqueeRepeatLimit(-1);
        led.setHorizontallyScrolling(true);
        // A TextView's marquee only runs while the view is selected or focused.
        led.setSelected(true);
        led.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(led, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
