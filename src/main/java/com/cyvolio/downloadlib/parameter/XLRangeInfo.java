/*
 * Holds a public mRangeInfo string and overrides toString with a native method.
 */
package com.cyvolio.downloadlib.parameter;

import com.nmmedit.protect.NativeUtil;

public class XLRangeInfo {
    public String mRangeInfo;

    static {
        NativeUtil.classes4Init0(7);
    }

    @Override
    public native String toString();
}
