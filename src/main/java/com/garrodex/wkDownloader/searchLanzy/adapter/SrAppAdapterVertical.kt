/*
 * Lists app search results vertically, one row per SrAppData entry. setup pairs a vertical
 * LinearLayoutManager with this adapter. Each row shows the icon, the name and a subtitle that
 * joins size, a download figure and date. Taps on the row or its download button open
 * lanzouHost/app_id through unpackWeb. That method stops at a login or VIP prompt until both pass,
 * then lets the user pick an in-app or external browser.
 */
package com.garrodex.wkDownloader.searchLanzy.adapter

import android.content.Context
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
import com.garrodex.wkDownloader.databinding.ItemSrAppVerticalBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.searchGathe.Client
import com.garrodex.wkDownloader.searchLanzy.data.SrAppData
import com.garrodex.wkDownloader.searchLanzy.data.formatDown
import com.garrodex.wkDownloader.searchLanzy.data.randTo
import com.garrodex.wkDownloader.searchLanzy.data.toAppIcon
import com.garrodex.wkDownloader.utils.DarkThemeUtil
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

class SrAppAdapterVertical(var context: Context, var data: Array<SrAppData>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        /**
         * Uses the RecyclerView's context for the adapter, so later dialogs and activity launches
         * run from that context.
         */
        fun setup(recyclerView: RecyclerView, data: Array<SrAppData>) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = SrAppAdapterVertical(context, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_sr_app_vertical, parent, false
        )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binds the item_sr_app_vertical view created in onCreateViewHolder instead of inflating a
        // new one.
        val app = ItemSrAppVerticalBinding.bind(holder.itemView)
        Glide.with(app.icon).load(data[position].app_icon.toAppIcon())
            .into(app.icon)//加载网图
        app.title.text = data[position].app_name
        // The download figure comes from randTo(1000, 100000) passed through formatDown on every
        // bind and is never stored in data. Example: size "12M" gives "12M  " + figure + "下载  " +
        // date.
        app.subTitle.text =
            data[position].size + "  " + randTo(1000, 100000).formatDown() + "下载  "+data[position].date
        // Uses holder.adapterPosition at tap time, so a row that has moved still opens its own
        // entry.
        app.root.setOnClickListener {
            unpackWeb(Client.lanzouHost + "/" + data[holder.adapterPosition].app_id)
        }
        app.down.setOnClickListener {
            unpackWeb(Client.lanzouHost + "/" + data[holder.adapterPosition].app_id)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Login is checked before VIP. Either failure shows a dialog and returns early, and it goes on
     * to LoginActivity or BuyVipActivity only when the dialog result is 0.
     */
    fun unpackWeb(url: String) {
        if (!UserHelper.isLogin()) {
            MyDialog.showDialog("请先登录哦", context) { r ->
                if (r == 0) {
                    LoginActivity.start(context)
                }
            }
            return
        }
        if (!UserHelper.isVip()) {
            MyVipDialog.showDialog(AppConfig.vipHint, context) { r ->
                if (r == 0) {
                    BuyVipActivity.startSelf(context)
                }
            }
            return
        }
        //判断夜间模式
        XPopup.Builder(context)
            .hasShadowBg(true)
            .isDarkTheme(DarkThemeUtil.systemIsInDarkMode(context))
            .asBottomList(
                "请选择操作",
                arrayOf(
                    "内部打开浏览器",
                    "外部打开浏览器",
                )
            ) { position, text ->
                when (position) {
                    // Index 0 matches the first list label and opens the link in BrowserActivity.
                    0 -> {
                        BrowserActivity.openUrl(context, url)
                    }
                    // Index 1 opens the link outside the app via Utils.openUrl.
                    1 -> {
                        Utils.openUrl(context, url)
                    }
                }
                // Clears any visible Snackbar once a choice is handled.
                SnackbarUtils.dismiss()
            }
            .show()
    }
}
