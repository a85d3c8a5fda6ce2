/*
 * Lets the user pick up to three looping ambient sounds from a fixed grid and mix them, with each
 * active sound held as a MediaPlayer wrapper. A grid click goes through onNoiseItemClick, which
 * either stops a sound that is already active or, if no download is running and the limit allows,
 * plays a cached file or downloads the file first and then plays it. A player joins the players
 * list only after it is prepared and started. Each add, remove and toggle keeps that list, each
 * entry's isPlaying flag and the adapter's playing and selected state in step. The bottom card
 * shows the colour of the latest active sound and a status line rebuilt by updatePlayingStatus;
 * leaving the screen pauses all sounds and destroying it releases every player.
 */
package com.garrodex.wkDownloader.tool.activity

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityWhiteNoiseBinding
import com.garrodex.wkDownloader.tool.adapter.WhiteNoiseAdapter
import com.garrodex.wkDownloader.tool.model.WhiteNoiseItem
import com.garrodex.wkDownloader.utils.DownloadUtils
import kotlinx.coroutines.launch

class WhiteNoiseActivity : BaseActivity<ActivityWhiteNoiseBinding>() {

    /**
     * Created in initView; the click, playback and removal paths all use it, so none of them may
     * run before initView.
     */
    private lateinit var adapter: WhiteNoiseAdapter
    val TAG = "WhiteNoiseActivity"

    // 存储所有播放器
    private val players = mutableListOf<NoisePlayer>()
    /**
     * Checked only before a new sound starts; for example, with three entries a click on a fourth
     * item gets a toast and nothing else happens.
     */
    private val MAX_PLAYERS = 3

    /**
     * isPlaying is the code's own record of play or pause, since pause and resume never remove an
     * entry; all counts and labels read this flag rather than querying the MediaPlayer.
     */
    inner class NoisePlayer(
        val item: WhiteNoiseItem,
        val mediaPlayer: MediaPlayer,
        var isPlaying: Boolean = false
    )

    /**
     * While true, onNoiseItemClick refuses to start any new sound, so at most one download runs at
     * a time.
     */
    var isDownloading = false

    // 当前激活颜色
    private var currentActiveColor = "#333333"

