// Stand-in for the download provider's engine bridge (com.android.providers.downloads, part of the native download
// library): only what the library's task classes name. The app's engine calls go through
// com.cyvolio.downloadlib.XLTaskHelper.
package com.android.providers.downloads;

public class XlTaskHelper {
    private static final XlTaskHelper INSTANCE = new XlTaskHelper();

    public static XlTaskHelper getInstance() {
        return INSTANCE;
    }
}
