/*
 * Draws two concentric arcs in the largest centred square that fits the view: a full grey track
 * and a coloured arc for the level. setBatteryLevel stores a clamped level and the charging flag,
 * then requests a redraw. onDraw reads both fields to pick the colour and the sweep.
 */
package com.ralverel.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the battery level: green while charging or above half, orange down to a fifth, red below.
 */
public class CircularBatteryView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint level = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int batteryLevel;
    private boolean charging;

    public CircularBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 12 dp converted to pixels, so on a density-2 screen both paints draw 24
        // px wide arcs.
        float width = 12 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{track, level}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        track.setColor(Color.parseColor("#FFE0E0E0"));
    }

    public void setBatteryLevel(int level, boolean charging) {
        // Clamps to 0..100 so the sweep in onDraw stays between 0 and 360 degrees; for example 130
        // becomes 100 and -5 becomes 0.
        this.batteryLevel = Math.max(0, Math.min(100, level));
        this.charging = charging;
        invalidate();
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by a full stroke width on each side, and a stroke is centred on its
        // path, so half a stroke of margin is left between the ring and the square's edge.
        float inset = track.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(oval, 0, 360, false, track);
        // The thresholds are strict: at level 50 and not charging the second colour is used, and
        // at level 20 the third. Charging overrides the level.
        level.setColor(Color.parseColor(charging || batteryLevel > 50 ? "#FF4CAF50" : batteryLevel > 20 ? "#FFFF9800" : "#FFF44336"));
        // The arc starts at -90 degrees (the top) and sweeps clockwise; a level of 75 gives 360 *
        // 75 / 100 = 270 degrees, ending at the left.
        canvas.drawArc(oval, -90, 360 * batteryLevel / 100f, false, level);
    }
}
