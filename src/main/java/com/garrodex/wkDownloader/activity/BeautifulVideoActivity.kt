/*
 * Fetches a collection from the URL extra, parses it with Gson and then cycles through its videos.
 * Each step shows the cover, the description and the uploader's name and starts the VideoView.
 * Pulling down moves to the next video, and the save buttons queue the current video or cover with
 * DownloadManager into the public Downloads folder.
 */
package com.garrodex.wkDownloader.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.databinding.ActivityVideoBinding
import com.garrodex.wkDownloader.model.BeautifulVideoModel
import com.garrodex.wkDownloader.model.Data
import com.garrodex.wkDownloader.utils.OkHttpUtil
import com.google.gson.Gson
import com.ralverel.simple.base.BaseActivity

/**
 * One video of a collection from the home tab: its cover, description and player; pulling down shows the next
 * one, and the buttons save the video or the cover to Downloads.
 */
class BeautifulVideoActivity : BaseActivity<ActivityVideoBinding>() {
    /**
     * Empty until load succeeds, and replaced as a whole on each load.
     */
    private var videos: List<Data> = emptyList()
    /**
     * Starts at -1 so that the first showNext lands on index 0.
     */
    private var index = -1
    private lateinit var cover: ImageView
    private lateinit var player: VideoView

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.ivFinish.setOnClickListener { finish() }
        cover = ImageView(this)
        player = VideoView(this)
        // A height of 0 with weights 1 and 2 splits the space: the cover takes one third and the
        // player takes two thirds.
        binding.webLayout.addView(cover, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        binding.webLayout.addView(player, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f))
        // Pulling down advances to the next video; it does not fetch the collection again.
        binding.srl.setOnRefreshListener { showNext() }
        // current() is null before any video is shown, so the save buttons do nothing until then.
        binding.saveVideo.setOnClickListener { current()?.let { save(it.video, "video") } }
        binding.saveCover.setOnClickListener { current()?.let { save(it.cover, "cover") } }
        // A missing extra becomes an empty string.
        load(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    /**
     * getOrNull gives null for -1 or any index out of range.
     */
    private fun current(): Data? = videos.getOrNull(index)

    private fun load(url: String) {
        OkHttpUtil().get(url) { body, _ ->
            val model = runCatching { Gson().fromJson(body, BeautifulVideoModel::class.java) }.getOrNull()
            // isNullOrEmpty covers a null model, null data and an empty list alike; the refresh is
            // ended as failed.
            if (model?.data.isNullOrEmpty()) {
                binding.srl.finishRefresh(false)
                Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
                return@get
            }
            // The !! holds because the check above has already returned when the model or its data
            // was null.
            videos = model!!.data
            showNext()
        }
    }

    private fun showNext() {
        if (videos.isEmpty()) {
            binding.srl.finishRefresh(false)
            return
        }
        // The index wraps around: with three videos it goes 0, 1, 2, 0.
        index = (index + 1) % videos.size
        val video = videos[index]
        binding.title.setText(video.desc)
        binding.toolbar.title = video.nickname
        Glide.with(this).load(video.cover).into(cover)
        player.setVideoURI(Uri.parse(video.video))
        player.start()
        // Ends the pull-to-refresh animation as successful.
        binding.srl.finishRefresh()
    }

    private fun save(url: String, kind: String) {
        // The file name is the kind, a millisecond timestamp and the extension after the last dot
        // of the last path segment. For example, .../clip.mp4 gives "video-<millis>.mp4". With no
        // dot or no segment, the name ends in a bare ".".
        val name = kind + "-" + System.currentTimeMillis() + "." + (Uri.parse(url).lastPathSegment?.substringAfterLast('.', "") ?: "")
        // DownloadManager saves into the public Downloads folder and keeps a notification after
        // the download completes.
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        Toast.makeText(this, "已添加下载", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * The only way the URL extra is set; LookBelleActivity calls this with a collection's URL.
         */
        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, BeautifulVideoActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
