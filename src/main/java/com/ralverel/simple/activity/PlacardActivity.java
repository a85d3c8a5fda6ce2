/*
 * Sign-holding figure tool on the picture-tool base: it needs text but no picture. make draws a
 * fixed 600x720 white image with a framed sign at the top, the text wrapped and centred inside the
 * sign, and a stick figure below it whose arms reach up to the sign's bottom edge.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** 小人举牌生成: a little stick figure holding up a sign with the text on it. */
public class PlacardActivity extends PictureToolActivity {
    /**
     * Sets the canvas width and height. SIGN is the y of the sign frame's bottom edge, and the
     * figure is laid out below it.
     */
    private static final int WIDTH = 600, HEIGHT = 720, SIGN = 360;

    @Override
    protected String title() {
        return "小人举牌生成";
    }

    @Override
    protected boolean needsPicture() {
        return false;
    }

    @Override
    protected String textHint() {
        return "请输入举牌内容";
    }

    @Override
    protected Bitmap make(String text) {
        Bitmap out = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(6);
        canvas.drawRect(40, 40, WIDTH - 40, SIGN, line);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Texts longer than 24 characters get the smaller 36 px size, so more of them fits on the
        // sign.
        paint.setTextSize(text.length() > 24 ? 36 : 52);
        // Text wraps at WIDTH - 120 = 480 px. With the 60 px offset this leaves 20 px inside each
        // side of the frame, which runs from 40 to 560.
        StaticLayout lines = StaticLayout.Builder.obtain(text, 0, text.length(), paint, WIDTH - 120)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // This centres the text block vertically between 40 and 360. A 104 px block starts at 40 +
        // (320 - 104) / 2 = 148. A block taller than 320 px gets a negative half-gap and starts
        // above the frame's top.
        canvas.translate(60, 40 + (SIGN - 40 - lines.getHeight()) / 2f);
        lines.draw(canvas);
        canvas.restore();
        // The head centre is 80 px below the sign, at y 440. The shoulder line sits at head + 70 =
        // 510, where the arms end.
        float x = WIDTH / 2f, head = SIGN + 80;
        canvas.drawLine(x - 120, SIGN, x - 40, head + 70, line); // arms up to the sign
        canvas.drawLine(x + 120, SIGN, x + 40, head + 70, line);
        canvas.drawCircle(x, head, 40, line);
        canvas.drawLine(x, head + 40, x, head + 180, line);
        canvas.drawLine(x - 40, head + 70, x + 40, head + 70, line);
        // The legs run from the hip at head + 180 = 620 down to 20 px above the bottom edge.
        canvas.drawLine(x, head + 180, x - 50, HEIGHT - 20, line);
        canvas.drawLine(x, head + 180, x + 50, HEIGHT - 20, line);
        return out;
    }
}
