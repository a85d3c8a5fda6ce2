/*
 * Draws a vertical ruler from the view's top edge using this screen's physical millimetre size,
 * plus a red line across the full width at the set length. setValue stores the length in
 * millimetres and redraws. onDraw converts both the ticks and the line through pxPerMm.
 */
package com.ralverel.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** A ruler at true size down the left edge: a tick each millimetre, numbered each centimetre, and a line at the measured length. */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float millimetres;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label size is 12 sp, so it follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Pixels per millimetre of this screen. */
    public float pxPerMm() {
        // Converts 1 mm through the display metrics' physical density, so the ticks are only as
        // true as the density the device reports.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    }

    public void setValue(float millimetres) {
        this.millimetres = millimetres;
        invalidate();
    }

    public float getValue() {
        return millimetres;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mm = pxPerMm();
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2);
        // Draws one tick per millimetre from the top, including one at exactly the view's height
        // when it falls there.
        for (int i = 0; i * mm <= getHeight(); i++) {
            float y = i * mm;
            // A tick is 6 mm long at each centimetre, 4 mm at each half centimetre and 2.5 mm
            // otherwise; for example i = 15 gives 4 mm and i = 17 gives 2.5 mm.
            float length = i % 10 == 0 ? mm * 6 : i % 5 == 0 ? mm * 4 : mm * 2.5f;
            canvas.drawLine(0, y, length, y, paint);
            // Numbers each centimetre except 0, 7 mm from the edge. Adding a third of the text
            // size to y brings the digits roughly level with the tick; i = 30 draws "3".
            if (i % 10 == 0 && i > 0) canvas.drawText(String.valueOf(i / 10), mm * 7, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.RED);
        // The line sits at millimetres × px/mm; with 10 px per mm, a value of 35 draws it at y =
        // 350.
        canvas.drawLine(0, millimetres * mm, getWidth(), millimetres * mm, paint);
    }
}
