/*
 * Opens the system live-wallpaper screen preset to CameraWallpaperService, once the camera
 * permission is held. The text-tool layout is reused with only an explanation and one button.
 */
package com.ralverel.simple.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralverel.simple.service.CameraWallpaperService;

/** 透明桌面: sets the live wallpaper that shows the camera's picture, so the home screen looks see-through. */
public class CameraWallActivity extends TextToolActivity {

    @Override
    protected String title() {
        return "透明桌面";
    }

    @Override
    protected void initTool() {
        binding.textInputLayout.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        binding.textview.setText("透明桌面会把后置摄像头的画面设为动态壁纸，让桌面看起来是透明的。");
        binding.button2.setText("设置透明桌面");
        binding.button2.setOnClickListener(v -> {
            // Without camera permission the tap only asks for it and returns, so the wallpaper
            // screen opens only on a tap made while the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                toast("需要相机权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
            // The extra names the service as the component, so the system shows that wallpaper for
            // preview and setting rather than a list to pick from.
            startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, CameraWallpaperService.class)));
        });
    }
}
