package com.garrodex.wkDownloader.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures to files.
 */
public class BitmapUtils {

    /** Saves the bitmap at path (parent folders made), as PNG for a .png name and JPEG otherwise. */
    public static boolean saveFile(String path, Bitmap bitmap) {
        if (bitmap == null) return false;
        File file = new File(path);
        // If the folders cannot be made, opening the stream throws and the method returns false.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // The suffix check ignores case, so "A.PNG" is saved as PNG. PNG ignores the quality value
        // of 95.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
