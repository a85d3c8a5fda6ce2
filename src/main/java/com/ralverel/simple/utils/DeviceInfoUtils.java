/*
 * Gathers build fields, screen metrics, RAM figures from ActivityManager and the data partition's
 * space from StatFs. Joins them into one multi-line text with one labelled line per item.
 */
package com.ralverel.simple.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

/**
 * What the device says about itself, as one text.
 */
public class DeviceInfoUtils {

    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // getMemoryInfo fills the passed object; availMem and totalMem are only valid after this
        // call.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // StatFs on the data directory measures internal app storage, not the shared storage.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        // Memory and storage lines read available/total, each sized by Formatter.formatFileSize
        // into readable units.
        return "设备品牌：" + Build.BRAND
                + "\n设备型号：" + Build.MODEL
                + "\n制造商：" + Build.MANUFACTURER
                + "\n主板：" + Build.BOARD
                + "\n硬件：" + Build.HARDWARE
                + "\nCPU架构：" + String.join(",", Build.SUPPORTED_ABIS)
                + "\nAndroid版本：" + Build.VERSION.RELEASE
                + "\nSDK版本：" + Build.VERSION.SDK_INT
                + "\n系统版本号：" + Build.DISPLAY
                + "\n屏幕分辨率：" + dm.widthPixels + "x" + dm.heightPixels
                + "\n屏幕密度：" + dm.densityDpi + "dpi"
                + "\n运行内存：" + Formatter.formatFileSize(context, memory.availMem) + "/" + Formatter.formatFileSize(context, memory.totalMem)
                + "\n存储空间：" + Formatter.formatFileSize(context, storage.getAvailableBytes()) + "/" + Formatter.formatFileSize(context, storage.getTotalBytes());
    }
}
