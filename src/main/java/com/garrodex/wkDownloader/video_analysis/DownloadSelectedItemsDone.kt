package com.garrodex.wkDownloader.video_analysis

import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.garrodex.wkDownloader.activity.DownloadActivity2
import kotlin.jvm.internal.Ref

/**
 * Reports the counter as given; it counts attempts, including failed ones.
 */
private fun SniffingActivity.showDownloadAddedSnackbar(successCount: Ref.IntRef) {
    WaitDialog.dismiss()
    Snackbar.make(this, binding.root, "已添加 ${successCount.element} 个下载任务", Snackbar.LENGTH_LONG)
        .setAction("查看") {
            startActivity(Intent(this, DownloadActivity2::class.java))
        }
        .show()
}

/** The end of adding the selected resources: the wait dialog closes and the count is shown. */
internal fun finishDownloadSelection(activity: SniffingActivity, successCount: Ref.IntRef) = activity.showDownloadAddedSnackbar(successCount)
