/*
 * Process-wide singleton wrapping a HashSet of Long ids, reached through the static a(); a(long)
 * and b(long) are native operations on that set.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

import java.util.HashSet;

public class LongIdSet {
    static {
        NativeUtil.classes4Init0(105);
    }

    /**
     * Built eagerly at class load, after the static block above, because static initializers run
     * in source order.
     */
    private static LongIdSet instance = new LongIdSet();
    private final HashSet<Long> ids = new HashSet<>();

    private LongIdSet() {
    }

    public static native LongIdSet a();

    public native void a(long id);

    public native boolean b(long id);
}
