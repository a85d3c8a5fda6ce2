/*
 * Configures the shared category grid for wallpapers. It gives the grid the address of the
 * category list and an adapter that turns the category maps into cells. It also names the screen
 * that opens for a chosen category.
 */
package com.ralverel.simple.activity;

import android.app.Activity;

import com.ralverel.simple.adapter.BaseMapAdapter;
import com.ralverel.simple.adapter.WallpaperOneAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/** 壁纸大全: the wallpaper categories; each opens its wallpapers (WallpaperTwoActivity). */
public class WallpaperOneActivity extends CategoryGridActivity {

    @Override
    protected String title() {
        return "壁纸大全";
    }

    @Override
    protected String url() {
        // The query asks for categories with adult set to false.
        return "http://service.picasso.adesk.com/v1/vertical/category?adult=false";
    }

    @Override
    protected BaseMapAdapter<?> adapter(ArrayList<HashMap<String, Object>> categories) {
        return new WallpaperOneAdapter(categories);
    }

    @Override
    protected Class<? extends Activity> next() {
        return WallpaperTwoActivity.class;
    }
}
