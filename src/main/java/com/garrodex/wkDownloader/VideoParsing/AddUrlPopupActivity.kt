/*
 * Shows the short-video link popup over a see-through activity and finishes the activity when the
 * popup closes.
 */
package com.garrodex.wkDownloader.VideoParsing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.video_analysis.AddShortVideoDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/** The 抖音1.0 entry: the link-paste popup (AddShortVideoDialog) over a see-through screen that closes with it. */
class AddUrlPopupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label and icon passed here identify which parser entry the dialog is for.
        val dialog = AddShortVideoDialog(this, "抖音1.0", R.drawable.icon_97)
        dialog.showDialog()
        dialog.popupInfo.xPopupCallback = object : SimpleCallback() {
            // Finishing on dismiss keeps the empty see-through screen from lingering after the
            // popup is gone.
            override fun onDismiss(popupView: BasePopupView) = finish()
        }
    }
}
