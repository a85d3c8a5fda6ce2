/*
 * Wraps storage paths and java.io for the app: shared-storage roots, folder creation, existence
 * checks, copying, moving, and turning a picked Uri into a readable path. convertUriToFilePath
 * tries the uri's own path, then a path the provider exposes, then copies the stream into the
 * cache folder. moveFile falls back to copyFile when a rename fails.
 */
package com.ralverel.simple.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Paths of the shared storage and of picked files.
 */
public class FileUtil {

    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getExternalStorageDownloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static void makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
    }

    /**
     * A file path for a picked uri: a file uri's own path, the media store's path of a content uri, or else a copy
     * of its content in the cache folder. null when it cannot be read.
     */
    public static String convertUriToFilePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // This name is kept when the provider gives no display name, so such picks reuse and
        // overwrite one cache file.
        String name = "picked";
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The provider's path is used only if this process can read it; otherwise the
                // content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // getName strips directory parts, so a display name "a/b.jpg" becomes "b.jpg" and
                // the copy stays in the cache folder.
                if (display >= 0 && cursor.getString(display) != null) name = new File(cursor.getString(display)).getName();
            }
        } catch (Exception e) {
            // A failed query does not stop the copy attempt below.
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExistFile(String path) {
        return new File(path).exists();
    }

    public static void copyFile(String from, String to) {
        File target = new File(to);
        // Parent folders of the target are created before it is opened.
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception naming both paths, so callers
            // need no throws clause.
            throw new IllegalStateException("cannot copy " + from + " to " + to, e);
        }
    }

    /** Renames the file, or copies and deletes it when it cannot be renamed (another volume). */
    public static void moveFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        // renameTo returns false, for example across volumes. If copyFile then throws, the delete
        // is skipped and the source stays.
        if (!source.renameTo(target)) {
            copyFile(from, to);
            source.delete();
        }
    }
}
