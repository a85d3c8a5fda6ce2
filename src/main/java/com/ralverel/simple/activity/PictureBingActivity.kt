/*
 * Lists Bing wallpapers page by page in a refreshable list, where each item can be opened in the
 * in-app browser or downloaded. Pull-to-refresh reloads page 1 and load-more asks for the page
 * after the last one that loaded; the network call runs on the IO dispatcher and the answer is
 * handled on the main thread inside lifecycleScope. The page field moves only when a load
 * succeeds, so a failed load-more is retried with the same page number.
 */
package com.ralverel.simple.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.R
import com.ralverel.simple.SimpleHelperBridge
import com.ralverel.simple.adapter.BingWallpaperAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAvatarTwoBinding
import com.ralverel.simple.model.BingWallpaperItem
import com.ralverel.simple.network.ApiClient
import com.ralverel.simple.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Bing每日一图 / 必应壁纸: Bing's pictures of the day, newest first, page by page; each opens or downloads. */
class PictureBingActivity : BaseActivity<ActivityAvatarTwoBinding>() {
    /**
     * Last page that loaded successfully.
     */
    private var page = 1
    private val adapter = BingWallpaperAdapter({ open(it) }, { download(it) })

    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33).init()
        binding.toolbar.title = "Bing每日一图"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.srl.setOnRefreshListener { load(1) }
        binding.srl.setOnLoadMoreListener { load(page + 1) }
        load(1)
    }

    private fun load(page: Int) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { ApiClient.getBingWallpapers(page) }
            // An exception, a code other than 200 or missing data all leave data null.
            val data = result.getOrNull()?.takeIf { it.code == 200 }?.data
            // Both indicators are finished whichever gesture started the load, each told whether
            // the load succeeded.
            binding.srl.finishRefresh(data != null)
            binding.srl.finishLoadMore(data != null)
            if (data == null) {
                // Shows the server's message when an answer came back, otherwise the exception's
                // message.
                Toast.makeText(this@PictureBingActivity, "加载失败：" + (result.getOrNull()?.msg ?: result.exceptionOrNull()?.message), Toast.LENGTH_SHORT).show()
                return@launch
            }
            this@PictureBingActivity.page = page
            // True only for page 1, passed to addItems with the new items.
            adapter.addItems(data, page == 1)
        }
    }

    private fun open(item: BingWallpaperItem) {
        // Opens the item's url, or its image address when url is null.
        BrowserActivity.open(this, item.url ?: item.imageUrl)
    }

    private fun download(item: BingWallpaperItem) {
        // Without storage permission it only asks for it, so the user taps download again after
        // granting.
        if (!SimpleHelperBridge.checkPermission(this)) {
            SimpleHelperBridge.getPermission(this)
            return
        }
        val dir = FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/"
        java.io.File(dir).mkdirs()
        Aria.download(this).load(item.imageUrl).ignoreCheckPermissions().ignoreFilePathOccupy()
            .setFilePath(dir + "Bing-" + item.id + ".jpg").create()
        Toast.makeText(this, "已添加到下载列表", Toast.LENGTH_SHORT).show()
    }
}
