package com.garrodex.wkDownloader.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.ralverel.simple.SimpleHelperBridge

/** The storage permission the saving screens need: whether it is held, and asking for it from the screen's activity. */
object PermissionHelp {
    @JvmStatic
    fun isHasStoragePermissions(context: Context): Boolean = SimpleHelperBridge.checkPermission(context)

    /** Runs onGranted at once when the permission is held; otherwise asks for it (the answer comes to the activity). */
    @JvmStatic
    @JvmOverloads
    fun requestStoragePermissions(context: Context, onGranted: () -> Unit = {}, onDenied: () -> Unit = {}, onNeverAsk: () -> Unit = {}) {
        // When the permission is already held, nothing is requested and onGranted runs on the
        // caller's thread.
        if (isHasStoragePermissions(context)) {
            onGranted()
            return
        }
        var ctx: Context? = context
        // Unwraps ContextWrapper layers until an Activity is reached, because the request needs
        // the screen's activity. If no activity is found, the context given is used.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        SimpleHelperBridge.getPermission(ctx ?: context)
    }
}
