/*
 * Loads a fixed web page, with the shared URL parameters appended, into a WebView created by the
 * inherited initAgentWeb, and exposes a JavaScript bridge named "app" to that page. The bridge's
 * user-info, balance, count and copy calls delegate to the activity's matching *Method functions,
 * while downloadHtml writes the page's HTML to a timestamped file under getDownloadPath(). After a
 * save, a confirm dialog offers to open the file through FileProvider, falling back to a chooser.
 * isActivityDestroyed is set in onDestroy and read by the bridge, which runs off the UI thread,
 * before it touches any UI.
 */
package com.garrodex.wkDownloader.tool.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebView

import androidx.core.content.FileProvider

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.config.LocalConfig
import com.garrodex.wkDownloader.databinding.ActivityAiMarriageWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * AIMarriage专用WebView Activity
 */
class AIMarriageWebActivity : BaseWebFuncActivity() {

    /**
     * Assigned only in initView; reading it earlier, for example from a title callback before
     * initView runs, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAiMarriageWebBinding
    
    // 标记Activity是否已销毁
    private var isActivityDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout set here is replaced when initView sets the binding's root as the content
        // view.
        setContentView(R.layout.activity_ai_marriage_web)
        initView()
    }

    /**
     * 初始化视图
     */
    fun initView() {
        binding = ActivityAiMarriageWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置状态栏为深色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // 初始化加载URL
        val initUrl = "https://host.example/aiMarriage${getCommonUrlParams()}"
        Timber.d("初始化URL: $initUrl")
        // getWebView() is only used after this call, since the WebView is created and attached to
        // contentLayout here.
        initAgentWeb(binding.contentLayout, initUrl)
        
        // 启用JavaScript支持
        val webView = getWebView()
        webView.settings.javaScriptEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true
        
        // 设置返回按钮点击事件
        binding.back.setOnClickListener {
            // The back and close buttons behave the same way: step back through WebView history
            // while there is any, and finish only on the first page.
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }
        
        // 设置关闭按钮点击事件
        binding.close.setOnClickListener {
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }
        
        // 设置刷新按钮点击事件
        binding.refresh.setOnClickListener {
            getWebView().reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }
        
        // 检查并请求必要的权限
        if (!PermissionsManager.getInstance().checkStorage(this)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsManager.getInstance().requestStorage(this)
        }
    }

    /**
     * 设置AIMarriage特定的JavaScript接口
     */
    override fun setupJavaScriptInterfaces(webView: WebView) {
        // 添加JavaScript接口
        webView.addJavascriptInterface(JavaScriptInterface(WeakReference(this)), "app")
    }

    /**
     * 获取下载路径
     */
    override fun getDownloadPath(): String {
        // downloadHtml uses this as the parent directory of every saved HTML file.
        return LocalConfig.MARRIAGE_SAVE_PATH
    }

