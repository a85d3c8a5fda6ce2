package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrodex.wkDownloader.R

/** The steps of getting a work's link (share, copy link, paste, 提取), shown on the parse page while it waits for input. */
class MaterialGetCourseFragment : Fragment() {
    /**
     * The layout only, with no state or listeners. With attachToRoot false, the fragment manager
     * adds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_material_get_course, container, false)
}
