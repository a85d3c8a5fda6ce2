/*
 * Supplies the volume table for the unit converter, where each factor is how many litres one unit
 * holds. For example, 立方米 is 1000 and 毫升 is 0.001, in the same order as the names.
 */
package com.ralverel.simple.activity;

/** Volume units, in litres. */
public class VolumeActivity extends UnitActivity {

    @Override
    protected String title() {
        return "体积单位换算";
    }

    @Override
    protected String[] names() {
        return new String[]{"升", "毫升", "立方米", "立方分米", "立方厘米", "立方毫米", "美制加仑", "英制加仑", "美制液量盎司", "立方英尺", "立方英寸"};
    }

    @Override
    protected double[] factors() {
        return new double[]{1, 0.001, 1000, 1, 0.001, 1e-6, 3.785411784, 4.54609, 0.0295735295625, 28.316846592, 0.016387064};
    }
}
