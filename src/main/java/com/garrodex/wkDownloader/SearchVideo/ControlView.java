package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The base of the player's control components: a view holding its layout, told of the player's states. By default
 * it shows and hides with the controller (shownWithController).
 */
public abstract class ControlView extends FrameLayout implements IControlComponent {
    protected ControlWrapper mControlWrapper;

    public ControlView(@NonNull Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /** Whether the component follows the controller's show/hide. */
    protected boolean shownWithController() {
        return true;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (shownWithController()) setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
