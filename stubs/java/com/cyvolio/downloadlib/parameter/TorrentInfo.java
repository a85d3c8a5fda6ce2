// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib.parameter;

/** What a .torrent file holds: its info hash (hex), its files, and the folder of a multi-file torrent. */
public class TorrentInfo {
    public String mInfoHash = "";
    public int mFileCount;
    public boolean mIsMultiFiles;
    public String mMultiFileBaseFolder = "";
    public TorrentFileInfo[] mSubFileInfo = new TorrentFileInfo[0];
}
