// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.proguard;

/** Where a download task keeps its files. */
public class FileStore {
}
