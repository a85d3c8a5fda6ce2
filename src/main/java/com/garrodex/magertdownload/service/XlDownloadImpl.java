/*
 * Wraps the XLTaskHelper engine singleton: reads torrent metadata and per-task figures, and adds
 * torrent, magnet, link and token-based tasks. The add methods share one pattern: look in the task
 * table for a row with the same hash or url (and file index), start the engine task, build a
 * DownloadTask row, insert it and notify DownloadTaskManager's state callback. addPPTask follows
 * it asynchronously, after GetDownloadUrlUtils resolves a download url and token. Magnet tasks are
 * tracked in a static map so that re-adding a magnet stops its earlier task first.
 */
package com.garrodex.magertdownload.service;

import android.os.Handler;
import android.util.Log;

import com.flash.download.XLHelper;
import com.flash.download.handler.AddMagnetTaskHandler;
import com.cyvolio.downloadlib.XLTaskHelper;
import com.cyvolio.downloadlib.parameter.TorrentInfo;
import com.garrodex.magertdownload.app.BaseApp;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;
import com.garrodex.magertdownload.dao.DownloadTaskDao;
import com.garrodex.magertdownload.entity.DownloadTask;
import com.garrodex.magertdownload.plugin.PluginHelper;
import com.garrodex.magertdownload.util.GetDownloadUrlUtils;

import java.util.HashMap;
import java.util.List;

