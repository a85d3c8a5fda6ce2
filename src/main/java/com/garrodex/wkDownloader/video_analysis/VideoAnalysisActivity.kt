package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrodex.wkDownloader.R

/** 短视频解析: the screen of VideoAnalysisFragment (the platforms, and a page's address to sniff). */
class VideoAnalysisActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, VideoAnalysisFragment.newInstance()).commitNow()
        }
    }
}
