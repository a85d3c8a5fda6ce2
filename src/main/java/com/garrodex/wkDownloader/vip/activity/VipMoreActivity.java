/*
 * Shows one card from the starting Intent's extras: icon, name and card code. Its buttons copy the
 * code, open the download link or go back. The download extra is read again on each click, while
 * the code is read once.
 */
package com.garrodex.wkDownloader.vip.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrodex.wkDownloader.R;
import com.garrodex.wkDownloader.activity.BaseActivity;
import com.garrodex.wkDownloader.utils.Utils;

/** A VIP card of another app that came with the purchase: its code to copy and the app's download link. */
public class VipMoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_more);
        String card = getIntent().getStringExtra("card");
        // circleCrop draws the icon cropped to a circle.
        Glide.with(this).load(getIntent().getStringExtra("icon")).circleCrop().into((ImageView) findViewById(R.id.icon));
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.card)).setText(card);
        findViewById(R.id.copy).setOnClickListener(v -> {
            // Copies the code read in onCreate, the same text shown on screen.
            Utils.putTextIntoClip(this, card);
            Toast("卡密已复制");
        });
        findViewById(R.id.download).setOnClickListener(v -> Utils.openUrl(this, getIntent().getStringExtra("download")));
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // Returning false leaves every menu click unhandled.
        return false;
    }
}
