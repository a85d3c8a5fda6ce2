/*
 * Replaces each literal occurrence of a target text in the main input with a replacement text.
 * Both extra fields are added through addField, which inserts at position 1 each time. The target
 * field, added second, therefore ends up above the replacement field.
 */
package com.ralverel.simple.activity;

import android.text.InputType;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;

/** Replaces every occurrence of one piece of text in the input with another. */
public class TextReplaceActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "文本替换";
    }

    @Override
    protected void initTool() {
        setHint("请输入内容", 0);
        TextInputEditText replacement = addField("替换为", InputType.TYPE_CLASS_TEXT);
        TextInputEditText target = addField("要替换的内容", InputType.TYPE_CLASS_TEXT);
        action(binding.button2, "替换", input -> {
            if (TextUtils.isEmpty(target.getText())) {
                toast("请输入要替换的内容");
                // The throw after the toast makes action() show 替换失败 as the result.
                throw new IllegalArgumentException("nothing to replace");
            }
            // String.replace matches literally, not as a regular expression; an empty replacement
            // deletes every match.
            return input.replace(String.valueOf(target.getText()), String.valueOf(replacement.getText()));
        }, "替换失败");
    }
}
