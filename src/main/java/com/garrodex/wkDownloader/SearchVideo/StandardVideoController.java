/*
 * Extends the gesture controller with two views of its own, a loading spinner and a lock button,
 * and leaves the other controls to components added to it. The binding is made in initView after
 * the superclass has built the layout, and the state callbacks below use it without a null check.
 */
package com.garrodex.wkDownloader.SearchVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.databinding.DkplayerLayoutStandardControllerBinding;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/** The player's controller: shows a spinner while loading and a lock button in full screen; the rest are components. */
public class StandardVideoController extends GestureVideoController {
    private DkplayerLayoutStandardControllerBinding binding;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = DkplayerLayoutStandardControllerBinding.bind(getChildAt(0));
        binding.lock.setOnClickListener(v -> mControlWrapper.toggleLockState());
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // STATE_BUFFERED and every other state hide the spinner.
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        binding.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // The lock button exists only in full screen; PLAYER_NORMAL hides it.
        binding.lock.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Selected means locked, so the button's drawable state follows toggleLockState.
        binding.lock.setSelected(isLocked);
    }
}
