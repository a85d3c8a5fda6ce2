/*
 * Reads the record from the launching intent, shows it in a fragment placed in the container, and
 * for an image record with pictures also opens a black photo popup over it. start builds that
 * intent from any context.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.R
import com.lxj.xpopup.XPopup

/**
 * The result of a parse (a ParserRecordEntity): the video in MaterialGetResultFragment; the pictures of an image
 * post are shown over it in the photo viewer, with saving.
 */
class MaterialGetResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        // The cast throws when the extra is missing or of another type.
        val entity = intent.getSerializableExtra("entity") as ParserRecordEntity
        // commitNow adds the fragment synchronously instead of on a later frame.
        supportFragmentManager.beginTransaction().replace(R.id.container, MaterialGetResultFragment(entity)).commitNow()
        val images = entity.images
        if (entity.type == TYPE_IMAGES && !images.isNullOrEmpty()) {
            XPopup.Builder(this).asCustom(PhotoPreviewPopup(this).setImageUrls(images).isShowSaveButton(true)
                .apply { setBgColor(Color.BLACK) }).show()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, entity: ParserRecordEntity) {
            val intent = Intent(context, MaterialGetResultActivity::class.java).putExtra("entity", entity)
            // Starting an activity from a non-activity context needs a new task, or startActivity
            // throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
