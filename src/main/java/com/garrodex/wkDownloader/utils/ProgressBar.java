/*
 * Draws a 270° arc on a circle of mRadius centred in the view and, while the view is VISIBLE,
 * moves its start angle 8° each frame by posting its own next redraw, so the ring spins without an
 * animator. The measured size follows the radius and stroke width.
 */
package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A turning ring that tells a search is running: an arc of the given colour, stroke width and radius (px).
 */
public class ProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mRadius = 40;
    private float mAngle;

    public ProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setstrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setradius(int radius) {
        mRadius = radius;
        // The radius changes the measured size, so a layout pass is requested, not just a redraw.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Diameter plus one stroke width leaves room for half a stroke on each side: radius 40,
        // stroke 4 asks for 84 px.
        int size = (int) (2 * mRadius + mPaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        canvas.drawArc(mOval, mAngle, 270, false, mPaint);
        // Once this view is no longer VISIBLE the frame loop stops posting; a later redraw
        // restarts it.
        if (getVisibility() == VISIBLE) {
            // The modulo keeps the angle below 360: 356 + 8 becomes 4.
            mAngle = (mAngle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
