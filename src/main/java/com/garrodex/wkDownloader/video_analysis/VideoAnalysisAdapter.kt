package com.garrodex.wkDownloader.video_analysis

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R

/** The platform tiles of the short-video page: icon and name the icon on the platform's colour drawable (none when 0). */
class VideoAnalysisAdapter : BaseQuickAdapter<VideoPlatform, BaseViewHolder>(R.layout.item_video_platform) {
    override fun convert(holder: BaseViewHolder, item: VideoPlatform) {
        holder.setText(R.id.name, item.name)
        holder.setImageResource(R.id.icon, item.iconResId)
        // colour is a drawable resource id; setBackgroundResource(0) clears the background, so
        // colour 0 shows the icon bare.
        holder.getView<ImageView>(R.id.icon).setBackgroundResource(item.colour)
    }
}
