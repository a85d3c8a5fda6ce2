// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download;

public class DownloadManager {
    public enum TaskType {
        HTTP, FTP, MAGNET, BT, ED2K, CID
    }

    public enum TaskTypeExt {
        NORMAL, GROUP
    }
}
