// Stand-in for the "flash" download library (com.flash.download, a native SDK): only the members the app calls.
package com.flash.download.bean;

import java.util.ArrayList;
import java.util.List;

public class TorrentInfo {
    public String mInfoHash;
    public int mFileCount;
    public String mMultiFileBaseFolder;
    public List<TorrentFileInfo> mSubFileInfo = new ArrayList<>();
}
