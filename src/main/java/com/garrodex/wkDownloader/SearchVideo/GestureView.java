/*
 * Shows a slide overlay whose visibility the gesture callbacks set, not the controller: a slide
 * start hides the controller and shows this view, and a slide end hides it again. A position slide
 * shows only time text, while brightness and volume slides also fill the progress bar with the
 * percent.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutGestureControlViewBinding;

import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** What a slide on the video changes: the position, the brightness or the volume, shown while sliding. */
public class GestureView extends ControlView implements IGestureComponent {
    private final DkplayerLayoutGestureControlViewBinding binding;

    public GestureView(@NonNull Context context) {
        super(context, R.layout.dkplayer_layout_gesture_control_view);
        binding = DkplayerLayoutGestureControlViewBinding.bind(getChildAt(0));
    }

    /**
     * With false the controller's show and hide leave this view alone; and since no play state
     * equals the constructor's marker, every play state change hides it.
     */
    @Override
    protected boolean shownWithController() {
        return false;
    }

    @Override
    public void onStartSlide() {
        mControlWrapper.hide();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // The bar is hidden because a position slide has no percent to fill it with.
        binding.proPercent.setVisibility(GONE);
        binding.tvPercent.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        show("亮度", percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        show("音量", percent);
    }

    private void show(String what, int percent) {
        binding.proPercent.setVisibility(VISIBLE);
        binding.proPercent.setProgress(percent);
        binding.tvPercent.setText(what + " " + percent + "%");
    }
}
