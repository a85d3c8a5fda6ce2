// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.parameter;

/** One file of a torrent: its name, its folder inside the torrent ("" at the top), its index and size. */
public class TorrentFileInfo {
    public String mFileName;
    public String mSubPath = "";
    public int mFileIndex;
    public int mRealIndex;
    public long mFileSize;

    @Override
    public String toString() {
        return mFileIndex + ":" + mSubPath + mFileName + "(" + mFileSize + ")";
    }
}
