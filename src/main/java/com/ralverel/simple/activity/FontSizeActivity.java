/*
 * Shows the current system font scale and writes a new one from the input when the app may change
 * system settings; otherwise it sends the user to that permission screen. current() reads
 * FONT_SCALE with 1.0 as the default and formats it. Each path of the apply action that does not
 * throw returns current(), so after a tap the text view shows the stored value.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;

import java.util.Locale;

/** Sets the system font scale (Settings.System.FONT_SCALE); writing it needs the "modify system settings" grant. */
public class FontSizeActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "系统字体大小调节";
    }

    @Override
    protected void initTool() {
        setHint("请输入字体缩放倍数（0.5 - 3.0）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.copy.setVisibility(View.GONE);
        binding.textview.setText(current());
        action(binding.button2, "应用", input -> {
            // A non-number throws NumberFormatException here, and a value outside 0.5 to 3.0
            // throws the IllegalArgumentException below; both leave the action without writing
            // anything.
            float scale = Float.parseFloat(input.trim());
            if (scale < 0.5f || scale > 3.0f) throw new IllegalArgumentException("scale out of range");
            if (!Settings.System.canWrite(context)) {
                toast("请先授予修改系统设置权限");
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
                // Nothing is written on this path, so the user must tap again after granting.
                return current();
            }
            Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, scale);
            return current();
        }, "请输入 0.5 到 3.0 之间的数值");
    }

    private String current() {
        // Locale.ROOT keeps the decimal point a dot and two places; for example, 1.3 shows as
        // 1.30.
        return String.format(Locale.ROOT, "当前字体大小：%.2f 倍",
                Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f));
    }
}
