/*
 * Process-wide singleton set of String keys reached through the static a(). Each native method
 * takes a task id and an int file size, and c returns a String for that pair.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

import java.util.HashSet;

public class TaskKeyRegistry {
    static {
        NativeUtil.classes4Init0(59);
    }

    private static TaskKeyRegistry INSTANCE = new TaskKeyRegistry();
    /**
     * HashSet is not synchronized, and this class has no lock object of its own.
     */
    private final HashSet<String> keys = new HashSet<>();

    private TaskKeyRegistry() {
    }

    public static native TaskKeyRegistry a();

    public native void a(long taskId, int fileSize);

    public native boolean b(long taskId, int fileSize);

    public native String c(long taskId, int fileSize);
}
