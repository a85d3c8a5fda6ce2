/*
 * Shows the AI naming web page in a WebView for logged-in users and lets the page call back into
 * native code. start only opens the screen after a login check. onCreate builds the layout and
 * loads a fixed URL plus the common parameters through the base class's web setup. The toolbar
 * buttons move through WebView history or reload the page. setupJavaScriptInterfaces exposes
 * JavaScriptInterface to the page, and its methods forward to the activity's matching ...Method
 * calls, turning any exception into a logged fallback. onDestroy removes that bridge before the
 * web lifecycle is destroyed.
 */
package com.garrodex.wkDownloader.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityAiNamingWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * AI宝宝起名WebView Activity，用于展示AI宝宝起名系统
 * 继承自BaseWebFuncActivity提供通用WebView功能
 */
class AINamingWebActivity : BaseWebFuncActivity() {

    /**
     * Assigned in initView before initAgentWeb runs, so it is already set when the title callback
     * or a click listener reads it.
     */
    private lateinit var binding : ActivityAiNamingWebBinding
    private var isActivityDestroyed = false
    
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // 检查用户是否登录
            if (!UserHelper.isLogin()) {
                // When the user is not logged in, this shows a prompt, opens the login screen and
                // returns without starting this page.
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            
            // 创建Intent并启动Activity
            val intent = Intent(context, AINamingWebActivity::class.java)
            // A non-Activity context, such as an Application or Service, has no task to join, so
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is android.app.Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ai_naming_web)

        // initView inflates the binding and calls setContentView again, so binding.root replaces
        // the view set just above.
        initView()
    }

    /**
     * 初始化视图
     */
    fun initView() {
        binding = ActivityAiNamingWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        //通用参数
        var AI_NAMING_URL = "https://app.service.example/aiNaming"
        // The page URL is the fixed address directly followed by whatever getCommonUrlParams
        // returns, with no separator added here.
        val url = AI_NAMING_URL + getCommonUrlParams()
        Timber.d("初始化URL: $url")

        // Creates the web container inside contentLayout and loads url; getWebView and getAgentWeb
        // are only used after this call.
        initAgentWeb(binding.contentLayout, url)

        // WebView配置
        val webView = getWebView()
        // JavaScript must be enabled for the page to reach the app bridge; DOM storage and
        // database let the page keep its local storage data.
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setDatabaseEnabled(true)
        webView.getSettings().setDomStorageEnabled(true)

        // 返回按钮 - WebView导航
        binding.back.setOnClickListener { view: View? ->
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        // 关闭按钮
        binding.close.setOnClickListener { view: View? ->
            // 先尝试WebView返回，如果不能返回再退出Activity
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }

        // 刷新按钮
        binding.refresh.setOnClickListener { view: View? ->
            getWebView().reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }

        // The storage check only prompts the user; initView goes on and the page loads whether or
        // not permission is granted.
        if (!PermissionsManager.getInstance().checkStorage(this)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsManager.getInstance().requestStorage(this)
        }
    }





    override fun setupJavaScriptInterfaces(webView: WebView) {
        // The name app becomes a global JavaScript object, so the page calls
        // window.app.getUserInfo() and the other annotated methods.
        webView.addJavascriptInterface(JavaScriptInterface(WeakReference(this)), "app")
    }

    override fun onWebViewTitleReceived(title: String) {
        try {
            if (!isFinishing && !isDestroyed) {
                // The title sent by the page is ignored; the bar always shows a fixed label, and
                // only while the activity is still alive.
                binding.tvTitle.text = "新生儿命名系统"
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }
    }



    /**
     * Cleanup runs in order: set the flag, remove the bridge, destroy the web lifecycle, then call
     * super.onDestroy; any exception is printed, not rethrown.
     */
    override fun onDestroy() {
        try {
            // 标记Activity已销毁
            isActivityDestroyed = true

            // 清理JavaScript接口，防止内存泄漏
            getWebView().removeJavascriptInterface("app")

            // 销毁AgentWeb并调用父类清理资源
            getAgentWeb().getWebLifeCycle().onDestroy()
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDownloadPath(): String {
        return ""
    }

    /**
     * JavaScript接口类
     * 用于H5页面与Android原生交互
     */
    inner class JavaScriptInterface(private val activityRef: WeakReference<AINamingWebActivity>) {
        /**
         * The WebView calls bridge methods on its own JavaScript thread, not the main thread. Each
         * method catches all exceptions, so a failure reaches the page as a fallback value instead
         * of crashing the app.
         */
        @JavascriptInterface
        fun getUserInfo(): String {
            Timber.d("getUserInfo被调用")
            // On failure the page gets an empty string in place of user info.
            return try {
                this@AINamingWebActivity.getUserInfoMethod()
            } catch (e: Exception) {
                Timber.e(e, "getUserInfo方法异常")
                ""
            }
        }

        @JavascriptInterface
        fun checkUserBalance(type: String): Boolean {
            Timber.d("checkUserBalance被调用，类型: $type")
            // An exception also returns false, so the page cannot tell an error apart from a false
            // result.
            return try {
                this@AINamingWebActivity.checkUserBalanceMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "checkUserBalance方法异常")
                false
            }
        }

        @JavascriptInterface
        fun submitUserCount(type: String) {
            Timber.d("submitUserCount被调用，类型: $type")
            try {
                this@AINamingWebActivity.submitUserCountMethod(type)
            } catch (e: Exception) {
                Timber.e(e, "submitUserCount方法异常")
            }
        }

        @JavascriptInterface
        fun userNotCount() {
            Timber.d("userNotCount被调用")
            try {
                this@AINamingWebActivity.userNotCountMethod()
            } catch (e: Exception) {
                Timber.e(e, "userNotCount方法异常")
            }
        }

        @JavascriptInterface
        fun copyText(text: String) {
            // The full text is written to the debug log before it is copied.
            Timber.d("copyText被调用，text：$text")
            try {
                this@AINamingWebActivity.copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
    }


}
