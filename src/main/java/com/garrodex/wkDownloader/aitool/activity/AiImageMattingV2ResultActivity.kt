/*
 * Shows a matting result as a large preview plus a horizontal thumbnail strip, built from the main
 * image path and every file unzipped from an archive into the archive's own folder. Callers go
 * through start, which stores both paths in companion fields before launching; the Intent carries
 * no extras, so initView reads those fields. Tapping a thumbnail swaps the preview and rewrites
 * imagePath, which the Save button and the full-screen viewer then use. Scroll events refresh an
 * index/count label.
 */
package com.garrodex.wkDownloader.aitool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.util.XPopupUtils
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.aitool.helper.AlerterHelper
import com.garrodex.wkDownloader.databinding.ActivityAiImageMattingResultV2Binding
import com.garrodex.wkDownloader.databinding.ListItemAiImageMattingV2ResultBinding

/**
 * 抠图结果
 */
class AiImageMattingV2ResultActivity : BaseActivity<ActivityAiImageMattingResultV2Binding>() {

    /**
     * Built on first access from initView; as an inner class it uses the activity's context and
     * resources when binding rows.
     */
    private val adapter: Adapter by lazy { Adapter() }

    companion object {
        @JvmStatic
        fun start(context: Context, imagePath: String, zipPath:String) {
            val intent = Intent(context, AiImageMattingV2ResultActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android rejects the call.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Both paths must be set before startActivity, because initView reads them from these
            // fields. A second start overwrites them.
            AiImageMattingV2ResultActivity.imagePath = imagePath
            AiImageMattingV2ResultActivity.zipPath = zipPath
            context.startActivity(intent)
        }

        private var imagePath:String = ""
        private var zipPath:String = ""
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.rv.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context,LinearLayoutManager.HORIZONTAL,false)
            rv.adapter = adapter
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputed on every scroll callback, so the label follows the strip as it
                    // moves.
                    updateScrollPosition(rv.layoutManager as LinearLayoutManager)
                }
            })
        }

        binding.save.setOnClickListener {
            // The alert is shown before the save call is made. The save uses whatever imagePath
            // holds now, which may be a thumbnail the user picked.
            AlerterHelper.success(this,"保存成功","已保存到相册")
            XPopupUtils.saveBmpToAlbum(context, SmartGlideImageLoader(R.drawable.ic_logo), imagePath)
        }
        // Opens a one-off viewer on the current imagePath, removed on dismiss. Its source-update
        // callback is left empty.
        binding.imageView.setOnClickListener {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asImageViewer(
                    binding.imageView,
                    imagePath,
                    false,
                    Color.parseColor("#f1f1f1"),
                    -1,
                    0,
                    false,
                    Color.BLACK,
                    SmartGlideImageLoader(R.drawable.ic_logo),
                    object :
                        OnSrcViewUpdateListener {
                        override fun onSrcViewUpdate(
                            popupView: ImageViewerPopupView,
                            position: Int,
                        ) {

                        }
                    })
                .show()
        }
        // Saves every list entry in order, including the main image at position 0, then shows a
        // single alert.
        binding.allSave.setOnClickListener {
            for (path in adapter.data) {
                XPopupUtils.saveBmpToAlbum(context, SmartGlideImageLoader(R.drawable.ic_logo), path)
            }
            AlerterHelper.success(this,"保存成功","已保存到相册")
        }


        // Items are stored as Strings, so the cast holds. loadImage also rewrites imagePath, which
        // redirects Save and the viewer to this item.
        adapter.setOnItemClickListener { adapter, view, position ->
            loadImage(adapter.data[position] as String)
        }

        loadImage(imagePath)
        // Files are extracted next to the zip. A null result from unzipFile makes the !! below
        // throw.
        var unzippedFiles = ZipUtils.unzipFile(zipPath, FileUtils.getDirName(zipPath))
        // The main image goes first, so position 0 is always it. Unzipped files follow in the
        // order returned, giving 1 + n entries for n files.
        adapter.addData(imagePath)
        for (file in unzippedFiles!!) {
            adapter.addData(file.absolutePath)
        }
        // Sets the label once for the initial data. Before the first layout,
        // findFirstVisibleItemPosition can return -1, giving "-1 / n".
        updateScrollPosition(binding.rv.layoutManager as LinearLayoutManager)
    }

    private fun loadImage(path:String) {
        // Keeps imagePath in step with the preview, so later saves act on the image being shown.
        imagePath = path
        Glide.with(context)
            .load(path)
            .into(binding.imageView)
    }

    /**
     * 更新当前显示位置
     */
    fun updateScrollPosition(layoutManager: LinearLayoutManager) {
        // The position is zero-based. With five items and the first one visible, the label reads
        // "0 / 5".
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val count = adapter.data.size
        binding.indicatorText.text = "$firstVisible / $count"
    }


    inner class Adapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_ai_image_matting_v2_result) {

        /**
         * Each thumbnail is fit-centered and then rounded by the dp_10 dimension, with the logo as
         * placeholder and error image.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            try {
                val bind = ListItemAiImageMattingV2ResultBinding.bind(holder.itemView)
                Glide.with(context)
                    .load(item)
                    .error(R.drawable.ic_logo)
                    .placeholder(R.drawable.ic_logo)
                    .transform(
                        MultiTransformation(
                            FitCenter(),
                            RoundedCorners(resources.getDimension(R.dimen.dp_10).toInt())
                        )
                    )
                    .into(bind.image)
            } catch (e: Exception) {
                // A binding failure is only logged, and the row keeps whatever it showed before.
                e.printStackTrace()
            }
        }
    }
}
