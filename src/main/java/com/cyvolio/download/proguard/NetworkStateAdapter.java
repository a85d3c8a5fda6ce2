/*
 * Implements NetworkState on an Android Context that the constructor stores. All eight interface
 * methods are native. They cover a long and two boxed Long values, three boolean checks, a
 * NetworkInfo lookup by type, and one method taking an Intent. a(int, String) may throw
 * PackageManager.NameNotFoundException.
 */
package com.cyvolio.download.proguard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;

import com.nmmedit.protect.NativeUtil;

public class NetworkStateAdapter implements NetworkState {
    /**
     * The only state; the adapter keeps whatever Context it was given, including null.
     */
    private Context context;

    static {
        NativeUtil.classes4Init0(103);
    }

    public NetworkStateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public native long a();

    @Override
    public native NetworkInfo a(int networkType);

    @Override
    public native void a(Intent intent);

    @Override
    public native boolean a(int networkType, String message) throws PackageManager.NameNotFoundException;

    @Override
    public native boolean b();

    @Override
    public native boolean c();

    @Override
    public native Long d();

    @Override
    public native Long e();
}
