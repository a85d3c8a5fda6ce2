/*
 * Builds the video-analysis screen: a URL field with paste and start buttons, plus five two-column
 * grids of platform tiles. onCreateView inflates the layout into root, fills each grid through
 * initView to initView5, and then wires the buttons. Every grid step reads root, so the inflate
 * must come first. Pressing start trims the input and rejects empty or unparseable text with an
 * error tip; otherwise it passes the getShortUrl form of the input to SniffingActivity. Most tiles
 * open AddShortVideoDialog with the tile's name and icon, while two named tiles open their own
 * activities, one of them behind login and VIP checks.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.activity.AtlasParseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.VideoParsing.AddUrlPopupActivity
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.fragment.BaseFragment
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip2.activity.LogInActivity

class VideoAnalysisFragment : BaseFragment() {

    /**
     * Set first in onCreateView and read by every initView method, so touching it before the
     * inflate throws UninitializedPropertyAccessException.
     */
    private lateinit var root: View
    /**
     * Bound only after the grids are built; the button listeners read it when clicked, by which
     * point it is set.
     */
    private lateinit var urlEditText: EditText
    private lateinit var sniff: Button
    private lateinit var start: Button

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the view is returned unattached and the fragment host adds it
        // to container.
        root = inflater.inflate(R.layout.fragment_video_analysis, container, false)

        // Each call fills one grid; their order does not matter, but all of them need root to be
        // set.
        initView()
        initView2()
        initView3()
        initView4()
        initView5()

        // 初始化控件
        urlEditText = root.findViewById(R.id.url_edit_text)
        sniff = root.findViewById(R.id.sniff)
        sniff.setOnClickListener {
            // Replaces whatever is in the field with the value Utils.getClipboardText2 returns for
            // this context.
            urlEditText.setText(Utils.getClipboardText2(context))
        }
        start = root.findViewById(R.id.start)
        start.setOnClickListener {
            // Trimming means input made only of spaces counts as empty and gets the first error
            // tip.
            val url = urlEditText.text.toString().trim()
            if (url.isEmpty()) {
                PopTip.show("请输入网址").iconError()
                return@setOnClickListener
            }

            // 简单的URL验证
            if (!isValidUrl(VideoPlatformChecker.getShortUrl(url))) {
                // Reached when the getShortUrl form of the input fails isValidUrl; the raw trimmed
                // text is what goes on to startSniffingActivity, which converts it again.
                PopTip.show("请输入正确的网址").iconError()
                return@setOnClickListener
            }

            // 启动SniffingActivity
            startSniffingActivity(url)
        }

        return root
    }

    private fun initView() {
        val rvVideoPlatforms = root.findViewById<RecyclerView>(R.id.rv_video_platforms);

        // 设置RecyclerView为2列网格布局
        rvVideoPlatforms.layoutManager = GridLayoutManager(context, 2);

        // Each grid gets its own adapter, so getItem(position) in the listener indexes only this
        // grid's list.
        val mAdapter = VideoAnalysisAdapter()
        // Branches on exact label text, so renaming the 抖音1.0 entry below sends it down the dialog
        // path instead.
        mAdapter.setOnItemClickListener { _, _, position ->
            val platform = mAdapter.getItem(position);
            // 检查是否是抖音1.0
            if (platform.name == "抖音1.0") {
                context!!.startActivity(Intent(context, AddUrlPopupActivity::class.java));
            } else {
                AddShortVideoDialog(
                    requireContext(),
                    platform.name,
                    platform.iconResId
                ).showDialog();
            }
        }
        // Tiles show in insertion order, two per row, so these ten entries make five rows; here
        // the third argument is a background drawable.
        mAdapter.addData(VideoPlatform("抖音1.0", R.drawable.icon_97, R.drawable.bg_blue_button_color));
        mAdapter.addData(VideoPlatform("抖音2.0", R.drawable.icon_188, R.drawable.bg_blue_button_color));
        mAdapter.addData(VideoPlatform("快手", R.drawable.icon_98, R.drawable.bg_yellow_button_color));
        mAdapter.addData(VideoPlatform("小红书", R.drawable.icon_177, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("皮皮虾", R.drawable.icon_99, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("西瓜视频", R.drawable.icon_100, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("头条视频", R.drawable.icon_101, R.drawable.bg_yellow_button_color));
        mAdapter.addData(VideoPlatform("微博", R.drawable.icon_102, R.drawable.bg_yellow_button_color));
        mAdapter.addData(VideoPlatform("bilibili视频", R.drawable.icon_103, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("最右视频", R.drawable.icon_104, R.drawable.bg_blue_button_color));
        rvVideoPlatforms.adapter = mAdapter;
    }

    private fun initView2() {
        val rvVideoPlatforms2 = root.findViewById<RecyclerView>(R.id.rv_video_platforms2);

        // 设置RecyclerView为2列网格布局
        rvVideoPlatforms2.layoutManager = GridLayoutManager(context, 2);

        val mAdapter = VideoAnalysisAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val platform = mAdapter.getItem(position);
            AddShortVideoDialog(
                requireContext(),
                platform.name,
                platform.iconResId
            ).showDialog();
        }
        // Every tile in this grid goes to AddShortVideoDialog; the third argument repeats the icon
        // drawable.
        mAdapter.addData(VideoPlatform("抖音主页", R.drawable.icon_97, R.drawable.icon_97));
        mAdapter.addData(VideoPlatform("TikTok主页", R.drawable.icon_176, R.drawable.icon_176));
        mAdapter.addData(VideoPlatform("YouTube频道页", R.drawable.icon_187, R.drawable.icon_187));
        mAdapter.addData(VideoPlatform("Instagrm主页", R.drawable.icon_173, R.drawable.icon_173));
        rvVideoPlatforms2.adapter = mAdapter;
    }

    private fun initView3() {
        val rvVideoPlatforms3 = root.findViewById<RecyclerView>(R.id.rv_video_platforms3);

        // 设置RecyclerView为2列网格布局
        rvVideoPlatforms3.layoutManager = GridLayoutManager(context, 2);

        val mAdapter = VideoAnalysisAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val platform = mAdapter.getItem(position);
            // 检查是否图集解析1.0，并且是否登录或VIP
            if (platform.name == "图集解析1.0") {
                // Login is checked before VIP, and each failed check returns early, so a
                // logged-out user sees only the login prompt.
                if (!UserHelper.isLogin()) {
                    // Only button index 0 starts LogInActivity; any other index does nothing
                    // further here.
                    MyDialog.showDialog("请先登录哦", context) { i ->
                        if (i == 0) {
                            LogInActivity.startActivity(context!!)
                        }
                    }
                    return@setOnItemClickListener
                }
                if (!UserHelper.isVip()) {
                    // The prompt text comes from AppConfig.vipHint; index 0 opens BuyVipActivity.
                    MyVipDialog.showDialog(AppConfig.vipHint, context) { i ->
                        if (i == 0) {
                            BuyVipActivity.startSelf(context)
                        }
                    }
                    return@setOnItemClickListener
                }
                // Reached only when the user is both logged in and VIP.
                context!!.startActivity(Intent(context, AtlasParseActivity::class.java));
            } else {
                AddShortVideoDialog(
                    requireContext(),
                    platform.name,
                    platform.iconResId
                ).showDialog();
            }
        }
        // This label must match the string compared in the listener above for the gate to apply.
        mAdapter.addData(VideoPlatform("图集解析1.0", R.drawable.icon_44, R.drawable.bg_blue_button_color));
        mAdapter.addData(VideoPlatform("图集解析2.0", R.drawable.icon_168, R.drawable.bg_yellow_button_color));
        rvVideoPlatforms3.adapter = mAdapter;
    }

    private fun initView4() {
        val rvVideoPlatforms4 = root.findViewById<RecyclerView>(R.id.rv_video_platforms4);

        // 设置RecyclerView为2列网格布局
        rvVideoPlatforms4.layoutManager = GridLayoutManager(context, 2);

        val mAdapter = VideoAnalysisAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val platform = mAdapter.getItem(position);
            AddShortVideoDialog(
                requireContext(),
                platform.name,
                platform.iconResId
            ).showDialog();
        }
        // Behaves like the second grid: every tile opens the dialog, and the icon doubles as the
        // third argument.
        mAdapter.addData(VideoPlatform("TikTok", R.drawable.icon_176, R.drawable.icon_176));
        mAdapter.addData(VideoPlatform("YouTube", R.drawable.icon_187, R.drawable.icon_187));
        mAdapter.addData(VideoPlatform("Twitter", R.drawable.icon_174, R.drawable.icon_174));
        mAdapter.addData(VideoPlatform("Facebook", R.drawable.icon_186, R.drawable.icon_186));
        mAdapter.addData(VideoPlatform("Instagram", R.drawable.icon_173, R.drawable.icon_173));
        mAdapter.addData(VideoPlatform("Likee", R.drawable.icon_189, R.drawable.icon_189));
        mAdapter.addData(VideoPlatform("Twitch", R.drawable.icon_172, R.drawable.icon_172));
        mAdapter.addData(VideoPlatform("Pinterest", R.drawable.icon_175, R.drawable.icon_175));
        rvVideoPlatforms4.adapter = mAdapter;
    }

    private fun initView5() {
        val rvVideoPlatforms5 = root.findViewById<RecyclerView>(R.id.rv_video_platforms5);

        // 设置RecyclerView为2列网格布局
        rvVideoPlatforms5.layoutManager = GridLayoutManager(context, 2);

        val mAdapter = VideoAnalysisAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val platform = mAdapter.getItem(position);
            AddShortVideoDialog(
                requireContext(),
                platform.name,
                platform.iconResId
            ).showDialog();
        }
        // Uses background drawables as the third argument, as the first grid does; all five tiles
        // open AddShortVideoDialog.
        mAdapter.addData(VideoPlatform("京东", R.drawable.icon_186, R.drawable.bg_blue_button_color));
        mAdapter.addData(VideoPlatform("咸鱼", R.drawable.icon_181, R.drawable.bg_yellow_button_color));
        mAdapter.addData(VideoPlatform("考拉海购", R.drawable.icon_182, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("天猫", R.drawable.icon_183, R.drawable.bg_red_button_color));
        mAdapter.addData(VideoPlatform("淘宝", R.drawable.icon_179, R.drawable.bg_violet_button_color));
        rvVideoPlatforms5.adapter = mAdapter;
    }

    /**
     * 启动SniffingActivity
     */
    private fun startSniffingActivity(url: String) {
        try {
            // requireActivity throws if the fragment is detached, and that exception is caught
            // below, like any thrown by start.
            SniffingActivity.start(requireActivity(), VideoPlatformChecker.getShortUrl(url))
        } catch (e: Exception) {
            // A null exception message prints as "null" in the tip.
            PopTip.show("启动失败：${e.message}").iconError()
        }
    }

    /**
     * 简单的URL验证
     */
    private fun isValidUrl(url: String): Boolean {
        return try {
            // The scheme, dotted labels, TLD, port and path are all optional, so a single word
            // such as abc matches on its own.
            val urlPattern =
                    Regex("^(https?://)?([\\w-]+\\.)*[\\w-]+(\\.[a-zA-Z]{2,})?(:\\d+)?(/.*)?$")
            // "hello world" fails the pattern because of the space and has no dot, so the result
            // is false; "a b.c" fails the pattern but contains a dot, so the result is true.
            urlPattern.matches(url) || url.contains(".")
        } catch (e: Exception) {
            // Any exception from building or matching the pattern counts as invalid.
            false
        }
    }

    companion object {
        /**
         * Sets no arguments Bundle, so it is the same as calling the constructor.
         */
        fun newInstance(): VideoAnalysisFragment {
            return VideoAnalysisFragment()
        }
    }
}
