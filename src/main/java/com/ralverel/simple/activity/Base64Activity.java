/*
 * Screen that Base64-decodes or Base64-encodes the text in its input field as UTF-8 and shows the
 * result in a text view, which the copy button puts on the clipboard. Empty input only shows a
 * toast. Any exception from either conversion replaces the result with a failure message.
 */
package com.ralverel.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityBase64Binding;
import com.ralverel.simple.utils.TextInputLayoutUtils;
import com.ralverel.simple.utils.Utils;

import java.io.UnsupportedEncodingException;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        TextInputLayoutUtils.setIconViewPadding(binding.textInputLayout);
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Base64加解密");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Decode button. Input that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException; it is caught here and the failure text is shown instead.
        binding.button1.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    binding.textview.setText(base64Decode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("解密失败");
                }
            }
        });
        // Encode button. With Base64.DEFAULT the output is wrapped and ends in a newline, so "hi"
        // shows as "aGk=" followed by a line break.
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    binding.textview.setText(base64Encode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("加密失败");
                }
            }
        });
        // Copies whatever the result view holds at that moment, including a failure message or an
        // empty result.
        binding.copy.setOnClickListener(v -> {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Falls back to UTF-8 when encoding is empty, and returns an empty string if the named charset
     * is unsupported.
     */
    private String base64Encode(String input, String encoding) {
        if (TextUtils.isEmpty(encoding)) {
            encoding = "UTF-8";
        }
        try {
            byte[] bytes = input.getBytes(encoding);
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Decodes first, then builds the string in the given charset, so "aGk=" gives "hi". Bytes that
     * are not valid in that charset are replaced rather than rejected. An unsupported charset name
     * yields an empty string.
     */
    private String base64Decode(String input, String encoding) {
        if (TextUtils.isEmpty(encoding)) {
            encoding = "UTF-8";
        }
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
