/*
 * Plays an eight-note octave from a row of buttons that takes the place of the text tool's input.
 * Each key's pitch comes from A4 at 440 Hz and its semitone offset; play synthesises a fading sine
 * tone, shows the note and frequency, and streams the tone through a new AudioTrack. At most one
 * track is held at a time, because each play and onDestroy release the previous one.
 */
package com.ralverel.simple.activity;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

/** 电子琴: one octave of keys (C4 to C5); a key plays its note as a half-second tone. */
public class PianoActivity extends TextToolActivity {
    private static final String[] KEYS = {"Do", "Re", "Mi", "Fa", "Sol", "La", "Si", "Do'"};
    /**
     * Must line up with KEYS; -9 from A4 is C4 and 3 is C5.
     */
    private static final int[] SEMITONES = {-9, -7, -5, -4, -2, 0, 2, 3}; // from A4 (440 Hz)
    private static final int RATE = 22050;
    private AudioTrack track;

    @Override
    protected String title() {
        return "电子琴";
    }

    @Override
    protected void initTool() {
        // Input field, second button and copy view are hidden, leaving the keys and the text view
        // that shows the note.
        binding.textInputLayout.setVisibility(View.GONE);
        binding.button2.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        LinearLayout keys = new LinearLayout(this);
        for (int i = 0; i < KEYS.length; i++) {
            MaterialButton key = new MaterialButton(this);
            key.setText(KEYS[i]);
            key.setPadding(0, 0, 0, 0);
            key.setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
            // An effectively final copy of i so the click lambda can capture it.
            int note = i;
            key.setOnClickListener(v -> play(note));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // The 2 is in pixels, not dp.
            params.setMarginEnd(2);
            keys.addView(key, params);
        }
        binding.linear.addView(keys, 0);
    }

    private void play(int note) {
        // Equal temperament: Do has -9, so 440 × 2^(-9/12) ≈ 261.6 Hz; Do' has 3, giving about
        // 523.3 Hz.
        double frequency = 440 * Math.pow(2, SEMITONES[note] / 12.0);
        binding.textview.setText(String.format(Locale.ROOT, "%s  %.1f Hz", KEYS[note], frequency));
        // RATE / 2 = 11025 samples, half a second of mono audio.
        short[] samples = new short[RATE / 2];
        for (int i = 0; i < samples.length; i++) {
            // Amplitude falls linearly from full to near zero by the last sample, at 60% of the
            // 16-bit maximum.
            double fade = 1 - (double) i / samples.length;
            samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * fade * Short.MAX_VALUE * 0.6);
        }
        // Releasing the old track first stops a note still sounding, so a new key cuts off the
        // previous one.
        release();
        // Two bytes per 16-bit sample, so the buffer size in bytes holds the whole tone.
        track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(RATE).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(samples.length * 2)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        track.play();
        track.write(samples, 0, samples.length); // the buffer holds the whole tone, so this does not wait
    }

    private void release() {
        if (track != null) track.release();
        track = null;
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
