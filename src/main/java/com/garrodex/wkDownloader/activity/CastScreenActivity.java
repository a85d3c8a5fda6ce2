package com.garrodex.wkDownloader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrodex.wkDownloader.databinding.ActivityCastScreenBinding;
import com.ralverel.simple.base.BaseActivity;

/**
 * 投屏: the video to send to a screen on the same network, the screens found, and the remote controls. Finding and
 * driving a screen is the work of a casting device; none answers here, so the list stays empty and the controls
 * stay off.
 */
public class CastScreenActivity extends BaseActivity<ActivityCastScreenBinding> {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CastScreenActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an Activity needs NEW_TASK to start a screen.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        // The address of the video to cast shows as the subtitle.
        binding.toolbar.setSubtitle(getIntent().getStringExtra("url"));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.devices.setLayoutManager(new LinearLayoutManager(this));
        // Every control stays off because no device is ever connected here.
        for (View control : new View[]{binding.cvPlayOrPause, binding.ivPlayOrPause,
                binding.ivPrev, binding.ivNext, binding.ivStop, binding.ivSoundOff, binding.seekbar, binding.seekbarVolume}) {
            control.setEnabled(false);
        }
        Toast.makeText(this, "未发现投屏设备，请确认电视与手机在同一网络", Toast.LENGTH_LONG).show();
    }
}
