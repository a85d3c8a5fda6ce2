/*
 * Shows Markdown text, passed in the "text" intent extra, as a mind map drawn by a local HTML page
 * in a full-screen WebView, and lets the user save that map. onCreate registers a JavaScript
 * bridge named "app", then loads the asset page; when the page finishes loading, the escaped text
 * is handed to the page's setContent function. The button runs page script that sends the map
 * markup back to the bridge's downloadSvg, which offers PNG or SVG export. PNG export draws the
 * WebView onto a bitmap, and SVG export writes the wrapped markup to a file through RxPromise.
 * Both write timestamp-named files under LocalConfig.POSTER_SAVE_AIPPT_PATH and then offer share,
 * copy-path and open actions.
 */
package com.garrodex.wkDownloader.ai_doc.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.res.AssetManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kongzue.dialogx.dialogs.BottomMenu
import com.luck.picture.lib.utils.ToastUtils
import com.ralverel.simple.utils.FileUtil
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.ai_doc.utils.FileUtils
import com.garrodex.wkDownloader.ai_doc.utils.RxPromise
import com.garrodex.wkDownloader.ai_doc.utils.ShareUtil
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.config.LocalConfig
import com.garrodex.wkDownloader.helper.PermissionHelp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.xmlpull.v1.XmlPullParserException

import timber.log.Timber

/**
 * Keeps no fields, so the WebView, the bridge object and the export helpers reach each other only
 * through locals captured in onCreate's lambdas.
 */
