/*
 * Opens the system content picker for a MIME type and copies the chosen file into the app's cache,
 * then hands its path to OnPicked. pick registers a one-off launcher on the activity's result
 * registry, launches it, and unregisters it when the result comes. copyToCache names the copy
 * after the provider's display name when it can get one.
 */
package com.garrodex.wkDownloader.aitool.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets the user pick a file (a picture from the gallery, a document ...) through the system picker, and hands on
 * a copy of it in the app's cache, since the tools read files by path.
 */
public class FilePickHelper {

    /**
     * Receives the absolute path of the copy in the cache, not the picked Uri.
     */
    public interface OnPicked {
        void picked(String path);
    }

    public static void pick(Context context, String mimeType, OnPicked onPicked) {
        // Only a ComponentActivity has a result registry; any other context makes the call do
        // nothing.
        if (!(context instanceof ComponentActivity)) return;
        ComponentActivity activity = (ComponentActivity) context;
        // The result callback needs the launcher to unregister it, but the launcher only exists
        // after register returns. The AtomicReference gives the lambda a final holder to read it
        // from.
        AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
        // The key includes nanoTime so that each pick gets its own registration and repeated picks
        // don't clash. This register form is not tied to a lifecycle, so the launcher must be
        // unregistered by hand.
        launcher.set(activity.getActivityResultRegistry().register("pick-" + System.nanoTime(),
                new ActivityResultContracts.GetContent(), uri -> {
                    // Unregisters first, on every outcome, so the one-off registration does not
                    // outlive its result.
                    launcher.get().unregister();
                    // A null Uri means the picker was closed without a choice, and then nothing is
                    // reported.
                    if (uri == null) return;
                    String path = copyToCache(activity, uri);
                    if (path == null) {
                        Toast.makeText(activity, "无法读取所选文件", Toast.LENGTH_SHORT).show();
                    } else {
                        onPicked.picked(path);
                    }
                }));
        launcher.get().launch(mimeType);
    }

    public static void pickImage(Context context, OnPicked onPicked) {
        pick(context, "image/*", onPicked);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The last path segment is the fallback name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (Exception ignored) {
            // a file:// Uri has no provider to ask; its last segment is the name
        }
        // getName() keeps only the last part of the name, so a name containing slashes stays
        // inside the cache directory. For example, the display name photo.jpg gives
        // pick_<millis>_photo.jpg.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // A null stream means the file can't be read, and pick then shows its 无法读取所选文件 notice.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // The file is copied in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
