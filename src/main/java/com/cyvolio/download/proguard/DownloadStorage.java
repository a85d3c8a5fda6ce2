/*
 * Holds storage locations and size limits for downloads under one Context. The constructor
 * resolves an internal directory through the static native a(Context) and takes external storage
 * and the download cache directory from Environment. It then calls native c() once every final
 * field is set. Requests for a File by name, sub-directory type and expected size may throw
 * HttpStatusException. A status, a counter and a cleanup Thread are mutable per-instance state.
 */
package com.cyvolio.download.proguard;

import android.content.Context;
import android.os.Environment;

import com.nmmedit.protect.NativeUtil;

import java.io.File;

public class DownloadStorage {
    /**
     * Byte limits: 100 MiB is 104857600 for the cache, and 10 MiB is 10485760 for free space. Both
     * products fit in int before widening to long.
     */
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    private static final long MIN_FREE_SPACE = 10 * 1024 * 1024;
    /**
     * 1048576 bytes per MiB; MAX_FILE_COUNT caps a file count at 250.
     */
    private static final int BYTES_PER_MB = 1024 * 1024;
    private static final int MAX_FILE_COUNT = 250;

    private final Context context;
    private final File internalDir;
    private final File externalDir;
    private final File downloadCacheDir;

    private int status;
    private int counter;
    private Thread cleanupThread;

    static {
        NativeUtil.classes4Init0(63);
    }

    public DownloadStorage(Context context) {
        status = 0;
        counter = 0;
        cleanupThread = null;
        this.context = context;
        internalDir = a(context);
        externalDir = Environment.getExternalStorageDirectory();
        downloadCacheDir = Environment.getDownloadCacheDirectory();
        // Called last, so the native code sees context and all three directories already assigned.
        c();
    }

    private native int a(long targetFreeBytes);

    private native long a(int extraFiles, long extraSize);

    private native long a(File directory);

    public static native File a(Context context);

    private native void a(File directory, long neededSize, int minFreeMb) throws HttpStatusException;

    private native long b(File file);

    private native void c();

    private native void d();

    private native void e();

    private native void f();

    public native File a(String fileName, int subDirType, long expectedSize) throws HttpStatusException;

    native void a();

    native void a(int taskId, String taskFileName, long requiredSize) throws HttpStatusException;

    public native File b();

    public native void b(int taskFlags, String taskFileName, long fileSize) throws HttpStatusException;
}
