/*
 * Wires a pick button, a save button and image views into one flow. With permission, pick opens
 * the system content picker. The chosen picture is decoded through FileUtil, run through the
 * filter and shown. Save writes each result as PNG through Utils.SaveImage and toasts the outcome.
 * The constructor registers an activity result launcher, so it must run before the activity
 * starts.
 */
package com.ralverel.simple.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.simple.R;
import com.ralverel.simple.SimpleHelperBridge;

import java.util.function.Function;
import java.util.function.UnaryOperator;

/** The flow the picture filters share: pick a picture, show it filtered, save the result. Call from onCreate. */
public final class PictureFilter {
    /**
     * The last filter output, null until a picture is picked; save checks it.
     */
    private Bitmap[] result;

    public PictureFilter(AppCompatActivity activity, View pick, View save, ImageView img, String fileName, UnaryOperator<Bitmap> filter) {
        // A one-picture filter is wrapped to return a one-element array for the single view.
        this(activity, pick, save, new ImageView[]{img}, fileName, source -> new Bitmap[]{filter.apply(source)});
    }

    /** A filter giving one picture per view (the n-th is shown in imgs[n] and saved as fileName + time + n). */
    public PictureFilter(AppCompatActivity activity, View pick, View save, ImageView[] imgs, String fileName, Function<Bitmap, Bitmap[]> filter) {
        ActivityResultLauncher<String> picker = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            Bitmap source = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(activity, uri));
            if (source == null) {
                Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            result = filter.apply(source);
            // The filter must return at least imgs.length bitmaps; result[i] goes to imgs[i].
            for (int i = 0; i < imgs.length; i++) imgs[i].setImageBitmap(result[i]);
        });
        pick.setOnClickListener(v -> {
            if (SimpleHelperBridge.checkPermission(activity)) {
                picker.launch("image/*");
            } else {
                // Without permission the picker is not opened, so the user must tap again after
                // granting.
                SimpleHelperBridge.getPermission(activity);
            }
        });
        save.setOnClickListener(v -> {
            if (result == null) {
                Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            String path = null;
            // One timestamp serves all outputs: two results save as fileName+time+"_1.png" and
            // "_2.png", one result with no suffix.
            long time = System.currentTimeMillis();
            for (int i = 0; i < result.length; i++) {
                path = Utils.SaveImage(activity, result[i], "/" + activity.getString(R.string.app_name) + "/图片/",
                        fileName + time + (result.length > 1 ? "_" + (i + 1) : "") + ".png");
                // Saving stops at the first failure, and the toast then reports failure even if
                // earlier files were written.
                if (path == null) break;
            }
            // On success the toast shows the path of the last file saved.
            Toast.makeText(activity, path == null ? "保存失败" : "已保存到" + path, Toast.LENGTH_SHORT).show();
        });
    }
}
