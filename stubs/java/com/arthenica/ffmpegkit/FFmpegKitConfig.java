// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
// No command runs (see FFmpegKit), so no statistics are ever reported.
package com.arthenica.ffmpegkit;

public class FFmpegKitConfig {
    public interface StatisticsCallback {
        void apply(Statistics statistics);
    }

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
    }
}
