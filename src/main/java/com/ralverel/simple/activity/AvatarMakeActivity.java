/*
 * Renders the superclass's picture as a 512-pixel round avatar with a colored ring. The picture is
 * center-cropped into the square through a shader and drawn as a circle, then a ring is stroked
 * around it. The text argument is not used.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/** 头像加壳: the picture cut to a round avatar inside a gold ring. */
public class AvatarMakeActivity extends PictureToolActivity {
    private static final int SIZE = 512;

    @Override
    protected String title() {
        return "头像加壳";
    }

    @Override
    protected boolean needsPicture() {
        return true;
    }

    @Override
    protected String textHint() {
        return null;
    }

    @Override
    protected Bitmap make(String text) {
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Scale by the shorter side, then center. For example, a 1024×768 picture gets scale
        // 512/768≈0.667 and becomes about 683×512. It is shifted in x by (512−683)/2≈−85, so the
        // sides are cropped.
        float scale = (float) SIZE / Math.min(picture.getWidth(), picture.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((SIZE - picture.getWidth() * scale) / 2, (SIZE - picture.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The ring width is 6% of 512, about 30.7 px, and the fill circle has radius
        // 256−30.7≈225.3. The stroke is centered at 256−15.4 and spans 225.3 to 256, so it meets
        // both the fill's edge and the bitmap's edge.
        float ring = SIZE * 0.06f;
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - ring, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(ring);
        border.setColor(Color.rgb(255, 193, 7));
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - ring / 2, border);
        return out;
    }
}
