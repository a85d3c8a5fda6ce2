/*
 * Shows the account page: the login name, the VIP card, a greeting, and entry points to login,
 * settings, agreements, sharing and feedback. Two account flows run side by side, picked by the
 * "isOldSignIn" setting. The old flow asks VipHttpHelper for VIP status and draws it with isVIP.
 * The new flow fetches info from HttpClient, stores it in UserHelper, then redraws with
 * refreshLoginState and refreshUserState. A listener added to UserHelper in initView keeps the
 * name, the VIP card and DownloadTaskManager's uid and vt in step with login and logout, and
 * onDestroyView removes it.
 */
package com.garrodex.wkDownloader.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.kongzue.dialogx.dialogs.BottomMenu
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.garrodex.magertdownload.service.DownloadTaskManager
import com.garrodex.magertdownload.util.RxPlugin
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.AppInfoActivity
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.activity.SettingActivity
import com.garrodex.wkDownloader.config.AdConfig
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.dialog.KeFuPopup
import com.garrodex.wkDownloader.helper.GreetingsHelper
import com.garrodex.wkDownloader.utils.SettingUtils
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.UserCenterActivity
import com.garrodex.wkDownloader.vip.entity.UserInfo
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.http.HttpClient
import com.garrodex.wkDownloader.vip.userPopup.CloseAccountPopup
import com.garrodex.wkDownloader.vip.userPopup.EditPasswordPopup
import com.garrodex.wkDownloader.vip.utils.ShareUtils
import com.garrodex.wkDownloader.vip2.VipHttpHelper
import com.garrodex.wkDownloader.vip2.activity.LogInActivity

import java.util.ArrayList

/**
 * All view references are found in initView after onCreateView inflates root, so they are null
 * before the first onCreateView.
 */
class MeFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Headline of the VIP card; refreshUserState and isVIP both write it, and whichever runs last
     * wins.
     */
    var textview1: AppCompatTextView? = null
    var textview2: AppCompatTextView? = null
    var vipIconLayout: LinearLayout? = null
    var vipText: AppCompatTextView? = null
    var top: LinearLayout? = null
    var userRights: LinearLayout? = null
    var ad: ImageView? = null
    var close: ImageView? = null

    var ll_ad: LinearLayout? = null
    var greetingsText: AppCompatTextView? = null
    var greetingsImage: AppCompatImageView? = null
    private var tvLogin: TextView? = null
    private var root: View? = null
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var getImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Keeps the exact object given to UserHelper, because removeOnUserInfoChangeListener in
     * onDestroyView needs the same instance to detach it.
     */
    private var onUserInfoChangeListener: UserHelper.OnUserInfoChangeListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are only present when the fragment was built by newInstance; otherwise both
        // params stay null.
        if (arguments != null) {
            param1 = requireArguments().getString("param1")
            param2 = requireArguments().getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set on every view creation; onHiddenChanged sets it again because show and hide do not
        // recreate the view.
        requireActivity().window.statusBarColor = resources.getColor(R.color.main_bg_home_color)
        // Inflated without attaching, so the container attaches it; initView must run after this
        // because every lookup goes through root.
        root = inflater.inflate(R.layout.fragment_me, container, false)
        initView()
        return root
    }

    private fun initView() {
        root?.findViewById<ImageButton>(R.id.ivSetting)?.setOnClickListener { startActivity(Intent(requireActivity(), SettingActivity::class.java)) }
        textview1 = root?.findViewById<AppCompatTextView>(R.id.textview1)
        textview2 = root?.findViewById<AppCompatTextView>(R.id.textview2)
        vipIconLayout = root?.findViewById<LinearLayout>(R.id.vipIconLayout)
        vipText = root?.findViewById<AppCompatTextView>(R.id.vipText)
        userRights = root?.findViewById<LinearLayout>(R.id.userRights)
        tvLogin = root?.findViewById<TextView>(R.id.tvLogin)
        // With "isOldSignIn" unset or false this opens UserCenterActivity; only when it is true
        // does it open LogInActivity. The userCenter row below follows the same rule.
        root?.findViewById<LinearLayout>(R.id.ll_Login)?.setOnClickListener {
            if (!SettingUtils.getBooleanSetting("isOldSignIn", false))
                UserCenterActivity.startSelf(requireActivity())
            else LogInActivity.startActivity(requireContext())
        }
        // The first label comes from whatever UserHelper has cached; onResume later replaces it
        // with fresh data.
        if (UserHelper.getUserInfo() != null) tvLogin?.text = UserHelper.getUserInfo().nick
        else tvLogin?.text = "立即登录"
        // Each onCreateView adds one listener, which is why the matching removal sits in
        // onDestroyView rather than onDestroy.
        UserHelper.addOnUserInfoChangeListener(object : UserHelper.OnUserInfoChangeListener {
            override fun onLogin(userInfo: UserInfo?) {
                if (userInfo != null) {
                    tvLogin?.text = userInfo.nick
                    refreshUserState()
                    // Worked trace: vip 42 gives vt 1 and vip 43 gives vt 2. Any other value gives
                    // 0, because the second line only overrides vt on 43.
                    var vt = if (userInfo.vip == 42) 1 else 0
                    vt = if (userInfo.vip == 43) 2 else vt
                    // Tells the download layer which account and tier are active, so tasks started
                    // afterwards carry this uid and vt.
                    DownloadTaskManager.setUid(UserHelper.getUid())
                    DownloadTaskManager.setVt(vt)
                }
            }

            // Unlike onLogin, these view updates go through post and runOnUiThread, so they run on
            // the main thread; runOnUiThread is skipped when the fragment has no activity.
            override fun onLoginOut() {
                tvLogin?.post { tvLogin?.text = "立即登录" }
                activity?.runOnUiThread { refreshUserState() }
                // Logout returns the download layer to an empty uid and tier 0, the same tier a
                // non-VIP login gets.
                DownloadTaskManager.setUid("")
                DownloadTaskManager.setVt(0)
            }
        }.also { onUserInfoChangeListener = it })
        // Customer-service popup, draggable to dismiss, built on the host activity.
        root?.findViewById<View>(R.id.kefu)?.setOnClickListener { XPopup.Builder(context).enableDrag(true).asCustom(KeFuPopup(requireActivity())).show() }
        //跳转到用户中心
        root?.findViewById<View>(R.id.userCenter)?.setOnClickListener {
            if (!SettingUtils.getBooleanSetting("isOldSignIn", false)) UserCenterActivity.startSelf(requireActivity())
            else LogInActivity.startActivity(requireContext())
        }
        //一键开通会员
        root?.findViewById<View>(R.id.userRights)?.setOnClickListener { openVip() }
        root?.findViewById<View>(R.id.openVip)?.setOnClickListener { openVip() }
        //账号安全与管理
        root?.findViewById<View>(R.id.safety)?.setOnClickListener {
            // Old sign-in accounts cannot reach safety(); they only get a toast.
            if (!SettingUtils.getBooleanSetting("isOldSignIn", false)) safety()
            else Toast2("旧版用户不支持修改账号密码")
        }
        //用户协议与隐私政策
        root?.findViewById<View>(R.id.agreement)?.setOnClickListener { agreement() }
        //关于应用
        root?.findViewById<View>(R.id.about)?.setOnClickListener { about() }
        //意见与反馈
        root?.findViewById<View>(R.id.feedback)?.setOnClickListener { feedback() }
        //设置
        root?.findViewById<View>(R.id.settings)?.setOnClickListener { startActivity(Intent(requireActivity(), SettingActivity::class.java)) }
        root?.findViewById<View>(R.id.settings2)?.setOnClickListener { startActivity(Intent(requireActivity(), SettingActivity::class.java)) }
        //分享应用
        root?.findViewById<View>(R.id.share)?.setOnClickListener { share() }
        // Both ad views share one handler. With adEvent 0 it copies AdConfig.weChatId to the
        // clipboard, falling back to a fixed id when that is empty, shows a toast and launches the
        // app package. Any other adEvent opens AdConfig.weChatStoreUrl instead.
        ll_ad?.setOnClickListener {
            if (AppConfig.adEvent == 0) {
                val text = if (TextUtils.isEmpty(AdConfig.weChatId)) "demo-wechat-01" else AdConfig.weChatId
                Utils.putTextIntoClip(requireActivity(), text)
                Toast.makeText(requireActivity(), "已为你复制微信号,加我吧！", Toast.LENGTH_SHORT).show()
                Utils.openApp(requireActivity(), "com.tencent.mm")
            } else {
                Utils.openUrl(context, AdConfig.weChatStoreUrl)
            }
        }
        ad?.setOnClickListener {
            if (AppConfig.adEvent == 0) {
                val text = if (TextUtils.isEmpty(AdConfig.weChatId)) "demo-wechat-01" else AdConfig.weChatId
                Utils.putTextIntoClip(requireActivity(), text)
                Toast.makeText(requireActivity(), "已为你复制微信号,加我吧！", Toast.LENGTH_SHORT).show()
                Utils.openApp(requireActivity(), "com.tencent.mm")
            } else {
                Utils.openUrl(context, AdConfig.weChatStoreUrl)
            }
        }
        // Hides the ad image, its row and the close button together, so no half-visible banner is
        // left.
        close?.setOnClickListener {
            ad?.visibility = View.GONE
            ll_ad?.visibility = View.GONE
            close?.visibility = View.GONE
        }
        //问候时间模块
        initTime()
        root?.findViewById<LinearLayout>(R.id.updateUrl)?.setOnClickListener {
            // Items are matched by their label text, so renaming an entry in the array requires
            // the same change in the comparisons below.
            BottomMenu.show(arrayOf("下载地址1", "下载地址2")).setOnMenuItemClickListener { dialog, text, which ->
                if (text == "下载地址1") {
                    val uri = Uri.parse("https://mirror1.example/downloads")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else if (text == "下载地址2") {
                    val uri = Uri.parse("https://mirror2.example/downloads")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                false
            }
        }
    }

    /**
     * The greeting text and icon are computed once per view creation; resume and unhide do not
     * refresh them.
     */
    private fun initTime() {
        greetingsText = root?.findViewById<AppCompatTextView>(R.id.greetingsText)
        greetingsImage = root?.findViewById<AppCompatImageView>(R.id.greetingsImage)
        val greetings = GreetingsHelper.getGreetings()
        greetingsText?.text = greetings.text
        greetingsImage?.setImageResource(greetings.icon)
    }

    /**
     * New-flow renderer reading only UserHelper, so callers must store fresh info first. VIP type
     * 214 shows the lifetime text with badge01, and 213 shows an expiry date with badge02. Any
     * other VIP type leaves the card text as it was but still switches the icons.
     */
    private fun refreshUserState() {
        //判断当前是否VIP用户
        val vip = UserHelper.isVip()
        if (vip) {
            Log.d("refreshUserState+", UserHelper.getVipType().toString())
            val vipType = UserHelper.getVipType()
            when (vipType) {
                214 -> {
                    textview1?.text = "您已是尊贵的传奇大师VIP"
                    textview2?.text = "当前会员属于永久VIP"
                    userRights?.setBackgroundResource(R.drawable.vip_badge01)
                }

                213 -> {
                    textview1?.text = "您已是尊贵的王者大师VIP"
                    // Takes the first ten characters of vipTime as the date to show; a vipTime
                    // shorter than ten characters throws here.
                    textview2?.text = "${UserHelper.getUserInfo().vipTime.substring(0, 10)}到期"
                    userRights?.setBackgroundResource(R.drawable.vip_badge02)
                }
            }
        } else {
            textview1!!.text = "开通尊享VIP特权"
            textview2!!.text = "每日更多的解析下载以及会员的诸多权益"
            userRights?.setBackgroundResource(R.drawable.vip_badge03)
        }
        // Exactly one of the two is visible: the icon row for VIP users, the plain text otherwise.
        vipIconLayout!!.visibility = if (vip) View.VISIBLE else View.GONE
        vipText!!.visibility = if (vip) View.GONE else View.VISIBLE
    }

    /**
     * Shows "Hi ， " plus the nickname when logged in, whereas the login listener writes the bare
     * nick; the last writer decides which form is on screen.
     */
    private fun refreshLoginState() {
        Log.d(TAG, "refreshLoginState UserInfo " + UserHelper.getUserInfo())
        Log.d(TAG, "refreshLoginState nickName " + UserHelper.getNickName())
        if (UserHelper.isLogin()) {
            tvLogin?.text = "Hi ， ${UserHelper.getNickName()}"
        } else {
            tvLogin?.text = "立即登录"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, UserHelper would keep calling into a listener whose views belong to a
        // destroyed layout.
        UserHelper.removeOnUserInfoChangeListener(onUserInfoChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // The old flow goes through VipHttpHelper. The new flow runs info() on a new thread,
        // delivers the result on the main thread, and AutoDispose ends the subscription at the
        // matching lifecycle event (onPause for a subscription made in onResume). Errors are only
        // printed, so the screen keeps its previous state.
        if (SettingUtils.getBooleanSetting("isOldSignIn", false)) refreshUserData()
        else HttpClient.getApi().info()
            .compose(RxPlugin.fromNewToMainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { userInfo ->
                    Log.d("刷新用户信息 %s", userInfo.data.toString())
                    // Stored first because both refresh methods read from UserHelper, not from the
                    // response.
                    UserHelper.setUserInfo(userInfo.data)
                    refreshLoginState()
                    refreshUserState()
                },
                { it.printStackTrace() })
    }

    /**
     * Only called on show and hide transactions, not on first display, so onResume covers the
     * initial load and this branch repeats it whenever the tab becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("onHiddenChanged", hidden.toString())
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requireActivity().window.statusBarColor = resources.getColor(R.color.main_bg_home_color)
            if (SettingUtils.getBooleanSetting("isOldSignIn", false)) refreshUserData()
            else HttpClient.getApi().info()
                .compose(RxPlugin.fromNewToMainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                    { userInfo ->
                        Log.d("刷新用户信息 %s", userInfo.data.toString())
                        UserHelper.setUserInfo(userInfo.data)
                        refreshLoginState()
                        refreshUserState()
                    },
                    { it.printStackTrace() })
        }
    }

    /**
     * 用户中心
     */
    private fun userCenter() {
        // Logged-in users go to the user center; others are sent to the login screen.
        if (UserHelper.isLogin()) {
            UserCenterActivity.startSelf(requireActivity())
        } else {
            LogInActivity.startActivity(requireContext())
        }
    }

    /**
     * 开通VIP权益
     */
    private fun openVip() {
        BuyVipActivity.startSelf(context)
    }

    /**
     * 账号安全与管理
     */
    private fun safety() {
        // Returns before building the menu, so logged-out users see only the toast and the login
        // screen.
        if (!UserHelper.isLogin()) {
            Toast2("请先登录")
            LogInActivity.startActivity(requireContext())
            return
        }
        val list: MutableList<String> = ArrayList()
        list.add("修改密码")
        list.add("注销用户")
        val strings = list.toTypedArray()
        // Actions are chosen by item text; position is ignored.
        XPopup.Builder(context).isDarkTheme(false)
                .asBottomList("请选择操作", strings) { position, text: String ->
                    if (text == "修改密码") {
                        EditPasswordPopup.apply(context)
                    } else if (text == "注销用户") {
                        // The callback runs when the account closure goes through: it logs out
                        // through UserHelper and then finishes the host activity.
                        XPopup.Builder(context).autoDismiss(true).asCustom(CloseAccountPopup(requireContext()) {
                            UserHelper.loginOut()
                            activity?.finish()
                        }).show()
                    }
                }
                .show()
    }

    /**
     * 用户协议与隐私政策
     */
    private fun agreement() {
        val list: MutableList<String> = ArrayList()
        list.add("用户协议")
        list.add("隐私协议")
        val strings = list.toTypedArray()
        XPopup.Builder(context).isDarkTheme(false)
                .asBottomList("请选择操作", strings) { position, text: String ->
                    if (text == "用户协议") {
                        // Both documents open inside BrowserActivity rather than an external
                        // browser.
                        BrowserActivity.openUrl(context, "http://docs.example/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-old.html")
                    } else if (text == "隐私协议") {
                        BrowserActivity.openUrl(context, "http://docs.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96-old.html")
                    }
                }
                .show()
    }

    /**
     * 关于应用
     */
    private fun about() {
        val intent = Intent(activity, AppInfoActivity::class.java)
        startActivity(intent)
    }

    /**
     * 意见与反馈
     */
    private fun feedback() {
        // Copies AppConfig.qq to the clipboard and repeats it in the toast so the user can see
        // what was copied.
        Utils.putTextIntoClip(requireActivity(), AppConfig.qq)
        Toast("您已成功复制客服QQ号:" + AppConfig.qq)
    }

    /**
     * 分享应用
     */
    private fun share() {
        // Shares AppConfig.shareContent and passes an empty string as the third argument.
        ShareUtils.share(context, AppConfig.shareContent, "")
    }

    /**
     * 刷新用户显示
     */
    fun refreshUserData() {
        // Old-flow refresh. vipType 0, 1 and 2 map to the "not opened", expiring and lifetime
        // texts; null or any other value leaves the card unchanged.
        VipHttpHelper.isVip(object : VipHttpHelper.Companion.VipCall {
            override fun success(vipType: Int?, vipName: String?, vipEndDate: String?) {
                when (vipType) {
                    0 -> isVIP("开通尊享VIP特权", "您还未开通尊享VIP特权", vipType)

                    1 -> isVIP("您已是尊贵的王者大师VIP", "当前会员到期为:$vipEndDate", vipType)

                    2 -> isVIP("您已是尊贵的传奇大师VIP", "当前会员属于永久VIP", vipType)
                }
            }

            override fun failed(msg: String?) {
                // A null message fails without any toast; requireContext throws if the callback
                // arrives after the fragment has detached.
                if (msg != null) ToastUtils.showToast(requireContext(), msg)
            }
        })
    }

    /**
     * Old-flow renderer. The name comes from the stored "userName" setting, with a default prompt.
     * Type 0 uses badge03, type 1 uses badge02 and type 2 uses badge01, matching the badges
     * refreshUserState uses for non-VIP, 213 and 214.
     */
    fun isVIP(vipName: String?, vipSubName: String?, vipType: Int?) {
        tvLogin?.text = SettingUtils.getStringSetting("userName", "请点击登录")
        when (vipType) {
            0 -> {
                textview1?.text = vipName
                textview2?.text = vipSubName
                userRights?.setBackgroundResource(R.drawable.vip_badge03)
            }

            1 -> {
                textview1?.text = vipName
                textview2?.text = vipSubName
                userRights?.setBackgroundResource(R.drawable.vip_badge02)
            }

            2 -> {
                textview1?.text = vipName
                textview2?.text = vipSubName
                userRights?.setBackgroundResource(R.drawable.vip_badge01)
            }
        }
    }

    companion object {
        private const val TAG = "MeFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): MeFragment {
            // Packs both strings under the same keys onCreate reads, so they survive fragment
            // recreation with the arguments bundle.
            val fragment = MeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
