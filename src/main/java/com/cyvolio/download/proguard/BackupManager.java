/*
 * Serves as a backup implementation of IBackupInterface bound to one DownloadManager, which the
 * constructor stores. Every other member, including the overridden backup entry point, is native.
 * Judging by their signatures, these methods convert file statuses, task types, cursor rows and
 * BackupRecord objects into ints, strings and JSON. The static block calls
 * NativeUtil.classes4Init0 once when the class loads, before any instance can be built.
 */
package com.cyvolio.download.proguard;

import android.database.Cursor;

import com.nmmedit.protect.NativeUtil;
import com.cyvolio.download.DownloadManager;
import com.cyvolio.download.backups.BackupException;
import com.cyvolio.download.backups.IBackupInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupManager
        implements IBackupInterface {
    /**
     * Per-instance list that starts empty; no Java method in the class reads it or adds to it
     * after construction.
     */
    private ArrayList<BackupRecord> items = new ArrayList<>();
    private DownloadManager downloadManager;

    static {
        NativeUtil.classes4Init0(65);
    }

    public BackupManager(DownloadManager manager) {
        downloadManager = manager;
    }

    private native int a(int fileStatus);

    private native int a(DownloadManager.TaskType taskType);

    private native String a(String str);

    private native JSONArray a(List<BackupRecord.Summary> summaries);

    private native JSONObject a(BackupRecord backupRecord);

    private native void a(long taskId, BackupRecord backupRecord);

    private native void a(long taskId, String backupPath) throws BackupException;

    private native void a(Cursor cursor, BackupRecord record);

    private native JSONArray b(List<BackupRecord.Detail> details);

    private native void b(long taskId, BackupRecord record);

    private native void b(Cursor cursor, BackupRecord record);

    private native void b(String path) throws BackupException;

    private native void c(Cursor cursor, BackupRecord record);

    private native void d(Cursor cursor, BackupRecord record);

    @Override
    public native int backup(Map<Long, String> map, String backupPath) throws BackupException;
}
