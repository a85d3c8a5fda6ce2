/*
 * Hosts the daily divination web page in an AgentWeb-managed WebView and gives that page a small
 * JavaScript bridge. start lets only logged-in users open it, and onCreate hands off to initView.
 * initView loads the page URL with the shared query parameters, enables JavaScript and DOM
 * storage, and wires the back, close and refresh buttons. The bridge is registered under the name
 * "app" through a base-class hook. Each bridge method forwards to a base-class method and catches
 * its exceptions. onDestroy removes the bridge before the web page and the activity are torn down.
 */
package com.garrodex.wkDownloader.tool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAiDivinationsWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * 每日占卜页面
 * 使用WebView加载页面
 */
class AIDivinationsWebActivity : BaseWebFuncActivity() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAiDivinationsWebBinding

    // Activity是否已销毁
    private var isActivityDestroyed = false

    companion object {
        /**
         * 启动每日占卜页面（未登录时跳转登录页）
         */
        @JvmStatic
        fun start(context: Context) {
            // A logged-out user gets a toast and the login screen instead, and this page is not
            // opened.
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, AIDivinationsWebActivity::class.java)
            // Starting an activity from a non-Activity context, such as an Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * JavaScript 接口类，封装所有JS接口
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AIDivinationsWebActivity>) {

        /**
         * 获取用户信息接口
         */
        @JavascriptInterface
        fun getUserInfo(): String {
            // Bridge calls arrive on a WebView background thread, not the main thread; on an
            // exception the page receives an empty string.
            Timber.d("getUserInfo被调用")
            return try {
                getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }

        /**
         * 检查用户余额接口
         */
        @JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            Timber.d("checkUserBalance被调用，类型: $type")
            // If the base method throws, the page gets false rather than an error.
            return try {
                checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                false
            }
        }

        /**
         * 提交用户计数接口
         */
        @JavascriptInterface
        fun submitUserCount(type: String) {
            Timber.d("submitUserCount被调用，类型: $type")
            // Failures are only logged, so the page gets no signal that the submission did not
            // happen.
            try {
                submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }

        /**
         * 用户次数不足时的处理接口
         */
        @JavascriptInterface
        fun userNotCount() {
            Timber.d("userNotCount被调用")
            try {
                userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }

        /**
         * 复制文本接口
         */
        @JavascriptInterface
        fun copyText(text: String) {
            // The full copied text is written to the debug log.
            Timber.d("copyText被调用，text：$text")
            try {
                copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_divinations_web)
        // 初始化视图
        initView()
    }

    fun initView() {
        // 初始化ViewBinding
        binding = ActivityAiDivinationsWebBinding.inflate(layoutInflater)
        // Replaces the layout set in onCreate, so the views used below are the ones from this
        // binding.
        setContentView(binding.root)

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // 每日占卜页面地址
        val url = "https://app.service.example/aiDivinations" + getCommonUrlParams()
        // The common parameters are appended directly, with no separator added here.
        Timber.d("初始化URL: $url")

        // 初始化AgentWeb
        val contentLayout = binding.contentLayout
        // webView and agentWeb are only touched after this call, so the settings and listeners
        // below must stay after it.
        initAgentWeb(contentLayout, url)

        // AgentWeb初始化完成后配置WebView设置
        webView.settings.javaScriptEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true


        // 返回按钮：返回上一页
        binding.back.setOnClickListener {
            // Back pops one history entry when there is one; on the first page it closes the
            // activity.
            if (webView.canGoBack()) {
                webView.goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        // 关闭按钮：返回上一页（如果无法返回上一页，则退出Activity）
        binding.close.setOnClickListener {
            // Behaves the same as the back button.
            if (webView.canGoBack()) {
                webView.goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }

        // 刷新按钮：刷新当前页面
        binding.refresh.setOnClickListener {
            webView.reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }

        // 检查存储权限
        if (!PermissionsManager.getInstance().checkStorage(this)) {
            // The request does not wait for an answer; the page is already loading while the user
            // decides.
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsManager.getInstance().requestStorage(this)
        }
    }

    override fun setupJavaScriptInterfaces(webView: WebView) {
        // Page scripts reach this object as the global app, for example app.getUserInfo();
        // onDestroy removes the same name, so both strings must match.
        webView.addJavascriptInterface(JavaScriptInterface(WeakReference(this)), "app")
    }

    /**
     * The title argument is ignored; the header always shows the fixed page name.
     */
    override fun onWebViewTitleReceived(title: String) {
        // 使用try-catch包装UI操作，避免Activity销毁后仍尝试操作view
        try {
            // 检查Activity是否已销毁或正在销毁
            if (isFinishing || isDestroyed) {
                return
            }
            // 保持固定标题
            binding.tvTitle.text = "每日占卜"
        } catch (e: Exception) {
            // UI相关操作异常不影响核心功能，仅记录日志
            Timber.e(e, "设置标题失败")
        }
    }

    override fun onDestroy() {
        // The bridge is removed first so scripts can no longer call into the activity, then
        // AgentWeb destroys the page, then the superclass teardown runs; exceptions are printed.
        try {
            isActivityDestroyed = true

            // 移除JavaScript接口，断开JS与Activity联系，确保JS无法再调用
            webView.removeJavascriptInterface("app")

            // destroy Web页面
            agentWeb.webLifeCycle.onDestroy()

            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Supplies an empty string to the base class's download-path hook.
     */
    override fun getDownloadPath(): String {
        return ""
    }
}
