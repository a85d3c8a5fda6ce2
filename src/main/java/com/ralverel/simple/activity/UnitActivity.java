/*
 * Converts a typed number from one chosen unit into every unit of a subclass's table. A dialog
 * sets the source unit, and convert first multiplies the input by that unit's factor to reach base
 * units. It then divides by each unit's factor to get one line per unit. names() and factors() are
 * parallel arrays, so index i of one must describe the same unit as index i of the other, and both
 * must have the same length.
 */
package com.ralverel.simple.activity;

import android.text.InputType;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.math.BigDecimal;
import java.math.MathContext;

/** A unit converter: the value in the chosen unit, shown in every unit of the tool's table. */
public abstract class UnitActivity extends TextToolActivity {
    /**
     * Index of the source unit into names() and factors(); it starts at 0, the first unit, and
     * changes only through the dialog.
     */
    private int unit;

    /** The units' names. */
    protected abstract String[] names();

    /** How many base units each unit is. */
    protected abstract double[] factors();

    @Override
    protected void initTool() {
        setHint("请输入数值", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        binding.button1.setVisibility(View.VISIBLE);
        binding.button1.setText("单位：" + names()[unit]);
        binding.button1.setOnClickListener(v -> new MaterialAlertDialogBuilder(context)
                .setTitle("选择单位")
                .setSingleChoiceItems(names(), unit, (dialog, which) -> {
                    unit = which;
                    binding.button1.setText("单位：" + names()[unit]);
                    dialog.dismiss();
                })
                .show());
        action(binding.button2, "换算", this::convert, "请输入正确的数值");
    }

    String convert(String input) {
        // parseDouble throws NumberFormatException for text that is not a number, including an
        // empty field.
        double base = Double.parseDouble(input.trim()) * factors()[unit];
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names().length; i++) {
            if (out.length() > 0) out.append('\n');
            // Each result is rounded to 10 significant digits and printed without exponent or
            // trailing zeros. For example, 2 in 升 gives a base of 2, and 2 / 0.001 shows as 2000
            // 毫升. An infinite or NaN quotient makes BigDecimal.valueOf throw
            // NumberFormatException.
            out.append(BigDecimal.valueOf(base / factors()[i]).round(new MathContext(10)).stripTrailingZeros().toPlainString())
                    .append(' ').append(names()[i]);
        }
        return out.toString();
    }
}
