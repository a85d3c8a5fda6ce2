/*
 * A Runnable that pairs an XLLogger with a Throwable. Both are fixed at construction, and run is
 * implemented natively.
 */
package com.cyvolio.downloadlib.proguard;

import com.nmmedit.protect.NativeUtil;

class ErrorLogTask implements Runnable {
    final XLLogger logger;
    final Throwable throwable;

    static {
        NativeUtil.classes4Init0(125);
    }

    @Override
    public native void run();

    ErrorLogTask(XLLogger logger, Throwable throwable) {
        this.logger = logger;
        this.throwable = throwable;
    }
}
