/*
 * Thread bound to one DownloadStorage, held in a final field the native run() can use;
 * constructing it does not start it.
 */
package com.cyvolio.download.proguard;

import com.nmmedit.protect.NativeUtil;

class StorageCleanupThread extends Thread {
    final DownloadStorage storage;

    static {
        NativeUtil.classes4Init0(161);
    }

    StorageCleanupThread(DownloadStorage storage) {
        super();
        this.storage = storage;
    }

    @Override
    public native void run();
}
