package com.ralverel.simple.activity;

import java.util.Locale;

/** 量角器: with the phone's edge laid along a slope, the slope's angle to the horizontal. */
public class ProtractorActivity extends SensorToolActivity {

    @Override
    protected String title() {
        return "量角器";
    }

    @Override
    protected String reading(float x, float y, float z) {
        // Absolute values, so tilting either way or holding the phone upside down gives the same
        // reading.
        return String.format(Locale.ROOT, "角度：%.1f°", degrees(Math.abs(y), Math.abs(x)));
    }
}
