// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.proguard;

/** A download's stored row, as a download task reads it. */
public class DownloadRecord {
    public long id;
    public String fileName;
    public String taskUrl;
    public String refererUrl;
    public String cookie;
    public int priority;
    public int retryCountLimit;
    public int flags;
    public long taskKey;
    public long lastSpeed;
    public long dataSize;
    public long fileSize;
    public String fileHash;
    public String sourceId;
    public String hashKey;
    public boolean paused;
    public boolean completed;
    public int priorityLevel;
    public long offset;

    public static class Info {
    }
}
