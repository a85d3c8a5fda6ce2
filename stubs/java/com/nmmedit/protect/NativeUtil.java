// Stand-in for the loader that a dex-protection tool (nmmp) adds to the classes it turns into native code; the
// native library it loads is made per build and is not to be had. The classes here keep their Java bodies, so
// there is nothing to load: the call does nothing.
package com.nmmedit.protect;

public class NativeUtil {
    public static void classes4Init0(int index) {
    }
}
