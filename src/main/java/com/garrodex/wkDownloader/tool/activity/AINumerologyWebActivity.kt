/*
 * Hosts a web page in a WebView and lets its scripts call back into the app through one bridge
 * object registered under both "app" and "java". initView builds the page URL, passes it to
 * initAgentWeb, enables JavaScript and storage, wires the back, close and refresh buttons, and
 * asks for storage permission if it is missing. Most bridge methods only log and forward to
 * helpers named after them with a Method suffix, catching any exception so it never reaches the
 * page. The down method takes a base64 data URL, decodes it, writes the bytes to a file, shows a
 * completion dialog and triggers a media scan. The isActivityDestroyed flag, set first in
 * onDestroy, is what bridge calls check before touching the activity.
 */
package com.garrodex.wkDownloader.tool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebView

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.config.LocalConfig
import com.garrodex.wkDownloader.databinding.ActivityAiNumerologyWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * AI八字命理分析WebView Activity，承载网页并与JS交互
 * 注册JS接口，URL参数自动追加
 */
class AINumerologyWebActivity : BaseWebFuncActivity() {

    private lateinit var binding: ActivityAiNumerologyWebBinding
    /**
     * Set to true at the start of onDestroy; down checks it before writing a file and again inside
     * posted UI callbacks, so a result arriving after destruction shows no dialog or toast.
     */
    private var isActivityDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_numerology_web)
        initView()
    }

    fun initView() {
        binding = ActivityAiNumerologyWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()
        val url = "https://app.numerology.example/aInumerology" + getCommonUrlParams()
        Timber.d("初始化URL: $url")
        initAgentWeb(binding.contentLayout, url)

        // 设置WebView基本配置
        val webView = getWebView()
        // These settings are applied after initAgentWeb, to the instance getWebView returns;
        // JavaScript must be enabled for the page to call the bridge at all.
        webView.settings.javaScriptEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true

        // 初始化按钮点击事件
        binding.back.setOnClickListener {
            // 先尝试WebView返回，如果不能返回再退出Activity
            if (getWebView().canGoBack()) {
                // canGoBack is checked first, so the activity finishes only when the WebView
                // history has no earlier entry.
                getWebView().goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        binding.close.setOnClickListener {
            // The close button follows the same history-first rule as back, stepping back through
            // page history before finishing.
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }

        binding.refresh.setOnClickListener {
            getWebView().reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }

        // 检查并请求存储权限
        if (PermissionsManager.getInstance().checkStorage(this).not()) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            // The page keeps loading while the request runs; down uses an app-specific folder
            // whenever the download folder is missing or not writable.
            PermissionsManager.getInstance().requestStorage(this)
        }
    }

    override fun setupJavaScriptInterfaces(webView: WebView) {
        // One interface instance serves both names; down reads the activity through this weak
        // reference and returns early if it has been cleared.
        val javaScriptInterface = JavaScriptInterface(WeakReference(this))

        // Scripts reach the bridge as window.app.down(...) or window.java.down(...); both names
        // are removed again in onDestroy.
        webView.addJavascriptInterface(javaScriptInterface, "app")

        // 也支持用java对象命名方式
        webView.addJavascriptInterface(javaScriptInterface, "java")
    }


    override fun getDownloadPath(): String {
        return LocalConfig.NUMEROLOGY_SAVE_PATH
    }

    override fun onWebViewTitleReceived(title: String) {
        // 不需要更新标题，保持固定的八字命理分析
        try {
            // The title stays fixed whatever the page reports; the isFinishing and isDestroyed
            // check keeps the binding from being written during teardown.
            if (!isFinishing && !isDestroyed) {
                binding.tvTitle.text = "八字命理分析"
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }
    }



    /**
     * JavaScript接口类，提供API接口
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AINumerologyWebActivity>) {
        
        @JavascriptInterface
        fun getUserInfo(): String {
            Timber.d("getUserInfo被调用")
            return try {
                getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }

        /**
         * Any exception is reported to the page as false.
         */
        @JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            Timber.d("checkUserBalance被调用，类型: $type")
            return try {
                checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                false
            }
        }

        @JavascriptInterface
        fun submitUserCount(type: String) {
            Timber.d("submitUserCount被调用，类型: $type")
            try {
                submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }

        @JavascriptInterface
        fun userNotCount() {
            Timber.d("userNotCount被调用")
            try {
                userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }

        @JavascriptInterface
        fun copyText(text: String) {
            Timber.d("copyText被调用，text：${text}")
            try {
                copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }

        /**
         * Expects base64 to be a data URL such as "data:image/png;base64,AAAA": it must start with
         * "data" and contain exactly one comma; the MIME type used for the file extension comes
         * from contentType, not from the data URL header.
         */
        @JavascriptInterface
        fun down(base64: String, contentType: String) {
            try {
                Timber.d("down方法被调用，contentType: $contentType，base64数据长度: ${base64.length}")
                // A cleared weak reference ends the call silently, with no toast.
                val activity = activityRef.get() ?: return
                
                // 检查Activity是否已被销毁
                if (activity.isActivityDestroyed) {
                    Timber.e("Activity已销毁，取消下载操作")
                    return
                }
                
                if (base64.isNullOrEmpty() || !base64.startsWith("data")) {
                    // Only the first 100 characters are logged, so large payloads do not flood the
                    // log.
                    Timber.e("无效的base64数据: ${base64.take(100)}...")
                    activity.runOnUiThread {
                        ToastUtils.show("无效的文件数据")
                    }
                    return
                }
                
                try {
                    // Bridge calls normally arrive off the main thread, so each toast and dialog
                    // below is posted with runOnUiThread unless this check finds the main thread
                    // already.
                    val isMainThread = Looper.getMainLooper().thread == Thread.currentThread()
                    val mimeType = contentType
                    Timber.e("文件MIME类型: $mimeType")

                    //base64处理
                    val dataPart = base64.split(",")
                    // A payload with a second comma splits into three or more parts and is
                    // rejected like one with none; "data:text/plain;base64,AAAA" gives two parts
                    // and decodes to 3 bytes.
                    if (dataPart.size != 2) {
                        Timber.e("base64数据格式错误")
                        if (isMainThread) {
                            ToastUtils.show("文件数据格式错误")
                        } else {
                            activity.runOnUiThread {
                                ToastUtils.show("文件数据格式错误")
                            }
                        }
                        return
                    }

                    // Base64.decode throws IllegalArgumentException on malformed input, which
                    // lands in the inner catch and shows the save-failed toast.
                    val fileData = Base64.decode(dataPart[1], Base64.DEFAULT)
                    Timber.e("解码后的文件大小: ${fileData.size} 字节")

                    //保存文件
                    val downloadFilePath =
                        activity.getDownloadFilePath(mimeType, null)
                    val file = File(downloadFilePath)
                    // If the folder cannot be created, FileOutputStream below throws and the inner
                    // catch reports it.
                    file.parentFile?.mkdirs()

                    Timber.e("开始写入文件到: $downloadFilePath")
                    // use closes the stream even when write throws.
                    FileOutputStream(file).use { fos ->
                        fos.write(fileData)
                        fos.flush()
                    }

                    Timber.e("文件写入完成")
                    // The dialog is shown only after the bytes are flushed and the stream closed.
                    if (isMainThread) {
                        activity.showDownloadCompleteDialog(file, mimeType)
                    } else {
                        activity.runOnUiThread {
                            if (!activity.isActivityDestroyed) {
                                activity.showDownloadCompleteDialog(file, mimeType)
                            }
                        }
                    }

                    // 更新媒体库，确保文件可以被其他应用访问
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // The scan broadcast asks the media scanner to index this path so other apps
                    // can list the file; it is sent whether or not the dialog is shown.
                    intent.data = Uri.fromFile(file)
                    activity.sendBroadcast(intent)

                    Timber.e("文件处理完成: $downloadFilePath")
                } catch (e: Exception) {
                    // This catch covers decoding and file I/O; the outer catch only prints stack
                    // traces for anything thrown outside it.
                    Timber.e("保存文件失败: ${e.message}")
                    e.printStackTrace()
                    // 确保在主线程上执行UI操作
                    if (Looper.getMainLooper().thread == Thread.currentThread()) {
                        ToastUtils.show("保存文件失败: ${e.message}")
                    } else {
                        activity.runOnUiThread {
                            if (!activity.isActivityDestroyed) {
                                ToastUtils.show("保存文件失败: ${e.message}")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取下载文件路径
     */
    private fun getDownloadFilePath(mimeType: String, specificFilename: String? = null): String {
        // For example "application/pdf" maps to "pdf", giving ".pdf"; an unknown or empty-mapped
        // type gives ".bin".
        val downloadDir = File(getDownloadPath())
        
        // 从MIME类型获取文件扩展名
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.takeIf { it.isNotEmpty() }?.let {
            ".$it"
        } ?: ".bin"
        
        // The configured directory is never created here, so a missing folder always sends the
        // file to the fallback below.
        if (downloadDir.exists() && downloadDir.canWrite()) {
            // 使用指定的文件名或生成一个新的
            val filename = specificFilename ?: "download_${System.currentTimeMillis()}$extension"
            val fullPath = File(downloadDir, filename)
            Timber.e("下载文件路径: ${fullPath.absolutePath}")
            return fullPath.absolutePath
        }
        
        // 如果无法写入下载目录，使用应用私有目录
        Timber.e("下载目录不存在或无法写入: ${downloadDir.absolutePath}")
        // getExternalFilesDir returns null when shared storage is unavailable, in which case
        // internal filesDir is used; neither location needs the storage permission.
        val externalDir = getExternalFilesDir(null) ?: filesDir
        Timber.e("使用备选目录: ${externalDir.absolutePath}")
        
        val filename = specificFilename ?: "download_${System.currentTimeMillis()}$extension"
        return File(externalDir, filename).absolutePath
    }

    /**
     * Setting the flag first makes down calls that start afterwards return early and lets posted
     * UI callbacks skip their dialog or toast.
     */
    override fun onDestroy() {
        try {
            // 标记Activity已销毁
            isActivityDestroyed = true
            
            // 清理JS接口
            getWebView().removeJavascriptInterface("app")
            getWebView().removeJavascriptInterface("java")

            // 清理AgentWeb资源
            agentWeb.webLifeCycle.onDestroy()
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 启动AI八字命理分析Activity
         * @param context Context
         */
        @JvmStatic
        fun start(context: Context) {
            // Users who are not logged in are sent to LoginActivity instead, and this activity is
            // not started.
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, AINumerologyWebActivity::class.java)
            
            // Starting an activity from a non-Activity context such as an Application needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
