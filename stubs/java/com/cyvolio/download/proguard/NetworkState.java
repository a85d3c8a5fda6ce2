// Stand-in for the native download library (com.cyvolio.download): only the types its protected classes name.
package com.cyvolio.download.proguard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;

/** The system facts a download task asks for: time, network, broadcasts, package ownership, size limits. */
public interface NetworkState {
    long a();

    NetworkInfo a(int networkType);

    void a(Intent intent);

    boolean a(int networkType, String message) throws PackageManager.NameNotFoundException;

    boolean b();

    boolean c();

    Long d();

    Long e();
}
