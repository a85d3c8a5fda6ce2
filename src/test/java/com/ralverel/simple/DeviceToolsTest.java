package com.ralverel.simple;

import static com.ralverel.simple.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralverel.simple.activity.CompassActivity;
import com.ralverel.simple.databinding.ActivityCompassBinding;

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
public class DeviceToolsTest {

    @Test
    public void compassFollowsTheOrientationSensorAndSaysWhenThereIsNone() {
        ActivityCompassBinding none = ((CompassActivity) open("指南针")).getBinding();
        assertEquals("设备不支持指南针", text(none.direction));

        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityCompassBinding b = ((CompassActivity) open("指南针")).getBinding();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{137f, 0, 0}).build());
        assertEquals("东南 137°", text(b.direction));
        assertEquals(137f, b.compass.getDegree(), 0f);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{350f, 0, 0}).build());
        assertEquals("北 350°", text(b.direction));
    }
}
