package com.garrodex.wkDownloader.objectRecognition

import androidx.fragment.app.Fragment

/** The 万物识别 tab of the tools tab; its recognition tools come with the AI image tools. */
class DetectFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = DetectFragment()
    }
}
