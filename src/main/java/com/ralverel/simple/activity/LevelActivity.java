package com.ralverel.simple.activity;

import java.util.Locale;

/** 水平仪: the tilt of the lying phone left-right and front-back; within 1° both ways it is level. */
public class LevelActivity extends SensorToolActivity {

    @Override
    protected String title() {
        return "水平仪";
    }

    @Override
    protected String reading(float x, float y, float z) {
        double roll = degrees(x, z);
        double pitch = degrees(y, z);
        // Level needs both tilts under 1° in magnitude, so exactly 1° counts as not level.
        return String.format(Locale.ROOT, "左右倾斜：%.1f°\n前后倾斜：%.1f°\n%s", roll, pitch,
                Math.abs(roll) < 1 && Math.abs(pitch) < 1 ? "已水平" : "未水平");
    }
}
