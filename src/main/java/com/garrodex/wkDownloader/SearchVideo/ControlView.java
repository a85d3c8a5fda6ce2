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
 * The base of the player's control components: a view holding its layout, told of the player's states. It shows
 * and hides with the controller, or, made with a play state, shows only in that state.
 */
public abstract class ControlView extends FrameLayout implements IControlComponent {
    /**
     * Sentinel for components that follow the controller; a play state equal to this value would
     * be read as that mode.
     */
    private static final int WITH_CONTROLLER = Integer.MIN_VALUE;
    protected ControlWrapper mControlWrapper;
    private final int mShownState;

    public ControlView(@NonNull Context context, int layoutId) {
        this(context, layoutId, WITH_CONTROLLER);
    }

    public ControlView(@NonNull Context context, int layoutId, int shownState) {
        super(context);
        mShownState = shownState;
        // Attached to this view, so the layout root becomes child 0, which subclasses bind.
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // Hidden until the controller, the matching play state or a subclass shows it.
        setVisibility(GONE);
    }

    /** Whether the component follows the controller's show/hide. */
    protected boolean shownWithController() {
        return mShownState == WITH_CONTROLLER;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // mControlWrapper is null until attach, and the click handlers of subclasses use it.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // A component tied to a play state ignores the controller's visibility.
        if (shownWithController()) setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // A component that follows the controller ignores play states.
        if (!shownWithController()) setVisibility(playState == mShownState ? VISIBLE : GONE);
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
