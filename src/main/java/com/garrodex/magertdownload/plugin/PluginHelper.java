package com.garrodex.magertdownload.plugin;

import android.os.RemoteException;

import com.cyvolio.downloadlib.parameter.XLTaskInfo;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;

/**
 * The Xunlei plugin: a separate app whose engine the download manager uses through its service (AIDL) when it is
 * installed and bound. No plugin app is installed here, so it is never bound: it is not operational, it has no task
 * interface, and a magnet handed to it fails at once.
 */
public class PluginHelper {

    /** The plugin's task interface (its AIDL stub), as the download manager calls it. */
    public interface XunLeiTask {
        void setParam(String uid, int vt) throws RemoteException;

        long addTorrentTask(String torrentPath, String savePath, int[] indexes) throws RemoteException;

        void deleteTask(long taskId, String savePath) throws RemoteException;

        void removeTask(long taskId) throws RemoteException;

        XLTaskInfo getTaskInfo(int taskId) throws RemoteException;

        String getLoclUrl(String filePath) throws RemoteException;
    }

    /**
     * Always false, so callers must use another engine, and getXunLeiTask always returns null.
     */
    public static boolean isOperation() {
        return false;
    }

    /** Null while the plugin is not bound. */
    public static XunLeiTask getXunLeiTask() {
        return null;
    }

    /** Fetches a magnet's torrent through the plugin; unbound, the listener hears of the failure at once (-1). */
    public static long addMagnetTask(String magnet, String savePath, String fileName, IAddMagnetTaskListener listener) throws RemoteException {
        // The listener hears of the failure synchronously, on the caller's thread, before -1 is
        // returned to the caller too.
        listener.failed(-1, -1);
        return -1;
    }
}
