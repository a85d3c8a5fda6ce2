/*
 * Keeps download tasks in a DAO-backed table and drives each one on a download engine chosen by
 * its link type and engine code. Start, pause, wait, delete and force-finish calls first act on
 * the engine and then write the new status and engine task id back to the task's row; a paused or
 * waiting task is given the id 999. Once init is called, two background threads each run about
 * once a second under the class lock. One polls the engines for every unfinished row, updates
 * progress and speed, restarts tasks that stay slow and notifies listeners. The other keeps the
 * number of running tasks near the configured limit using two shared in-memory queues.
 */
package com.garrodex.magertdownload.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.cyvolio.downloadlib.TokenHelper;
import com.cyvolio.downloadlib.XLTaskHelper;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.plugin.PluginHelper;
import com.garrodex.magertdownload.util.FileUtils;
import com.garrodex.magertdownload.util.SettingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state is static except the slow-poll counters, which belong to the instance on which init is
 * called, as do the polling steps that use them; the public static methods need no instance.
 */
public class DownloadTaskManager {
    private static final String TAG = "DownloadTaskManager";

    //下载引擎
    private static final int XL_SDK = 0;
    /**
     * Engine codes stored in each task's downloadEngine field and switched on by startTask,
     * reDownload, the pause family and the poll. XL_SDK and XL_PLUGIN are swapped for one another
     * when the plugin is unavailable or when a task stays slow.
     */
    private static final int FLASH = 1;
    private static final int XL_PP = 2;
    private static final int XL_PLUGIN = 3;

    //链接类型
    private static final int LINK_TYPE_OTHERS = 1;

    //任务状态
    private static final int MR_DOWNLOAD_STATE_PAUSE = 0;
    /**
     * Status codes written to the task rows; the poll compares the engine's reported status
     * against these same numbers and copies it into the row. Codes 3 and -1, handled only in
     * currentDownloadCount, take a task out of both queues.
     */
    private static final int MR_DOWNLOADING = 1;
    private static final int MR_DOWNLOAD_STATE_FINISH = 2;
    private static final int MR_WAIT = 4;

    /**
     * Copy-on-write so the polling thread and main-thread posts can iterate while listeners are
     * added or removed; each loop walks a snapshot taken when it began.
     */
    private static final List<DownloadStateUpDateListener> listenerList = new CopyOnWriteArrayList<>();

    //当前下载任务
    private static final List<DownloadTask> currentDownloadCountList = new ArrayList<>();
    //当前等待下载任务
    private static final List<DownloadTask> currentWaitDownloadCountList = new ArrayList<>();

    /**
     * Values passed to TokenHelper and to the plugin task through setUid and setVt; each setter
     * sends both current values, so once both setters have run the plugin holds the pair whatever
     * their order.
     */
    private static String uid = "0000";
    private static int vt = 0;

    public static int getVt() { return vt; }
    public static String getUid() { return uid; }

    public static void initService(final Context context, ServiceConnection conn, Intent intent) {
        DownloadService.initService(context,conn,intent);
    }

