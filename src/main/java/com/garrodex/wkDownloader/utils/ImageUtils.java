package com.garrodex.wkDownloader.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Pictures carried as text.
 */
public class ImageUtils {

    /** The picture a Base64 string (as the AI services answer it) holds; null if it holds none. */
    public static Bitmap base64ToFile(String base64) {
        if (base64 == null) return null;
        byte[] bytes;
        try {
            // Null both for text that is not valid Base64, caught below, and for bytes
            // BitmapFactory cannot read as a picture.
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
