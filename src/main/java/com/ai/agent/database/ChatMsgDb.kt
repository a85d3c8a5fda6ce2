package com.ai.agent.database

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One message of a chat with an agent; [role] tells the user's ([ROLE_USER]) from the agent's ([ROLE_AI]).
 */
data class ChatMsgDb(
    var id: Long? = null,
    var aid: String,
    var content: String,
    var time: Long = System.currentTimeMillis(),
    var role: Int = ROLE_USER,
) : MultiItemEntity {
    /**
     * The item type is the role, which picks the row layout in ChatMsgAdapter.
     */
    override val itemType: Int
        get() = role

    /**
     * These values are stored in the role column, so changing them changes what existing rows
     * mean.
     */
    companion object {
        const val ROLE_USER = 1
        const val ROLE_AI = 2
    }
}
