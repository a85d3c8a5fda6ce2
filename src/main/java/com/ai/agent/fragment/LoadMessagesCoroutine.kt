/*
 * Queries the database for one agent's chat messages, then switches to the main thread to show
 * them. On a first load where scrollToMsgId is set and that message is found, it shows the
 * messages after that message's time and skips paging. Otherwise it reads a 20-message page, and
 * any exception ends in the load-error tip.
 */
package com.ai.agent.fragment

import com.ai.agent.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatMsgFragment.loadMessagesCoroutine(isFirstLoad: Boolean) {
    try {
        val targetMessage = if (isFirstLoad && scrollToMsgId != -1L) {
            AppDatabase.open().chatMsgDb().getMessagePosition(scrollToMsgId).firstOrNull()
        } else {
            null
        }
        if (targetMessage != null) {
            val messagesAfterTarget = AppDatabase.open().chatMsgDb().getMessagesAfterTarget(
                data.aid,
                targetMessage.time
            )
            withContext(Dispatchers.Main) {
                showMessagesAfterTarget(messagesAfterTarget)
            }
            return
        }

        // Page 1 gives offset 0, and page 3 gives offset 40.
        val offset = (currentPage - 1) * 20
        val messages = AppDatabase.open().chatMsgDb().getChatMsgDataByAgentIdWithPaging(
            data.aid,
            20,
            offset
        )

        if (messages.isEmpty() && isFirstLoad && scrollToMsgId == -1L) {
            addInitialMsg()
        }

        withContext(Dispatchers.Main) {
            applyLoadedMessages(messages, isFirstLoad)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            showLoadError()
        }
    }
}
