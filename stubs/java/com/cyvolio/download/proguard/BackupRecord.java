// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.proguard;

/** One task's rows in a backup. */
public class BackupRecord {
    public static class Summary {
    }

    public static class Detail {
    }
}
