package com.ralverel.simple.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The tools the user keeps as favourites, by title, in the app's preferences.
 */
public class CollectHelper {
    private static final String PREFS = "collect";
    private static final String KEY = "titles";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isCollect(Context context, String title) {
        // A missing key reads as an empty set, so nothing counts as collected yet.
        return prefs(context).getStringSet(KEY, new LinkedHashSet<>()).contains(title);
    }

    /** Adds the title; whether it was stored. */
    public static boolean addCollect(Context context, String title) {
        // Copied before changing, because the set returned by getStringSet must not be modified in
        // place. A title already present leaves the set unchanged.
        Set<String> titles = new LinkedHashSet<>(prefs(context).getStringSet(KEY, new LinkedHashSet<>()));
        titles.add(title);
        // commit() writes synchronously and returns whether the write succeeded.
        return prefs(context).edit().putStringSet(KEY, titles).commit();
    }
}
