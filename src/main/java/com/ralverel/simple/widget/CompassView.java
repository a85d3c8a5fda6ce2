/*
 * Draws a compass dial centred in the view. The outer ring and the red top marker stay fixed. The
 * ticks and the four point labels are drawn on a canvas turned by the negative heading, so the
 * dial turns against the device. setDegree stores the heading and requests a redraw, and onDraw
 * reads it.
 */
package com.ralverel.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The compass dial: a ring with its ticks and 北/东/南/西, turned so that 北 points north for the given heading. */
public class CompassView extends View {
    /**
     * Ordered clockwise from north, matching the 90-degree turn taken after each label in onDraw.
     */
    private static final String[] POINTS = {"北", "东", "南", "西"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The heading of the device, in degrees clockwise from north. */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 90% of half the smaller side, so the ring and the marker above it (up to
        // 1.05 r) stay inside the view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        // Turning by -degree makes the 北 label point north. For a heading of 90 (facing east), 北
        // is drawn a quarter turn anticlockwise, at the left.
        canvas.rotate(-degree, cx, cy);
        // 36 ticks, one per 10 degrees, each drawn at the top and then the canvas is turned. Every
        // third tick (each 30 degrees) is r/8 long, the rest r/16. The 36 turns add up to 360, so
        // the labels start again at -degree.
        for (int d = 0; d < 360; d += 10) {
            canvas.drawLine(cx, cy - r, cx, cy - r + (d % 30 == 0 ? r / 8 : r / 16), paint);
            canvas.rotate(10, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 5);
        // The first label (北) is red and the others dark grey; each is drawn at 0.6 r above centre
        // and then turned 90 degrees.
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(POINTS[i], cx, cy - r * 0.6f, paint);
            canvas.rotate(90, cx, cy);
        }
        // Undoes the turns, so the marker below is drawn upright at the top whatever the heading.
        canvas.restore();
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy - r * 1.05f, cx, cy - r * 0.85f, paint);
    }
}
