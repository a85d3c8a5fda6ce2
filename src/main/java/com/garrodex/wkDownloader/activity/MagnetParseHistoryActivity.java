package com.garrodex.wkDownloader.activity;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.fragment.MagnetParseHistoryFragment;

/** 解析记录: the magnet and link parse history. */
public class MagnetParseHistoryActivity extends FragmentHostActivity {
    @Override
    Fragment createFragment() {
        return new MagnetParseHistoryFragment();
    }
}
