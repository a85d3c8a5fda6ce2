// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
// The statistics callback hears how far the running command has got (see FFmpegKit).
package com.arthenica.ffmpegkit;

public class FFmpegKitConfig {
    private static volatile StatisticsCallback statisticsCallback;

    public interface StatisticsCallback {
        void apply(Statistics statistics);
    }

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        FFmpegKitConfig.statisticsCallback = statisticsCallback;
    }

    static void report(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) callback.apply(statistics);
    }
}
