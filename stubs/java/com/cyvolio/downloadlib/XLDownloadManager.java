// Stand-in for the Xunlei download engine (com.cyvolio.downloadlib, a native SDK): only the members the app uses.
package com.cyvolio.downloadlib;

/** The engine's low-level manager; the app's engine calls go through {@link XLTaskHelper}. */
public class XLDownloadManager {
}
