package com.garrodex.wkDownloader.SearchVideo;

import com.garrodex.wkDownloader.config.AppConfig;

/** Whether a found title holds one of the words that may not be shown (AppConfig.侵权违禁). */
public class ShieldKeywordUtils {

    public static boolean isShield(String title) {
        // A null title is never shielded.
        if (title == null) return false;
        for (int i = 0; i < AppConfig.侵权违禁.length(); i++) {
            String word = AppConfig.侵权违禁.optString(i);
            // Empty entries are skipped, because every title contains the empty string.
            if (!word.isEmpty() && title.contains(word)) return true;
        }
        return false;
    }
}
