/*
 * Binds each added agent to a chat-list row, reading its newest message and its message count
 * straight from the database while the row is bound.
 */
package com.ai.agent.adapter

import android.widget.ImageView
import com.ai.agent.R
import com.ai.agent.database.AiAgentDb
import com.ai.agent.database.AppDatabase
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The added agents: logo, name, the chat's last message (or the agent's description) and its message count.
 */
class AiAgentChatListAdapter : BaseQuickAdapter<AiAgentDb, BaseViewHolder>(R.layout.ag_item_chat_list) {

    override fun convert(holder: BaseViewHolder, item: AiAgentDb) {
        val messages = AppDatabase.open().chatMsgDb()
        holder.setText(R.id.tvName, item.name)
        // A page of size 1 at offset 0, ordered newest first, is the latest message. With no
        // messages, the agent's description is shown instead.
        holder.setText(R.id.tvMsg, messages.getChatMsgDataByAgentIdWithPaging(item.aid, 1, 0).firstOrNull()?.content ?: item.description)
        holder.setText(R.id.tvMsgCount, messages.countByAgentId(item.aid).toString())
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.ivHeader))
    }
}
