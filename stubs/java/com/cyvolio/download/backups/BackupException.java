// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.backups;

public class BackupException extends Exception {
    public BackupException(String message) {
        super(message);
    }
}
