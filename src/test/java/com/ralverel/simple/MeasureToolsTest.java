/*
 * Opens the compass and ruler screens and checks how they turn sensor input or a slider value into
 * text and drawing. The compass test first opens the screen with no orientation sensor registered,
 * then registers one with the shadow sensor manager before opening it again and pushing events to
 * its listeners, so the registration has to come before that second open.
 */
package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralverel.simple.activity.CompassActivity;
import com.ralverel.simple.activity.RulerActivity;
import com.ralverel.simple.databinding.ActivityCompassBinding;
import com.ralverel.simple.databinding.ActivityRulerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The device tools, opened from the launcher by their titles, on the sensors Robolectric provides. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeasureToolsTest {

    @Test
    public void compassFollowsTheOrientationSensorAndSaysWhenThereIsNone() {
        ActivityCompassBinding none = ((CompassActivity) open("指南针")).getBinding();
        // With no orientation sensor registered, the screen shows that the device has no compass.
        assertEquals("设备不支持指南针", text(none.direction));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityCompassBinding b = ((CompassActivity) open("指南针")).getBinding();
        // Only the first event value is set; 137° falls in the southeast sector and the compass
        // view rotates to the same degree.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{137f, 0, 0}).build());
        assertEquals("东南 137°", text(b.direction));
        assertEquals(137f, b.compass.getDegree(), 0f);
        // 350° is within the sector around north, so it reads as north and not as northwest.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{350f, 0, 0}).build());
        assertEquals("北 350°", text(b.direction));
    }

    @Test
    public void rulerMovesItsLineAndShowsTheLengthAtTrueSize() {
        ActivityRulerBinding b = ((RulerActivity) open("刻度尺")).getBinding();
        // Setting the slider moves the ruler line and writes the length in millimetres and
        // centimetres: 45.5 mm is 4.55 cm.
        b.seekbar.setValue(45.5f);
        assertEquals("45.5 毫米 / 4.55 厘米", text(b.text));
        assertEquals(45.5f, b.rulerView.getValue(), 0f);
        float xdpi = b.rulerView.getResources().getDisplayMetrics().xdpi;
        // True size means one millimetre covers xdpi / 25.4 pixels, for example about 12.6 pixels
        // at 320 dpi.
        assertEquals(xdpi / 25.4f, b.rulerView.pxPerMm(), 0.01f);
    }
}
