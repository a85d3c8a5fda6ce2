// Stand-in for the APlayer native player's Java side (com.veltato): its log helper, on android.util.Log.
package com.veltato;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
