/*
 * Draws a bitmap fitted centered into the view through `matrix`, and maps each touch back through
 * `inverse` into picture coordinates. Strokes are therefore stored in picture space and stay in
 * place when the view is resized. Each stroke is a Path plus its width in picture pixels. Undo
 * moves the last stroke to `undone`, redo moves it back, and a new stroke empties `undone`. For
 * the erasure service, getOriginalBitmapCompressed and getDoodleOnlyBitmapCompressed produce a
 * picture and a white-on-black mask of the same size. startFlashing / stopFlashing pulse the
 * strokes' alpha, and showCircle draws a brush-size preview in the middle of the view.
 */
package com.garrodex.wkDownloader.aitool.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture, fitted to the view, and lets the user paint over the parts to erase. Strokes are kept in the
 * picture's own coordinates, with undo / redo; the mask is the strokes alone, white on black.
 */
public class DoodleImageView extends View {
    /** Longest side of the pictures handed to the erasure service. */
    private static final int COMPRESSED_SIDE = 1024;

    /**
     * Called after a finished stroke, undo, redo and clear, each through changed(); setBitmap does
     * not call it.
     */
    public interface DoodleListener {
        void onDoodleChanged();
    }

    /**
     * Because the width is kept in picture pixels, the same stroke draws at the right size on
     * screen through `matrix` and on the mask through its scale.
     */
    private static class Stroke {
        final Path path;
        final float width;

        Stroke(Path path, float width) {
            this.path = path;
            this.width = width;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Works as the redo stack, and its last element is redone first. A new stroke, setBitmap and
     * clearDoodles empty it.
     */
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * Kept in step with `matrix` by updateMatrix, so touch points and brush sizes can be mapped
     * from view to picture.
     */
    private final Matrix inverse = new Matrix();
    private Bitmap bitmap;
    /**
     * Holds the path of the stroke being drawn, which is already in `strokes` so it shows while it
     * grows. It is null between gestures.
     */
    private Path current;
    /**
     * Given in screen pixels and converted at each touch-down, so a change only affects later
     * strokes.
     */
    private float doodleStrokeWidth = 50f;
    /**
     * Drawn as a circle of radius circleRadius / 2, so with the defaults of 50 the circle is
     * exactly as wide as a brush stroke on screen.
     */
    private float circleRadius = 50f;
    private boolean circleShown;
    private DoodleListener doodleListener;
    private ValueAnimator flashing;

    public DoodleImageView(Context context) {
        this(context, null);
    }

    public DoodleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.YELLOW);
        circlePaint.setColor(Color.YELLOW);
    }

    /**
     * The strokes are dropped because their coordinates belong to the previous picture. The
     * listener is not told.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        strokes.clear();
        undone.clear();
        updateMatrix();
        invalidate();
    }

    public Bitmap getOriginalBitmap() {
        return bitmap;
    }

    public void setDoodleColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public float getDoodleStrokeWidth() {
        return doodleStrokeWidth;
    }

    /**
     * No redraw is needed, since the strokes already drawn keep their own widths.
     */
    public void setDoodleStrokeWidth(float width) {
        doodleStrokeWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
        invalidate();
    }

    public void showCircle() {
        circleShown = true;
        invalidate();
    }

    public void hideCircle() {
        circleShown = false;
        invalidate();
    }

    public void setDoodleListener(DoodleListener listener) {
        doodleListener = listener;
    }

