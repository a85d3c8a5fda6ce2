/*
 * Binds an agent from the server to a list row, and checks the local database by aid to pick the
 * added or the add icon.
 */
package com.ai.agent.adapter

import android.widget.ImageView
import com.ai.agent.R
import com.ai.agent.api.AgentItem
import com.ai.agent.database.AppDatabase
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The agents of a category: logo, name and description; the add icon shows whether the agent is stored.
 */
class AiAgentAdapter : BaseQuickAdapter<AgentItem, BaseViewHolder>(R.layout.ag_item_ai_agent) {

    override fun convert(holder: BaseViewHolder, item: AgentItem) {
        holder.setText(R.id.tvAgentName, item.name)
        holder.setText(R.id.tvAgentDesc, item.description)
        Glide.with(context).load(item.logo).into(holder.getView<ImageView>(R.id.ivAgentAvatar))
        // This query runs once per bind, on the thread that binds rows. Any stored row with the
        // same aid counts as added.
        val added = AppDatabase.open().aiAgentDb().getAiAgentByAgentId(item.aid).isNotEmpty()
        holder.setImageResource(R.id.ivAdd, if (added) R.drawable.ag_ic_added else R.drawable.ag_ic_add)
    }
}
