/*
 * Shows one tag's agents as a paged list and saves agents to the local database before chatting
 * with them. loadData reads the tag from the arguments set by newInstance, fetches a page on an IO
 * scope and adds it to the adapter on the main thread. currentPage is shared by refresh, which
 * resets it to 1, and load-more, which increments it. Row taps open a chat; the add icon toggles
 * the agent in or out of the database.
 */
package com.ai.agent.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.ai.agent.R
import com.ai.agent.adapter.AiAgentAdapter
import com.ai.agent.api.AiAgent
import com.ai.agent.api.ApiClient
import com.ai.agent.api.toAiAgentDb
import com.ai.agent.activity.ChatMsgActivity
import com.ai.agent.databinding.FragmentAiAgentListChildBinding
import com.ai.agent.database.AppDatabase
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiAgentListChildFragment : Fragment() {
    companion object {
        private const val ARG_TAB_TYPE = "tab_type"

        /**
         * Stores the tag under ARG_TAB_TYPE for loadData; a fragment built without this factory
         * has no tag and loads nothing.
         */
        fun newInstance(tabType: String): AiAgentListChildFragment {
            val fragment = AiAgentListChildFragment()
            val args = Bundle()
            args.putString(ARG_TAB_TYPE, tabType)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentAiAgentListChildBinding
    val adapter = AiAgentAdapter()
    /**
     * One-based page sent with each tag request; page 3 is appended after pages 1 and 2.
     */
    private var currentPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAiAgentListChildBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // Registers the add icon so its taps reach the child click listener instead of the row
        // listener.
        adapter.addChildClickViewIds(R.id.ivAdd)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            WaitDialog.show("请稍后")
            CoroutineScope(Dispatchers.IO).launch {
                // A non-empty result means the agent is already saved, so its row id is reused and
                // no details request is made.
                val stored = AppDatabase.open().aiAgentDb().getAiAgentByAgentId(item.aid)
                if (stored.isNotEmpty()) {
                    ChatMsgActivity.start(requireActivity(), item.toAiAgentDb().also { it.id = stored.first().id })
                    WaitDialog.dismiss()
                    return@launch
                }
                // Only unsaved agents reach here; systemPrompt and notice come from the details
                // before the insert.
                val agentDetailsResponse = AiAgent.getDetails(item.aid)
                if (agentDetailsResponse.code==200){
                    item.systemPrompt = agentDetailsResponse.data.systemPrompt
                    item.notice = agentDetailsResponse.data.notice
                    // The returned row id is set on the converted agent so the chat gets the same
                    // id as the stored row.
                    val rowId = AppDatabase.open().aiAgentDb().insert(item.toAiAgentDb())
                    CoroutineScope(Dispatchers.Main).launch {
                        this@AiAgentListChildFragment.adapter.notifyItemChanged(position)
                        ChatMsgActivity.start(requireActivity(), item.toAiAgentDb().also { it.id = rowId })
                        WaitDialog.dismiss()
                    }
                }else{
                    CoroutineScope(Dispatchers.Main).launch {
                        PopTip.show("添加失败 ${agentDetailsResponse.msg}").iconError()
                        WaitDialog.dismiss()
                    }
                }
            }
        }
        // A saved agent is deleted by agent id, and an unsaved one is fetched and inserted.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            WaitDialog.show("添加中")
            CoroutineScope(Dispatchers.IO).launch {
                val stored = AppDatabase.open().aiAgentDb().getAiAgentByAgentId(item.aid)
                if (stored.isNotEmpty()) {
                    AppDatabase.open().aiAgentDb().deleteByAgentId(item.aid)
                } else {
                    val agentDetailsResponse = AiAgent.getDetails(item.aid)
                    if (agentDetailsResponse.code==200){
                        item.systemPrompt = agentDetailsResponse.data.systemPrompt
                        item.notice = agentDetailsResponse.data.notice
                        AppDatabase.open().aiAgentDb().insert(item.toAiAgentDb())
                    }else{
                        CoroutineScope(Dispatchers.Main).launch {
                            PopTip.show("添加失败").iconError()
                        }
                    }
                }
                // Runs after both branches, including a failed fetch, so the row is redrawn and
                // the dialog dismissed unless an exception is thrown.
                CoroutineScope(Dispatchers.Main).launch {
                    this@AiAgentListChildFragment.adapter.notifyItemChanged(position)
                    WaitDialog.dismiss()
                }
            }
        }
        loadData(true)

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at the first page and passes true so the list is cleared first.
            currentPage = 1
            loadData(true)
        }

        // 设置加载更多监听
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    /**
     * isClear true empties the adapter before adding the page; false appends, as load-more does.
     */
    private fun loadData(isClear: Boolean) {
        ApiClient.requestIOScope(this).launch {
            try {
                // 根据标签类型加载不同数据
                arguments?.getString(ARG_TAB_TYPE)?.let {
                    val response = AiAgent.getByTag(it, currentPage)
                    if (response.code == 200){
                        val page = response.data
                        this.launch(Dispatchers.Main) {
                            if (isClear) {
                                adapter.data.clear()
                                adapter.notifyDataSetChanged()
                            }
                            adapter.addData(page.data)
                        }
                    }else {
                        this.launch(Dispatchers.Main) {
                            Toast.makeText(requireActivity(),response.msg,Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                this.launch(Dispatchers.Main) {
                    Toast.makeText(requireActivity(),e.toString(),Toast.LENGTH_SHORT).show()
                }
            }
            finally {
                // Both finish calls run whichever listener started the load, so neither indicator
                // keeps spinning after success, an error code or an exception.
                this.launch(Dispatchers.Main) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun loadMoreData() {
        // The page is advanced before the request, so the first load-more asks for page 2.
        currentPage++
        loadData(false)
    }
}
