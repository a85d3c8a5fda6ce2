/*
 * Runs one download as a Runnable, built from a DownloadRecord, a NetworkState, a DownloadStorage
 * and a FileStore. The constructor snapshots the record into a TaskParams and stores the record's
 * id as parentId, or -1 for a null record. It also fetches the XlTaskHelper from its static
 * getInstance. run() and every other method are native. Subclasses reach the protected context,
 * storage, params, taskId, values and stop or retry flags. TaskCallback defines how status codes,
 * errors and progress ranges derived from XLTaskInfo are mapped.
 */
package com.cyvolio.download.proguard;

import android.content.ContentValues;
import android.content.Context;

import com.android.providers.downloads.XlTaskHelper;
import com.nmmedit.protect.NativeUtil;
import com.cyvolio.downloadlib.XLDownloadManager;
import com.cyvolio.downloadlib.parameter.GetTaskId;
import com.cyvolio.downloadlib.parameter.PeerResourceParam;
import com.cyvolio.downloadlib.parameter.XLRangeInfo;
import com.cyvolio.downloadlib.parameter.XLTaskInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask
        implements Runnable {
    /**
     * Sentinel id. taskId, originalTaskId and the parentId of a null record all start at this same
     * -1.
     */
    public static final long NO_ID = -1L;
    public static final String DEVICE_ID_KEY = "DeviceID";
    private static final int UPDATE_INTERVAL_MS = 500;

    static {
        NativeUtil.classes4Init0(68);
    }

    /**
     * Inner, non-static class, so each TaskParams belongs to an enclosing DownloadTask and must be
     * created through one, as the DownloadTask constructor does.
     */
    public class TaskParams {
        public String fileName;
        public String taskUrl;
        public String refererUrl;
        public String cookie;
        public int priority;
        public int retryCountLimit;
        public int flags;
        public long taskKey;
        public long lastSpeed;
        public long completedBytes;
        public long dataSize;
        public long fileSize;
        public String fileHash;
        public String sourceId;
        public String hashKey;
        public boolean paused;
        public boolean completed;
        public int priorityLevel;
        public long offset;
        public int state;
        public int subState;
        public int errorState;
        public int mode;
        public int threadCount;
        public int threadIndex;
        public int pieceIndex;
        public int sourceType;
        public int targetType;
        public String description;
        public boolean isSilent;
        public long lastUpdate;
        public int connectCount;
        public int redirectCount;
        public long rangeStart;
        public long rangeEnd;
        public long pieceSize;
        public long createTime;
        public long finishTime;
        public String mimeType;
        public long speedLimit;
        public long bufferSize;
        public long sizeBytes;
        public long startPosition;
        public long endPosition;
        public long sequence;
        public long lastModified;
        public int retryTimes;
        public int maxRetry;
        public long nextRetryTime;
        public String savePath;

        static {
            NativeUtil.classes4Init0(35);
        }

        public TaskParams(DownloadRecord record) {
            // A null record returns before any assignment, leaving Java defaults: null strings,
            // zero numbers, false flags. The state fields are therefore 0 rather than the values
            // set below.
            if (record == null) return;
            // Copies 18 fields from the record. Fields assigned neither here nor below, such as
            // completedBytes, sourceType, targetType and savePath, keep their defaults.
            this.fileName = record.fileName;
            this.taskUrl = record.taskUrl;
            this.refererUrl = record.refererUrl;
            this.cookie = record.cookie;
            this.priority = record.priority;
            this.retryCountLimit = record.retryCountLimit;
            this.flags = record.flags;
            this.taskKey = record.taskKey;
            this.lastSpeed = record.lastSpeed;
            this.dataSize = record.dataSize;
            this.fileSize = record.fileSize;
            this.fileHash = record.fileHash;
            this.sourceId = record.sourceId;
            this.hashKey = record.hashKey;
            this.paused = record.paused;
            this.completed = record.completed;
            this.priorityLevel = record.priorityLevel;
            this.offset = record.offset;

            // state, errorState and threadCount share the value 0xBE, while subState, mode,
            // threadIndex and pieceIndex start at -1. A non-null record therefore differs from the
            // null-record case, where all of these are 0.
            this.state = 0xBE;
            this.subState = -1;
            this.errorState = 0xBE;
            this.mode = -1;
            this.threadCount = 0xBE;
            this.threadIndex = -1;
            this.pieceIndex = -1;

            // Empty description, silent flag off, and lastUpdate, connectCount and redirectCount
            // zeroed, so these hold known values for any non-null record.
            this.description = "";
            this.isSilent = false;
            this.lastUpdate = 0L;
            this.connectCount = 0;
            this.redirectCount = 0;
        }

        private native void a(String key, String[] values);

        private native ContentValues b();

        public native void a();
    }

    /**
     * Abstract callback set. resolveStatus and mapError turn one int into another, and buildParams
     * and computeResult take the same three inputs: an XLTaskInfo, a range state and a sub-task
     * flag. onUpdate and reset complete the contract, and all six must be implemented.
     */
    public static abstract class TaskCallback {
        public abstract int resolveStatus(int xlStatus);

        public abstract ProgressRange buildParams(XLTaskInfo info, int xlRangeState, boolean hasSubTasks);

        public abstract void reset();

        public abstract void onUpdate(XLTaskInfo info, int subState);

        public abstract int mapError(int errorCode);

        public abstract int computeResult(XLTaskInfo info, int xlRangeState, boolean hasSubTasks);

        /**
         * Inner class of TaskCallback, so each instance needs an enclosing callback. Both bounds
         * start at 0xBE, the same value TaskParams gives its state fields.
         */
        public class ProgressRange {
            public int minProgress;
            public int maxProgress;

            static {
                NativeUtil.classes4Init0(60);
            }

            public ProgressRange() {
                minProgress = 0xBE;
                maxProgress = 0xBE;
            }

            public native void a(int progress, int progress2);
        }
    }

    /**
     * Plain holder for an int code and a message; p() is the only method declared to return one,
     * and the taskResult field keeps one per task.
     */
    public static class TaskResult {
        public int code;
        public String message;
    }

    /**
     * Final list created empty in the constructor, so only its contents can change, never the list
     * object itself.
     */
    private final List<Runnable> pendingTasks;
    protected final Context context;
    protected final NetworkState systemProvider;
    protected final FileStore fileStore;
    protected final DownloadRecord taskInfo;
    protected final DownloadStorage storage;
    protected final TaskParams params;
    protected final long parentId;
    protected final XlTaskHelper taskHelper;
    /**
     * Starts equal to NO_ID.
     */
    protected long taskId = -1L;
    private long downloadedBytes = 0L;
    /**
     * Each DownloadTask gets its own GetTaskId and ContentValues instance, protected so subclasses
     * can use them.
     */
    protected GetTaskId taskIdParam = new GetTaskId();
    protected ContentValues values = new ContentValues();
    private TaskResult taskResult;
    private XLDownloadManager downloadManager;
    private long lastUpdateTime = 0L;
    private boolean started = false;
    private int retryCount = 0;
    private boolean finished = false;
    /**
     * lastBytes, lastProgress and stopped are protected for subclasses; the surrounding timing,
     * retry and error fields are private, with longs starting at 0.
     */
    protected long lastBytes = 0L;
    private long lastDownloadedBytes = 0L;
    private long lastSampleTime = 0L;
    private long lastPauseTime = 0L;
    private long lastResumeTime = 0L;
    private long lastErrorTime = 0L;
    private long retryDelay = 0L;
    protected long lastProgress = 0L;
    protected boolean stopped = false;
    private long originalTaskId = -1L;
    private int errorCode = -1;
    private String errorMessage = "";
    protected boolean needRetry = false;
    private PeerResourceParam peerParam = null;
    private boolean peerEnabled = false;
    private int peerCount = 0;
    private boolean cancelled = false;

    public DownloadTask(Context context, NetworkState systemProvider, DownloadRecord taskInfo, DownloadStorage storage, FileStore fileStore) {
        super();
        this.pendingTasks = new ArrayList<>();
        this.context = context;
        this.systemProvider = systemProvider;
        this.fileStore = fileStore;
        this.taskInfo = taskInfo;
        this.storage = storage;
        // TaskParams returns early on a null record, and the parentId ternary checks for null, so
        // neither line dereferences a null taskInfo.
        params = new TaskParams(taskInfo);
        originalTaskId = -1L;
        parentId = taskInfo != null ? taskInfo.id : -1L;
        // Taken last, from the static getInstance accessor, and kept in a final field for the
        // task's lifetime.
        this.taskHelper = XlTaskHelper.getInstance();
    }

    private native void a(XLTaskInfo info);

    private native void a(boolean isStop, String taskKey) throws HttpStatusException;

    private native void b(XLTaskInfo info);

    private native boolean b(long taskId);

    private static native long c(String taskId);

    private native void k();

    private native int l();

    private native void m();

    private native void n();

    private native void o();

    private native TaskResult p();

    private native boolean q();

    private native void r() throws HttpStatusException;

    private native String s();

    private native void t();

    public native int a(long rowId, ContentValues fields);

    protected native int a(long rowId, String info);

    public native long a(String taskUrl, String savePath, String realUrl, boolean isSilent) throws HttpStatusException;

    public native ContentValues a(Context context, ContentValues target);

    public native void a() throws HttpStatusException;

    public native void a(int fileIndex, XLTaskInfo info, XLRangeInfo rangeInfo);

    protected native void a(long value);

    public native void a(Context context, long id, String fileName, String savePath);

    public native void a(Context context, long id, String fileName, String savePath, String level);

    protected native void a(XLDownloadManager manager, boolean isStart, long value) throws HttpStatusException;

    public native void a(Runnable runnable);

    public native void a(String fileName);

    protected native void a(boolean needRetry);

    protected native boolean a(int httpStatus);

    public native void b();

    protected native void b(int errorCode);

    protected native boolean b(String url);

    public native boolean c();

    protected native boolean c(int fileError);

    protected native void d(int errorCode);

    protected native boolean d();

    protected native int e(int httpStatus);

    protected native void e() throws HttpStatusException;

    protected native DownloadRecord.Info f() throws HttpStatusException;

    protected native String g();

    protected native String h();

    native void i();

    public native long j();

    @Override
    public native void run();
}