    /**
     * The value is stored locally and in TokenHelper before the plugin is tried, so it is kept
     * even when no plugin task exists yet; a plugin error after that is printed and dropped.
     */
    public static void setVt(int vt) {
        TokenHelper.setVt(vt);
        DownloadTaskManager.vt = vt;
        try {
            if (PluginHelper.getXunLeiTask() == null) {
                return;
            }
            PluginHelper.getXunLeiTask().setParam(uid, DownloadTaskManager.vt);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Mirrors setVt: the new uid is stored before the plugin is tried, and the plugin receives it
     * paired with the current vt.
     */
    public static void setUid(String uid) {
        TokenHelper.setUid(uid);
        DownloadTaskManager.uid = uid;
        try {
            if (PluginHelper.getXunLeiTask() == null) {
                return;
            }
            PluginHelper.getXunLeiTask().setParam(DownloadTaskManager.uid, vt);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * A listener already in the list is ignored, so registering twice does not double its
     * notifications.
     */
    public static void addDownloadListener(DownloadStateUpDateListener listener) {
        if (!listenerList.contains(listener)) listenerList.add(listener);
    }

    public static void removeDownloadListener(DownloadStateUpDateListener listener) {
        listenerList.remove(listener);
    }

    /**
     * Selects rows that are neither downloading nor finished, which includes paused and waiting
     * ones, newest by Time first, and hands each to startTask. Any failure, including a missing
     * DAO session, is printed and ends the call.
     */
    public static void startAllTask() {
        try {
            List<DownloadTask> list = BaseApp.getDaoSession().getDownloadTaskDao()
                    .queryBuilder()
                    .where(DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOADING),
                            DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOAD_STATE_FINISH))
                    .orderDesc(DownloadTaskDao.Properties.Time)
                    .list();
            Log.d(TAG, "startAllTask:" + list.size());
            startTasks(list);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Selects rows that are neither paused nor finished, so waiting tasks are paused as well, and
     * runs pauseTask on each, which also drops them from both queues.
     */
    public static void pauseAllTask() {
        try {
            List<DownloadTask> list = BaseApp.getDaoSession().getDownloadTaskDao()
                    .queryBuilder()
                    .where(DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOAD_STATE_PAUSE),
                            DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOAD_STATE_FINISH))
                    .orderDesc(DownloadTaskDao.Properties.Time)
                    .list();
            Log.d(TAG, "pauseAllTask:" + list.size());
            pauseTasks(list);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * 添加闪电bt任务
     */
    public static long addTorrentTask(String filePath, int downloadIndex, String folderPath, String fileName) {
        return FlashDownloadImpl.addTorrentTask(filePath, downloadIndex, folderPath, fileName);
    }

    public static long addFlashTask(String flashUrl, String saveDir) {
        return FlashDownloadImpl.addFlashTask(flashUrl, saveDir);
    }

    public static long addXlOtherTask(String url, String fileSaveDir, String fileName) {
        return XlDownloadImpl.addXlOtherTask(url, fileSaveDir, fileName);
    }

    public static long addXlTask(String torrentPath, int index, String fileName, String saveDir) {
        return XlDownloadImpl.addXlTask(torrentPath, index, fileName, saveDir);
    }

    public static boolean addPPTask(String torrentPath, String hash, String fileName, int index, String saveDir, String gcid, String cid, XlDownloadImpl.Callback callback) {
        return XlDownloadImpl.addPPTask(torrentPath, hash, fileName, index, saveDir, gcid, cid, callback);
    }

    /**
     * 添加磁力
     */
    public static long addMagnetTask(String magnet, String savePath, String fileName, IAddMagnetTaskListener callback) {
        return XlDownloadImpl.addMagnetTask(magnet, savePath, fileName, callback);
    }

    /**
     * A RemoteException from the plugin call yields -1 in place of a task id.
     */
    public static long pluginAddMagnetTask(String magnet, String savePath, String fileName, IAddMagnetTaskListener callback) {
        try {
            return PluginHelper.addMagnetTask(magnet, savePath, fileName, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Pausing first saves the task as paused with id 999, so the engine id is read beforehand to
     * delete the old engine task. Other-type links go back through startTask, which now sees a
     * paused task and reaches startOtherTask; the other engines re-add the task directly. The new
     * id, or -1 for an unknown engine, is saved, and the class lock keeps the polling threads away
     * from the task meanwhile.
     */
    public static synchronized void reDownload(DownloadTask downloadTask) {
        long oldTaskId = downloadTask.getTaskId();
        pauseTask(downloadTask);
        long taskId;
        if (downloadTask.getLinkType() == LINK_TYPE_OTHERS) {
            XLTaskHelper.getInstance().deleteTask(oldTaskId, downloadTask.getFileSaveDir());
            taskId = startTask(downloadTask);
        } else {
            switch (downloadTask.getDownloadEngine()) {
                case XL_SDK:
                    XLTaskHelper.getInstance().deleteTask(oldTaskId, downloadTask.getFileSaveDir());
                    // The returned id is narrowed to int before being stored; the poll also reads
                    // ids as int.
                    taskId = (int) XLTaskHelper.getInstance().addTorrentTask(downloadTask.getTorrentPath(), downloadTask.getFileSaveDir(), new int[]{downloadTask.getFileIndex()});
                    break;
                case XL_PP:
                    XLTaskHelper.getInstance().deleteTask(oldTaskId, downloadTask.getFileSaveDir());
                    taskId = XlDownloadImpl.startTaskPPNeedToken(downloadTask.getPikPakUrl(), downloadTask.getFileName(), downloadTask.getFileSaveDir(), downloadTask.getFileIndex(), downloadTask.getToken());
                    break;
                case FLASH:
                    taskId = FlashDownloadImpl.startFlashTask(downloadTask);
                    break;
                case XL_PLUGIN:
                    try {
                        // The plugin delete is given an empty path; if that call throws for any
                        // reason, including a null plugin task, the SDK deletes the task using the
                        // save directory.
                        PluginHelper.getXunLeiTask().deleteTask(oldTaskId, "");
                    } catch (Exception e) {
                        XLTaskHelper.getInstance().deleteTask(oldTaskId, downloadTask.getFileSaveDir());
                    }
                    taskId = startXlPluginTask(downloadTask);
                    break;
                default:
                    taskId = -1;
                    break;
            }
        }
        downloadTask.setTaskId(taskId);
        BaseApp.getDaoSession().getDownloadTaskDao().updateInTx(downloadTask);
    }

    /**
     * Marks the task downloading, adds it to the SDK as a vod task with its URL, token and file
     * index, and saves the new id. If the SDK throws, -1 is returned and the row is not saved,
     * though the in-memory status is already set.
     */
    public static long startPPTask(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            task.setStatus(MR_DOWNLOADING);
            long taskId = XLTaskHelper.getInstance().addVodTask(task.getPikPakUrl(), task.getFileSaveDir(), task.getFileName(), task.getToken(), task.getFileIndex());
            task.setTaskId(taskId);
            downloadTaskDao.updateInTx(task);
            return taskId;
        } catch (Exception e) {
            Log.d(TAG, "task.getStatus(): " + e);
            return -1L;
        }
    }

    /**
     * A running task is paused before its row is deleted so the engine no longer reports on it;
     * listeners hear about the removal on the main thread. It takes turns with the polling threads,
     * which would otherwise restart the task between its pause and its leaving the queues.
     */
    public static synchronized void deleteTask(final DownloadTask task, boolean deleteFile) {
        DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
        // Only a task marked downloading is stopped first, so a paused or waiting one is deleted
        // without another engine call.
        if (task.getStatus() == MR_DOWNLOADING) pauseTask(task);
        downloadTaskDao.deleteInTx(task);
        // Listeners are told on the main thread rather than on the calling thread, which may be a
        // worker.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            for (DownloadStateUpDateListener dswListener : listenerList) dswListener.onRemoveTask(task);
        });
        if (deleteFile) {
            try {
                // A file named after the file index inside the save directory is tried first; if
                // it does not exist, the path built from the save directory and file name is
                // deleted instead. A failed delete is only logged.
                File file = new File(task.getFileSaveDir(), task.getFileIndex() + "");
                if (!file.exists()) {
                    file = new File(FileUtils.getFilePath(task.getFileSaveDir(), task.getFileName()));
                }
                if (file.delete()) {
                    Log.d(TAG, "文件删除成功");
                } else {
                    Log.d(TAG, "文件删除失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "deleteTask: " + e);
            }
        }
        // Dropping the task from both queues before the lock is released keeps the queue thread
        // from restarting it or moving it to waiting.
        removeDownloadQueueTask(task);
    }

    /**
     * Same pattern as startPPTask, but the magnet link goes to the SDK's thunder-task call; a
     * failure is printed and -1 returned without saving.
     */
    public static long startOtherTask(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            task.setStatus(MR_DOWNLOADING);
            long taskId = XLTaskHelper.getInstance().addThunderTask(task.getMagnet(), task.getFileSaveDir(), task.getFileName(), task.getToken(), task.getFileIndex());
            task.setTaskId(taskId);
            downloadTaskDao.updateInTx(task);
            return taskId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Starts the torrent's one selected file through the SDK; the call takes an array of indices,
     * so the single index is wrapped in one.
     */
    public static long startXlTask(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            task.setStatus(MR_DOWNLOADING);
            long taskId = XLTaskHelper.getInstance().addTorrentTask(task.getTorrentPath(), task.getFileSaveDir(), new int[]{task.getFileIndex()});
            task.setTaskId(taskId);
            downloadTaskDao.updateInTx(task);
            return taskId;
        } catch (Exception e) {
            Log.d(TAG, "startTask: " + e);
            return -1L;
        }
    }

    /**
     * Uses the plugin when PluginHelper reports it operational; when it does not, or the plugin
     * call throws RemoteException, the task is switched to XL_SDK and added there, and that engine
     * change is saved with the new id. Any other failure returns -1 with nothing saved.
     */
    public static long startXlPluginTask(DownloadTask task) {
        try {
            long taskId;
            if (PluginHelper.isOperation()) {
                try {
                    taskId = PluginHelper.getXunLeiTask().addTorrentTask(task.getTorrentPath(), task.getFileSaveDir(), new int[]{task.getFileIndex()});
                } catch (RemoteException e) {
                    e.printStackTrace();
                    task.setDownloadEngine(XL_SDK);
                    taskId = XLTaskHelper.getInstance().addTorrentTask(task.getTorrentPath(), task.getFileSaveDir(), new int[]{task.getFileIndex()});
                }
            } else {
                task.setDownloadEngine(XL_SDK);
                taskId = XLTaskHelper.getInstance().addTorrentTask(task.getTorrentPath(), task.getFileSaveDir(), new int[]{task.getFileIndex()});
            }
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            task.setStatus(MR_DOWNLOADING);
            task.setTaskId(taskId);
            downloadTaskDao.updateInTx(task);
            Log.d(TAG, "startXlPluginTask: " + task);
            return taskId;
        } catch (Exception e) {
            Log.d(TAG, "startTask: " + e);
            return -1L;
        }
    }

    /**
     * Returns the current id without starting anything when the task is already downloading or
     * finished. Other-type links go to startOtherTask; otherwise the engine code picks the start
     * method. For a code outside the four known engines the task is put in the running queue and
     * -1 returned; known engines leave queue membership to the next poll.
     */
    public static long startTask(DownloadTask task) {
        if (task.getStatus() == MR_DOWNLOADING || task.getStatus() == MR_DOWNLOAD_STATE_FINISH) {
            return task.getTaskId();
        }
        // Another loaded copy of the same row may already be running, in which case its stored id
        // is returned and nothing new is started.
        List<DownloadTask> list = BaseApp.getDaoSession().getDownloadTaskDao()
                .queryBuilder()
                .where(DownloadTaskDao.Properties.Id.eq(task.getId()), DownloadTaskDao.Properties.Status.eq(MR_DOWNLOADING))
                .orderDesc(DownloadTaskDao.Properties.Time)
                .list();
        if (list.size() > 0) {
            return list.get(0).getTaskId();
        }

        if (task.getLinkType() == LINK_TYPE_OTHERS) return startOtherTask(task);

        switch (task.getDownloadEngine()) {
            case FLASH:
                return FlashDownloadImpl.startFlashTask(task);
            case XL_SDK:
                Log.d(TAG, "startTask: XL");
                return startXlTask(task);
            case XL_PP:
                return startPPTask(task);
            case XL_PLUGIN:
                Log.d(TAG, "startTask: XL_PLUGIN");
                return startXlPluginTask(task);
        }
        addDownloadQueue(task);
        return -1;
    }

    public static void startTasks(List<DownloadTask> list) {
        for (DownloadTask task : list) startTask(task);
    }

    public static void pauseTasks(List<DownloadTask> list) {
        for (DownloadTask task : list) pauseTask(task);
    }

    /**
     * Deletes from the last item to the first; each item goes through deleteTask and takes the
     * class lock separately.
     */
    public static void deleteTasks(List<DownloadTask> list, boolean deleteFile) {
        for (int i = list.size() - 1; i >= 0; i--) {
            deleteTask(list.get(i), deleteFile);
        }
    }

    /**
     * Stops the task like pauseTask but records it as waiting, with id 999 and zero speed, and
     * leaves both queues alone; downloadQueueCountControl, which calls it under the class lock,
     * puts it in the wait queue itself.
     */
    public static void waitTask(DownloadTask task) {
        Log.d(TAG, "waitTask: " + task.toString());
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            if (task.getDownloadEngine() == FLASH) {
                // The Flash pause takes an int id, so the long id is narrowed here.
                FlashDownloadImpl.pauseTask((int) task.getTaskId());
            } else if (task.getDownloadEngine() == XL_SDK || task.getDownloadEngine() == XL_PP) {
                XLTaskHelper.getInstance().stopTask(task.getTaskId());
            } else {
                if (PluginHelper.isOperation()) {
                    try {
                        // Any code other than FLASH, XL_SDK and XL_PP is handled as the plugin; if
                        // the plugin is not operational or its call throws RemoteException, the
                        // task is switched to XL_SDK and stopped there with the same id.
                        PluginHelper.getXunLeiTask().removeTask(task.getTaskId());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        task.setDownloadEngine(XL_SDK);
                        XLTaskHelper.getInstance().stopTask(task.getTaskId());
                    }
                } else {
                    task.setDownloadEngine(XL_SDK);
                    XLTaskHelper.getInstance().stopTask(task.getTaskId());
                }
            }
            task.setStatus(MR_WAIT);
            task.setTaskId(999L);
            task.setDownloadSpeed(0);
            downloadTaskDao.updateInTx(task);
        } catch (Exception e) {
            Log.d(TAG, "pauseTask: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Same stop-and-save steps as pauseTask, without the class lock and without leaving the
     * queues. notSpeedReset calls it just before restarting, so the task becomes paused and
     * startTask does not return early on a downloading status.
     */
    private void pauseTaskInCall(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            if (task.getDownloadEngine() == FLASH) {
                FlashDownloadImpl.pauseTask((int) task.getTaskId());
            } else if (task.getDownloadEngine() == XL_SDK || task.getDownloadEngine() == XL_PP) {
                XLTaskHelper.getInstance().stopTask(task.getTaskId());
            } else {
                if (PluginHelper.isOperation()) {
                    try {
                        PluginHelper.getXunLeiTask().removeTask(task.getTaskId());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        task.setDownloadEngine(XL_SDK);
                        XLTaskHelper.getInstance().stopTask(task.getTaskId());
                    }
                } else {
                    task.setDownloadEngine(XL_SDK);
                    XLTaskHelper.getInstance().stopTask(task.getTaskId());
                }
            }
            task.setStatus(MR_DOWNLOAD_STATE_PAUSE);
            task.setTaskId(999L);
            task.setDownloadSpeed(0);
            downloadTaskDao.updateInTx(task);
        } catch (Exception e) {
            Log.d(TAG, "pauseTask: " + e);
            e.printStackTrace();
        }
    }

    /**
     * Stops the task on its engine, saves it as paused with id 999 and zero speed, then removes it
     * from both queues. The queue removal also runs when the stop or save threw an exception.
     */
    public static synchronized void pauseTask(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            if (task.getDownloadEngine() == FLASH) {
                FlashDownloadImpl.pauseTask((int) task.getTaskId());
            } else if (task.getDownloadEngine() == XL_SDK || task.getDownloadEngine() == XL_PP) {
                XLTaskHelper.getInstance().stopTask(task.getTaskId());
            } else {
                if (PluginHelper.isOperation()) {
                    try {
                        PluginHelper.getXunLeiTask().removeTask(task.getTaskId());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        task.setDownloadEngine(XL_SDK);
                        XLTaskHelper.getInstance().stopTask(task.getTaskId());
                    }
                } else {
                    task.setDownloadEngine(XL_SDK);
                    XLTaskHelper.getInstance().stopTask(task.getTaskId());
                }
            }
            task.setStatus(MR_DOWNLOAD_STATE_PAUSE);
            task.setTaskId(999L);
            task.setDownloadSpeed(0);
            downloadTaskDao.updateInTx(task);
        } catch (Exception e) {
            Log.d(TAG, "pauseTask: " + e.toString());
            e.printStackTrace();
        }
        removeDownloadQueueTask(task);
    }

    /**
     * Marks every unfinished row paused with id 999 in the database only, without calling any
     * engine or touching the queues; it returns at once when there is no DAO session.
     */
    public static void pauseAllTask2() {
        if (BaseApp.getDaoSession() == null) return;
        DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
        List<DownloadTask> list = downloadTaskDao.queryBuilder()
                .where(DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOAD_STATE_FINISH))
                .orderDesc(DownloadTaskDao.Properties.Time)
                .list();
        for (DownloadTask downloadTask : list) {
            downloadTask.setStatus(MR_DOWNLOAD_STATE_PAUSE);
            downloadTask.setTaskId(999L);
            downloadTaskDao.updateInTx(downloadTask);
        }
    }

    /**
     * Each thread loops forever, runs its step under the class lock and then sleeps one second, so
     * the two steps never overlap each other or the synchronized static methods. Each call starts
     * another pair of threads.
     */
    public void init() {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    // the two threads change the same tasks and queues, so they take turns
                    synchronized (DownloadTaskManager.class) {
                        subscribeDownTasks();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sleep is outside the lock, so other callers can take the class lock between
                // polls.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        Thread thread2 = new Thread(() -> {
            while (true) {
                try {
                    synchronized (DownloadTaskManager.class) {
                        downloadQueueCountControl();
                    }
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        thread2.start();
    }

    /**
     * Asks the SDK for a local address from which the given URL can be played; getVideoUlr2 asks
     * the plugin instead and passes its RemoteException on.
     */
    public static String getVideoUlr(String url) {
        return XLTaskHelper.getInstance().getLocalUrl(url);
    }

    public static String getVideoUlr2(String url) throws RemoteException {
        return PluginHelper.getXunLeiTask().getLoclUrl(url);
    }

    /**
     * Posts onAddTask for each listener to the main thread, so a caller on any thread can report
     * an added task.
     */
    public static class DownloadStateCallback {
        public static void onAddTasks(DownloadTask task) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post( () -> {
                for (DownloadStateUpDateListener dswListener : listenerList) {
                    dswListener.onAddTask(task);
                }
            });
        }
    }

    /**
     * Returns the slow-poll count for an engine task id, or 0 when the id has no entry.
     */
    private int getNotSpeedCount(int taskId) {
        if (this.notSpeedCount.containsKey(taskId)) {
            return this.notSpeedCount.get(taskId);
        }
        return 0;
    }

    private void setNotSpeedCount(int taskId, int count) {
        this.notSpeedCount.put(taskId, count);
    }

    /**
     * Consecutive slow polls, keyed by the engine task id narrowed to int; only notSpeedReset, run
     * from the poll, changes it.
     */
    private final Map<Integer,Integer> notSpeedCount =  new HashMap<>();

    /**
     * A speed under 10 * 1024 counts as slow. The counter rises by one per slow poll and resets on
     * a fast one; when it is already above 8 the task is stopped, its engine flipped between
     * XL_SDK and XL_PLUGIN (other engines keep theirs), saved and started again. For example,
     * polls one to nine raise the count from 0 to 9, and poll ten sees 9 and restarts.
     */
    private synchronized void notSpeedReset(DownloadTask task) {
        if (task.getDownloadSpeed() < 10 * 1024) {
            int slowPollCount = getNotSpeedCount((int) task.getTaskId());
            Log.d(TAG, "notSpeedReset:1 count: " + slowPollCount);
            if (slowPollCount > 8) {
                pauseTaskInCall(task);
                if (task.getDownloadEngine() == XL_SDK) {
                    task.setDownloadEngine(XL_PLUGIN);
                } else if (task.getDownloadEngine() == XL_PLUGIN) {
                    task.setDownloadEngine(XL_SDK);
                }
                BaseApp.getDaoSession().getDownloadTaskDao().updateInTx(task);
                Log.d(TAG, "下载引擎: " + task.getDownloadEngine());
                // pauseTaskInCall left the status paused, so startTask passes its downloading
                // check and starts the task on the chosen engine.
                DownloadTaskManager.startTask(task);
                // The counter is cleared under the id now on the task; the speed of -1 is what the
                // end-of-poll batch update saves for this poll.
                setNotSpeedCount((int) task.getTaskId(), 0);
                task.setDownloadSpeed(-1);
                Log.d(TAG, "notSpeedReset:2 count: " + slowPollCount);
            } else {
                Log.d(TAG, "notSpeedReset:3");
                setNotSpeedCount((int) task.getTaskId(), getNotSpeedCount((int) task.getTaskId()) + 1);
            }
        } else {
            Log.d(TAG, "notSpeedReset:4");
            setNotSpeedCount((int) task.getTaskId(), 0);
        }
    }

    /**
     * Stops the task on its engine like pauseTask, then saves it as finished with the
     * coerce-complete flag and calls onDownloadFinish on the calling thread. The engine id is kept
     * and the queues are not touched.
     */
    public static void forceFinish(DownloadTask task) {
        try {
            DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
            if (task.getDownloadEngine() == FLASH) {
                FlashDownloadImpl.pauseTask((int) task.getTaskId());
            } else if (task.getDownloadEngine() == XL_SDK || task.getDownloadEngine() == XL_PP) {
                XLTaskHelper.getInstance().stopTask(task.getTaskId());
            } else {
                if (PluginHelper.isOperation()) {
                    try {
                        PluginHelper.getXunLeiTask().removeTask(task.getTaskId());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        task.setDownloadEngine(XL_SDK);
                        XLTaskHelper.getInstance().stopTask(task.getTaskId());
                    }
                } else {
                    task.setDownloadEngine(XL_SDK);
                    XLTaskHelper.getInstance().stopTask(task.getTaskId());
                }
            }
            task.setStatus(MR_DOWNLOAD_STATE_FINISH);
            task.setIsCoerceComplete(true);
            downloadTaskDao.updateInTx(task);
            for (DownloadStateUpDateListener d : listenerList) {
                d.onDownloadFinish(task);
            }
        } catch (Exception e) {
            Log.d(TAG, "pauseTask: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Runs while a task is counted as downloading or waiting. Above the limit (setting,
     * default 3) the earliest added tasks are moved to waiting one at a time; below it, the last
     * task put in the wait list is started. For example, with a limit of 3 and 5 running, the
     * first two in the list are set to waiting.
     */
    private static void downloadQueueCountControl() {
        // Nothing happens while both queues are empty; the limit is read from settings at each
        // check, so a change applies on the next pass.
        if (currentDownloadCountList.size() != 0 || currentWaitDownloadCountList.size() != 0) {
            if (currentDownloadCountList.size() > SettingUtils.getIntSetting("同时下载任务数",3)) {
                // The loop runs at most size - 1 times and re-checks the limit each time, so it
                // stops moving tasks once the running count is down to the limit.
                for (int i = currentDownloadCountList.size() - 1; i > 0; i--) {
                    if (currentDownloadCountList.size() > SettingUtils.getIntSetting("同时下载任务数",3)) {
                        DownloadTask task = currentDownloadCountList.remove(0);
                        waitTask(task);
                        if (!currentWaitDownloadCountList.contains(task)) {
                            currentWaitDownloadCountList.add(task);
                        }
                    }
                }
            } else {
                if (currentDownloadCountList.size() < SettingUtils.getIntSetting("同时下载任务数",3)) {
                    if (currentWaitDownloadCountList.size() != 0) {
                        // One waiting task is started per pass, the one added to the wait queue
                        // last; startTask does not put it in the running queue, so the next poll's
                        // status scan does.
                        startTask(currentWaitDownloadCountList.remove(currentWaitDownloadCountList.size()-1));
                    }
                }
            }
        }
    }

    /**
     * Syncs the queues with a row's status as loaded by the poll: downloading moves it to the
     * running queue, waiting to the wait queue, and paused, finished, 3 or -1 remove it from both.
     * Other codes leave the queues unchanged, and a move is made only when the task is not already
     * in the target list.
     */
    private void currentDownloadCount(DownloadTask task) {
        switch (task.getStatus()) {
        case MR_DOWNLOADING:
            if (!currentDownloadCountList.contains(task)) {
                currentDownloadCountList.add(task);
                currentWaitDownloadCountList.remove(task);
            }
            break;
        case MR_WAIT:
            if (!currentWaitDownloadCountList.contains(task)) {
                currentWaitDownloadCountList.add(task);
                currentDownloadCountList.remove(task);
            }
            break;
        case MR_DOWNLOAD_STATE_PAUSE:
        case MR_DOWNLOAD_STATE_FINISH:
        case 3:
        case -1:
            removeDownloadQueueTask(task);
            break;
        default:
            break;
        }
    }

    /**
     * Puts the task in the running queue once and takes it out of the wait queue.
     */
    private static void addDownloadQueue(DownloadTask task) {
        if (!currentDownloadCountList.contains(task)) {
            currentDownloadCountList.add(task);
        }
        currentWaitDownloadCountList.remove(task);
    }

    private static void removeDownloadQueueTask(DownloadTask task) {
        currentDownloadCountList.remove(task);
        currentWaitDownloadCountList.remove(task);
    }

    /**
     * Loads every unfinished row newest first and walks the list from its end, oldest first, so
     * removing the current item never shifts an item still to be visited. Tasks that finish are
     * saved on their own and dropped from the list; the rest are saved in one batch at the end.
     */
    private void subscribeDownTasks() {
        if (BaseApp.getDaoSession() == null) return;
        DownloadTaskDao downloadTaskDao = BaseApp.getDaoSession().getDownloadTaskDao();
        List<DownloadTask> list = downloadTaskDao.queryBuilder()
                .where(DownloadTaskDao.Properties.Status.notEq(MR_DOWNLOAD_STATE_FINISH))
                .orderDesc(DownloadTaskDao.Properties.Time)
                .list();
        for (int i = list.size() - 1; i >= 0; i--) {
            DownloadTask task = list.get(i);
            currentDownloadCount(task);
            if (task.getStatus() == MR_DOWNLOAD_STATE_FINISH) {
                downloadTaskDao.updateInTx(task);
                list.remove(task);
                continue;
            }
            try {
                // Engine ids are read as int; 999 is the id that pause and wait store, so a task
                // carrying it is shown as paused unless it is waiting.
                int taskId = (int) task.getTaskId();
                //一些状态
                int taskStatus;
                long fileSize = 0;
                long downloadSize = 0;
                long nowDownloadSize = 0;
                long downloadSpeed = 0;
                int progress;
                switch (task.getDownloadEngine()) {
                    case FLASH:
                        taskStatus = FlashDownloadImpl.getDownloadState(taskId);
                        if (task.getStatus() != MR_WAIT) task.setStatus(taskStatus);
                        // The FLASH state is copied unless the task is waiting, as in the XL
                        // branches below.
                        if (taskId == 999 && task.getStatus() != MR_WAIT) task.setStatus(MR_DOWNLOAD_STATE_PAUSE);
                        // Sizes and speed are read only while the engine reports downloading; a
                        // file size of 0 or less leaves the stored size unchanged.
                        if (taskStatus == MR_DOWNLOADING) {
                            fileSize = FlashDownloadImpl.getFileSize(taskId);
                            if (fileSize > 0) task.setFileSize(fileSize);
                            downloadSize = FlashDownloadImpl.getDownloadSize(taskId);
                            task.setHasDownloadSize(downloadSize);
                            downloadSpeed = FlashDownloadImpl.getDownloadSpeed(taskId);
                            task.setDownloadSpeed((int) downloadSpeed);
                            // Progress is the whole percent of bytes received: 512 of 1024 gives
                            // 50, and 1023 of 1024 gives 99.
                            progress = (int) (((float) downloadSize / (float) fileSize) * 100);
                            task.setProgress(progress);
                            // notSpeedReset may stop and restart the task here, changing its id
                            // and engine before the finish check below.
                            notSpeedReset(task);
                            if (progress == 99 && downloadSpeed == 0 && downloadSize == fileSize) {
                                task.setStatus(MR_DOWNLOAD_STATE_FINISH);
                                task.setProgress(100);
                                task.setHasDownloadSize(fileSize);
                                for (DownloadStateUpDateListener dswListener : listenerList) {
                                    dswListener.onDownloadFinish(task);
                                }
                                downloadTaskDao.updateInTx(task);
                                list.remove(task);
                                removeDownloadQueueTask(task);
                            }
                        } else if (taskStatus == MR_DOWNLOAD_STATE_FINISH) {
                            task.setHasDownloadSize(FlashDownloadImpl.getDownloadSize(taskId));
                            task.setFileSize(FlashDownloadImpl.getFileSize(taskId));
                            task.setProgress(100);
                            for (DownloadStateUpDateListener dswListener : listenerList) {
                                dswListener.onDownloadFinish(task);
                            }
                            downloadTaskDao.updateInTx(task);
                            list.remove(task);
                            removeDownloadQueueTask(task);
                        }
                        break;
                    case XL_SDK:
                    case XL_PP:
                        taskStatus = XLTaskHelper.getInstance().getTaskInfo(taskId).mTaskStatus;
                        if (task.getStatus() != MR_WAIT) task.setStatus(taskStatus);
                        if (taskId == 999 && task.getStatus() != MR_WAIT) task.setStatus(MR_DOWNLOAD_STATE_PAUSE);
                        if (taskStatus == MR_DOWNLOADING) {
                            fileSize = XLTaskHelper.getInstance().getTaskInfo(taskId).mFileSize;
                            if (fileSize > 0) task.setFileSize(fileSize);
                            nowDownloadSize = XLTaskHelper.getInstance().getTaskInfo(taskId).mDownloadSize;
                            // While the SDK reports 0 bytes, the stored size and progress are kept
                            // from earlier polls, and the progress used by the finish check is 0.
                            if (nowDownloadSize > 0) {
                                task.setHasDownloadSize(nowDownloadSize);
                                progress = (int) (((float) nowDownloadSize / (float) fileSize) * 100);
                                task.setProgress(progress);
                            } else progress = 0;
                            downloadSpeed = XLTaskHelper.getInstance().getTaskInfo(taskId).mDownloadSpeed;
                            task.setDownloadSpeed((int) downloadSpeed);
                            // Only XL_SDK tasks are checked for slow speed; XL_PP tasks share this
                            // branch but are never restarted for speed.
                            if (task.getDownloadEngine() == XL_SDK) notSpeedReset(task);
                            if (progress == 99 && downloadSpeed == 0 && nowDownloadSize == fileSize) {
                                task.setStatus(MR_DOWNLOAD_STATE_FINISH);
                                task.setProgress(100);
                                for (DownloadStateUpDateListener dswListener : listenerList) {
                                    dswListener.onDownloadFinish(task);
                                }
                                downloadTaskDao.updateInTx(task);
                                list.remove(task);
                                removeDownloadQueueTask(task);
                            }
                        } else if (taskStatus == MR_DOWNLOAD_STATE_FINISH) {
                            task.setHasDownloadSize(XLTaskHelper.getInstance().getTaskInfo(taskId).mDownloadSize);
                            task.setFileSize(XLTaskHelper.getInstance().getTaskInfo(taskId).mFileSize);
                            task.setProgress(100);
                            for (DownloadStateUpDateListener dswListener : listenerList) {
                                dswListener.onDownloadFinish(task);
                            }
                            downloadTaskDao.updateInTx(task);
                            list.remove(task);
                            removeDownloadQueueTask(task);
                        }
                        break;
                    case XL_PLUGIN:
                        if (PluginHelper.isOperation()) {
                            taskStatus = PluginHelper.getXunLeiTask().getTaskInfo(taskId).mTaskStatus;
                            if (task.getStatus() != MR_WAIT) task.setStatus(taskStatus);
                            if (taskId == 999 && task.getStatus() != MR_WAIT) task.setStatus(MR_DOWNLOAD_STATE_PAUSE);
                            if (taskStatus == MR_DOWNLOADING) {
                                fileSize = PluginHelper.getXunLeiTask().getTaskInfo(taskId).mFileSize;
                                if (fileSize > 0) task.setFileSize(fileSize);
                                nowDownloadSize = PluginHelper.getXunLeiTask().getTaskInfo(taskId).mDownloadSize;
                                downloadSpeed = PluginHelper.getXunLeiTask().getTaskInfo(taskId).mDownloadSpeed;
                                // When the plugin reports zero speed, speed is taken as the bytes
                                // gained since the size stored by the last poll, about a second
                                // earlier: 1,300,000 now against 1,000,000 stored gives 300,000,
                                // and a drop gives 0. This must run before the stored size is
                                // updated below.
                                if (downloadSpeed == 0) {
                                    downloadSpeed = nowDownloadSize - task.getHasDownloadSize();
                                    if (downloadSpeed <0) downloadSpeed = 0L;
                                }
                                task.setDownloadSpeed((int) downloadSpeed);
                                if (nowDownloadSize > 0) {
                                    task.setHasDownloadSize(nowDownloadSize);
                                    progress = (int) (((float) nowDownloadSize / (float) fileSize) * 100);
                                    task.setProgress(progress);
                                } else progress = 0;
                                notSpeedReset(task);
                                if (progress == 99 && downloadSpeed == 0 && nowDownloadSize == fileSize) {
                                    task.setStatus(MR_DOWNLOAD_STATE_FINISH);
                                    task.setProgress(100);
                                    for (DownloadStateUpDateListener dswListener : listenerList) {
                                        dswListener.onDownloadFinish(task);
                                    }
                                    downloadTaskDao.updateInTx(task);
                                    list.remove(task);
                                    removeDownloadQueueTask(task);
                                }
                            } else if (taskStatus == MR_DOWNLOAD_STATE_FINISH) {
                                // The downloaded size is set to the plugin's file size rather than
                                // its reported download size.
                                task.setHasDownloadSize(PluginHelper.getXunLeiTask().getTaskInfo(taskId).mFileSize);
                                task.setFileSize(PluginHelper.getXunLeiTask().getTaskInfo(taskId).mFileSize);
                                task.setProgress(100);
                                for (DownloadStateUpDateListener dswListener : listenerList) {
                                    dswListener.onDownloadFinish(task);
                                }
                                downloadTaskDao.updateInTx(task);
                                list.remove(task);
                                removeDownloadQueueTask(task);
                            }
                        } else {
                            // With the plugin unavailable the task is switched to XL_SDK without a
                            // restart; the next poll asks the SDK about the same id.
                            task.setDownloadEngine(XL_SDK);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One batch save for every task still in the list, including status and engine changes
        // made in the branches above.
        downloadTaskDao.updateInTx(list);
        // onUpDate runs on the polling thread, unlike onAddTask and onRemoveTask, which are posted
        // to the main thread.
        for (DownloadStateUpDateListener dswListener : listenerList) {
            dswListener.onUpDate(list);
        }
    }

}
