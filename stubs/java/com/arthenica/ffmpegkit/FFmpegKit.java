// Stand-in for FFmpegKit (com.arthenica.ffmpegkit), not served by Maven Central: only the members this app calls.
// FFmpegKit runs a native FFmpeg library that cannot load on the JVM, so this stand-in runs no command:
// executeAsync reports, on a background thread, a session whose return code is not success (1).
package com.arthenica.ffmpegkit;

public class FFmpegKit {
    public interface FFmpegSessionCompleteCallback {
        void apply(Session session);
    }

    public static Session executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        Session session = new Session(new ReturnCode(1));
        new Thread(() -> completeCallback.apply(session)).start();
        return session;
    }

    /** No command ever runs, so there is nothing to cancel. */
    public static void cancel() {
    }
}
