// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class XPopupUtils {
    /** Numbers the saved pictures, so several saved in the same millisecond keep their own files. */
    private static final java.util.concurrent.atomic.AtomicInteger SAVED = new java.util.concurrent.atomic.AtomicInteger();

    /** A solid colour with its own radius (px) at each corner: top-left, top-right, bottom-right, bottom-left. */
    public static Drawable createDrawable(int color, float tlRadius, float trRadius, float brRadius, float blRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{tlRadius, tlRadius, trRadius, trRadius, brRadius, brRadius, blRadius, blRadius});
        return drawable;
    }

    /**
     * On a background thread, fetches the image through the loader and writes it as a PNG into the
     * public Pictures folder, then has the media scanner add it to the album.
     */
    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            File source = imageLoader.getImageFile(app, uri);
            Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source.getAbsolutePath());
            if (bitmap == null) return;
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File target = new File(dir, System.currentTimeMillis() + "_" + SAVED.incrementAndGet() + ".png");
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                return;
            }
            MediaScannerConnection.scanFile(app, new String[]{target.getAbsolutePath()}, null, null);
        }).start();
    }
}
