// Stand-in for the "flash" download library (com.flash.download, a native SDK): only the members the app calls.
package com.flash.download.handler;

import android.os.Handler;

import com.cyvolio.downloadlib.XLTaskHelper;
import com.cyvolio.downloadlib.parameter.XLTaskInfo;
import com.garrodex.magertdownload.callback.IAddMagnetTaskListener;

/**
 * Watches a magnet task once a second on the given handler's thread until its .torrent is fetched (succeed with the
 * torrent's path) or the task fails or has been stopped (failed with the engine's error code).
 */
public class AddMagnetTaskHandler implements Runnable {
    private final Handler handler;
    private final long taskId;
    private final String magnet;
    private final String torrentPath;
    private final IAddMagnetTaskListener listener;

    public AddMagnetTaskHandler(Handler handler, long taskId, String magnet, String torrentPath, IAddMagnetTaskListener listener) {
        this.handler = handler;
        this.taskId = taskId;
        this.magnet = magnet;
        this.torrentPath = torrentPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        XLTaskInfo info = XLTaskHelper.getInstance().getTaskInfo(taskId);
        if (info.mTaskStatus == 2) {
            listener.succeed(taskId, torrentPath);
        } else if (info.mTaskStatus == 1) {
            handler.postDelayed(this, 1000);
        } else if (taskId != -1) {
            listener.failed(taskId, info.mErrorCode);
        }
    }
}
