/*
 * Keeps a resume position for each URL in a private SharedPreferences file, through one lazily
 * created shared instance. Callers read a position before playing, write it as they go, and delete
 * it when it is no longer needed.
 */
package com.tools.aplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Where each address was left off (milliseconds), so playing it again resumes there. */
public class PositionManager {
    private static PositionManager instance;
    private final SharedPreferences prefs;

    private PositionManager(Context context) {
        // Taking the application context means the singleton holds no activity, whichever context
        // made the first call.
        prefs = context.getApplicationContext().getSharedPreferences("play_position", Context.MODE_PRIVATE);
    }

    public static synchronized PositionManager getInstance(Context context) {
        // Synchronized lazy creation; the context is used only on the first call and ignored
        // later.
        if (instance == null) instance = new PositionManager(context);
        return instance;
    }

    public int getPosition(String url) {
        // An unknown URL gives 0, so playback starts from the beginning.
        return prefs.getInt(url, 0);
    }

    public void setPosition(String url, int position) {
        // apply() writes asynchronously, and later reads in this process see the new value at
        // once.
        prefs.edit().putInt(url, position).apply();
    }

    public void delete(String url) {
        prefs.edit().remove(url).apply();
    }
}
