/*
 * Reads the orientation sensor's azimuth and shows it on the dial view and as a compass point with
 * degrees. The listener is registered in onResume, only when a sensor was found, and removed in
 * onPause.
 */
package com.ralverel.simple.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityCompassBinding;

/** 指南针: the heading the orientation sensor reports, on the dial and as a direction. */
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private Sensor sensor;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Without a sensor the screen only shows the message, and onResume never registers a
        // listener.
        if (sensor == null) {
            binding.direction.setText("设备不支持指南针");
            Toast.makeText(context, "设备不支持指南针", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Wraps the value into 0–360; for example −30 gives (−30+360)%360 = 330.
        float degree = (event.values[0] % 360 + 360) % 360;
        binding.compass.setDegree(degree);
        // Each point covers 45° centered on it. 350/45≈7.78 rounds to 8, and %8 maps it back to 北,
        // while 23/45≈0.51 rounds to 1, giving 东北. Rounding 359.6 gives 360, so the degree text
        // also takes %360 and shows 0.
        binding.direction.setText(DIRECTIONS[Math.round(degree / 45) % 8] + " " + Math.round(degree) % 360 + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
