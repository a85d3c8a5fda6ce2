/*
 * Runs one chat. It loads stored messages page by page as the user pulls down, sends a typed or
 * spoken message with the recent history to the agent service, stores both sides, and can read an
 * answer aloud. Database and network work runs on IO threads under the view's lifecycle, and view
 * changes return to the main thread. Paging state lives in currentPage, hasMoreData and isLoading;
 * the pull handler and the info page's result change it before each call to load. Speech only
 * fills the input box, and the user still presses send.
 */
package com.ai.agent.fragment

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.agent.R
import com.ai.agent.SpeechRecognizer
import com.ai.agent.activity.AiAgentInfoActivity
import com.ai.agent.adapter.ChatMsgAdapter
import com.ai.agent.api.AiAgent
import com.ai.agent.api.ApiClient
import com.ai.agent.api.ChatMessage
import com.ai.agent.database.AiAgentDb
import com.ai.agent.database.AppDatabase
import com.ai.agent.database.ChatMsgDb
import com.ai.agent.databinding.FragmentChatMsgBinding
import com.ai.agent.helper.AudioPlayer
import com.garrodex.wkDownloader.utils.SettingUtils
import com.k2fsa.sherpa.onnx.Utils
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A chat with one agent: its messages paged back from the database, a message typed or spoken and sent, the
 * agent's answer shown and stored, and an answer read aloud (cloud TTS, played in order).
 */
class ChatMsgFragment : Fragment() {
    companion object {
        /**
         * Passes the agent and the target message id as arguments, so both survive recreation; the
         * getters below read them back on each access.
         */
        fun newInstance(data: AiAgentDb, scrollToMsgId: Long) = ChatMsgFragment().apply {
            arguments = Bundle().apply {
                putSerializable("data", data)
                putLong("msgId", scrollToMsgId)
            }
        }
    }

    lateinit var binding: FragmentChatMsgBinding
    val adapter = ChatMsgAdapter()
    val data: AiAgentDb
        get() = requireArguments().getSerializable("data") as AiAgentDb
    /** The message to open the chat at; -1 opens it at the newest. */
    val scrollToMsgId: Long
        get() = requireArguments().getLong("msgId", -1L)
    /**
     * The number of the oldest loaded page, where 1 is the newest. Only this class changes it, and
     * a pull raises it by one before load(false).
     */
    var currentPage = 1
        private set
    /**
     * Set to false by showMessagesAfterTarget, because that view holds only the target and what
     * follows it.
     */
    var hasMoreData = true
    /**
     * Set by load and cleared by showMessagesAfterTarget; while it is set, a pull only ends the
     * refresh animation.
     */
    var isLoading = false

    private val tts = TtsFactory()
    private lateinit var audioPlayer: AudioPlayer
    /**
     * True only between a startTalk that passed its checks and the next stopTalk, so lifting a
     * finger after a failed start does nothing.
     */
    private var talking = false
    /**
     * The latest recognized text, written on the main thread by onSpeech and read by onFinish.
     */
    private var spokenText = ""

