// Stand-in for the "flash" download library (com.flash.download, a native SDK): only the members the app calls.
package com.flash.download.bean;

public class TorrentFileInfo {
    public String mFileName;
    public int mFileIndex;
    public int mRealIndex;
    public long mFileSize;
}
