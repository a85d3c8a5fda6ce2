package com.garrodex.magertdownload.service;

import com.garrodex.magertdownload.entity.DownloadTask;

import java.util.List;

/**
 * What DownloadTaskManager tells its listeners: a task added or removed (main thread), a task finished and the
 * unfinished tasks after each poll (polling thread).
 */
public interface DownloadStateUpDateListener {
    void onAddTask(DownloadTask task);

    void onRemoveTask(DownloadTask task);

    void onDownloadFinish(DownloadTask task);

    /**
     * Receives only unfinished tasks, on the polling thread, so switch to the main thread before
     * touching views.
     */
    void onUpDate(List<DownloadTask> tasks);
}
