/*
 * Opens the URL from the intent in a WebView and gathers every http resource the page loads. It
 * sorts each resource into pictures, videos or audio by a content type guessed from the path's
 * suffix or, failing that, read from a HEAD request. Each type has a tab showing its count, and
 * the adapter shows the list of the selected tab. Any change of selection refreshes the select-all
 * box and the count on the download button, which hands the chosen rows to
 * handleDownloadSelectedItems on the IO dispatcher. File pickers the page asks for are forwarded
 * to the system and answered in onActivityResult.
 */
package com.garrodex.wkDownloader.video_analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivitySniffingBinding
import com.garrodex.wkDownloader.helper.PermissionHelp
import com.garrodex.wkDownloader.vip.utils.FileUtil
import com.google.android.material.tabs.TabLayout
import com.huantansheng.easyphotos.EasyPhotos
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// 常量定义
private const val FILE_CHOOSER_RESULT_CODE = 10000

/**
 * 资源嗅探: loads the page in a WebView and collects what it loads, sorted by type (by the name's suffix, else by a
 * HEAD request) into pictures, videos and audio; each one is then probed for its format, size and (pictures) its
 * width and height. The selected ones of the list shown are added to the downloads.
 */
class SniffingActivity : AppCompatActivity() {
    /**
     * Tabs are added in values() order, so a tab's position and a type's ordinal index each other
     * in both directions.
     */
    enum class ResourceType(val title: String) { IMAGE("图片"), VIDEO("视频"), AUDIO("音频") }

    lateinit var binding: ActivitySniffingBinding
    val context: Context get() = this
    /**
     * Built once per activity and shared by the probes here and by the download handler.
     */
    val httpClient: OkHttpClient = HttpClientFactory()
    /**
     * Copied from the WebView in onCreate so that HEAD requests send the same user agent as the
     * page.
     */
    var currentUA = ""
    /**
     * One growing list per type; entries are appended in discovery order and replaced in place
     * once probed.
     */
    private val found = ResourceType.values().associateWith { mutableListOf<SniffingContentAdapter.SniffingContentItem>() }
    /**
     * Holds every URL already handled, including those that matched no type, so each URL is probed
     * at most once.
     */
    private val seen = HashSet<String>()
    private val adapter = SniffingContentAdapter()
    /**
     * Only this type's list is pushed to the adapter when lists change.
     */
    private var shown = ResourceType.IMAGE
    /**
     * Set while a file chooser is open; answered and cleared in onActivityResult.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySniffingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("url") ?: ""
        binding.toolbar.subtitle = url
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Tabs start with a zero count, e.g. "图片(0)"; add() rewrites the count.
        ResourceType.values().forEach { binding.tab.addTab(binding.tab.newTab().setText(it.title + "(0)")) }
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(ResourceType.values()[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.onItemSelectionChanged = { _, _ -> showSelection() }
        binding.cbAll.setOnClickListener {
            // The box's new checked state is applied to every row of the shown list.
            adapter.selectAll(binding.cbAll.isChecked)
            showSelection()
        }
        binding.btnDownload.setOnClickListener { downloadSelected() }
        binding.webView.settings.javaScriptEnabled = true
        currentUA = binding.webView.settings.userAgentString ?: ""
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, resource: String) = onResource(resource)
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                fileChooserCallback = callback
                // Returning true tells the WebView that the callback will be answered later.
                startActivityForResult(params.createIntent(), FILE_CHOOSER_RESULT_CODE)
                return true
            }
        }
        show(ResourceType.IMAGE)
        binding.webView.loadUrl(url)
    }

    @Deprecated("the WebView's file chooser answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // parseResult turns a cancel into null. The callback is dropped after one answer so
            // that a later chooser gets its own.
            fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            fileChooserCallback = null
        }
    }

    /** A resource the page loaded: kept once, in the list of its type, then probed. */
    fun onResource(url: String) {
        // Skips anything not starting with "http" (this still lets https through) and repeats,
        // since seen.add is false for a known URL.
        if (!url.startsWith("http") || !seen.add(url)) return
        lifecycleScope.launch(Dispatchers.IO) {
            // Guessed from the path only, so "/a/pic.png?x=1" gives "image/png". A failed or
            // header-less HEAD request yields "".
            val contentType = URLConnection.guessContentTypeFromName(Uri.parse(url).path ?: "") ?: try {
                httpClient.newCall(Request.Builder().url(url).head().addHeader("User-Agent", currentUA).build()).execute()
                    .use { it.header("Content-Type") ?: "" }
            } catch (e: Exception) {
                ""
            }
            // Matches the prefixes "image/", "video/" and "audio/". Any other type, e.g.
            // "text/html", drops the resource while it stays in seen.
            val type = ResourceType.values().firstOrNull { contentType.startsWith(it.name.lowercase() + "/") } ?: return@launch
            val item = SniffingContentAdapter.SniffingContentItem(url, extractFormatFromContentType(contentType) ?: "")
            // The lists, tabs and adapter are changed on the main thread.
            withContext(Dispatchers.Main) { add(type, item) }
            fetchDetailedInfo(item, type) { updated ->
                val list = found.getValue(type)
                // Finds the old entry by data-class equality and keeps its current isSelect, so a
                // choice made before the details arrived survives.
                list[list.indexOf(item)] = updated.copy(isSelect = item.isSelect)
                if (type == shown) adapter.setList(list)
            }
        }
    }

