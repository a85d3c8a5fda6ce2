/*
 * Shows micro-app cards from a list that setTools replaces as a whole. Each card has a name, a
 * description, an icon loaded by Glide and a VIP tag. A tap goes through open, which checks the
 * tool's VIP flag against UserHelper. For a non-VIP user, a VIP tool shows a login dialog or a
 * buy-VIP dialog and stops there. Any other tap opens the tool's URL in BrowserActivity.
 */
package com.garrodex.wkDownloader.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.ItemOnlineToolBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.tool.model.OnlineTool
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.activity.LoginActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper

/**
 * The micro-app cards. A tap opens the app's page in the in-app browser; an app marked VIP ("true") asks a
 * logged-out user to log in and any other non-VIP to buy VIP instead.
 */
class OnlineToolAdapter(private val context: Context) : RecyclerView.Adapter<OnlineToolAdapter.Holder>() {

    /**
     * The adapter's own copy, so later changes to the caller's list are not shown until setTools
     * runs again.
     */
    private val tools = mutableListOf<OnlineTool>()

    fun setTools(list: List<OnlineTool>) {
        tools.clear()
        tools.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemOnlineToolBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tool = tools[position]
        with(holder.binding) {
            tvToolName.text = tool.name
            tvToolDescription.text = tool.info
            // The flag is a string and only exactly "true" counts; "TRUE", "1" or an empty string
            // show no tag.
            tvVipTag.visibility = if (tool.isVip == "true") View.VISIBLE else View.GONE
            Glide.with(ivToolIcon).load(tool.image).into(ivToolIcon)
            root.setOnClickListener { open(tool) }
        }
    }

    private fun open(tool: OnlineTool) {
        // A VIP user skips both dialogs. Otherwise the logged-out case is checked first, so the
        // purchase offer appears only to a logged-in user.
        if (tool.isVip == "true" && !UserHelper.isVip()) {
            if (!UserHelper.isLogin()) {
                // Only button 0 navigates; any other button value does nothing here.
                MyDialog.showDialog("请先登录哦", context) { which -> if (which == 0) LoginActivity.start(context) }
            } else {
                MyVipDialog.showDialog(AppConfig.vipHint, context) { which -> if (which == 0) BuyVipActivity.startSelf(context) }
            }
            return
        }
        BrowserActivity.openUrl(context, tool.url)
    }

    class Holder(val binding: ItemOnlineToolBinding) : RecyclerView.ViewHolder(binding.root)
}
