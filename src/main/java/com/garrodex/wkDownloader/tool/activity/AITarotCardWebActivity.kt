/*
 * Shows the tarot-card web page inside this activity, and only logged-in users can open it.
 * start() checks the login state and sends anonymous callers to the login screen instead. onCreate
 * runs initView, which builds the page address from a fixed URL plus the inherited common
 * parameters and hands it to the inherited web setup. initView then enables script and storage
 * settings on the web view and wires the toolbar buttons. Page script reaches native code through
 * the JavaScriptInterface registered under the name "app", and onDestroy removes that bridge
 * before tearing down the web lifecycle.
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
import com.garrodex.wkDownloader.databinding.ActivityAiTarotcardWebBinding
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.manager.PermissionsManager

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import timber.log.Timber

class AITarotCardWebActivity : BaseWebFuncActivity() {
    
    private lateinit var binding: ActivityAiTarotcardWebBinding
    private var isActivityDestroyed = false
    
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // A caller who is not logged in gets a toast and the login screen, and returns without
            // starting this activity, so the page is never loaded for them.
            if (!UserHelper.isLogin()) {
                ToastUtils.show("请先登录")
                LoginActivity.start(context)
                return
            }
            val starter = Intent(context, AITarotCardWebActivity::class.java)
            // A context that is not an activity, such as an application context, has no task to
            // join, so Android needs FLAG_ACTIVITY_NEW_TASK to start the screen from it.
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_tarotcard_web)
        
        // 初始化view
        initView()
    }

    fun initView() {
        binding = ActivityAiTarotcardWebBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg_color)
            .statusBarColor(R.color.main_bg_color)
            .navigationBarColor(R.color.main_bg_color)
            .init()

        // 生成目标URL，附加通用参数
        val targetUrl = "https://webapp.example/aiTarotCard" + getCommonUrlParams()
        Timber.d("初始化URL: $targetUrl")
        // getWebView is only read after this call, which receives the container layout and the
        // finished URL.
        initAgentWeb(binding.contentLayout, targetUrl)

        // 设置WebView
        val webView = getWebView()
        // Scripts, DOM storage and the web database are switched on so the page can run its code
        // and call the bridge added in setupJavaScriptInterfaces.
        webView.getSettings().javaScriptEnabled = true
        webView.getSettings().databaseEnabled = true
        webView.getSettings().domStorageEnabled = true

        // 设置按钮点击监听器
        binding.back.setOnClickListener {
            // Back and close behave the same way: each steps back through the page history and
            // only finishes the activity when no earlier page is left.
            if (getWebView().canGoBack()) {
                // 如果WebView可以返回上一页，则返回上一页
                getWebView().goBack()
                Timber.i("点击返回按钮：WebView返回上一页")
            } else {
                // 如果不能返回（已经是第一页），则退出Activity
                Timber.i("点击返回按钮：已经是第一页，退出Activity")
                finish()
            }
        }

        binding.close.setOnClickListener {
            if (getWebView().canGoBack()) {
                // 如果WebView可以返回上一页，则返回上一页
                getWebView().goBack()
                Timber.i("点击关闭按钮：WebView返回上一页")
            } else {
                // 如果不能返回（已经是第一页），则退出Activity
                Timber.i("点击关闭按钮：退出Activity")
                finish()
            }
        }

        binding.refresh.setOnClickListener {
            getWebView().reload()
            Timber.i("点击刷新按钮：刷新当前页面")
            ToastUtils.show("正在刷新页面")
        }

        // 检查权限
        if (!PermissionsManager.getInstance().checkStorage(this)) {
            ToastUtils.show("没有存储权限，请授予存储权限")
            PermissionsManager.getInstance().requestStorage(this)
        }
    }
    
    /**
     * The title sent by the page is ignored. The header always shows one fixed title, and only
     * while the activity is neither finishing nor destroyed.
     */
    override fun onWebViewTitleReceived(title: String) {
        try {
            if (!isFinishing() && !isDestroyed()) {
                binding.tvTitle.setText("塔罗牌抽取与解读")
            }
        } catch (e: Exception) {
            Timber.e(e, "设置标题失败")
        }
    }

    override fun setupJavaScriptInterfaces(webView: WebView) {
        // Page script calls these methods as window.app.<name>, for example
        // window.app.getUserInfo(). The activity is passed in through a WeakReference.
        webView.addJavascriptInterface(JavaScriptInterface(WeakReference(this)), "app")
    }

    override fun onDestroy() {
        try {
            // The "app" bridge is removed before the web lifecycle is destroyed, so page script
            // can no longer reach the activity's methods through it.
            isActivityDestroyed = true
            
            // 清除JavaScript接口
            getWebView().removeJavascriptInterface("app")
            
            // 销毁Agent
            getAgentWeb().webLifeCycle.onDestroy()
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDownloadPath(): String {
        return ""
    }

    // JavaScript接口类
    inner class JavaScriptInterface(private val activityRef: WeakReference<AITarotCardWebActivity>) {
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
            Timber.d("copyText被调用，text：$text")
            try {
                copyTextMethod(text)
            } catch (e: Exception) {
                Timber.e(e, "copyText方法异常")
            }
        }
    }
}
