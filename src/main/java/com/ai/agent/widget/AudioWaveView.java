package com.ai.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moving bars shown while the microphone records: a row of rounded bars whose heights rise and fall in turn
 * for as long as the view is shown.
 */
public class AudioWaveView extends View {
    private static final int BARS = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4E6EF2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        float width = slot * 0.5f;
        for (int i = 0; i < BARS; i++) {
            // Neighbouring bars are two frames apart in phase, and |sin| repeats every 10 frames;
            // e.g. frame 0, bar 0 gives 0.
            double wave = Math.abs(Math.sin((frame + i * 2) * Math.PI / 10));
            // Heights run from 20% to 100% of the view, so no bar ever vanishes.
            float height = (float) (getHeight() * (0.2 + 0.8 * wave));
            float left = i * slot + (slot - width) / 2;
            float top = (getHeight() - height) / 2;
            canvas.drawRoundRect(left, top, left + width, top + height, width / 2, width / 2, paint);
        }
        frame++;
        // Schedules the next frame about 80 ms later, only while the view is shown.
        if (isShown()) postInvalidateDelayed(80);
    }
}
