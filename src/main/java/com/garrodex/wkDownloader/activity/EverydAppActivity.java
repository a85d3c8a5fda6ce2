/*
 * Hosts the apps-of-the-day fragment in the shared single-fragment screen.
 */
package com.garrodex.wkDownloader.activity;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.fragment.EverydAppFragment;

/** 每日应用: the apps of the day. */
public class EverydAppActivity extends FragmentHostActivity {
    @Override
    Fragment createFragment() {
        return new EverydAppFragment();
    }
}
