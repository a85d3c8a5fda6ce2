/*
 * A plain View paints itself white, then draws grey squares one cell in size on every other cell
 * of each row, starting each row one cell later than the row above.
 */
package com.garrodex.wkDownloader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The grey and white checkerboard drawn behind a cut-out picture, so its transparent parts show as such.
 */
public class CheckerboardV2ImageView extends View {
    private final Paint paint = new Paint();
    private final int cell;

    public CheckerboardV2ImageView(Context context) {
        this(context, null);
    }

    public CheckerboardV2ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A cell is 8dp converted to pixels, kept at least 1 so that both draw loops always
        // advance. For example, a density of 2.75 gives 22px cells.
        cell = Math.max(1, (int) (8 * context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (int y = 0; y * cell < getHeight(); y++) {
            // Starting at y % 2 shifts odd rows by one cell, so the grey squares alternate like a
            // board. The last square on the right or bottom edge may be cut off by the view's
            // bounds.
            for (int x = y % 2; x * cell < getWidth(); x += 2) {
                canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint);
            }
        }
    }
}