    private fun add(type: ResourceType, item: SniffingContentAdapter.SniffingContentItem) {
        found.getValue(type).add(item)
        // E.g. the third video sets the tab to "视频(3)".
        binding.tab.getTabAt(type.ordinal)?.text = type.title + "(" + found.getValue(type).size + ")"
        if (type == shown) adapter.setList(found.getValue(type))
        showSelection()
    }

    private fun show(type: ResourceType) {
        shown = type
        adapter.setList(found.getValue(type))
        showSelection()
    }

    private fun showSelection() {
        // An empty list leaves the box unchecked even though nothing is unselected.
        binding.cbAll.isChecked = adapter.data.isNotEmpty() && adapter.getSelectedCount() == adapter.data.size
        binding.btnDownload.text = "下载(" + adapter.getSelectedCount() + ")"
    }

    /**
     * If storage permission is missing, this only requests it; the user has to tap again once it
     * is granted.
     */
    private fun downloadSelected() {
        val selected = adapter.getSelectedItems()
        if (selected.isEmpty()) {
            PopTip.show("请选择要下载的资源").iconWarning()
            return
        }
        if (!PermissionHelp.isHasStoragePermissions(this)) {
            PermissionHelp.requestStoragePermissions(this)
            return
        }
        WaitDialog.show("正在添加下载任务…")
        // A fresh counter at 0 for each tap, filled in by the download handler.
        val successCount = Ref.IntRef()
        // lifecycleScope cancels this run if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { handleDownloadSelectedItems(selected, this@SniffingActivity, successCount) }
    }

    /** "jpeg" of "image/jpeg", "mp3" of "audio/mpeg"; null when the type names no format. */
    fun extractFormatFromContentType(contentType: String): String? {
        // "audio/mpeg; charset=x" → "mpeg". "image/svg+xml" → "svg". "application/x-mpegURL" →
        // "mpegurl". Text without '/' → "" → null.
        val subtype = contentType.substringBefore(';').substringAfter('/', "").trim().lowercase()
        return when {
            subtype.isEmpty() -> null
            // Only audio/mpeg becomes "mp3"; "video/mpeg" stays "mpeg".
            subtype == "mpeg" && contentType.startsWith("audio") -> "mp3"
            else -> subtype.removePrefix("x-").substringBefore('+')
        }
    }

    /** "width x height" read from the first bytes of a PNG, GIF or JPEG picture; null for other data. */
    fun extractImageDimensions(bytes: ByteArray, contentType: String): String? {
        // u reads a byte as 0–255; be reads two bytes as a big-endian number.
        fun u(i: Int) = bytes[i].toInt() and 0xff
        fun be(i: Int) = u(i) shl 8 or u(i + 1)
        // PNG: reads the low 16 bits of the IHDR width and height (offsets 18 and 22). E.g. bytes
        // 0x03 0x20 give 800.
        if (bytes.size >= 24 && u(0) == 0x89 && u(1) == 'P'.code) return "${be(18)} x ${be(22)}"
        // GIF: the little-endian width and height at offsets 6 and 8. E.g. 0x40 0x01 gives 320.
        if (bytes.size >= 10 && u(0) == 'G'.code && u(1) == 'I'.code) return "${u(6) or (u(7) shl 8)} x ${u(8) or (u(9) shl 8)}"
        if (bytes.size < 4 || u(0) != 0xff || u(1) != 0xd8) return null
        var i = 2
        // Walks JPEG segments: each one starts with FF and a marker, and its big-endian length
        // counts itself but not the marker. The i + 9 bound keeps every read within bytes.
        while (i + 9 < bytes.size && u(i) == 0xff) {
            val marker = u(i + 1)
            // Start-of-frame markers hold the height at i + 5 and the width at i + 7. The result
            // is printed as width x height.
            if (marker in 0xc0..0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) return "${be(i + 7)} x ${be(i + 5)}"
            i += 2 + be(i + 2)
        }
        return null
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, SniffingActivity::class.java).putExtra("url", url))
        }
    }
}

/** Adds one selected resource whose HEAD answered: a picture to 图片, audio to 音乐 (.mp3), anything else to 视频 (.mp4). */
internal suspend fun handleDownloadSelectedItemOnMain(successCount: Ref.IntRef, activity: SniffingActivity, item: SniffingContentAdapter.SniffingContentItem) {
    // Falls back to the URL's suffix, e.g. ".../clip.mp4?t=1" → "mp4"; a URL with no '.' gives "".
    val format = item.format.ifEmpty { item.url.substringAfterLast('.', "").substringBefore('?') }
    // The placeholder name lets FileUtil judge by extension alone.
    if (FileUtil.isImageFile("file.$format")) {
        activity.downloadImageItem(item, successCount)
        return
    }
    val audio = FileUtil.isAudioFile("file.$format")
    // Pre-increments the counter, e.g. Music-<millis>-1.mp3 for the first task from 0.
    val name = (if (audio) "Music-" else "Video-") + System.currentTimeMillis() + "-" + (++successCount.element) + if (audio) ".mp3" else ".mp4"
    val path = FileUtil.getExternalStorageDir() + "/" + activity.getString(R.string.app_name) + (if (audio) "/音乐/" else "/视频/") + name
    Aria.download(activity).load(item.url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(item.url).setFilePath(path).create()
    EasyPhotos.notifyMedia(activity, path)
}
