/*
 * Shows a vertical list that mixes file rows and folder rows, choosing each row's layout from the
 * item's runtime type. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder branches on the same type and casts the item, so all three must
 * stay in agreement. Tapping a file row goes through unpackWeb, which checks login and then VIP
 * status before offering an in-app or external browser. Tapping a folder row opens FolderActivity.
 * The companion setup attaches a vertical layout manager and this adapter to a RecyclerView.
 */
package com.garrodex.wkDownloader.searchGathe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SnackbarUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.ListAppVerticalBinding
import com.garrodex.wkDownloader.databinding.ListFolderVerticalBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.utils.DarkThemeUtil
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip2.activity.LogInActivity
import java.util.ArrayList

/**
 * context must be an Activity, because binding casts it for Glide. data should hold only
 * LanZouFile and LanZouDir items, since any other type falls to the folder branch and fails the
 * LanZouDir cast.
 */
class FileAdapterVertical(var context: Context, var data:ArrayList<Any>) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 0 gets the folder layout and every other type gets the app layout, matching
        // getItemViewType.
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.list_folder_vertical, parent, false)
            BaseViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.list_app_vertical, parent, false)
            BaseViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only LanZouFile items get type 1. Everything else is treated as a folder.
        return if (data[position] is LanZouFile) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val binding = ListAppVerticalBinding.bind(holder.itemView)
            val file = data[position] as LanZouFile
            // The icon string is turned into a loadable URL before Glide fetches it.
            Glide.with(context as Activity).load(
                file.ico!!.run {
                    if (startsWith("https://") || startsWith("http://")) {
                        replace("static.woozooo.com", "image.woozooo.com/image")
                    } else {
                        // An empty icon falls back to the default apk.gif on lanzouHost.
                        if (isEmpty()) {
                            //系统默认图标
                            "${Client.lanzouHost}/images/type/apk.gif"
                        } else {
                            // A path containing "images" is prefixed with lanzouHost, adding a
                            // slash if missing, so "images/x.gif" becomes host + "/images/x.gif".
                            // Any other name, such as "a.png", becomes ".../image/ico/a.png".
                            if (contains("images")) {
                                "${Client.lanzouHost}${if (startsWith("/")) this else "/$this"}"
                            } else {
                                "https://image.woozooo.com/image/ico/$this"
                            }
                        }
                    }
                }
            ).fitCenter().into(binding.icon)
            binding.title.text = file.name
            // Size and time are shown together, separated by two spaces.
            binding.subTitle.text = "${file.size}  ${file.time}"
            binding.root.setOnClickListener {
                // The URL is lanzouHost + "/" + appId, and opening it is still gated by
                // unpackWeb's checks.
                unpackWeb("${Client.lanzouHost}/${file.appId}")
            }
        } else {
            val binding = ListFolderVerticalBinding.bind(holder.itemView)
            val dir = data[position] as LanZouDir
            Glide.with(context as Activity).load(
                "/images/type/folder.gif".run {
                    if (startsWith("https://") || startsWith("http://")) {
                        replace("static.woozooo.com", "image.woozooo.com/image")
                    } else {
                        if (isEmpty()) {
                            //系统默认图标
                            "${Client.lanzouHost}/images/type/apk.gif"
                        } else {
                            if (contains("images")) {
                                "${Client.lanzouHost}${if (startsWith("/")) this else "/$this"}"
                            } else {
                                "https://image.woozooo.com/image/ico/$this"
                            }
                        }
                    }
                }
            ).into(binding.icon)
            binding.title.text = dir.name
            binding.root.setOnClickListener {
                context.startActivity(Intent(context, FolderActivity::class.java)
                    .putExtra("appId", dir.appId)
                    .putExtra("AppTitle", dir.name))
            }
        }
    }

    /**
     * Checks run in order: login, then VIP. Each failure shows its dialog and returns early, so
     * the browser chooser appears only when both pass. url is passed on unchanged, even if null.
     */
    fun unpackWeb(url: String?) {

        if (!UserHelper.isLogin()) {
            // Only button index 0 leads to the login screen. Any other choice just closes the
            // dialog.
            MyDialog.showDialog("请先登录哦", context) { index: Int ->
                if (index == 0) {
                    LogInActivity.startActivity(context)
                }
            }
            return
        }

        if (!UserHelper.isVip()) {
            // Index 0 opens the purchase screen, using the hint text from AppConfig.
            MyVipDialog.showDialog(AppConfig.vipHint, context) { index: Int ->
                if (index == 0) {
                    BuyVipActivity.startSelf(context)
                }
            }
            return
        }

        // Option 0 opens the URL in BrowserActivity and option 1 hands it to Utils.openUrl.
        XPopup.Builder(context)
            .hasShadowBg(true) //显示半透明灰色背景
            .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(context))
            .asBottomList("请选择操作", arrayOf("内部打开浏览器", "外部打开浏览器"))
            { i: Int, s: String? ->
                when (i) {
                    0 -> {
                        BrowserActivity.openUrl(context, url)
                    }
                    1 -> {
                        Utils.openUrl(context, url)
                    }
                }
                // Any showing snackbar is dismissed after either choice.
                SnackbarUtils.dismiss()
            }.show()
    }


    override fun getItemCount(): Int {
        // The count reads data live, so changes to the list need a matching notify call.
        return data.size
    }

    companion object {
        /**
         * Uses the RecyclerView's own context, which must be an Activity for the Glide cast in
         * binding.
         */
        fun setup(recyclerView: RecyclerView, data: ArrayList<Any>) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = FileAdapterVertical(recyclerView.context, data)
        }
    }
}
