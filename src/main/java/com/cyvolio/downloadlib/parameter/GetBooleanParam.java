/*
 * Holds a single boolean field, mValue, and exposes a native getValue accessor.
 */
package com.cyvolio.downloadlib.parameter;

import com.nmmedit.protect.NativeUtil;

public class GetBooleanParam {
    private boolean mValue;

    static {
        NativeUtil.classes4Init0(40);
    }

    public native boolean getValue();
}
