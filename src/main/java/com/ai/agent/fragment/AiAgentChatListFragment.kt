/*
 * Lists the added agents and opens a chat when a row is tapped. The list is reloaded from the
 * database on every resume, on IO threads under the view's lifecycle, so coming back from a chat
 * shows the new last messages and counts.
 */
package com.ai.agent.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.agent.R
import com.ai.agent.activity.ChatMsgActivity
import com.ai.agent.adapter.AiAgentChatListAdapter
import com.ai.agent.api.ApiClient
import com.ai.agent.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chats: every agent the user has added, newest first, with its last message; a row opens the chat.
 */
class AiAgentChatListFragment : Fragment(R.layout.fragment_ai_agent_chat_list) {
    private val adapter = AiAgentChatListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The adapter shows this layout whenever its list is empty, as it is before any agent is
        // added.
        adapter.setEmptyView(R.layout.ag_layout_empty)
        adapter.setOnItemClickListener { _, _, position -> ChatMsgActivity.start(requireActivity(), adapter.getItem(position)) }
    }

    override fun onResume() {
        super.onResume()
        // Tied to viewLifecycleOwner, so the load is cancelled if the view is destroyed before it
        // finishes.
        ApiClient.requestIOScope(viewLifecycleOwner).launch {
            val agents = AppDatabase.open().aiAgentDb().getAll()
            withContext(Dispatchers.Main) { adapter.setList(agents) }
        }
    }
}
