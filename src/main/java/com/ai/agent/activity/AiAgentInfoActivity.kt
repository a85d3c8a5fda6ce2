/*
 * Shows an agent's profile from the AiAgentDb in its intent, with the size of its chat, a
 * read-aloud switch kept in settings under AUTO_PLAY, entries to search and to clear the chat, and
 * a share sheet. The count is read on IO threads and written to the view on the main thread. It is
 * read again on every resume and after a clear. Clearing sets RESULT_OK, and the opener uses that
 * result to reload its messages.
 */
package com.ai.agent.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ai.agent.api.ApiClient
import com.ai.agent.database.AiAgentDb
import com.ai.agent.database.AppDatabase
import com.ai.agent.databinding.ActivityAiAgentInfoBinding
import com.bumptech.glide.Glide
import com.garrodex.wkDownloader.utils.SettingUtils
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An agent's page from its chat: who it is, how many messages the chat has, search in them, clear them, and
 * whether answers are read aloud as they arrive. Clearing answers RESULT_OK, so the chat reloads.
 */
class AiAgentInfoActivity : AppCompatActivity() {
    companion object {
        /** The setting: read each new answer aloud. */
        const val AUTO_PLAY = "ai_agent_auto_play"

        /**
         * Builds the intent this activity expects: the agent travels as a Serializable extra under
         * "data", which the data getter reads back.
         */
        fun intent(context: Context, data: AiAgentDb): Intent =
            Intent(context, AiAgentInfoActivity::class.java).putExtra("data", data)
    }

    private lateinit var binding: ActivityAiAgentInfoBinding
    /**
     * Read from the intent on each access rather than kept in a field, so it stays valid across
     * recreation; a missing extra throws on the cast.
     */
    private val data: AiAgentDb
        get() = intent.getSerializableExtra("data") as AiAgentDb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAgentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvName.text = data.name
        binding.tvDescription.text = data.description
        Glide.with(this).load(data.logo).into(binding.ivAvatar)
        binding.switchAutoPlay.isChecked = SettingUtils.getBooleanSetting(AUTO_PLAY, false)
        binding.switchAutoPlay.setOnCheckedChangeListener { _, checked -> SettingUtils.putBooleanSetting(AUTO_PLAY, checked) }
        binding.layoutSearch.setOnClickListener { AiAgentSearchMsgActivity.start(this, data.aid) }
        binding.layoutClearHistory.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("清空与${data.name}的全部聊天记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("清空") { _, _ -> clearHistory() }
                .show()
        }
        binding.btnShare.setOnClickListener {
            startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${data.name}：${data.description}"), "分享"
            ))
        }
        // the voice and speech-model pages are not part of this program
        binding.layoutLanguage.visibility = View.GONE
        binding.layoutSpeechRecognizerModel.visibility = View.GONE
    }

    /**
     * Counting here means the figure is current again after coming back from the search page.
     */
    override fun onResume() {
        super.onResume()
        showCount()
    }

    private fun showCount() {
        ApiClient.requestIOScope(this).launch {
            val count = AppDatabase.open().chatMsgDb().countByAgentId(data.aid)
            withContext(Dispatchers.Main) { binding.tvCount.text = "$count 条" }
        }
    }

    /**
     * Deletes only this agent's messages; the agent itself stays added. The result is set before
     * the user leaves, so the opener sees RESULT_OK when this page finishes.
     */
    private fun clearHistory() {
        ApiClient.requestIOScope(this).launch {
            AppDatabase.open().chatMsgDb().deleteByAgentId(data.aid)
            withContext(Dispatchers.Main) {
                setResult(Activity.RESULT_OK)
                PopTip.show("已清空")
                showCount()
            }
        }
    }
}
