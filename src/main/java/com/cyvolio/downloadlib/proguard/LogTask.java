/*
 * A Runnable that captures an XLLogger plus a log level, tag and message, all fixed at
 * construction. Its run method is implemented natively.
 */
package com.cyvolio.downloadlib.proguard;

import com.nmmedit.protect.NativeUtil;

class LogTask implements Runnable {
    final XLLogger logger;
    final LogLevel level;
    final String message;
    final String tag;

    static {
        NativeUtil.classes4Init0(126);
    }

    @Override
    public native void run();

    LogTask(final XLLogger logger, final LogLevel level, final String tag, final String text) {
        this.logger = logger;
        this.level = level;
        this.tag = tag;
        this.message = text;
    }
}
