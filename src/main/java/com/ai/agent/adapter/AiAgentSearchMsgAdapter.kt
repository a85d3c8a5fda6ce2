/*
 * Binds search results to rows and colours the keyword in each message. The keyword is held by the
 * adapter and read at bind time, so setKeyword must come before the list is set or refreshed, or
 * the colouring will not match the search.
 */
package com.ai.agent.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.ai.agent.R
import com.ai.agent.database.AiAgentDb
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Messages found by a search: the agent, the message with the keyword marked, and its time.
 */
class AiAgentSearchMsgAdapter : BaseQuickAdapter<AiAgentSearchMsgAdapter.Item, BaseViewHolder>(R.layout.ag_item_ai_agent_search_msg) {

    /**
     * Carries the whole agent and the message id besides the shown fields, the two values
     * ChatMsgActivity.start takes.
     */
    class Item(val db: AiAgentDb, val msgId: Long, val logo: String, val name: String, val content: String, val time: Long)

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        holder.setText(R.id.tvAgentName, item.name)
        holder.setText(R.id.tvMsg, highlight(item.content, keyword))
        // time is epoch milliseconds, as ChatMsgDb stores it.
        holder.setText(R.id.tvTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.time)))
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.ivAgentAvatar))
    }
}

/** The text with every occurrence of the keyword coloured. */
private fun highlight(text: String, keyword: String): CharSequence {
    val span = SpannableString(text)
    if (keyword.isEmpty()) return span
    // Matching is case-sensitive and never overlaps, because each search restarts after the
    // previous match. So in "aaaa" the keyword "aa" is marked at 0 and at 2.
    var at = text.indexOf(keyword)
    while (at >= 0) {
        span.setSpan(ForegroundColorSpan(Color.parseColor("#4E6EF2")), at, at + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        at = text.indexOf(keyword, at + keyword.length)
    }
    return span
}