class MarkmapActivity : AppCompatActivity() {
    /**
     * The bridge is added and the client is set before loadUrl, because a JavaScript interface
     * only becomes visible to pages loaded after it is added, and onPageFinished must already be
     * in place for the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_markmap)
        val webView: WebView = findViewById(R.id.main)
        // 设置WebView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 禁用缓存
        // 确保加载本地文件
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // Scripts in file URLs may not read other file URLs or cross-origin content.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false



        // 添加JavaScript接口
        webView.addJavascriptInterface(object {
            // The annotation is what exposes this method to page script as window.app.downloadSvg;
            // methods without it are not callable from JavaScript.
            @JavascriptInterface
            fun downloadSvg(svg: String) {
                //动态申请权限
                if (!PermissionHelp.isHasStoragePermissions(this@MarkmapActivity)) {
                    //没有读写权限
                    PermissionHelp.requestStoragePermissions(this@MarkmapActivity)
                    // Returns without saving after asking for permission, so the user has to start
                    // the export again once it is granted.
                    return
                }
                // The button sends only the innerHTML of the markmap element, which holds the
                // children but not the outer svg tag, so this header restores the namespace and
                // the markmap stylesheet that the saved file needs to render outside the page.
                val svgHead =
                    "<svg xmlns=\"http://www.w3.org/2000/svg\" class=\"w-full h-full leading-none markmap mm-z2hp92-1\" style=\"\"><style>.markmap{--markmap-max-width: 9999px;--markmap-a-color: #0097e6;--markmap-a-hover-color: #00a8ff;--markmap-code-bg: #f0f0f0;--markmap-code-color: #555;--markmap-highlight-bg: #ffeaa7;--markmap-table-border: 1px solid currentColor;--markmap-font: 300 16px/20px sans-serif;--markmap-circle-open-bg: #fff;--markmap-text-color: #333;--markmap-highlight-node-bg: #ff02;font:var(--markmap-font);color:var(--markmap-text-color)}.markmap-link{fill:none}.markmap-node&gt;circle{cursor:pointer}.markmap-foreign{display:inline-block}.markmap-foreign p{margin:0}.markmap-foreign a{color:var(--markmap-a-color)}.markmap-foreign a:hover{color:var(--markmap-a-hover-color)}.markmap-foreign code{padding:.25em;font-size:calc(1em - 2px);color:var(--markmap-code-color);background-color:var(--markmap-code-bg);border-radius:2px}.markmap-foreign pre{margin:0}.markmap-foreign pre&gt;code{display:block}.markmap-foreign del{text-decoration:line-through}.markmap-foreign em{font-style:italic}.markmap-foreign strong{font-weight:700}.markmap-foreign mark{background:var(--markmap-highlight-bg)}.markmap-foreign table,.markmap-foreign th,.markmap-foreign td{border-collapse:collapse;border:var(--markmap-table-border)}.markmap-foreign img{display:inline-block}.markmap-foreign svg{fill:currentColor}.markmap-foreign&gt;div{width:var(--markmap-max-width);text-align:left}.markmap-foreign&gt;div&gt;div{display:inline-block}.markmap-highlight rect{fill:var(--markmap-highlight-node-bg)}.markmap-dark .markmap{--markmap-code-bg: #1a1b26;--markmap-code-color: #ddd;--markmap-circle-open-bg: #444;--markmap-text-color: #eee}</style>"
                // Wraps the inner markup, for example "<g>…</g>" becomes svgHead + "<g>…</g>" +
                // "</svg>", giving a standalone file.
                val fullSvg = svgHead + svg + "</svg>"
                // Index 0 saves a PNG and index 1 saves an SVG; fullSvg is used only by the SVG
                // branch, while the PNG branch rasterizes whatever the WebView currently shows.
                BottomMenu.show(
                    arrayOf(
                        "保存为PNG图片",
                         "保存为SVG图片"
                    )
                ).setOnMenuItemClickListener { dialog, text, index ->
                        when (index) {
                            0 -> {

                                val externalDownloadDir = File(
                                    FileUtil.getExternalStorageDownloadDir(),
                                    getString(R.string.app_name)
                                ).absolutePath//前台下载路径
                                // Creates the folder and any missing parents first, because
                                // FileOutputStream cannot create directories.
                                val dir = File(LocalConfig.POSTER_SAVE_AIPPT_PATH)
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                // Names the file after the current time in milliseconds, so each
                                // export gets a fresh name.
                                val outputFile = File(
                                    LocalConfig.POSTER_SAVE_AIPPT_PATH,
                                    "${System.currentTimeMillis()}.png"
                                )
                                // exportPng reports failure as false instead of throwing, so the
                                // else branch is the only error path for PNG.
                                if (exportPng(webView, outputFile)) {
                                    // Asks the media scanner to index the new file so it appears
                                    // in gallery apps; the callback then also broadcasts the
                                    // scanned uri.
                                    MediaScannerConnection.scanFile(
                                        this@MarkmapActivity,
                                        arrayOf(outputFile.absolutePath),
                                        null
                                    ) { path, uri ->
                                        val mediaScanIntent =
                                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                        mediaScanIntent.setData(uri)
                                        sendBroadcast(mediaScanIntent)
                                    }
                                    // The dialog offers three actions on the saved file: share it,
                                    // copy its absolute path to the clipboard, or open it.
                                    MaterialAlertDialogBuilder(webView.context)
                                        .setTitle("提示")
                                        .setMessage("已导出至：$outputFile")
                                        .setPositiveButton("分享") { _, _ ->
                                            val path: String = outputFile.absolutePath
                                            ShareUtil.shareFile(path, webView.context)
                                        }
                                        .setNegativeButton("复制") { _, _ ->
                                            Toast.makeText(
                                                webView.context,
                                                "已复制路径",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            Utils.putTextIntoClip(
                                                webView.context,
                                                outputFile.absolutePath
                                            )
                                        }
                                        .setNeutralButton("打开") { _, _ ->
                                            FileUtils.openFileNew(
                                                webView.context,
                                                outputFile.absolutePath
                                            )
                                        }
                                        .show()
                                } else {
                                    ToastUtils.showToast(this@MarkmapActivity, "保存失败")
                                }
                            }

                            1 -> {
                                // it is the absolute path that exportSvg passes to resolve.
                                exportSvg(fullSvg).then {

                                    MaterialAlertDialogBuilder(webView.context)
                                        .setTitle("提示")
                                        .setMessage("已导出至：$it (温馨提示:手机自带的相册大部分不支持SVG格式,一般需要浏览器打开才能正常预览)")
                                        .setPositiveButton("分享") { _, _ ->
                                            ShareUtil.shareFile(it, webView.context)
                                        }
                                        .setNegativeButton("复制") { _, _ ->
                                            Toast.makeText(
                                                webView.context,
                                                "已复制路径",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            Utils.putTextIntoClip(
                                                webView.context,
                                                it
                                            )
                                        }
                                        .setNeutralButton("打开") { _, _ ->
                                            FileUtils.openFileNew(
                                                webView.context,
                                                it
                                            )
                                        }
                                        .show()
                                }.catch_ {
                                    // Here it is the Throwable from the promise, so the toast
                                    // shows its string form.
                                    Toast.makeText(webView.context, "导出失败：$it", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                        return@setOnMenuItemClickListener false
                    }.show()
            }

        }, "app")
        // 加载页面
        webView.setWebViewClient(object : WebViewClient() {
            // Runs after index.html has loaded, which is the earliest point at which the page's
            // setContent function exists.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // 转义后放入JS字符串字面量
                val script =
                    "javascript:setContent(\"" + intent.getStringExtra("text")
                        ?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\r", "\\r")
                        ?.replace("\n", "\\n")?.replace("```markdown", "")
                        ?.replace("```", "") + "\")"
                //打印执行
                Timber.d("执行到这里++$script")
                // A javascript: URL runs the script in the current page instead of navigating
                // away.
                webView.loadUrl(script)
                println(script)
            }
        })
        webView.webChromeClient = WebChromeClient()
        // 加载本地资源
        Timber.d("执行到这里++")
        // Starting this load is what later triggers onPageFinished and the content injection.
        webView.loadUrl("file:///android_asset/markmap/index.html")
        // Checks storage permission here too, so without it the page script is never run.
        findViewById<TextView>(R.id.svgBtn).setOnClickListener {
            //动态申请权限
            if (!PermissionHelp.isHasStoragePermissions(this@MarkmapActivity)) {
                //没有读写权限
                PermissionHelp.requestStoragePermissions(this@MarkmapActivity)
                return@setOnClickListener
            }
            // Takes the first element with class markmap and passes its inner markup to the bridge
            // registered under the name "app".
            webView.loadUrl("javascript:window.app.downloadSvg(document.getElementsByClassName('markmap')[0].innerHTML)")
        }
    }

    /**
     * Writes the given SVG text to a new timestamp-named .svg file and resolves the promise with
     * its absolute path, which the caller shows, shares or copies.
     */
    fun exportSvg(svg:String): RxPromise<String, Throwable> {
        return RxPromise.async { resolve, reject ->

            val externalDownloadDir = File(
                FileUtil.getExternalStorageDownloadDir(),
                getString(R.string.app_name)
            ).absolutePath//前台下载路径
            val dir = File(LocalConfig.POSTER_SAVE_AIPPT_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Uses the same millisecond naming as the PNG branch, with a .svg suffix.
            val fileName = "${System.currentTimeMillis()}.svg"
            val file = File(LocalConfig.POSTER_SAVE_AIPPT_PATH, fileName)
            //文件不存在则创建
            if (!file.exists()) {
                file.createNewFile()
            }
            //写入SVG内容
            val fos = FileOutputStream(file)
            // Kotlin's toByteArray encodes the text as UTF-8.
            fos.write(svg.toByteArray())
            fos.flush()
            fos.close()

            resolve(file.absolutePath)


        }
    }






    // 简化的PNG导出
    fun exportPng(webView: WebView, outputFile: File): Boolean {
        // Captures only the visible area at the WebView's current size; for example, a 1080×2000
        // view gives a 1080×2000 ARGB_8888 bitmap of 1080·2000·4 = 8,640,000 bytes. If the view
        // has not been laid out yet, a width or height of 0 makes createBitmap throw, and the
        // catch returns false.
        return try {
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            webView.draw(canvas)
            // use closes the stream even if compress throws; the quality value of 100 has no
            // effect for PNG, which is lossless.
            FileOutputStream(outputFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception ends up here, so callers only learn success or failure, never the
            // cause.
            false
        }
    }

    // 动态生成矢量图资源
    @SuppressLint("DiscouragedApi")
    @Throws(XmlPullParserException::class, IOException::class)
    private fun generateVectorResource(svg: String): Int {
        // Writes the text to a timestamp-named file in the app cache directory.
        val tempFile =
            File(cacheDir, "temp_vector_${System.currentTimeMillis()}.xml")

        tempFile.writeText(svg)

        val assetManager = resources.assets
        //打开assets中的同名文件
        assetManager.open("generated_vectors/${tempFile.name}").use {

        }
        //通过反射添加资源路径
        return try {
            var resourceId = 0
            resourceId += (AssetManager::class.java.getMethod("addAssetPath", String::class.java)
                .invoke(assetManager, tempFile.absolutePath) as Int)
            resourceId
        } catch (e: Exception) {
            0
        } finally {
            //删除文件
            tempFile.delete()
        }

    }

    /**
     * Sends the file to other apps through a content Uri instead of a raw path.
     */
    private fun toShare(filePath: String) {
        val file = File(filePath)
        // The authority is the package name plus ".FileProvider" and must match a provider
        // declared in the manifest; getUriForFile throws IllegalArgumentException for files
        // outside that provider's configured paths.
        val fileUri = FileProvider.getUriForFile(this, "${packageName}.FileProvider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            // A wildcard type lets any app that accepts a stream be chosen, whatever the file
            // format.
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }
        startActivity(intent)
    }

}
