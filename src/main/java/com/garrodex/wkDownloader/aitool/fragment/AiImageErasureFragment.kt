/*
 * Shows the entry screen for watermark erasure. The upload button picks a picture and opens
 * AiImageErasureActivity with the cached copy. On every resume, the success count kept by
 * AiImageErasureCountHelper is shown again.
 */
package com.garrodex.wkDownloader.aitool.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garrodex.wkDownloader.aitool.activity.AiImageErasureActivity
import com.garrodex.wkDownloader.aitool.helper.AiImageErasureCountHelper
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.databinding.FragmentAiImageErasureBinding
import com.ralverel.simple.base.BaseFragment

/**
 * AI擦除水印: a before / after example, how many erasures were made, and the upload of a picture to erase in.
 */
class AiImageErasureFragment : BaseFragment<FragmentAiImageErasureBinding>() {

    override fun onInitView(savedInstanceState: Bundle?, binding: FragmentAiImageErasureBinding, activity: FragmentActivity) {
        binding.toolbar.title = arguments?.getString("title") ?: "AI擦除水印"
        binding.toolbar.setNavigationOnClickListener { activity.finish() }
        binding.upload.setOnClickListener {
            FilePickHelper.pickImage(activity) { path -> AiImageErasureActivity.start(activity, path) }
        }
    }

    /**
     * The count is read again from settings on each resume, so a change made while another screen
     * was in front shows on return.
     */
    override fun onResume() {
        super.onResume()
        binding.textView2.text = "已成功擦除 ${AiImageErasureCountHelper.getCount()} 次"
    }

    override fun lazyLoad() {}
}
