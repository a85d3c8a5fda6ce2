// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
package com.arthenica.ffmpegkit;

/** time: how far the running command has got, in milliseconds. */
public class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }
}
