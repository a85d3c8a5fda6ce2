/*
 * Forwards download operations to a service binder held through a weak reference, and records
 * torrent-file and link tasks in the local task table. setDownloadBinder must run first, since
 * every other method reads that shared static reference. Most methods turn any failure, including
 * a missing or collected binder, into a fixed fallback value. Adding a task checks the table for a
 * duplicate, asks the binder for a task id, builds a DownloadTask row, inserts it and then tells
 * DownloadTaskManager's state callback about it; startFlashTask instead restarts a task whose row
 * already exists.
 */
package com.garrodex.magertdownload.service;

import android.content.Context;

import com.flash.download.XLHelper;
import com.flash.download.bean.TorrentFileInfo;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.util.XLUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FlashDownloadImpl {
    /**
     * Weak, so this holder does not keep the binder alive; it is null until setDownloadBinder
     * runs, and get() yields null once the binder is collected, which the try blocks below catch
     * as an exception.
     */
    private static WeakReference<DownloadService.DownloadBinder> downloadBinderWeakReference;

    public static void setDownloadBinder(DownloadService.DownloadBinder binder) {
        downloadBinderWeakReference = new WeakReference<>(binder);
    }

    /**
     * Returns an empty string when the binder is absent or the lookup throws.
     */
    public static String getLinkFileName(String link) {
        try {
            return downloadBinderWeakReference.get().getLinkFileName(link);
        } catch ( Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only method here that checks the reference explicitly, so it reports false instead of
     * throwing when no binder is set or it was collected. On success it passes the context's peer
     * id, two empty strings and the given version to the binder.
     */
    public static boolean initFlashDownload(Context context, String nasVersion) {
        if (downloadBinderWeakReference == null) return false;
        if (downloadBinderWeakReference.get() == null) return false;
        downloadBinderWeakReference.get().init(XLUtils.getPeerid(context), "", "", nasVersion);
        return true;
    }

    /**
     * Duplicate test keyed on the torrent's info hash plus file index, the same pair
     * addTorrentTask writes into the Magnet and FileIndex columns, so each file of a torrent can
     * be added once while its other files stay addable.
     */
    private static boolean taskIsExist(String filePath, int index) {
        DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
        String hash = XlDownloadImpl.getTorrentHash(filePath);
        List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(hash),
                DownloadTaskDao.Properties.FileIndex.eq(index)).list();
        return list.size() > 0;
    }

    /**
     * Has no try block, so a missing binder or a DAO failure reaches the caller. The new engine id
     * and status 1 are written back to the same row instead of inserting a new one.
     */
    public static long startFlashTask(DownloadTask downloadTask) {
        DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
        long taskId = downloadBinderWeakReference.get().addTorrentTask(
                downloadTask.getTorrentPath(),
                downloadTask.getFileIndex(),
                downloadTask.getFileSaveDir()
        );
        downloadTask.setTaskId(taskId);
        downloadTask.setStatus(1);
        dataDao.updateInTx(downloadTask);
        return taskId;
    }

    /**
     * Returns -2 when the hash and index pair is already stored, -1 when any step throws, and
     * otherwise the binder's task id.
     */
    public static long addTorrentTask(String torrentPath, int fileIndex, String saveDir, String fileName) {
        try {
            if (taskIsExist(torrentPath, fileIndex)) {
                return -2;
            }
            DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
            String torrentHash = XlDownloadImpl.getTorrentHash(torrentPath);
            // saveDir is concatenated directly, so it needs a trailing separator: saveDir
            // /sdcard/dl/, hash ab12 and index 3 give /sdcard/dl/ab12/3/, keeping each file of a
            // torrent in its own folder.
            String filePath = saveDir + torrentHash + "/" + fileIndex + "/";
            long taskId = downloadBinderWeakReference.get().addTorrentTask(torrentPath, fileIndex, filePath);

            downloadBinderWeakReference.get().getTaskInfo((int) taskId);
            // The total size is read right after the add; getFileSize returns 0 if the binder
            // throws, so a new row can start with size 0.
            DownloadTask task = new DownloadTask(
                    taskId,//任务ID
                    torrentHash,//磁力/ed2k
                    torrentPath,//种子文件路径
                    filePath,//存储目录
                    fileName,//文件名
                    1,//初始化状态
                    0,//状态
                    fileIndex,//文件索引默认非多文件bt0,null
                    getFileSize((int) taskId),//多文件总大小
                    0,//多文件任务已下载大小
                    0,//多文件任务目录出错个数
                    1,//任务类型
                    false,//文件多文件任务
                    0,//多文件任务数量
                    false,
                    "",
                    "",
                    "",
                    "",
                    0,
                    System.currentTimeMillis()
            );
            // Inserted before the callback so anything reacting to onAddTasks can already find the
            // row in the table.
            dataDao.insertInTx(task);
            DownloadTaskManager.DownloadStateCallback.onAddTasks(task);
            return taskId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Link variant: the duplicate check compares the whole url text against the Magnet column, so
     * any textual difference counts as a new task. Returns -2, -1 or the task id as addTorrentTask
     * does.
     */
    public static long addFlashTask(String url, String saveDir) {
        try {
            DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
            //已存在
            List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(url)).list();
            if (list.size() > 0) return -2;
            long taskId = downloadBinderWeakReference.get().addThunderTask(url, saveDir);
            String fileName = XLHelper.getFileName(url);
            //添加本地队列任务
            DownloadTask task = new DownloadTask(
                    taskId,//任务ID
                    url,//磁力
                    "",//种子
                    saveDir,//存储目录
                    fileName,//文件名
                    1,//初始化状态
                    0,//状态
                    0,//文件索引默认非多文件bt0
                    getFileSize((int) taskId),//多文件总大小
                    0,//多文件任务已下载大小
                    0,//多文件任务目录出错个数
                    1,//任务类型
                    false,//文件多文件任务
                    0,//多文件任务文件数量
                    false,
                    "",
                    url,
                    "",
                    "",
                    1,
                    System.currentTimeMillis()
            );
            dataDao.insertInTx(task);
            DownloadTaskManager.DownloadStateCallback.onAddTasks(task);
            return taskId;
        } catch ( Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Unlike its neighbours this is an instance method, and it returns null rather than an empty
     * list on failure, so callers must check for null.
     */
    public List<TorrentFileInfo> openTorrentFile(String torrentPath) {
        try {
            return downloadBinderWeakReference.get().openTorrent(torrentPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This and the getters after it return 0 when the binder is missing or throws, which cannot be
     * told apart from a real zero reading.
     */
    public static long getDownloadSize(int taskId) {
        try {
            return downloadBinderWeakReference.get().getDownloadSize(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getHealth(int taskId) {
        try {
            return downloadBinderWeakReference.get().getHealth(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getFileName(String link) {
        try {
            return downloadBinderWeakReference.get().getLinkFileName(link);
        } catch ( Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static long getFileSize(int taskId) {
        try {
            return downloadBinderWeakReference.get().getFileSize(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads getTaskStatus; getDownloadTrueState below reads getRealTaskStatus for the same id, and
     * both fall back to 0.
     */
    public static int getDownloadState(int taskId) {
        try {
            return downloadBinderWeakReference.get().getTaskStatus(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getDownloadTrueState(int taskId) {
        try {
            return downloadBinderWeakReference.get().getRealTaskStatus(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    public static long getDownloadSpeed(int taskId) {
        try {
            return downloadBinderWeakReference.get().getDownloadSpeed(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getDownloadTaskInfo(int taskId) {
        try {
            return downloadBinderWeakReference.get().getTaskInfo(taskId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Failures, including having no binder, are only printed, so the caller gets no sign that the
     * pause did not happen.
     */
    public static void pauseTask(int taskId) {
        try {
            downloadBinderWeakReference.get().stopTask(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when no play url can be had; getVideoUrl2 below asks for one file of
     * a known task instead of a bare url.
     */
    public static String getVideoUrl(String url) {
        try {
            return downloadBinderWeakReference.get().getPlayUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVideoUrl2(int taskId, int fileIndex, String url) {
        try {
            return downloadBinderWeakReference.get().getPlayUrl(taskId, fileIndex, url);
        } catch ( Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
