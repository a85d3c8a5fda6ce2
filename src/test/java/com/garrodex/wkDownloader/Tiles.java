package com.garrodex.wkDownloader;

import static com.garrodex.wkDownloader.HomeTabTest.settle;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** The search screens as a user reaches them: the tile (or button) of the home tab that carries their title. */
final class Tiles {
    /** The launcher activity the last open started. */
    static MainActivity main;

    private Tiles() {
    }

    /** Starts the app, taps the home tab's entry titled so, and returns the screen it opened (of the given class). */
    static <T extends Activity> T open(String title, Class<T> cls) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 3100 ms covers the 3 s delay before the home tab fills its lists, plus a margin.
        settle(3100); // the home tab fills its lists 3 s after it opens
        for (int id : new int[]{R.id.rv1, R.id.funRecyclerView, R.id.AiRecyclerView, R.id.RecyclerView3}) {
            RecyclerView rv = main.findViewById(id);
            // Up to 8000 px tall, so every tile is bound and Me.find can see its title.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        // Me.find gives null for a missing title, and the loop below then fails on it.
        View entry = Me.find(main.getWindow().getDecorView(), title);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        return Me.next(main, cls);
    }
}
