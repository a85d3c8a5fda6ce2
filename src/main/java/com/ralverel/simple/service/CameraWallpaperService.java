package com.ralverel.simple.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** 透明桌面's live wallpaper: the back camera's picture behind the home screen, while the wallpaper is visible. */
@SuppressWarnings("deprecation")
public class CameraWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    class CameraEngine extends Engine {
        private Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            // The camera is held only while the wallpaper is visible, which frees it for other
            // apps otherwise.
            if (visible) start(getSurfaceHolder());
            else stop();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Stopped before super so the preview ends while the surface still exists.
            stop();
            super.onSurfaceDestroyed(holder);
        }

        private void start(SurfaceHolder holder) {
            // Repeated visible calls must not open the camera a second time.
            if (camera != null) return;
            try {
                camera = Camera.open();
                // Rotates the preview 90 degrees clockwise.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                // Also reached when Camera.open() returns null for lack of a back camera.
                // Releasing here lets the next visible call try again.
                stop();
            }
        }

        private void stop() {
            if (camera == null) return;
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
