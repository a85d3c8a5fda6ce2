package com.ai.agent.api

import com.ai.agent.database.AiAgentDb
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder

/**
 * The agent service: the agents of a category page by page, one agent's details, and the agent's answer in a chat.
 */
object AiAgent {

    /**
     * The tag is URL-encoded as UTF-8 because categories are Chinese text. For example, "学习"
     * becomes %E5%AD%A6%E4%B9%A0.
     */
    fun getByTag(tag: String, page: Int): ApiResponse<AgentPage> =
        ApiClient.call("agent/list?tag=${URLEncoder.encode(tag, "UTF-8")}&page=$page", object : TypeToken<ApiResponse<AgentPage>>() {})

    fun getDetails(aid: String): ApiResponse<AgentItem> =
        ApiClient.call("agent/details?aid=${URLEncoder.encode(aid, "UTF-8")}", object : TypeToken<ApiResponse<AgentItem>>() {})

    /** The agent's answer to the last of [messages] (the chat so far, oldest first, after its system prompt). */
    fun chat(aid: String, messages: List<ChatMessage>): ApiResponse<ChatReply> =
        ApiClient.call("agent/chat", object : TypeToken<ApiResponse<ChatReply>>() {}, ChatRequest(aid, messages))
}

/**
 * page is the page returned and total is the server's total.
 */
class AgentPage(val data: List<AgentItem>, val page: Int, val total: Int)

class AgentItem(
    val aid: String,
    val name: String?,
    val logo: String?,
    val description: String?,
    var systemPrompt: String? = null,
    var notice: String? = null,
)

class ChatMessage(val role: String, val content: String)

class ChatRequest(val aid: String, val messages: List<ChatMessage>)

class ChatReply(val content: String)

/**
 * id keeps its default of 0. The stored row gets its own id when inserted.
 */
fun AgentItem.toAiAgentDb() = AiAgentDb(
    aid = aid, name = name, logo = logo, description = description, systemPrompt = systemPrompt, notice = notice
)
