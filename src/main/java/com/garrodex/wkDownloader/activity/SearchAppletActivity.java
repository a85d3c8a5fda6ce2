/*
 * Opens the applet hub; createFragment hands FragmentHostActivity a new SearchAppletFragment on
 * every call.
 */
package com.garrodex.wkDownloader.activity;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.searchApplet.SearchAppletFragment;

/** 微应用: the applet hub. */
public class SearchAppletActivity extends FragmentHostActivity {
    @Override
    Fragment createFragment() {
        return new SearchAppletFragment();
    }
}
