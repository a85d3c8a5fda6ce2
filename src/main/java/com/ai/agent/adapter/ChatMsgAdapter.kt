package com.ai.agent.adapter

import com.ai.agent.R
import com.ai.agent.database.ChatMsgDb
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A chat: the user's messages on the right with their time, the agent's on the left with copy, share and read-aloud.
 */
class ChatMsgAdapter : BaseMultiItemQuickAdapter<ChatMsgDb, BaseViewHolder>() {
    init {
        // The item type is the message's role, so role 1 uses the send layout and role 2 the agent
        // layout.
        addItemType(ChatMsgDb.ROLE_USER, R.layout.ag_item_send_msg)
        addItemType(ChatMsgDb.ROLE_AI, R.layout.ag_item_ai_msg)
        // Taps on these views go to the fragment's child-click listener.
        addChildClickViewIds(R.id.ivCopy, R.id.ivShare, R.id.flLottieVoice)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMsgDb) {
        holder.setText(R.id.tvMsg, item.content)
        // Only the user's messages get their time set.
        if (item.role == ChatMsgDb.ROLE_USER) {
            holder.setText(R.id.tvTime, SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(item.time)))
        }
    }
}
