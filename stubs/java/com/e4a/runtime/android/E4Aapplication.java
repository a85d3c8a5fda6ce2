// Stand-in for the E4A runtime's application class (com.e4a.runtime.android): only the member the app calls.
package com.e4a.runtime.android;

import android.content.Context;

import com.garrodex.magertdownload.app.BaseApp;

public class E4Aapplication {
    /** The running application's context. */
    public static Context getAppContext() {
        return BaseApp.getApp();
    }
}
