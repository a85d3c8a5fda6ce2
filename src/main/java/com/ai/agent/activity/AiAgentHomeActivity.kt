/*
 * Shows one of two pages in a single container, switched by the bottom navigation: the chat list
 * for the chats item and the agent list for any other item. The agent list is added only on a
 * fresh start, because after recreation the fragment manager restores the page that was showing.
 */
package com.ai.agent.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ai.agent.R
import com.ai.agent.databinding.ActivityAiAgentHomeBinding
import com.ai.agent.fragment.AiAgentChatListFragment
import com.ai.agent.fragment.AiAgentListFragment

/**
 * 智能体: the agents by category, and the chats with the agents the user has added (bottom navigation).
 */
class AiAgentHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAiAgentHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nav.setOnItemSelectedListener {
            val page = if (it.itemId == R.id.ag_nav_chats) AiAgentChatListFragment() else AiAgentListFragment()
            supportFragmentManager.beginTransaction().replace(R.id.container, page).commit()
            // Returning true keeps the tapped item shown as selected.
            true
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, AiAgentListFragment()).commit()
        }
    }
}
