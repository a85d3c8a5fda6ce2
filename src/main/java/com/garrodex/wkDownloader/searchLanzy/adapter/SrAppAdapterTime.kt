/*
 * Shows app search results as a horizontal timeline, one card per SrAppData entry. setup attaches
 * a horizontal LinearLayoutManager and this adapter to a RecyclerView. Binding fills the icon,
 * name and date and draws the timeline connectors from the item's position in data. A tap on the
 * card or its download button builds a link from Client.lanzouHost and the entry's app_id and
 * passes it to unpackWeb, which checks login, then VIP, before offering a browser choice.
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
import com.garrodex.wkDownloader.databinding.ItemSrAppTimeBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.searchGathe.Client
import com.garrodex.wkDownloader.searchLanzy.data.SrAppData
import com.garrodex.wkDownloader.searchLanzy.data.toAppIcon
import com.garrodex.wkDownloader.utils.DarkThemeUtil
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

class SrAppAdapterTime(var context: Context, var data: Array<SrAppData>) :
    RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        /**
         * The adapter takes the RecyclerView's own context, so the dialogs and activities that
         * unpackWeb starts use that context.
         */
        fun setup(recyclerView: RecyclerView, data: Array<SrAppData>) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = SrAppAdapterTime(context, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_sr_app_time, parent, false
        )
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binds to the view already inflated from item_sr_app_time, so that layout must contain
        // every view used below.
        val app = ItemSrAppTimeBinding.bind(holder.itemView)
        Glide.with(app.icon).load(data[position].app_icon.toAppIcon())
            .into(app.icon)//加载网图
        app.title.text = data[position].app_name
        app.time.text = data[position].date

        // Only the first card gets the accent oval, which marks the start of the timeline.
        app.timeOval.setBackgroundResource(
            if (position == 0) R.drawable.bg_oval_accent else R.drawable.bg_oval
        )
        // A resource id of 0 clears the background. This hides the left connector on the first
        // card and the right connector on the last, so with three items the middle card shows both
        // lines. A single item shows neither.
        app.timeLeft.setBackgroundResource(
            if (position == 0) 0 else R.color.TimeLine
        )
        app.timeRight.setBackgroundResource(
            if (position == data.size - 1) 0 else R.color.TimeLine
        )

        // Reads holder.adapterPosition when the tap happens rather than the bound position, so the
        // link follows the item's current place in data.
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
     * The checks run in a fixed order: login, then VIP. Each failing check shows its own dialog
     * and returns, and it opens the login or purchase screen only when the dialog reports 0.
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
                    // Choice 0 opens the link inside the app's BrowserActivity.
                    0 -> {
                        BrowserActivity.openUrl(context, url)
                    }
                    // Choice 1 hands the link to Utils.openUrl instead.
                    1 -> {
                        Utils.openUrl(context, url)
                    }
                }
                // Runs after either choice to dismiss any Snackbar still showing.
                SnackbarUtils.dismiss()
            }
            .show()
    }
}
