/*
 * Puts a loaded page of messages into the chat list, then stops the refresh indicator and clears
 * isLoading so another load can start.
 */
package com.ai.agent.fragment

import com.ai.agent.database.ChatMsgDb

internal suspend fun ChatMsgFragment.applyLoadedMessages(
    messages: List<ChatMsgDb>,
    isFirstLoad: Boolean
) {
    // A full page means older messages may still exist
    hasMoreData = messages.size == 20

    if (isFirstLoad) {
        if (messages.isNotEmpty()) {
            // Each message goes in at index 0, so the list ends up in reverse of the given order.
            messages.forEach { message ->
                adapter.addData(0, message)
            }
            binding.recyclerView.scrollToBottom()
        } else {
            binding.recyclerView.postDelayed({ }, 100)
        }
    } else if (messages.isNotEmpty()) {
        messages.forEach { message ->
            adapter.addData(0, message)
        }
    }

    binding.refreshLayout.finishRefresh()
    isLoading = false
}
