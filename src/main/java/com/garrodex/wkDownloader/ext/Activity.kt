package com.garrodex.wkDownloader.ext

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View

/** Opens the screen of the given class. */
fun Activity.startActivityByCls(cls: Class<*>) = startActivity(Intent(this, cls))

/** Opens the screen of the given class, the view moving into it (shared element "transition"). */
fun Activity.startActivityByTrans(cls: Class<*>, view: View) =
    startActivity(Intent(this, cls), ActivityOptions.makeSceneTransitionAnimation(this, view, "transition").toBundle())

/**
 * Same JVM signature as the extension above, so it needs its own JVM name.
 */
@JvmName("startActivityByClsFor")
fun startActivityByCls(activity: Activity, cls: Class<*>) = activity.startActivityByCls(cls)

/**
 * Renamed for the same clash with the extension startActivityByTrans.
 */
@JvmName("startActivityByTransFor")
fun startActivityByTrans(activity: Activity, cls: Class<*>, view: View) = activity.startActivityByTrans(cls, view)
