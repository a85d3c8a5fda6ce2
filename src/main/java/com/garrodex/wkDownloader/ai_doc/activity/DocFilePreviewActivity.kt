/*
 * Hosts DocFilePreviewFragment in a FrameLayout built in code rather than from a layout file. Each
 * static starter sets one of two extras. onCreate prefers "filePath", and otherwise treats
 * "fileUrl" as a link, using an empty string when it is missing.
 */
package com.garrodex.wkDownloader.ai_doc.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.ai_doc.DocFilePreviewFragment

/**
 * Shows DocFilePreviewFragment for a local file (extra "filePath") or a link (extra "fileUrl").
 */
class DocFilePreviewActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startByFilePath(context: Context, filePath: String) = start(context, Intent().putExtra("filePath", filePath))

        @JvmStatic
        fun startByFileUrl(context: Context, fileUrl: String) = start(context, Intent().putExtra("fileUrl", fileUrl))

        private fun start(context: Context, intent: Intent) {
            intent.setClass(context, DocFilePreviewActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction needs a container id; a fixed id is the same after recreation,
        // so the restored fragment finds its container again.
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        // Only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and adding another would stack a second one.
        if (savedInstanceState == null) {
            val filePath = intent.getStringExtra("filePath")
            val fileUrl = intent.getStringExtra("fileUrl") ?: ""
            val fragment = if (filePath != null) DocFilePreviewFragment.newInstanceByFilePath(filePath)
            else DocFilePreviewFragment.newInstanceByFileUrl(fileUrl, "", "")
            // commitNow runs the transaction at once instead of queueing it.
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }
}
