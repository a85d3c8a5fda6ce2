/*
 * Watermark tool on the picture-tool base: it needs both a picked picture and a text. make draws
 * the text in translucent white with a dark shadow, right-aligned near the lower right corner of a
 * mutable copy.
 */
package com.ralverel.simple.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** 图片加水印: the text written in white at the picture's lower right corner. */
public class PictureWaterActivity extends PictureToolActivity {

    @Override
    protected String title() {
        return "图片加水印";
    }

    @Override
    protected boolean needsPicture() {
        return true;
    }

    @Override
    protected String textHint() {
        return "请输入水印文字";
    }

    @Override
    protected Bitmap make(String text) {
        // Drawing on a copy leaves the picked picture unmarked, so another text can be tried on
        // it.
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(200, 255, 255, 255));
        // The text size is a twentieth of the width, with a floor of 12. A 1080-wide picture gets
        // 54.
        paint.setTextSize(Math.max(out.getWidth() / 20f, 12));
        paint.setShadowLayer(2, 1, 1, Color.argb(160, 0, 0, 0));
        paint.setTextAlign(Paint.Align.RIGHT);
        // The margin is half the text size, for example 27 px at size 54. The y value is the
        // baseline, so descenders reach into the bottom margin.
        float margin = paint.getTextSize() / 2;
        new Canvas(out).drawText(text, out.getWidth() - margin, out.getHeight() - margin, paint);
        return out;
    }
}
