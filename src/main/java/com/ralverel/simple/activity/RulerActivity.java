package com.ralverel.simple.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.simple.base.BaseActivity;
import com.ralverel.simple.databinding.ActivityRulerBinding;

import java.util.Locale;

/** 刻度尺: a true-size ruler; the slider moves the measuring line and the length is shown in 毫米 and 厘米. */
public class RulerActivity extends BaseActivity<ActivityRulerBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            binding.rulerView.setValue(value);
            // The slider's value is in millimetres. For example, 25 shows "25.0 毫米 / 2.50 厘米".
            // Locale.CHINA keeps the decimal point a dot whatever the device's locale is.
            binding.text.setText(String.format(Locale.CHINA, "%.1f 毫米 / %.2f 厘米", value, value / 10));
        });
    }
}
