package com.ralverel.simple.activity;

/**
 * The tools' film details: the app's film details screen (extras name, content, image, remarks, pubdate, playurl).
 */
public class MovieDetailsActivity extends com.garrodex.wkDownloader.activity.MovieDetailsActivity {
}
