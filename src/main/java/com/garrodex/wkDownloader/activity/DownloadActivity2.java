package com.garrodex.wkDownloader.activity;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.fragment.downloadFragment.DownloadFragment;

/** The download centre as a screen of its own (opened after a download is queued elsewhere). */
public class DownloadActivity2 extends FragmentHostActivity {
    @Override
    Fragment createFragment() {
        return new DownloadFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        // The shown fragment gets each key first; only keys it does not consume reach the
        // activity.
        if (shown instanceof DownloadFragment && ((DownloadFragment) shown).onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }
}
