/*
 * Measures microphone loudness on a worker thread while the screen is in front. onResume starts
 * measuring once RECORD_AUDIO is held, or asks for it and starts from the permission result.
 * onPause clears the measuring flag, which ends the loop and releases the recorder. The text-tool
 * layout is reused with only the large result text.
 */
package com.ralverel.simple.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/** 分贝仪: the loudness the microphone hears, in dB (20·log10 of the samples' root mean square), while in front. */
public class DecibelActivity extends TextToolActivity {
    private static final int RATE = 8000;
    /**
     * Written on the UI thread and read by the worker; volatile makes the change from onPause
     * visible to the loop.
     */
    private volatile boolean measuring;

    @Override
    protected String title() {
        return "分贝仪";
    }

    @Override
    protected void initTool() {
        binding.textInputLayout.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        binding.textview.setTextSize(28);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            binding.textview.setText("需要麦克风权限才能测量");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) start();
    }

    @Override
    protected void onPause() {
        measuring = false;
        super.onPause();
    }

    @SuppressWarnings("MissingPermission")
    private void start() {
        // Prevents a second thread from starting while one is already measuring.
        if (measuring) return;
        measuring = true;
        new Thread(() -> {
            // The buffer size is in bytes and at least 1024, which also covers an error code from
            // getMinBufferSize. 16-bit samples need half as many shorts.
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1024);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            short[] buffer = new short[size / 2];
            try {
                record.startRecording();
                while (measuring) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read <= 0) continue;
                    double sum = 0;
                    for (int i = 0; i < read; i++) sum += buffer[i] * (double) buffer[i];
                    // Takes the root mean square of the samples read, floored at 1 so silence
                    // gives 0 dB instead of minus infinity. An RMS of 100 gives 40 dB, and full
                    // scale 32767 gives about 90 dB. The figure is relative to one sample step,
                    // not calibrated.
                    double db = 20 * Math.log10(Math.max(Math.sqrt(sum / read), 1));
                    runOnUiThread(() -> binding.textview.setText(String.format(Locale.ROOT, "%.0f dB", db)));
                    // Limits updates to about five a second.
                    Thread.sleep(200);
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> binding.textview.setText("无法使用麦克风"));
            } finally {
                // The recorder is released whether the loop ended normally or failed.
                record.release();
            }
        }).start();
    }
}
