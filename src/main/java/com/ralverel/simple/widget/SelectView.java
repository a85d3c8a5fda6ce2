package com.ralverel.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour picker's cursor: a cross-hair ring over the picture, moved by finger drags (postPosition), whose
 * centre is the point read (get_x, get_y). It starts in the middle of the view.
 */
public class SelectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no position yet; centreIfUnset replaces it once the view has a width.
     */
    private float x = -1;
    private float y = -1;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Puts the cursor in the middle once the view has its size. */
    private void centreIfUnset() {
        // Before layout the width is 0, so the cursor stays unset until the view is measured.
        if (x < 0 && y < 0 && getWidth() > 0) {
            x = getWidth() / 2f;
            y = getHeight() / 2f;
        }
    }

    /** Moves the cursor by the given distance, kept inside the view. */
    public void postPosition(float dx, float dy) {
        centreIfUnset();
        // Clamped to the edges inclusive, so the centre can sit exactly on the border.
        x = Math.max(0, Math.min(getWidth(), x + dx));
        y = Math.max(0, Math.min(getHeight(), y + dy));
        invalidate();
    }

    public float get_x() {
        // A read before any drag returns the middle of the view.
        centreIfUnset();
        return x;
    }

    public float get_y() {
        centreIfUnset();
        return y;
    }

    /** The cursor's colour (chosen to stand out from the picked colour). */
    public void setLineaColor(int red, int green, int blue) {
        paint.setColor(Color.rgb(red, green, blue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centreIfUnset();
        // 12dp ring; the arms run from r to 2r, leaving the centre point uncovered.
        float r = 12 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(x, y, r, paint);
        canvas.drawLine(x - 2 * r, y, x - r, y, paint);
        canvas.drawLine(x + r, y, x + 2 * r, y, paint);
        canvas.drawLine(x, y - 2 * r, x, y - r, paint);
        canvas.drawLine(x, y + r, x, y + 2 * r, paint);
    }
}
