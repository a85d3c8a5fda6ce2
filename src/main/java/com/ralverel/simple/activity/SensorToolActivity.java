/*
 * A base for text tools that show a live accelerometer reading instead of taking input. initTool
 * hides the input, the second button and the copy button, and gets the SensorManager. The listener
 * is registered in onResume and removed in onPause, so readings stop while the screen is not in
 * front. Each event's three values go to the subclass's reading(), and the returned text replaces
 * the text view.
 */
package com.ralverel.simple.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/** A tool that shows what the accelerometer reads (the gravity's x, y, z), while the screen is in front. */
public abstract class SensorToolActivity extends TextToolActivity implements SensorEventListener {
    private SensorManager sensors;

    /** The reading shown for the gravity's components (m/s²). */
    protected abstract String reading(float x, float y, float z);

    @Override
    protected void initTool() {
        binding.textInputLayout.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        binding.textview.setTextSize(28);
        sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This placeholder stays on devices without an accelerometer, since onResume then
        // registers nothing and no event overwrites it.
        binding.textview.setText("没有检测到重力传感器");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // getDefaultSensor returns null when the device has no such sensor.
        if (sensor != null) sensors.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, so no event updates the view once the screen leaves
        // the front.
        sensors.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        binding.textview.setText(reading(event.values[0], event.values[1], event.values[2]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Angle of the vector (x, y) in degrees, between -180 and 180, with y passed first as in
     * atan2: degrees(1, 1) = 45.
     */
    static double degrees(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }
}
