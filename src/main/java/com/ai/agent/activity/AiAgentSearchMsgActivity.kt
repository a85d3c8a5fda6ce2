/*
 * Searches the chat messages of one agent as the user types and lists the matches. Both text
 * changes and the keyboard's search key go through performSearch, which hands the keyword to the
 * adapter and then calls loadData. loadData cancels any earlier search job, so only the newest
 * keyword can fill the list. It then queries the local database in a coroutine and pairs each
 * message with its agent record. The list, any error toast and the reset of the refresh indicators
 * are all posted back on the main dispatcher, and tapping a row opens ChatMsgActivity at that
 * message.
 */
package com.ai.agent.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.ai.agent.R
import com.ai.agent.adapter.AiAgentSearchMsgAdapter
import com.ai.agent.api.ApiClient
import com.ai.agent.database.AppDatabase
import com.ai.agent.databinding.ActivityAiAgentSearchMsgBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AiAgentSearchMsgActivity : AppCompatActivity() {
    companion object {
        /**
         * Opens the screen for one agent. The id travels as the "aiAgentId" extra, which the
         * aiAgentId property reads back from the intent each time it is accessed.
         */
        fun start(context: Context, aiAgentId: String) {
            val intent = Intent(context, AiAgentSearchMsgActivity::class.java)
            intent.putExtra("aiAgentId", aiAgentId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAiAgentSearchMsgBinding
    private val aiAgentId: String
        get() = intent.getStringExtra("aiAgentId").toString()
    private val adapter = AiAgentSearchMsgAdapter()
    /**
     * Holds the running search so that a newer keyword or an emptied box can cancel it before it
     * posts its results.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiAgentSearchMsgBinding.inflate(layoutInflater)
        window.statusBarColor = Color.WHITE
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        setContentView(binding.root)
        // Pads the root view by the system bar insets so the content sits below the status bar and
        // above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        initListener()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun initListener() {
        // 取消按钮
        binding.cancelButton.setOnClickListener {
            finish()
        }
        // 输入框变化监听（即时搜索）
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke starts a search. Typing "a" and then "ab" starts a search for "a",
            // and loadData then cancels it and starts one for "ab". Clearing the box instead
            // cancels the pending search and empties the list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                if (keyword.isNotEmpty()) {
                    performSearch(keyword)
                } else {
                    searchJob?.cancel()
                    adapter.setList(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // 键盘回车搜索
        binding.et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.et.text.toString()
                if (keyword.isNotEmpty()) {
                    performSearch(keyword)
                }
                true
            } else {
                false
            }
        }
        binding.refreshLayout.setOnRefreshListener {
        }
        binding.refreshLayout.setOnLoadMoreListener {
        }

        adapter.addChildClickViewIds(R.id.ivAdd)
        
        // 设置 item 点击事件，跳转到 ChatMsgActivity
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 跳转到 ChatMsgActivity，定位到该条消息
            ChatMsgActivity.start(this, item.db, item.msgId)
        }
    }
    
    /**
     * 执行搜索操作
     */
    private fun performSearch(keyword: String) {
        // 更新 adapter 中的关键词
        adapter.setKeyword(keyword)
        loadData(keyword, isClear = true)
    }

    override fun onResume() {
        super.onResume()
        // 自动弹出键盘
        binding.et.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.et, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun loadData(keyword: String, isClear: Boolean = false) {
        searchJob?.cancel()
        searchJob = ApiClient.requestIOScope(this).launch {
            try {
                // Runs inside the scope returned by ApiClient.requestIOScope. Messages must match
                // both the keyword and this screen's agent id.
                val chatMsgDbs = AppDatabase.open().chatMsgDb().searchChatMsgByKeywordAndAgentId(keyword,aiAgentId)
                val aiAgentItemList = ArrayList<AiAgentSearchMsgAdapter.Item>()
                chatMsgDbs.forEach {
                    // Each message is paired with its agent through it.aid. If no agent is found,
                    // the !! throws, the catch shows the exception as a toast, and the list keeps
                    // its previous contents.
                    val aiAgentDb = AppDatabase.open().aiAgentDb().getAiAgentByAgentId(it.aid).firstOrNull()!!
                    val item = AiAgentSearchMsgAdapter.Item(
                        aiAgentDb, it.id!!, aiAgentDb.logo ?: "", aiAgentDb.name ?: "",
                        it.content, it.time
                    )
                    aiAgentItemList.add(item)
                }
                // The adapter is touched only on the main dispatcher, and its whole list is
                // replaced at once.
                launch(Dispatchers.Main) {
                    adapter.setList(aiAgentItemList)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    Toast.makeText(this@AiAgentSearchMsgActivity, e.toString(), Toast.LENGTH_SHORT)
                        .show()
                }

            } finally {
                // Runs after both success and failure, so any refresh or load-more indicator is
                // always stopped.
                launch(Dispatchers.Main) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }

    }

}