    /**
     * Registered as a field, before the fragment starts, as the Activity Result API requires.
     */
    private val askAudioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) PopTip.show("需要录音权限才能语音输入").iconWarning()
    }
    /**
     * RESULT_OK from the info page means its chat was cleared, so the list is emptied and paging
     * restarts from the newest page.
     */
    private val openInfo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            adapter.setList(null)
            currentPage = 1
            hasMoreData = true
            load(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = data.name
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.toolbar.setOnMenuItemClickListener {
            openInfo.launch(AiAgentInfoActivity.intent(requireContext(), data))
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Only pulling down is used, and it loads older messages, since the newest sit at the
        // bottom.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // With hasMoreData false, for example after opening at a target message, a pull only
            // ends the animation.
            if (hasMoreData && !isLoading) {
                currentPage++
                load(false)
            } else {
                binding.refreshLayout.finishRefresh()
            }
        }
        binding.btnSend.setOnClickListener { send(binding.etMsg.text.toString().trim()) }
        binding.ivVoice.setOnClickListener { showVoiceInput(true) }
        binding.layoutAudio.ivKeyBoard.setOnClickListener { showVoiceInput(false) }
        // Returning true takes the whole gesture, so ACTION_UP and ACTION_CANCEL also arrive here.
        binding.layoutAudio.materialCardView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startTalk()
                // lifting the finger above the button cancels
                MotionEvent.ACTION_UP -> stopTalk(event.y < 0)
                MotionEvent.ACTION_CANCEL -> stopTalk(true)
            }
            true
        }
        adapter.setOnItemChildClickListener { _, v, position ->
            val msg = adapter.getItem(position)
            when (v.id) {
                R.id.ivCopy -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("msg", msg.content))
                    PopTip.show("已复制")
                }
                R.id.ivShare -> startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, msg.content), "分享"
                ))
                R.id.flLottieVoice -> speak(msg.content)
            }
        }
        // Start, end and complete need no action; an error is posted to the main thread before the
        // tip is shown.
        audioPlayer = AudioPlayer(object : AudioPlayer.PlaybackCompletionListener {
            override fun onPlaybackStart(text: String) {}
            override fun onPlaybackEnd(text: String) {}
            override fun onPlaybackComplete() {}
            override fun onPlaybackError(message: String) {
                binding.root.post { PopTip.show("播放失败").iconError() }
            }
        })
        load(true)
    }

    private fun load(isFirstLoad: Boolean) {
        isLoading = true
        // isLoading is set before launching, so a pull during the launch is ignored.
        ApiClient.requestIOScope(viewLifecycleOwner).launch { loadMessagesCoroutine(isFirstLoad) }
    }

    /** Shows the target message and those after it, the target at the top. */
    fun showMessagesAfterTarget(messages: List<ChatMsgDb>) {
        // Replaces whatever is loaded, with the target at position 0 and the later messages below
        // it.
        adapter.setList(messages)
        binding.recyclerView.scrollToPosition(0)
        // Paging stops here, because older messages would go above the target and are left out.
        hasMoreData = false
        isLoading = false
        binding.refreshLayout.finishRefresh()
    }

    /** An empty chat starts with the agent's greeting (its notice), stored like its other messages. */
    fun addInitialMsg() {
        // A null or blank notice falls back to a greeting built from the agent's name.
        val greeting = data.notice?.takeIf { it.isNotBlank() } ?: "你好，我是${data.name}"
        val msg = ChatMsgDb(aid = data.aid, content = greeting, role = ChatMsgDb.ROLE_AI)
        // Inserts on whichever thread calls this; the insert fills msg.id, and the row is then
        // added to the adapter through post.
        AppDatabase.open().chatMsgDb().insert(msg)
        binding.recyclerView.post { adapter.addData(msg) }
    }

    private fun send(text: String) {
        if (text.isEmpty()) {
            PopTip.show("请输入内容").iconWarning()
            return
        }
        binding.etMsg.setText("")
        // Stays disabled until the answer or the failure comes back, so only one question is
        // pending at a time.
        binding.btnSend.isEnabled = false
        val aid = data.aid
        val msg = ChatMsgDb(aid = aid, content = text)
        ApiClient.requestIOScope(viewLifecycleOwner).launch {
            val dao = AppDatabase.open().chatMsgDb()
            // History is read before the new message is stored, so it holds up to 20 earlier
            // messages, reversed to oldest first, and the new text is appended once below. With 25
            // stored messages, the request carries the system prompt, messages 6 to 25, then the
            // new one.
            val history = dao.getChatMsgDataByAgentIdWithPaging(aid, 20, 0).reversed()
            dao.insert(msg)
            withContext(Dispatchers.Main) {
                adapter.addData(msg)
                binding.recyclerView.scrollToBottom()
            }
            // The stored agent's prompt takes precedence over the one passed in; with neither, the
            // system message is empty.
            val prompt = AppDatabase.open().aiAgentDb().getAiAgentByAgentId(aid).firstOrNull()?.systemPrompt ?: data.systemPrompt
            val messages = listOf(ChatMessage("system", prompt.orEmpty())) +
                history.map { ChatMessage(if (it.role == ChatMsgDb.ROLE_USER) "user" else "assistant", it.content) } +
                ChatMessage("user", text)
            val reply = AiAgent.chat(aid, messages)
            // Only code 200 yields an answer. Any other code, including the -1 of a failed call,
            // leaves answer null and shows msg instead.
            val answer = if (reply.code == 200) ChatMsgDb(aid = aid, content = reply.data.content, role = ChatMsgDb.ROLE_AI) else null
            // The answer is stored on the IO thread before it is shown.
            answer?.let { dao.insert(it) }
            withContext(Dispatchers.Main) {
                binding.btnSend.isEnabled = true
                if (answer == null) {
                    PopTip.show("发送失败 ${reply.msg}").iconError()
                    return@withContext
                }
                adapter.addData(answer)
                binding.recyclerView.scrollToBottom()
                // The setting is read for each answer, so a change on the info page applies
                // without reopening the chat.
                if (SettingUtils.getBooleanSetting(AiAgentInfoActivity.AUTO_PLAY, false)) speak(answer.content)
            }
        }
    }

    /** Reads the text aloud sentence by sentence: each is voiced in turn and played after the one before. */
    private fun speak(text: String) {
        // The player and the TTS are reset before the new sentences are queued, so a new reading
        // replaces the old one. isCancel is lowered only after cancelAll, so this order matters.
        audioPlayer.stopPlayback()
        audioPlayer.reset()
        tts.cancelAll()
        tts.isCancel = false
        // Splits after each of 。！？!?；; and after a newline, keeping the mark with its sentence.
        // "你好。今天好吗？" gives two sentences, and blank pieces are dropped.
        text.split(Regex("(?<=[。！？!?；;\\n])")).map { it.trim() }.filter { it.isNotEmpty() }.forEach { sentence ->
            tts.voiceByChat(viewLifecycleOwner, sentence) { result ->
                val voice = result.data
                // A sentence that fails shows a tip and is skipped, while the rest still reach the
                // player.
                if (voice != null) {
                    audioPlayer.addAudioUrl(voice.url, voice.text)
                } else {
                    PopTip.show("朗读失败 ${result.error?.message}").iconError()
                }
            }
        }
    }

    private fun showVoiceInput(voice: Boolean) {
        // Exactly one of the two bars is visible at a time.
        binding.layoutAudio.root.visibility = if (voice) View.VISIBLE else View.GONE
        binding.layoutInput.visibility = if (voice) View.GONE else View.VISIBLE
    }

    private fun startTalk() {
        // Without the permission this only asks for it, so the user must press again after
        // granting it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            askAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // When Utils.modelExits() is false, talking does not start.
        if (!Utils.modelExits()) {
            PopTip.show("语音识别模型未下载").iconWarning()
            return
        }
        val recognizer = SpeechRecognizer.getInstance(requireContext())
        spokenText = ""
        // Each result replaces spokenText through post, so the last one received before onFinish
        // is what goes into the input box.
        recognizer.onSpeech = { text -> binding.root.post { spokenText = text } }
        recognizer.onFinish = {
            if (spokenText.isEmpty()) {
                PopTip.show("没有识别到内容").iconWarning()
            } else {
                binding.etMsg.setText(spokenText)
                showVoiceInput(false)
            }
        }
        talking = true
        recognizer.start()
        binding.layoutAudio.tvSay.text = "松开 结束"
        binding.layoutAudio.hintTextView.visibility = View.VISIBLE
        binding.layoutAudio.audioWaveView.visibility = View.VISIBLE
    }

    private fun stopTalk(cancel: Boolean) {
        if (!talking) return
        // Cleared first, so a second up or cancel event does nothing.
        talking = false
        val recognizer = SpeechRecognizer.getInstance(requireContext())
        // cancel for a slide above the button or a cancelled gesture, finish for a normal release.
        if (cancel) recognizer.cancel() else recognizer.finish()
        binding.layoutAudio.tvSay.text = "按住 说话"
        binding.layoutAudio.hintTextView.visibility = View.INVISIBLE
        binding.layoutAudio.audioWaveView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a recognition still running is cancelled; the TTS and the player are released along
        // with the view.
        if (talking) SpeechRecognizer.getInstance(requireContext()).cancel()
        tts.cancelAll()
        audioPlayer.release()
    }
}

/**
 * Scrolls to the last item; a list that is empty or has no adapter is left alone.
 */
internal fun RecyclerView.scrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) scrollToPosition(count - 1)
}
