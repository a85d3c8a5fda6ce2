/*
 * Parses a shared post link into its picture URLs and shows them in a three-column grid. parse()
 * validates the text, disables the parse button and hands the link to ShortVideoParesHelper. The
 * callback either fills the adapter with the image URLs, or sets an error for a video or a
 * failure, and each branch enables the button again. Tapping a grid item previews that one
 * picture, and the download button queues every URL currently in the adapter.
 */
package com.ralverel.simple.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAtlasParseBinding
import com.garrodex.wkDownloader.video_analysis.ParseImpl
import com.garrodex.wkDownloader.video_analysis.PhotoPreviewPopup
import com.garrodex.wkDownloader.video_analysis.ShortVideoParesHelper
import com.garrodex.wkDownloader.video_analysis.VideoPlatformChecker
import com.lxj.xpopup.XPopup
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.utils.AriaDownloadHelper

/**
 * 视频图集解析: the pictures of a shared post (parsed like a short video), in a grid; a tap shows one large, 全部保存
 * adds them all to the downloads. A video work has no pictures and is refused.
 */
class AtlasParseActivity : BaseActivity<ActivityAtlasParseBinding>() {
    /**
     * Items are image URLs, and each cell loads its URL with Glide.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_atlas_image) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(holder.itemView).load(item).into(holder.getView<ImageView>(R.id.image))
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val popup = PhotoPreviewPopup(this).setImageUrls(listOf(adapter.getItem(position))).isShowSaveButton(true)
            popup.setBgColor(Color.BLACK)
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
        }
        binding.fab.setOnClickListener { parse(binding.textInputEditText.text.toString().trim()) }
        binding.down.setOnClickListener {
            // Queues each URL now in the list; before a parse succeeds the list is empty and
            // nothing happens.
            adapter.data.forEach { AriaDownloadHelper.downloadImage(this, it) }
        }
    }

    private fun parse(text: String) {
        // Empty text is refused before the platform check, and a null error means the text passed
        // both checks.
        binding.textInputLayout.error = when {
            text.isEmpty() -> "请输入链接"
            !VideoPlatformChecker.isSupportedPlatform(text) -> "请输入正确的链接"
            else -> null
        }
        if (binding.textInputLayout.error != null) return
        // The button stays disabled until one of the three callbacks below runs, so a second
        // request can't start while one is pending.
        binding.fab.isEnabled = false
        ShortVideoParesHelper.requestVideoParseV2(this, text, object : ParseImpl() {
            override fun parseSuccess(interfaceName: String?, images: Array<String>, title: String?) {
                binding.toolbar.subtitle = title
                adapter.setList(images.toList())
                binding.fab.isEnabled = true
            }

            // This overload carries a single video URL and no image array, so the post is refused
            // as a video.
            override fun parseSuccess(interfaceName: String?, url: String?, title: String?, cover: String?, music: String?) {
                binding.textInputLayout.error = "该作品是视频，没有图集"
                binding.fab.isEnabled = true
            }

            override fun parseError(interfaceName: String?, msg: String?) {
                // msg is inserted as is, so a null message reads "null".
                binding.textInputLayout.error = "解析失败：$msg"
                binding.fab.isEnabled = true
            }
        })
    }
}
