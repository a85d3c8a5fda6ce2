package com.ai.agent.database

import java.io.Serializable

/**
 * An agent the user has added: stored with its prompt, so its chat works without asking the server again.
 */
data class AiAgentDb(
    var id: Long = 0,
    var aid: String = "",
    var name: String? = null,
    var logo: String? = null,
    var description: String? = null,
    var systemPrompt: String? = null,
    var notice: String? = null,
) : Serializable
