package com.ralverel.simple.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrodex.wkDownloader.searchSoftware.SearchSeActivityV2;

/** 软件搜索: opens the app's software search (找软件), under the name the tools' dispatcher opens. */
public class AppSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once, so Back from the search skips this empty screen.
        startActivity(new Intent(this, SearchSeActivityV2.class));
        finish();
    }
}
