/*
 * Supplies the unit names and, at the same index, how many metres one of each unit is. For
 * example, 丈 is 10/3, so 3 丈 are 10 m, and 尺 is 1/3, so 3 尺 are 1 m.
 */
package com.ralverel.simple.activity;

/** Length units, in metres. */
public class LengthActivity extends UnitActivity {

    @Override
    protected String title() {
        return "长度单位换算";
    }

    @Override
    protected String[] names() {
        return new String[]{"米", "千米", "分米", "厘米", "毫米", "微米", "海里", "英里", "码", "英尺", "英寸", "里", "丈", "尺", "寸"};
    }

    @Override
    protected double[] factors() {
        return new double[]{1, 1000, 0.1, 0.01, 0.001, 1e-6, 1852, 1609.344, 0.9144, 0.3048, 0.0254, 500, 10 / 3.0, 1 / 3.0, 1 / 30.0};
    }
}
