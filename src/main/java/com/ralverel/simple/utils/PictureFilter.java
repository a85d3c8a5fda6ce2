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

import java.util.function.UnaryOperator;

/** The flow the picture filters share: pick a picture, show it filtered, save the result. Call from onCreate. */
public final class PictureFilter {
    private Bitmap result;

    public PictureFilter(AppCompatActivity activity, View pick, View save, ImageView img, String fileName, UnaryOperator<Bitmap> filter) {
        ActivityResultLauncher<String> picker = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) return;
            Bitmap source = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(activity, uri));
            if (source == null) {
                Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            result = filter.apply(source);
            img.setImageBitmap(result);
        });
        pick.setOnClickListener(v -> {
            if (SimpleHelperBridge.checkPermission(activity)) {
                picker.launch("image/*");
            } else {
                SimpleHelperBridge.getPermission(activity);
            }
        });
        save.setOnClickListener(v -> {
            if (result == null) {
                Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            String path = Utils.SaveImage(activity, result, "/" + activity.getString(R.string.app_name) + "/图片/",
                    fileName + System.currentTimeMillis() + ".png");
            Toast.makeText(activity, path == null ? "保存失败" : "已保存到" + path, Toast.LENGTH_SHORT).show();
        });
    }
}
