/*
 * Collects text, a size and two colours and opens WordBoardShowActivity with them as the extras
 * text, size, textColor and backColor. The colour fields start as white on black and are shown in
 * the two swatches. pickColor replaces them by opening a colour picker dialog and passing the
 * chosen colour to a callback.
 */
package com.ralverel.simple.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityWordBoardBinding;
import com.ralverel.simple.widget.ColorPickerDialog;

import java.util.function.IntConsumer;

/** 打字板: text, its size and colours, shown full screen by WordBoardShowActivity. */
public class WordBoardActivity extends BaseActivity<ActivityWordBoardBinding> {
    /**
     * Current colours as ARGB ints; the picker starts from them and they are sent as extras.
     */
    private int textColor = Color.WHITE;
    private int backColor = Color.BLACK;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("打字板");
        binding.toolbar.setSubtitle("全屏显示文字");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textColor.setBackgroundColor(textColor);
        binding.backColor.setBackgroundColor(backColor);
        // The callback assigns the field and paints the swatch in one expression, so the swatch
        // always shows the colour that will be sent.
        binding.selectColor1.setOnClickListener(v -> pickColor(this, textColor, "文字颜色", c -> binding.textColor.setBackgroundColor(textColor = c)));
        binding.selectColor2.setOnClickListener(v -> pickColor(this, backColor, "背景颜色", c -> binding.backColor.setBackgroundColor(backColor = c)));
        binding.fab.setOnClickListener(v -> {
            String text = String.valueOf(binding.textInputEditText.getText());
            // Text of only spaces counts as empty; otherwise the untrimmed text is sent as typed.
            if (TextUtils.isEmpty(text.trim())) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // WordBoardShowActivity reads size with getFloatExtra, so an extra of another type
            // falls back to its default of 100.
            startActivity(new Intent(context, WordBoardShowActivity.class).putExtra("text", text)
                    .putExtra("size", binding.seekbar1.getValue()).putExtra("textColor", textColor).putExtra("backColor", backColor));
        });
    }

    /** Opens the colour picker at current; picked gets the chosen colour. */
    static void pickColor(AppCompatActivity activity, int current, String tag, IntConsumer picked) {
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setDialogType(0).setAllowPresets(false).setColor(current).setShowAlphaSlider(true).create();
        dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
            @Override
            public void onColorSelected(int dialogId, int color) {
                picked.accept(color);
            }

            // Dismissing without choosing leaves the colour unchanged, because picked is called
            // only from onColorSelected.
            @Override
            public void onDialogDismissed(int dialogId) {
            }
        });
        // The tag names the dialog fragment in the activity's fragment manager, keeping the text
        // and background pickers apart.
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
