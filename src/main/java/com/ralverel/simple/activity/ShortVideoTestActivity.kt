/*
 * Shows two parse pages under tabs, one for a single work and one for a user's home page.
 * TabFragments.attach pairs each title with the fragment at the same position and puts them into
 * the container. The toolbar's navigation icon finishes the activity.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.video_analysis.DouyinUserHomeParseFragment
import com.garrodex.wkDownloader.video_analysis.MaterialGetFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.ralverel.simple.utils.TabFragments

/** 快手作品解析: the parse page of one work (作品解析) and of a user's home page (主页解析), under two tabs. */
class ShortVideoTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_video_test)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        // Each title serves as a tab label and is passed to the fragment at the same index: index
        // 0 to MaterialGetFragment, index 1 to DouyinUserHomeParseFragment.
        val titles = arrayOf("作品解析", "主页解析")
        TabFragments.attach(this, findViewById<TabLayout>(R.id.tab), R.id.container, titles,
            arrayOf<Fragment>(MaterialGetFragment.newInstance(titles[0]), DouyinUserHomeParseFragment.newInstance(titles[1])))
    }
}
