/*
 * Hosts ChatMsgFragment and hands it the agent and the message id from the intent. The fragment is
 * added only on a fresh start, so a recreated activity keeps the restored one.
 */
package com.ai.agent.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ai.agent.database.AiAgentDb
import com.ai.agent.databinding.ActivityChatMsgBinding
import com.ai.agent.fragment.ChatMsgFragment

/**
 * The chat with one agent (ChatMsgFragment), opened at its newest message or at [msgId].
 */
class ChatMsgActivity : AppCompatActivity() {
    companion object {
        /**
         * msgId -1 means there is no target message, so the chat opens at its newest.
         */
        fun start(context: Context, data: AiAgentDb, msgId: Long = -1L) {
            val intent = Intent(context, ChatMsgActivity::class.java)
                .putExtra("data", data)
                .putExtra("msgId", msgId)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChatMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val data = intent.getSerializableExtra("data") as AiAgentDb
            supportFragmentManager.beginTransaction()
                .replace(binding.main.id, ChatMsgFragment.newInstance(data, intent.getLongExtra("msgId", -1L)))
                .commit()
        }
    }
}
