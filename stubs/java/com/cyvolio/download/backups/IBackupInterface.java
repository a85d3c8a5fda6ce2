// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.backups;

import java.util.Map;

/** Writes the given tasks (id to name) to a backup file; returns how many were written. */
public interface IBackupInterface {
    int backup(Map<Long, String> tasks, String backupPath) throws BackupException;
}
