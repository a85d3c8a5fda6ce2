package com.garrodex.wkDownloader.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;

/**
 * Base of the app's own fragments: toasts, the status bar fitted to a title view, and the key events that the
 * hosting activity hands on.
 */
public class BaseFragment extends Fragment {

    public void Toast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void Toast2(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void titleBar(View view) {
        // Dark status-bar icons only when the system is not in dark mode, so they stay readable on
        // a light bar.
        ImmersionBar.with(this).titleBar(view).statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(requireContext())).init();
    }

    /** Returns true when the fragment used the key; the host then stops there. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default declines every key, so the host handles it.
        return false;
    }
}
