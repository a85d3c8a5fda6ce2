/*
 * Logging helper for the download library. Each instance starts its own HandlerThread and keeps a
 * Handler on that thread's looper, together with the tag and LogWriter it was given. Static
 * access$ bridges let classes in the same package call the private native a and c members. Two
 * shared date formats are built once when the class loads: one with milliseconds and one that
 * holds only the day.
 */
package com.cyvolio.downloadlib.proguard;

import android.os.Handler;
import android.os.HandlerThread;

import com.nmmedit.protect.NativeUtil;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 下载库日志工具类
 */
public final class XLLogger {
    private static final SimpleDateFormat dateTimeFormat;

    private static final SimpleDateFormat dateFormat;

    private final Handler handler;
    private final LogWriter writer;
    private final String tag;
    private File logFile;
    private int maxFileSize;
    private int fileIndex;

    static {
        NativeUtil.classes4Init0(127);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat = new SimpleDateFormat("yyyyMMdd");
    }

    public XLLogger(String tag, LogWriter logWriter) {
        this.tag = tag;
        this.writer = logWriter;

        HandlerThread thread = new HandlerThread("DownloadLib-XLLog");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    // Static bridges to the private native members
    static File access$17400(XLLogger logger) {
        return logger.a();
    }

    static void access$17600(XLLogger logger, LogLevel level, String tag, String message) {
        logger.c(level, tag, message);
    }

    private static native String b(LogLevel level, String tag, String message);

    private native long b();

    private native File a();

    private native void c(LogLevel level, String tag, String message);

    public final native void printStackTrace(Throwable e);

    public final native void a(LogLevel level, String tag, String message);
}
