/*
 * Random-number tool on the text-tool base. The first field takes the least value and an added
 * field takes the greatest. The generate action returns a whole number drawn evenly from that
 * range, both ends included.
 */
package com.ralverel.simple.activity;

import android.text.InputType;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Random;

/** A random whole number between the least and the greatest value given, both included. */
public class RandomActivity extends TextToolActivity {
    private final Random random = new Random();

    @Override
    protected String title() {
        return "随机数生成";
    }

    @Override
    protected void initTool() {
        // Signed number input allows negative bounds to be typed.
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        setHint("请输入最小值", number);
        TextInputEditText max = addField("请输入最大值", number);
        action(binding.button2, "生成", input -> {
            // An empty maximum field is reported by toast, and the action stops by throwing.
            if (TextUtils.isEmpty(max.getText())) {
                toast("请输入最大值");
                throw new IllegalArgumentException("no maximum");
            }
            // parseLong throws NumberFormatException for an empty minimum or a value outside the
            // long range.
            long low = Long.parseLong(input.trim());
            long high = Long.parseLong(String.valueOf(max.getText()).trim());
            if (low > high) {
                toast("最小值不能大于最大值");
                throw new IllegalArgumentException("minimum above maximum");
            }
            // nextDouble lies in [0, 1), so the offset runs from 0 to high - low. With 3 and 5 the
            // span is 3, and the result is 3, 4 or 5.
            return String.valueOf(low + (long) (random.nextDouble() * (high - low + 1)));
        }, "生成失败");
    }
}
