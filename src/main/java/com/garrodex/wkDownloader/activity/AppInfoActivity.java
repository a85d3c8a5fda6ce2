/*
 * Shows the version name from BuildConfig on the about screen; the back view only finishes it.
 */
package com.garrodex.wkDownloader.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.garrodex.wkDownloader.BuildConfig;
import com.garrodex.wkDownloader.R;

/** About the app: its name and version. */
public class AppInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        ((TextView) findViewById(R.id.version)).setText("版本 " + BuildConfig.VERSION_NAME);
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // This screen has no menu actions; returning false reports the click as unhandled.
        return false;
    }
}
