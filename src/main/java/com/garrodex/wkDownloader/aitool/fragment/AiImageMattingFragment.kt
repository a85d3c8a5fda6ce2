/*
 * Cuts a subject out of a picked picture. The picture is shown at once, and the call to
 * AiImageHttpHelper.matting runs on a new thread behind a loading popup. On success, the original
 * path and the returned zip path go to AiImageMattingV2ResultActivity; on failure, the service's
 * reason is shown.
 */
package com.garrodex.wkDownloader.aitool.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.aitool.activity.AiImageMattingV2ResultActivity
import com.garrodex.wkDownloader.aitool.helper.AiImageHttpHelper
import com.garrodex.wkDownloader.aitool.helper.AlerterHelper
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.databinding.FragmentAiImageMattingBinding
import com.lxj.xpopup.XPopup
import com.one.security.util.UiKit
import com.ralverel.simple.base.BaseFragment
import java.io.File

/**
 * 智能抠图: a picture is picked, the matting service cuts it out, and its results (a zip) open in the result viewer.
 */
class AiImageMattingFragment : BaseFragment<FragmentAiImageMattingBinding>() {

    override fun onInitView(savedInstanceState: Bundle?, binding: FragmentAiImageMattingBinding, activity: FragmentActivity) {
        binding.toolbar.title = arguments?.getString("title") ?: "智能抠图"
        binding.toolbar.setNavigationOnClickListener { activity.finish() }
        binding.upload.setOnClickListener {
            FilePickHelper.pickImage(activity) { path -> matting(activity, path) }
        }
    }

    private fun matting(activity: FragmentActivity, path: String) {
        // The picked picture is shown right away, so it is in view while the service works.
        Glide.with(this).load(path).into(binding.image)
        val loading = XPopup.Builder(activity).asLoading("抠图中...").show()
        // AiImageHttpHelper.matting blocks until the answer arrives and calls back on the calling
        // thread, so it runs on a thread of its own. The popup and the next screen are then
        // reached through UiKit.post.
        Thread {
            AiImageHttpHelper.matting(File(path)) { zipPath, error ->
                UiKit.post {
                    loading.dismiss()
                    // A non-null zip path means success; otherwise `error` carries the reason from
                    // the service or the exception.
                    if (zipPath != null) {
                        AiImageMattingV2ResultActivity.start(activity, path, zipPath)
                    } else {
                        AlerterHelper.error(activity, "抠图失败", error)
                    }
                }
            }
        }.start()
    }

    override fun lazyLoad() {}
}
