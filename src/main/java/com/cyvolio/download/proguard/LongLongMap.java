/*
 * Process-wide singleton mapping long to long, created when the class loads and returned by the
 * static a(). Its state is a HashMap and a private lock object, and every accessor is native.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

import java.util.HashMap;

public class LongLongMap {
    static {
        NativeUtil.classes4Init0(61);
    }

    private static LongLongMap INSTANCE = new LongLongMap();
    private final HashMap<Long, Long> map = new HashMap<>();
    /**
     * HashMap is not synchronized, so concurrent use needs an external lock such as this
     * per-instance object.
     */
    private final Object lock = new Object();

    public static native LongLongMap a();

    public native void a(long key);

    public native void a(long key, long value);

    public native void b();

    public native boolean b(long key);

    public native long c(long key);

    public native boolean c();

    public native boolean d();
}
