package com.garrodex.wkDownloader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Makes a smaller copy of a picture for upload.
 */
public class ImageCompressionV2Utils {
    private static final int MAX_SIDE = 1920;

    /**
     * Copies the picture into the cache, scaled down to at most MAX_SIDE pixels a side, in its own format (a PNG
     * stays lossless). Returns the copy's path, or the given path when the picture cannot be read.
     */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // The size is not positive when BitmapFactory cannot read the file.
        if (side <= 0) return path;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE * 2) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        // Capped at 1, so a small picture is never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // The timestamp keeps several copies of the same file apart.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName());
        return BitmapUtils.saveFile(out.getAbsolutePath(), bitmap) ? out.getAbsolutePath() : path;
    }
}
