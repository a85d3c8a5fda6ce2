/*
 * Gives subclasses short and long toasts, a snackbar, a status bar fitted to a title view, and one
 * loading popup per activity that is created lazily, retitled and reused.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garrodex.wkDownloader.utils.DarkThemeUtil;

/**
 * Base of the app's own screens: toasts, a shared loading popup, the status bar fitted to a title view, and the
 * toolbar menu listener that every screen answers.
 */
public abstract class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Null until the first showLoadingDialog; one popup per activity, reused afterwards.
     */
    private LoadingPopupView loadingDialog;

    public void Toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void Toast2(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void Toast3(View anchor, CharSequence msg) {
        Snackbar.make(anchor, msg, Snackbar.LENGTH_LONG).show();
    }

    public void titleBar(View view) {
        // Dark status-bar icons are used only when the system is not in dark mode, so the icons
        // stay readable against a light bar.
        ImmersionBar.with(this).titleBar(view).statusBarDarkFont(!DarkThemeUtil.systemIsInDarkMode(this)).init();
    }

    public void titleBar(int viewId) {
        titleBar(findViewById(viewId));
    }

    public void showLoadingDialog(String msg) {
        // The first call builds a popup that touching outside cannot close; later calls only
        // change its title before showing it again.
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(this).dismissOnTouchOutside(false).asLoading(msg);
        } else {
            loadingDialog.setTitle(msg);
        }
        loadingDialog.show();
    }

    public void setLoadingDialogMsg(String msg) {
        // Does nothing before the popup has been shown once.
        if (loadingDialog != null) {
            loadingDialog.setTitle(msg);
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the popup was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoadingDialog(long delayMillis) {
        // Posting to the main looper lets this be called from any thread. A new Handler is made on
        // each call, so a pending dismiss cannot be cancelled from here.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissLoadingDialog, delayMillis);
    }
}
