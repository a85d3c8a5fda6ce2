// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.parameter;

/** A task's state: status 1 running, 2 finished, 3 failed (mErrorCode says why), 0 stopped or unknown; speed in bytes/s. */
public class XLTaskInfo {
    public long mTaskId;
    public String mFileName = "";
    public int mTaskStatus;
    public long mFileSize;
    public long mDownloadSize;
    public long mDownloadSpeed;
    public int mErrorCode;
}
