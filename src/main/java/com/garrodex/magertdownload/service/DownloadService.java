/*
 * Exposes the download engine to bound clients. The service itself only hands out a binder, and
 * every binder method except init forwards to the shared XLTaskHelper instance or to XLHelper, so
 * the binder holds no state of its own. Each task getter fetches a fresh XLTaskInfo, so reading
 * size, speed and status in one poll queries the engine three times. Torrent contents are copied
 * out of the engine's file type into the flash library's type of the same name.
 */
package com.garrodex.magertdownload.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.cyvolio.downloadlib.XLTaskHelper;
import com.cyvolio.downloadlib.parameter.TorrentInfo;
import com.cyvolio.downloadlib.parameter.XLTaskInfo;
import com.flash.download.XLHelper;
import com.flash.download.bean.TorrentFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash engine's service (engine 1): started and bound by initService; its binder, handed to FlashDownloadImpl,
 * runs the tasks on the download engine.
 */
public class DownloadService extends Service {

    /**
     * Starting before binding keeps the service running after the connection unbinds;
     * BIND_AUTO_CREATE creates it if the start has not done so yet.
     */
    public static void initService(Context context, ServiceConnection conn, Intent intent) {
        context.startService(intent);
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder keeps no fields, so whichever binder a client holds, its calls reach the same
        // engine instance.
        return new DownloadBinder();
    }

    public static class DownloadBinder extends Binder {
        private static XLTaskHelper engine() {
            return XLTaskHelper.getInstance();
        }

        /** The peer id and account would identify this device to peers; the engine here has no peer network. */
        public void init(String peerId, String userId, String token, String nasVersion) {
        }

        public String getLinkFileName(String link) {
            return XLHelper.getFileName(link);
        }

        public long addTorrentTask(String torrentPath, int fileIndex, String saveDir) {
            // Only the file at fileIndex is selected, so a torrent with several wanted files needs
            // one task per file.
            return engine().addTorrentTask(torrentPath, saveDir, new int[]{fileIndex});
        }

        public long addThunderTask(String url, String saveDir) {
            // The saved file's name comes from the link through the same helper getLinkFileName
            // uses.
            return engine().addThunderTask(url, saveDir, XLHelper.getFileName(url), "", 0);
        }

        public List<TorrentFileInfo> openTorrent(String torrentPath) {
            TorrentInfo info = engine().getTorrentInfo(torrentPath);
            List<TorrentFileInfo> files = new ArrayList<>();
            // The fully qualified type is the engine's file entry; name, index, real index and
            // size are copied one entry per file, in the engine's order.
            for (com.cyvolio.downloadlib.parameter.TorrentFileInfo f : info.mSubFileInfo) {
                TorrentFileInfo file = new TorrentFileInfo();
                file.mFileName = f.mFileName;
                file.mFileIndex = f.mFileIndex;
                file.mRealIndex = f.mRealIndex;
                file.mFileSize = f.mFileSize;
                files.add(file);
            }
            return files;
        }

        /** The task's state as text: status, downloaded/size bytes and speed. */
        public String getTaskInfo(int taskId) {
            XLTaskInfo info = engine().getTaskInfo(taskId);
            // Example: status 1 with 512 of 2048 bytes at 100 bytes per second gives "1 512/2048
            // 100B/s".
            return info.mTaskStatus + " " + info.mDownloadSize + "/" + info.mFileSize + " " + info.mDownloadSpeed + "B/s";
        }

        public long getDownloadSize(int taskId) {
            return engine().getTaskInfo(taskId).mDownloadSize;
        }

        /** How many sources the task is fetching from: its address while it runs. */
        public int getHealth(int taskId) {
            // Status 1 counts as one source and any other status as none.
            return engine().getTaskInfo(taskId).mTaskStatus == 1 ? 1 : 0;
        }

        public long getFileSize(int taskId) {
            return engine().getTaskInfo(taskId).mFileSize;
        }

        public int getTaskStatus(int taskId) {
            return engine().getTaskInfo(taskId).mTaskStatus;
        }

        public int getRealTaskStatus(int taskId) {
            // No separate status is kept, so this is the same value getTaskStatus returns.
            return getTaskStatus(taskId);
        }

        public long getDownloadSpeed(int taskId) {
            return engine().getTaskInfo(taskId).mDownloadSpeed;
        }

        public void stopTask(int taskId) {
            engine().stopTask(taskId);
        }

        public String getPlayUrl(String url) {
            return engine().getLocalUrl(url);
        }

        /**
         * taskId and fileIndex are ignored; only url decides the local address, exactly as in the
         * one-argument overload.
         */
        public String getPlayUrl(int taskId, int fileIndex, String url) {
            return engine().getLocalUrl(url);
        }
    }
}
