package com.garrodex.wkDownloader.SearchVideo;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/** Where each video stopped, kept while the app runs, so an episode played again resumes there. */
public class ProgressManagerImpl extends ProgressManager {
    /**
     * Static and in memory only: kept across players, lost when the process ends. Keys are the
     * exact URL strings.
     */
    private static final Map<String, Long> sProgress = new HashMap<>();

    @Override
    public void saveProgress(String url, long progress) {
        sProgress.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        Long progress = sProgress.get(url);
        // A URL never saved gives 0, so playback starts from the beginning.
        return progress == null ? 0 : progress;
    }
}