    // 白噪音数据列表
    private val noiseItems = listOf(
        WhiteNoiseItem(
            1,
            "雨声",
            R.drawable.ic_white_noise_1,
            "https://cdn.noise-assets.example/WhiteNoise/%E5%A4%8F%E9%9B%A8.mp3",
            "#F06292"
        ),  // 夏雨
        WhiteNoiseItem(
            2,
            "海浪",
            R.drawable.ic_white_noise_2,
            "https://cdn.noise-assets.example/WhiteNoise/%E8%BF%91%E6%B5%B7.mp3",
            "#FF8B66"
        ),  // 近海
        WhiteNoiseItem(
            3,
            "溪流",
            R.drawable.ic_white_noise_3,
            "https://cdn.noise-assets.example/WhiteNoise/%E6%BA%AA%E6%B5%81.mp3",
            "#4DD0E2"
        ), // 溪流
        WhiteNoiseItem(
            4,
            "时钟",
            R.drawable.ic_white_noise_4,
            "https://cdn.noise-assets.example/WhiteNoise/%E6%97%B6%E9%92%9F.mp3",
            "#4FC2F8"
        ),  // 时钟
        WhiteNoiseItem(
            5,
            "钢琴",
            R.drawable.ic_white_noise_5,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%92%A2%E7%90%B4.mp3",
            "#80C783"
        ),  // 钢琴
        WhiteNoiseItem(
            6,
            "篝火",
            R.drawable.ic_white_noise_6,
            "https://cdn.noise-assets.example/WhiteNoise/%E7%82%89%E7%81%AB.mp3",
            "#B0BFC6"
        ),  // 篝火
        WhiteNoiseItem(
            7,
            "雷声",
            R.drawable.ic_white_noise_7,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%9B%B7.mp3",
            "#A0887E"
        ),  // 雷声
        WhiteNoiseItem(
            8,
            "鸟鸣",
            R.drawable.ic_white_noise_8,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%B8%9F%E9%B8%A3.mp3",
            "#4FC2F8"
        ),  // 鸟鸣
        WhiteNoiseItem(
            9,
            "雨滴",
            R.drawable.ic_white_noise_9,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%9B%A8%E6%BB%B4.mp3",
            "#DDE776"
        ),  // 雨滴
        WhiteNoiseItem(
            10,
            "青蛙",
            R.drawable.ic_white_noise_10,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%9D%92%E8%9B%99.mp3",
            "#F06292"
        ),  // 青蛙
        WhiteNoiseItem(
            11,
            "风吹",
            R.drawable.ic_white_noise_11,
            "https://cdn.noise-assets.example/WhiteNoise/%E7%AA%97%E5%A4%96%E7%9A%84%E9%A3%8E.mp3",
            "#FF8B66"
        ),  // 风吹
        WhiteNoiseItem(
            12,
            "树叶",
            R.drawable.ic_white_noise_13,
            "https://cdn.noise-assets.example/WhiteNoise/%E9%9B%A8%E6%89%93%E6%A0%91%E5%8F%B6.mp3",
            "#4DD0E2"
        ),  // 树叶
        WhiteNoiseItem(
            13,
            "翻书",
            R.drawable.ic_white_noise_12,
            "https://cdn.noise-assets.example/WhiteNoise/%E7%BF%BB%E4%B9%A6.mp3",
            "#4FC2F8"
        ),  // 翻书
    )

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.black)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black)
            .init()

        // Closing the screen leads to onDestroy, which releases every player.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // initView must run before initListener so the adapter exists before any click can reach
        // it.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // 设置网格适配器
        adapter = WhiteNoiseAdapter(this, noiseItems) { item ->
            onNoiseItemClick(item)
        }
        binding.gridWhiteNoise.adapter = adapter

        // 初始化播放状态
        updatePlayingStatus()

        // 初始化卡片颜色
        updateCardColor(currentActiveColor)
    }

    private fun initListener() {
        binding.ivPlay.setOnClickListener {
            toggleAllPlayPause()
        }
    }

    private fun onNoiseItemClick(item: WhiteNoiseItem) {
        // 检查是否已经在播放
        val existingPlayer = players.find { it.item.id == item.id }

        if (existingPlayer != null) {
            // 如果已经在播放，则停止播放
            removePlayer(existingPlayer)

            // 恢复颜色
            if (players.isEmpty()) {
                // -1 clears the grid selection and matches what indexOfFirst returns when nothing
                // is found.
                adapter.setSelectedPosition(-1)
                updateCardColor("#333333") // 暂停时灰色
                Toast.makeText(this, "已停止播放: ${item.name}", Toast.LENGTH_SHORT).show()
            } else {
                // 更新到最后一个播放的颜色
                val lastPlayer = players.lastOrNull()
                lastPlayer?.let {
                    updateCardColor(it.item.colorHex)
                    adapter.setSelectedPosition(noiseItems.indexOfFirst { it.id == lastPlayer.item.id })
                }
            }
            return
        }

        // 如果正在下载，提示用户
        if (isDownloading) {
            Toast.makeText(this, "正在下载中，请稍候...", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查是否达到最大播放数量
        if (players.size >= MAX_PLAYERS) {
            Toast.makeText(this, "最多只能同时播放${MAX_PLAYERS}种声音", Toast.LENGTH_SHORT).show()
            return
        }

        // 检查缓存
        val cachedFile = DownloadUtils.getCacheFilePath(item.soundUrl)
        if (cachedFile != null) {
            Log.d(TAG, "使用缓存文件: $cachedFile")
            playLocalAudio(item, cachedFile)
        } else {
            Log.d(TAG, "开始下载: ${item.soundUrl}")
            downloadAndPlay(item)
        }
    }

    private fun updateCardColor(colorHex: String) {
        try {
            // The field is assigned before parsing, so after a bad colour string it holds that
            // string while the card shows the fallback grey.
            currentActiveColor = colorHex
            binding.cardPlayerControl.setCardBackgroundColor(Color.parseColor(colorHex))
        } catch (e: Exception) {
            Log.e(TAG, "更新卡片颜色失败: $e")
            binding.cardPlayerControl.setCardBackgroundColor(Color.parseColor("#333333"))
        }
    }

    private fun downloadAndPlay(item: WhiteNoiseItem) {
        // Set before the coroutine starts so that a second click arriving during the download is
        // turned away at once.
        isDownloading = true
        binding.tvPlayingStatus.text = "正在下载..."

        // lifecycleScope cancels this coroutine when the activity is destroyed, so no playback
        // starts after the screen is gone.
        lifecycleScope.launch {
            val filePath = DownloadUtils.downloadAudio(item.soundUrl)
            // Cleared on both success and failure so that new sounds can be chosen again.
            isDownloading = false

            if (filePath != null) {
                Log.d(TAG, "下载完成: $filePath")
                playLocalAudio(item, filePath)
            } else {
                Toast.makeText(this@WhiteNoiseActivity, "下载失败，请检查网络连接", Toast.LENGTH_SHORT).show()
                // Replaces the downloading text with the real state of the players that already
                // exist.
                updatePlayingStatus()
            }
        }
    }

    internal fun playLocalAudio(item: WhiteNoiseItem, filePath: String) {
        try {
            // isLooping makes each sound repeat until it is paused, stopped or released.
            val mediaPlayer = MediaPlayer().apply {
                setDataSource(filePath)
                isLooping = true
                setOnPreparedListener {
                    start()

                    // The player joins the list only here, after start, so the limit count and the
                    // status line include only sounds that really started.
                    val player = NoisePlayer(item, this, true)
                    players.add(player)
                    adapter.addPlayingItem(item.id)

                    // 更新选中状态和颜色
                    val index = noiseItems.indexOfFirst { it.id == item.id }
                    adapter.setSelectedPosition(index)
                    updateCardColor(item.colorHex)

                    updatePlayingStatus()
                    Log.d(TAG, "开始播放: ${item.name}")
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // an OnCompletionListener.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "播放错误: what=$what, extra=$extra")
                    Toast.makeText(this@WhiteNoiseActivity, "播放出错", Toast.LENGTH_SHORT).show()
                    updatePlayingStatus()
                    true
                }
                // prepare() blocks until the file is ready or throws; a throw lands in the catch
                // below, and then no entry is added.
                prepare()
            }

        } catch (e: Exception) {
            Log.e(TAG, "初始化播放器失败", e)
            Toast.makeText(this, "播放失败: ${e.message}", Toast.LENGTH_SHORT).show()
            updatePlayingStatus()
        }
    }

    private fun togglePlayPause(noisePlayer: NoisePlayer) {
        try {
            if (noisePlayer.isPlaying) {
                // 暂停
                noisePlayer.mediaPlayer.pause()
                noisePlayer.isPlaying = false
                Log.d(TAG, "暂停播放: ${noisePlayer.item.name}")
            } else {
                // 继续播放
                noisePlayer.mediaPlayer.start()
                noisePlayer.isPlaying = true
                Log.d(TAG, "继续播放: ${noisePlayer.item.name}")
            }

            updatePlayingStatus()

        } catch (e: Exception) {
            Log.e(TAG, "切换播放状态失败", e)
            Toast.makeText(this, "操作失败: ${e.message}", Toast.LENGTH_SHORT).show()
            removePlayer(noisePlayer)
        }
    }

    private fun toggleAllPlayPause() {
        if (players.isEmpty()) {
            Toast.makeText(this, "请先选择至少一个白噪音", Toast.LENGTH_SHORT).show()
            return
        }

        // The choice depends on the whole group: if any sound plays, only the playing ones are
        // paused; otherwise every entry is started. For example, with A playing and B paused, one
        // press pauses A, and the next press starts both.
        val isAnyPlaying = players.any { it.isPlaying }

        try {
            if (isAnyPlaying) {
                // 暂停所有
                players.forEach { player ->
                    if (player.isPlaying) {
                        player.mediaPlayer.pause()
                        player.isPlaying = false
                    }
                }
                Log.d(TAG, "暂停所有播放")
            } else {
                // 继续所有
                players.forEach { player ->
                    player.mediaPlayer.start()
                    player.isPlaying = true
                }
                Log.d(TAG, "播放所有声音")
            }

            updatePlayingStatus()

        } catch (e: Exception) {
            Log.e(TAG, "批量切换播放状态失败", e)
            Toast.makeText(this, "操作失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun removePlayer(noisePlayer: NoisePlayer) {
        try {
            // The adapter and the list are updated only after stop and release succeed; if either
            // throws, the entry stays in the list.
            noisePlayer.mediaPlayer.stop()
            noisePlayer.mediaPlayer.release()

            adapter.removePlayingItem(noisePlayer.item.id)
            players.remove(noisePlayer)

            Log.d(TAG, "移除播放器: ${noisePlayer.item.name}")
            updatePlayingStatus()

        } catch (e: Exception) {
            Log.e(TAG, "移除播放器失败", e)
        }
    }

    private fun releaseAllPlayers() {
        try {
            players.forEach { player ->
                try {
                    if (player.mediaPlayer.isPlaying) {
                        player.mediaPlayer.stop()
                    }
                    player.mediaPlayer.release()
                } catch (e: Exception) {
                    Log.e(TAG, "释放播放器失败", e)
                }
            }
            players.clear()
            adapter.clearPlayingItems()
            Log.d(TAG, "所有播放器已释放")

        } catch (e: Exception) {
            Log.e(TAG, "释放所有播放器失败", e)
        }
        // Called outside the try so the controls are reset even when clearing fails.
        updatePlayingStatus()
    }

    internal fun updatePlayingStatus() {
        // Paused entries are excluded. For example, two players with one paused give "正在播放 (1/2)".
        val playingCount = players.count { it.isPlaying }

        // 更新播放按钮状态
        binding.ivPlay.setImageResource(
            if (playingCount > 0) R.drawable.ic_pause else R.drawable.ic_play
        )

        // Three states, checked in order: no players at all, players that are all paused, or at
        // least one player sounding.
        if (players.isEmpty()) {
            binding.tvPlayingStatus.text = "未选择白噪音"
            binding.tvPlayingName.text = "点击选择白噪音"
        } else if (playingCount == 0) {
            binding.tvPlayingStatus.text = "已暂停"
            binding.tvPlayingName.text = formatPlayingNames()
        } else {
            binding.tvPlayingStatus.text = "正在播放 (${playingCount}/${players.size})"
            binding.tvPlayingName.text = formatPlayingNames()
        }
    }

    private fun formatPlayingNames(): String {
        return when {
            players.isEmpty() -> "未选择白噪音"
            else -> players.joinToString(" + ") { player ->
                "${player.item.name}${if (player.isPlaying) "" else "(暂停)"}"
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Entries are paused but not released, and their flags are cleared, so the play button can
        // start them again later.
        players.forEach { player ->
            if (player.isPlaying) {
                player.mediaPlayer.pause()
                player.isPlaying = false
            }
        }
        updatePlayingStatus()
        Log.d(TAG, "Activity进入后台，暂停所有播放")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "Activity被销毁，停止所有播放")
        // Stops and releases every MediaPlayer and empties the list and the adapter's playing set.
        releaseAllPlayers()
    }

    private fun initData() {
    }
}
