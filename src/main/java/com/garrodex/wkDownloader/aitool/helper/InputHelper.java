/*
 * Shows a Material dialog with one EditText, prefilled with `text` and showing `hint`. On 确定 the
 * trimmed text goes to OnInput; an empty result shows the hint as a short notice instead, and 取消
 * just closes the dialog.
 */
package com.garrodex.wkDownloader.aitool.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A dialog asking for one text (a prompt, a link, markdown ...); an empty answer is refused with a notice.
 */
public class InputHelper {

    public interface OnInput {
        void input(String text);
    }

    public static void show(Context context, String title, String hint, String text, OnInput onInput) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setText(text);
        editText.setMaxLines(10);
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (d, w) -> {
                    // The answer is trimmed first, so an answer of spaces alone counts as empty.
                    String value = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        // The hint doubles as the notice text when the answer is empty.
                        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
                    } else {
                        onInput.input(value);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