public class XlDownloadImpl {
    /**
     * Returns an empty string when the task info cannot be read.
     */
    public static String getFileName(long taskId) {//获取文件名
        try {
            return XLTaskHelper.getInstance().getTaskInfo(taskId).mFileName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void deleteTask(int taskId, String filePath) {
        try {
            XLTaskHelper.getInstance().deleteTask(taskId, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so concurrent token-task adds reach the engine one at a time;
     * returns -1 if the engine throws. savePath is passed to the engine before fileName.
     */
    public static synchronized long startTaskPPNeedToken(String url, String fileName, String savePath, int index, String token) {
        try {
            return XLTaskHelper.getInstance().addVodTask(url, savePath, fileName, token, index);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    //打开种子文件
    public static TorrentInfo openTorrentXl(String path) {
        // No try block here, unlike getTorrentHash and the metadata getters below, so a failed
        // read reaches the caller.
        return XLTaskHelper.getInstance().getTorrentInfo(path);
    }

    //暂停下载
    public static void stopTask(long taskId) {
        XLTaskHelper.getInstance().stopTask(taskId);
    }

    public static String onlinePlay(String magnet) {
        return XLTaskHelper.getInstance().getLocalUrl(magnet);
    }

    /**
     * Maps each magnet to the engine task id last started for it by addMagnetTask; it is a plain
     * HashMap without synchronization, and an entry is only removed when the same magnet is added
     * again.
     */
    private static final HashMap<String, Long> mMagnetTaskCollections = new HashMap<>();

    /**
     * Info hash of a torrent file, used by the add methods as the Magnet column key; an empty
     * string when the file cannot be read.
     */
    public static String getTorrentHash(String torrentPath) {
        try {
            TorrentInfo torrentInfo = XLTaskHelper.getInstance().getTorrentInfo(torrentPath);
            return torrentInfo.mInfoHash;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //种子文件中的文件数量
    public static int getFileCount(String torrentPath) {
        // This and the two metadata getters after it each re-read the torrent file and fall back
        // to 0, false or an empty string when the read throws.
        try {
            TorrentInfo torrentInfo = XLTaskHelper.getInstance().getTorrentInfo(torrentPath);
            return torrentInfo.mFileCount;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //种子是否为多文件
    public static boolean takeWhetherTheSeedIsMultipleFiles(String torrentPath) {
        try {
            TorrentInfo torrentInfo = XLTaskHelper.getInstance().getTorrentInfo(torrentPath);
            return torrentInfo.mIsMultiFiles;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //种子多文件的baseFilenames
    public static String seedMultipleFileBaseFilenames(String torrentPath) {
        try {
            TorrentInfo torrentInfo = XLTaskHelper.getInstance().getTorrentInfo(torrentPath);
            return torrentInfo.mMultiFileBaseFolder;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取下载文件的已下载大小
     */
    public static long getDownloadSize(int taskID) {
        // No try block: an engine failure throws to the caller, unlike the FlashDownloadImpl
        // getters that fall back to 0.
        return XLTaskHelper.getInstance().getTaskInfo(taskID).mDownloadSize;
    }

    /**
     * 获取下载文件大小
     */
    public static long getFileSize(int taskID) {
        return XLTaskHelper.getInstance().getTaskInfo(taskID).mFileSize;
    }

    //获取下载状态
    public static int getDownloadStatus(int taskId) {
        return XLTaskHelper.getInstance().getTaskInfo(taskId).mTaskStatus;
    }

    /**
     * Returns the task's current download speed from its task info.
     */
    public static long setDownloadSpeed(int taskId) {
        return XLTaskHelper.getInstance().getTaskInfo(taskId).mDownloadSpeed;
    }

    public static void pauseTask(int taskId) {
        XLTaskHelper.getInstance().stopTask(taskId);
    }

    public static String getLocalUrl(String magnet) {
        return XLTaskHelper.getInstance().getLocalUrl(magnet);
    }


    //添加磁力 另一种
    public static long addMagnetTask(String magnet, String savePath, String filename, final IAddMagnetTaskListener addMagnetTaskListener) {
        // A magnet added before has its earlier task stopped and forgotten, so only the newest
        // task per magnet stays tracked.
        if (mMagnetTaskCollections.containsKey(magnet)) {
            XLTaskHelper.getInstance().stopTask(mMagnetTaskCollections.get(magnet));
            mMagnetTaskCollections.remove(magnet);
        }
        // If the engine throws, taskId stays -1, and that -1 is still stored in the map and handed
        // to the delayed handler.
        long taskId = -1;
        try {
            taskId = XLTaskHelper.getInstance().addMagnetTask(magnet, savePath, filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMagnetTaskCollections.put(magnet, taskId);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the AddMagnetTaskHandler runs 1000 ms later with the task id, magnet and full
        // target path savePath + filename.
        Handler handler = new Handler();
        handler.postDelayed(new AddMagnetTaskHandler(new Handler(), taskId, magnet, savePath + filename, addMagnetTaskListener), 1000);
        return taskId;
    }



    //下载 bt种子
    public static long startDownload(String torrentFile, String savePath, int[] selectIndex) {
        // Returns 0 on failure, not -1 as the other add methods do.
        try {
           return XLTaskHelper.getInstance().addTorrentTask(torrentFile, savePath, selectIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //获取状态
    public static int getXlDownloadState(int taskId) {
       return XLTaskHelper.getInstance().getTaskInfo(taskId).mTaskStatus;
    }

    //文件大小
    public static long getXlFileSize(int taskId) {
        return XLTaskHelper.getInstance().getTaskInfo(taskId).mFileSize;
    }

    /**
     * Returns false at once if the hash and index pair is stored; otherwise it returns true before
     * the url is resolved, and the task is started and inserted later inside the callback, so true
     * does not mean a task exists yet.
     */
    public static boolean addPPTask(String currentTorrentPath, String hash,
                                    String fileName, int index, String saveDir,
                                    String nasUid, String urlToken, Callback callback) {
        // Same layout as FlashDownloadImpl.addTorrentTask: saveDir + hash + / + index + /, with a
        // trailing slash.
        String filePath = saveDir + hash + "/" + index + "/";
        DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
        //任务是否已存在
        List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(hash),
                DownloadTaskDao.Properties.FileIndex.eq(index)).list();
        if (list.size() > 0) {
            return false;
        }
        GetDownloadUrlUtils.getMagnet2Url(hash, index, nasUid, urlToken, new Callback() {
            @Override
            public void onMagnet2Url(GetDownloadUrlUtils.Data data) {
                // The caller's callback always hears the result first, even a null one; on null no
                // task is started and no row is written.
                callback.onMagnet2Url(data);
                if (data == null) return;
                long taskId = startTaskPPNeedToken(data.url, fileName, filePath, index, data.token);
                //添加本地队列任务
                DownloadTask task = new DownloadTask(
                        taskId,//任务ID
                        hash,//磁力/ed2k
                        currentTorrentPath,//种子文件路径
                        filePath,//存储目录
                        fileName,//文件名
                        1,//初始化状态
                        0,//状态
                        index,//文件索引默认非多文件bt0,null
                        getFileSize((int) taskId),//多文件总大小
                        0,//多文件任务已下载大小
                        0,//多文件任务目录出错个数
                        2,//任务类型  实际下载地址任务
                        false,//文件多文件任务
                        0,//多文件任务文件数量
                        false,//任务是否删除文件
                        "",
                        data.url,
                        "",
                        data.token,
                        0,
                        System.currentTimeMillis()
                );
                dataDao.insertInTx(task);
                DownloadTaskManager.DownloadStateCallback.onAddTasks(task);
            }
        });
        return true;
    }

    private static boolean taskIsExist(String torrentPath, int index) {
        DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
        String hash = getTorrentHash(torrentPath);
        List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(hash),
                DownloadTaskDao.Properties.FileIndex.eq(index)).list();
        return list.size() > 0;
    }

    /**
     * Returns -2 for a stored hash and index pair, -1 when the engine and plugin both refuse or
     * anything throws, and otherwise the task id cast to int.
     */
    public static int addXlTask(String torrentPath, int seedIndex, String name, String saveDir) {
        try {
            String hash = getTorrentHash(torrentPath);
            DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
            // No trailing slash here, unlike addPPTask: saveDir /sdcard/dl/, hash ab12 and index 0
            // give /sdcard/dl/ab12/0.
            String filePath = saveDir + hash + "/" + seedIndex;
            //任务是否已存在
            List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(hash),
                    DownloadTaskDao.Properties.FileIndex.eq(seedIndex)).list();
            if (list.size() > 0) {
                return -2;
            }
            // The engine id is cast to int and kept as long, matching the int task ids the getters
            // take.
            long taskId = (int) XLTaskHelper.getInstance().addTorrentTask(torrentPath, filePath, new int[]{seedIndex});
            //添加本地队列任务
            DownloadTask task = new DownloadTask(
                    taskId,//任务ID
                    hash,//磁力/ed2k
                    torrentPath,//种子文件路径
                    filePath,//存储目录
                    name,//文件名
                    1,//初始化状态
                    0,//状态
                    seedIndex,//文件索引默认非多文件bt0,null
                    getFileSize((int) taskId),//多文件总大小
                    0,//多文件任务已下载大小
                    0,//多文件任务目录出错个数
                    0,//任务类型
                    false,//文件多文件任务
                    0,//多文件任务文件数量
                    false,//任务是否删除文件
                    "",
                    "",
                    "",
                    "",
                    0,
                    System.currentTimeMillis()
            );

            // -1 means the engine refused the task. No row is inserted when the plugin is
            // unavailable.
            if (taskId == -1) {
                //尝试插件调用
                if (PluginHelper.isOperation()) {
                    // The row was built before this retry, so its task id and engine value are
                    // patched in place before the insert below.
                    taskId = PluginHelper.getXunLeiTask().addTorrentTask(torrentPath, filePath, new int[]{seedIndex});
                    task.setTaskId(taskId);
                    task.setDownloadEngine(3);
                    Log.d("addXlTask", "插件可用");
                } else {
                    Log.d("addXlTask", "插件不可用");
                    return -1;
                }
            }
            dataDao.insertInTx(task);
            DownloadTaskManager.DownloadStateCallback.onAddTasks(task);
            return (int) taskId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Generic link task: duplicate check on the exact url, returning -2, -1 or the engine id. The
     * name argument goes to the engine, while the row's file name comes from
     * XLHelper.getFileName(url), so the two can differ.
     */
    public static long addXlOtherTask(String url, String saveDir, String name) {
        try {
            DownloadTaskDao dataDao = BaseApp.getDaoSession().getDownloadTaskDao();
            //已存在
            List<DownloadTask> list = dataDao.queryBuilder().where(DownloadTaskDao.Properties.Magnet.eq(url)).list();
            if (list.size() > 0) return -2;
            long taskId = XLTaskHelper.getInstance().addThunderTask(url, saveDir, name, "", 0);
            String fileName = XLHelper.getFileName(url);
            //添加本地队列任务
            DownloadTask task = new DownloadTask(
                    taskId,//任务ID
                    url,//磁力
                    "",//种子
                    saveDir,//存储目录
                    fileName,//文件名
                    1,//初始化状态
                    0,//正常类型
                    0,//默认非多文件bt0,null
                    getXlFileSize((int) taskId),//多文件总大小
                    0,//多文件任务已下载大小
                    0,//多文件任务目录出错个数
                    0,//任务类型
                    false,//文件多文件任务
                    0,//多文件任务文件数量
                    false,//任务是否删除文件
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
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Empty implementation of both GetDownloadUrlUtils callbacks, so callers such as addPPTask
     * override only onMagnet2Url.
     */
    public static class Callback implements GetDownloadUrlUtils.Callback {
        @Override
        public void onMagnet2Url(GetDownloadUrlUtils.Data data) {
        }

        @Override
        public void onTorrentFileInfo(com.flash.download.bean.TorrentInfo torrentInfo) {

        }
    }

    public long startTaskPP(String url, String fileName, String savePath) {
        return -1;
    }
}