    /**
     * 处理WebView标题
     */
    override fun onWebViewTitleReceived(title: String) {
        // The page title is ignored and a fixed title is shown instead. The
        // isFinishing/isDestroyed guard stops the view from being updated after teardown.
        try {
            // 确保Activity仍然存在且未被销毁
            if (!isFinishing && !isDestroyed) {
                // 固定显示标题，不使用网页标题
                binding.tvTitle.text = "姻缘测试"
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }
    }






    /**
     * 显示下载完成对话框
     */
    private fun showDownloadCompleteDialog(file: File) {
        // The dialog is skipped once onDestroy has run. Only the confirm button ("打开") has an
        // action, which opens the file. Cancel has no listener, and the final false keeps the
        // cancel button visible.
        if (!isActivityDestroyed) {
            XPopup.Builder(this)
                .asConfirm(
                    null,
                    "文件已保存到: ${file.absolutePath}",
                    "取消",
                    "打开",
                    {
                        openHtmlFileInBrowser(file)
                    },
                    null,
                    false
                )
                .show()
        }
    }
    
    /**
     * 使用系统应用打开HTML文件
     */
    private fun openHtmlFileInBrowser(file: File) {
        // Checks run in order: the file must exist, then it must be non-empty. Either failure
        // shows a toast and returns without starting an intent. Any unexpected exception is caught
        // by the outer handler and shown as a toast.
        try {
            // 检查文件是否存在
            if (!file.exists()) {
                Timber.e("文件不存在: ${file.absolutePath}")
                ToastUtils.show("文件不存在")
                return
            }

            // 检查文件大小
            if (file.length() == 0L) {
                Timber.e("文件大小为0: ${file.absolutePath}")
                ToastUtils.show("文件内容为空")
                return
            }

            // 验证文件类型
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            // The MIME check only warns. For "page.html", the lowercase extension maps to
            // text/html and passes, but other extensions still go on to be opened as text/html.
            if (mimeType != "text/html" && mimeType != "application/xhtml+xml") {
                Timber.w("文件类型可能不是HTML: $mimeType")
            }

            // The authority is the package name plus ".fileprovider". A file outside the paths
            // configured for that provider throws IllegalArgumentException, which is reported here
            // instead of reaching the outer catch.
            val uri: Uri = try {
                FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            } catch (e: IllegalArgumentException) {
                Timber.e("FileProvider获取URI失败: ${e.message}")
                ToastUtils.show("无法打开文件: ${e.message}")
                return
            } catch (e: SecurityException) {
                Timber.e("FileProvider权限错误: ${e.message}")
                ToastUtils.show("没有权限打开文件")
                return
            }

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/html")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // 检查是否有应用可以处理该Intent
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    startActivity(intent)
                    Timber.d("使用系统默认应用打开HTML文件: ${file.absolutePath}")
                } catch (e: ActivityNotFoundException) {
                    Timber.e("未找到可以打开HTML文件的应用: ${e.message}")
                    // 尝试使用通用的文件打开方式
                    handleFallbackOpen(file, uri)
                } catch (e: SecurityException) {
                    Timber.e("打开文件时发生权限错误: ${e.message}")
                    ToastUtils.show("没有权限打开文件")
                } catch (e: Exception) {
                    Timber.e("使用系统应用打开HTML文件失败: ${e.message}")
                    handleFallbackOpen(file, uri)
                }
            } else {
                Timber.e("未找到可以打开HTML文件的应用")
                handleFallbackOpen(file, uri)
            }
        } catch (e: Exception) {
            Timber.e("打开HTML文件失败: ${e.message}")
            e.printStackTrace()
            ToastUtils.show("打开文件失败: ${e.message}")
        }
    }

    /**
     * 处理备用打开方案
     */
    private fun handleFallbackOpen(file: File, uri: Uri) {
        try {
            val fallbackIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/html")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // The chooser wraps an intent identical to the first one. Failures here are logged
            // only, so the user sees no toast.
            startActivity(Intent.createChooser(fallbackIntent, "选择浏览器打开"))
        } catch (e: Exception) {
            Timber.e("使用选择器打开HTML文件失败: ${e.message}")
        }
    }

    override fun onDestroy() {
        try {
            // The flag is set first so that bridge calls still queued on other threads see the
            // activity as gone before the interface and WebView are torn down.
            isActivityDestroyed = true
            
            // 移除JavaScript接口
            getWebView().removeJavascriptInterface("app")
            
            // 执行WebView生命周期销毁操作
            getAgentWeb().webLifeCycle.onDestroy()
            
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * JavaScript接口
     * 用于WebView与原生代码的交互
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AIMarriageWebActivity>) {

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        fun getUserInfo(): String {
            // Bridge methods run on a WebView background thread. Any exception becomes an empty
            // string, so the page never sees a Java exception.
            Timber.d("getUserInfo被调用")
            return try {
                this@AIMarriageWebActivity.getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }
        
        /**
         * 检查用户余额
         */
        @JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            // Any failure is reported to the page as false, the same as an insufficient balance.
            Timber.d("checkUserBalance被调用，类型: $type")
            return try {
                this@AIMarriageWebActivity.checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                false
            }
        }
        
        /**
         * 提交用户计数
         */
        @JavascriptInterface
        fun submitUserCount(type: String) {
            // Exceptions from the count submission are logged and swallowed; the page gets no
            // result.
            Timber.d("submitUserCount被调用，类型: $type")
            try {
                this@AIMarriageWebActivity.submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }
        
        /**
         * 用户不计数
         */
        @JavascriptInterface
        fun userNotCount() {
            // As with submitUserCount, errors are logged and never reach the page.
            Timber.d("userNotCount被调用")
            try {
                this@AIMarriageWebActivity.userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }
        
        /**
         * 复制文本
         */
        @JavascriptInterface
        fun copyText(text: String) {
            // The full text is logged before copying, and failures are swallowed.
            Timber.d("copyText被调用，text：$text")
            try {
                this@AIMarriageWebActivity.copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
        
        /**
         * 下载HTML文件
         * @param htmlContent HTML内容
         */
        @JavascriptInterface
        fun downloadHtml(htmlContent: String) {
            // Unlike the other bridge methods, this one goes through the weak reference and
            // silently does nothing once the activity has been collected.
            val activity = activityRef.get() ?: return
            
            // 检查Activity是否已销毁
            if (activity.isActivityDestroyed) {
                Timber.e("Activity已销毁，取消下载操作")
                return
            }
            
            // 检查HTML内容是否为空
            if (htmlContent.isEmpty()) {
                // An empty string is rejected before any file is created. The toast is posted to
                // the UI thread because bridge calls arrive on a background thread.
                Timber.e("HTML内容为空")
                activity.runOnUiThread {
                    ToastUtils.show("HTML内容为空")
                }
                return
            }
            
            try {
                // 检查当前是否在主线程
                val isMainThread = Looper.getMainLooper().thread == Thread.currentThread()
                
                // 生成文件名
                val fileName = "html_${System.currentTimeMillis()}.html"
                // Names take the form html_<current millis>.html, so two saves in the same
                // millisecond would target the same file.
                val htmlFile = File(getDownloadPath(), fileName)
                
                // 确保目录存在
                htmlFile.parentFile?.mkdirs()
                
                // 写入文件
                Timber.e("开始写入HTML到: ${htmlFile.absolutePath}")
                // The content is written as UTF-8 bytes. use() closes the stream even when the
                // write throws, and that exception then reaches the catch below.
                FileOutputStream(htmlFile).use { fos ->
                    fos.write(htmlContent.toByteArray(Charsets.UTF_8))
                    fos.flush()
                }
                Timber.e("HTML文件写入完成")
                
                // 显示下载完成对话框
                if (isMainThread) {
                    // 如果当前在主线程，直接执行
                    activity.showDownloadCompleteDialog(htmlFile)
                } else {
                    // 如果当前在非主线程，使用runOnUiThread
                    activity.runOnUiThread {
                        // This is checked again inside the posted block because the activity may
                        // be destroyed between posting and running.
                        if (!activity.isActivityDestroyed) {
                            activity.showDownloadCompleteDialog(htmlFile)
                        }
                    }
                }
                
                // 通知媒体库
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(htmlFile)
                }
                activity.sendBroadcast(scanIntent)
                
                Timber.e("HTML文件处理完成: ${htmlFile.absolutePath}")
            } catch (e: Exception) {
                Timber.e("保存HTML文件失败: ${e.message}")
                e.printStackTrace()
                
                // 检查当前是否在主线程
                val isMainThread = Looper.getMainLooper().thread == Thread.currentThread()
                
                // A failure anywhere in the write or broadcast ends up here. The error message is
                // shown on the UI thread, and in the posted case only if the activity is still
                // alive.
                if (isMainThread) {
                    // 如果当前在主线程，直接显示Toast
                    ToastUtils.show("保存HTML文件失败: ${e.message}")
                } else {
                    // 如果当前在非主线程，使用runOnUiThread
                    activity.runOnUiThread {
                        if (!activity.isActivityDestroyed) {
                            ToastUtils.show("保存HTML文件失败: ${e.message}")
                        }
                    }
                }
            }
        }
    }
    
    companion object {
        /**
         * 启动AIMarriageWebActivity
         */
        @JvmStatic
        fun start(context: Context) {
            // Users who are not logged in are sent to LoginActivity with a toast, and this
            // activity is not started.
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, AIMarriageWebActivity::class.java)
            // Starting an activity from a non-Activity context, such as an Application or Service,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
