package com.ralverel.simple.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Pictures redrawn from their own pixels: as a matrix of characters, or as blocks.
 */
public class ImageUtils {

    /**
     * The picture drawn with the characters of text (repeated), one per cell of fontSize pixels, each in the
     * colour of the picture at that cell, on a background of bgColor.
     */
    public static Bitmap getTextBitmap(Bitmap source, int bgColor, String text, int fontSize) {
        // A size below 1 is taken as 1, so the loops always advance.
        int size = Math.max(fontSize, 1);
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(bgColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        int index = 0;
        for (int y = 0; y < source.getHeight(); y += size) {
            for (int x = 0; x < source.getWidth(); x += size) {
                // Each cell takes the colour at its centre, clamped for partial cells at the
                // edges: width 100 with size 30 samples x=99 in the last cell, not 105.
                paint.setColor(source.getPixel(Math.min(x + size / 2, source.getWidth() - 1), Math.min(y + size / 2, source.getHeight() - 1)));
                // text must not be empty: codePointAt(0) then throws.
                int cp = text.codePointAt(index);
                // Baseline at 0.85 of the cell keeps the glyph inside its cell.
                canvas.drawText(new String(Character.toChars(cp)), x + size / 2f, y + size * 0.85f, paint);
                // Steps over a surrogate pair as one character and wraps to the start of text.
                index = (index + Character.charCount(cp)) % text.length();
            }
        }
        return out;
    }

    /** The picture as blocks of size pixels, each in the colour of the picture at its centre. */
    public static Bitmap getBlockBitmap(Bitmap source, int size) {
        int block = Math.max(size, 1);
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        for (int y = 0; y < source.getHeight(); y += block) {
            for (int x = 0; x < source.getWidth(); x += block) {
                paint.setColor(source.getPixel(Math.min(x + block / 2, source.getWidth() - 1), Math.min(y + block / 2, source.getHeight() - 1)));
                // Edge blocks run past the bitmap; the canvas clips them.
                canvas.drawRect(x, y, x + block, y + block, paint);
            }
        }
        return out;
    }
}