    public boolean canUndo() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !undone.isEmpty();
    }

    /**
     * Does nothing when there is no stroke to undo, and so does redo when `undone` is empty.
     */
    public void undo() {
        if (canUndo()) {
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    /**
     * Empties `undone` too, so a clear cannot be redone stroke by stroke.
     */
    public void clearDoodles() {
        strokes.clear();
        undone.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (doodleListener != null) {
            doodleListener.onDoodleChanged();
        }
    }

    /** Pulses the strokes while the erasure runs. */
    public void startFlashing() {
        // The running animator is stopped first, so repeated calls never leave two animators
        // writing the alpha.
        stopFlashing();
        // The alpha goes 255 → 60 over 600 ms and then back, so one full pulse takes 1.2 s, until
        // stopFlashing.
        flashing = ValueAnimator.ofInt(255, 60);
        flashing.setDuration(600);
        flashing.setRepeatMode(ValueAnimator.REVERSE);
        flashing.setRepeatCount(ValueAnimator.INFINITE);
        flashing.addUpdateListener(a -> {
            strokePaint.setAlpha((int) a.getAnimatedValue());
            invalidate();
        });
        flashing.start();
    }

    public void stopFlashing() {
        if (flashing != null) {
            flashing.cancel();
            flashing = null;
        }
        // A cancelled animator leaves its last alpha behind, so full opacity is set back here.
        strokePaint.setAlpha(255);
        invalidate();
    }

    /** The picture, scaled down so its longest side is at most COMPRESSED_SIDE. */
    public Bitmap getOriginalBitmapCompressed() {
        if (bitmap == null) return null;
        // For example, a 4000×3000 picture gives a scale of 1024 / 4000 = 0.256 and becomes
        // 1024×768. At scale 1 the view's own bitmap is returned, not a copy.
        float scale = compressScale();
        return scale == 1f ? bitmap : Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** The strokes alone, white on black, the size of getOriginalBitmapCompressed(). */
    public Bitmap getDoodleOnlyBitmapCompressed() {
        if (bitmap == null) return null;
        float scale = compressScale();
        // Uses the same scale and rounding as getOriginalBitmapCompressed, so the mask and the
        // picture have equal sizes.
        Bitmap mask = Bitmap.createBitmap(Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        // The strokes are in picture coordinates, so scaling the canvas shrinks both their paths
        // and their widths onto the mask.
        canvas.scale(scale, scale);
        // The copy keeps the round caps and joins. setColor(WHITE) also sets alpha to 255, so a
        // flashing alpha never reaches the mask.
        Paint paint = new Paint(strokePaint);
        paint.setColor(Color.WHITE);
        for (Stroke stroke : strokes) {
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
        return mask;
    }

    /**
     * Writes PNG, which is lossless and ignores the quality of 100. Missing parent folders are
     * created. It returns false for a null bitmap, a folder that can't be made, or a write error.
     */
    public boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private float compressScale() {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a longest side of 2048 gives 0.5, while a side of exactly 1024 or less
        // keeps 1.
        return side > COMPRESSED_SIDE ? (float) COMPRESSED_SIDE / side : 1f;
    }

    private void updateMatrix() {
        matrix.reset();
        // Before layout the view has no size, so the matrix stays identity until onSizeChanged
        // calls this again.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture the touch is not consumed, so the gesture can go to views behind.
        if (bitmap == null) return false;
        float[] point = {event.getX(), event.getY()};
        // Turns the touch into picture coordinates. Touches outside the picture map to points
        // outside it, which are kept.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke is added at touch-down, so it is drawn while the finger moves.
                current = new Path();
                current.moveTo(point[0], point[1]);
                // the brush is sized on screen; the stroke keeps it in picture pixels
                strokes.add(new Stroke(current, inverse.mapRadius(doodleStrokeWidth)));
                // Starting a new stroke drops the redo history, so redo cannot bring back strokes
                // older than this one.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a matching down finds `current` null and is ignored.
                if (current != null) current.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) current.lineTo(point[0], point[1]);
                current = null;
                // The listener is told once per stroke, at its end. Returning here skips the
                // redraw below, since changed() already asks for one.
                changed();
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.save();
        // The picture and strokes are drawn in picture coordinates, and `matrix` fits them
        // centered in the view.
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke stroke : strokes) {
            // The shared paint's width is set again for each stroke, since strokes differ in
            // width.
            strokePaint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, strokePaint);
        }
        canvas.restore();
        if (circleShown) {
            // Drawn after restore, so it is in screen coordinates at the view's center, unaffected
            // by the picture's scale.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius / 2f, circlePaint);
        }
    }
}
