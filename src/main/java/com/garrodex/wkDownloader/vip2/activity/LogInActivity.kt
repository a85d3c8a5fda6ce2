/*
 * The login screen checks the account, the password and the agreement tick in that order, then
 * calls the service's login on a new thread and handles the answer on the main thread. Code 200
 * stores the returned user and finishes the screen. NO_ACCOUNT opens a popup offering registration
 * with the same credentials, and a successful registration follows the same loggedIn path. login
 * subscribes directly rather than through HttpClient.request, so it can branch on codes other than
 * 200.
 */
package com.garrodex.wkDownloader.vip2.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.databinding.PopupLoginBinding
import com.garrodex.wkDownloader.databinding.PopupNotInfoRegisterLoginBinding
import com.garrodex.wkDownloader.utils.SettingUtils
import com.garrodex.wkDownloader.utils.ToastUtil
import com.garrodex.wkDownloader.vip.entity.Resp
import com.garrodex.wkDownloader.vip.entity.UserInfo
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.ralverel.simple.base.BaseActivity

/**
 * Sign in with account and password (the user agreement must be ticked). An account the service does not know
 * can be registered with the same account and password from here.
 */
class LogInActivity : BaseActivity<PopupLoginBinding>() {

    override fun initActivity(savedInstanceState: Bundle?) {
        // x and y open the agreement and privacy pages in the in-app browser, for reading before
        // ticking scb.
        binding.x.setOnClickListener { BrowserActivity.openUrl(this, USER_AGREEMENT) }
        binding.y.setOnClickListener { BrowserActivity.openUrl(this, PRIVACY_POLICY) }
        binding.cancel.setOnClickListener { finish() }
        binding.login.setOnClickListener { login() }
    }

    private fun login() {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        val user = binding.user.text.toString().trim()
        val pass = binding.pass.text.toString()
        // The checks stop at the first problem, so one toast names only that problem. For example,
        // an empty account with an empty password shows only the account prompt.
        when {
            user.isEmpty() -> ToastUtil.Toast3(this, "请输入账号")
            pass.isEmpty() -> ToastUtil.Toast3(this, "请输入密码")
            !binding.scb.isChecked -> ToastUtil.Toast3(this, "请先阅读并同意用户协议与隐私政策")
            else -> HttpClient.getApi().login(user, pass)
                .compose(RxPlugin.fromNewToMainThread())
                .subscribe({ resp ->
                    when (resp.code) {
                        200 -> loggedIn(resp)
                        NO_ACCOUNT -> offerRegister(user, pass)
                        else -> ToastUtil.Toast3(this, resp.msg)
                    }
                }, { ToastUtil.Toast3(this, "网络错误：" + it.message) })
        }
    }

    private fun offerRegister(user: String, pass: String) {
        // The popup is an anonymous CenterPopupView, so its buttons can use user and pass from
        // this call directly.
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId() = R.layout.popup_not_info_register_login

            override fun onCreate() {
                super.onCreate()
                val popup = PopupNotInfoRegisterLoginBinding.bind(popupImplView)
                // The popup's login button only closes the popup, leaving the form as filled so
                // the user can correct the account.
                popup.login.setOnClickListener { dismiss() }
                popup.submit.setOnClickListener {
                    // The popup closes before the register request is sent. A failed registration
                    // shows its toast over the login screen, which stays open.
                    dismiss()
                    HttpClient.request(this@LogInActivity, HttpClient.getApi().register(user, pass)) { loggedIn(it) }
                }
            }
        }).show()
    }

    private fun loggedIn(resp: Resp<UserInfo>) {
        // The user is stored before finish, so the screen that resumes next can read the signed-in
        // state. resp.data must be non-null here, since nick is read from it directly.
        UserHelper.setUserInfo(resp.data)
        SettingUtils.putStringSetting("userName", resp.data.nick)
        ToastUtil.Toast3(this, "登录成功")
        finish()
    }

    companion object {
        /** The service's code for an account it does not have. */
        private const val NO_ACCOUNT = 404
        private const val USER_AGREEMENT = "http://docs.example/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-old.html"
        private const val PRIVACY_POLICY = "http://docs.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96-old.html"

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, LogInActivity::class.java)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
