/*
 * Shows pictures full screen on an XPopup FullScreenPopupView. Callers set the URLs, the
 * save-button flag and the background colour before the popup is shown. onCreate reads them once
 * to build a ViewPager of ImageViews filled by Glide. A page counter follows the pager. The save
 * text and the download icon share one action, which hands the picture on the current page to
 * AriaDownloadHelper.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.databinding.PopupPhotoPreviewBinding
import com.garrodex.wkDownloader.R
import com.lxj.xpopup.impl.FullScreenPopupView
import com.ralverel.simple.utils.AriaDownloadHelper

/**
 * Pictures over the whole screen, one a page, with "n/total"; 保存 (when shown) and the download button save the
 * picture on show to the download list, the close button and a tap on a picture close the viewer.
 */
class PhotoPreviewPopup(context: Context) : FullScreenPopupView(context) {
    /**
     * Read by the pager adapter, the counter and the save action. Set it before the popup is
     * created, since nothing here tells the pager about a later change.
     */
    private var urls: List<String> = emptyList()
    private var showSave = true
    /**
     * Colour 0 is fully transparent ARGB, so without setBgColor whatever lies behind shows
     * through.
     */
    private var bgColor = 0

    fun setImageUrls(urls: List<String>) = apply { this.urls = urls }

    /** The view the preview opens from; this viewer opens without an animation from it. */
    fun setSrcView(srcView: View?, imageView: ImageView?, position: Int) = this

    fun isShowSaveButton(show: Boolean) = apply { showSave = show }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. It must be called
     * before the popup is created, because onCreate reads the colour once.
     */
    fun setBgColor(color: Int) {
        bgColor = color
    }

    override fun getImplLayoutId() = R.layout.popup_photo_preview

    override fun onCreate() {
        val binding = PopupPhotoPreviewBinding.bind(popupImplView)
        binding.root.setBackgroundColor(bgColor)
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            // Each page's key object is its ImageView itself, so the check is by identity.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                // Tapping a picture closes the whole viewer.
                image.setOnClickListener { dismiss() }
                Glide.with(image).load(urls[position]).into(image)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // The counter is 1-based: index 0 of three pictures reads "1/3".
        val indicator = { position: Int -> binding.tvPagerIndicator.text = "${position + 1}/${urls.size}" }
        // The counter is set for the first page here, because onPageSelected does not fire for the
        // page the pager starts on.
        indicator(0)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = indicator(position)
        })
        binding.tvSave.visibility = if (showSave) View.VISIBLE else View.GONE
        // This saves the page on screen. For example, with the pager at index 2, urls[2] is
        // downloaded.
        val save = View.OnClickListener { AriaDownloadHelper.downloadImage(context, urls[binding.pager.currentItem]) }
        binding.tvSave.setOnClickListener(save)
        binding.ivDownload.setOnClickListener(save)
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
