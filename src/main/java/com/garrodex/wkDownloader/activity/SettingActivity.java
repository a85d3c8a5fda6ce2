/*
 * Binds five switches and the concurrent-download counter to values kept through SettingUtils.
 * Each switch is loaded once and written back on every toggle. The counter is read back from
 * storage after each change, so the screen shows what was stored rather than a local copy.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;

import com.suke.widget.SwitchButton;
import com.garrodex.wkDownloader.databinding.FragmentSettingBinding;
import com.garrodex.wkDownloader.utils.SettingUtils;
import com.garrodex.wkDownloader.utils.ToastUtil;
import com.ralverel.simple.base.BaseActivity;

/** The settings the app reads: concurrent downloads and the switches, each saved as it changes. */
public class SettingActivity extends BaseActivity<FragmentSettingBinding> {
    /**
     * This text itself is the storage key, so changing it would lose counts already saved.
     */
    private static final String DOWNLOAD_COUNT = "同时下载任务数";
    private static final int MIN_COUNT = 1, MAX_COUNT = 5, DEFAULT_COUNT = 3;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        bind(binding.switchButton, "自动勾选视频文件", true);
        bind(binding.switchButton2, "无痕浏览", false);
        bind(binding.switchButton3, "auto_sniff", false);
        bind(binding.switchButton4, "开启新年皮肤", false);
        bind(binding.switchButton5, "isOldSignIn", false);
        showCount();
        binding.ivSubCount.setOnClickListener(v -> changeCount(-1));
        binding.ivAddCount.setOnClickListener(v -> changeCount(1));
    }

    /**
     * The checked state is set before the listener is attached, so loading a value does not write
     * it back.
     */
    private static void bind(SwitchButton button, String key, boolean def) {
        button.setChecked(SettingUtils.getBooleanSetting(key, def));
        button.setOnCheckedChangeListener((view, isChecked) -> SettingUtils.putBooleanSetting(key, isChecked));
    }

    private void changeCount(int by) {
        // Starts from the stored value, or 3 when unset; at 5, +1 gives 6, which is refused with a
        // toast and nothing is saved, and at 1, -1 gives 0, likewise refused.
        int count = SettingUtils.getIntSetting(DOWNLOAD_COUNT, DEFAULT_COUNT) + by;
        if (count < MIN_COUNT || count > MAX_COUNT) {
            ToastUtil.Toast3(this, "同时下载任务数为" + MIN_COUNT + "~" + MAX_COUNT + "个");
            return;
        }
        SettingUtils.putIntSetting(DOWNLOAD_COUNT, count);
        showCount();
    }

    private void showCount() {
        binding.tvDownloadCount.setText(String.valueOf(SettingUtils.getIntSetting(DOWNLOAD_COUNT, DEFAULT_COUNT)));
    }
}
