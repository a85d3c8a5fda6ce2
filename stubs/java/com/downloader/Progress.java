// Stand-in for PRDownloader (com.downloader), not served by Maven Central: only the members this app calls.
package com.downloader;

/** Bytes written so far, and the length the server gave (-1 when it gave none). */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
