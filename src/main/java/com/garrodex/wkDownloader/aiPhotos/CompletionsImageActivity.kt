/*
 * Shows one AI answer about an image. On creation it loads the image from the "imgUrl" extra,
 * turns the "prompt" extra into a context ask and sends it through ChatGPTBot.completionsImage.
 * Replies come back through the callback from getChatGPTBotCallBack, which posts each text into
 * editText on the main looper; the TextWatcher then scrolls to the bottom whenever the text grows.
 * When a reply fails or finishes, the copy button is enabled and the progress bar hidden.
 * initActivity sets up the status bar, then the listeners, then the request, so the watcher is
 * attached before any text can arrive.
 */
package com.garrodex.wkDownloader.aiPhotos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.ralverel.simple.base.BaseActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.databinding.ActivityCompletionsImageBinding
import com.garrodex.wkDownloader.utils.Utils

import timber.log.Timber

class CompletionsImageActivity : BaseActivity<ActivityCompletionsImageBinding>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, CompletionsImageActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Passed unchanged to completionsImage as its chat model argument.
     */
    protected var currentChatModelV2Data: ChatModelV2Data? = null
    /**
     * Holds the text length seen in beforeTextChanged so that afterTextChanged can tell whether
     * the text grew or shrank.
     */
    private var previousTextLength = 0
    var result: String = ""

    private var isScrollingEnabled = true // Flag to track if scrolling is enabled
    /**
     * Bot callbacks change views only through this handler, so those updates run on the main
     * thread whichever thread calls them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initActivity(savedInstanceState: Bundle?) {
        initStatusBar()
        setupTextWatcher()
        startGeneratingContent()
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColorInt(Color.WHITE)
            .navigationBarColorInt(Color.WHITE).statusBarDarkFont(true)
            .navigationBarDarkIcon(false).init()
    }

    private fun setupTextWatcher() {
        binding.btn.setOnClickListener {
            // Copies whatever editText holds when the button is pressed.
            Utils.putTextIntoClip(this, binding.editText.text.toString())
            ToastUtils.show("内容已复制")
        }
        binding.close.setOnClickListener { finish() }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousTextLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val currentTextLength = s?.length ?: 0
                // Only growth scrolls. For example, going from 120 to 180 characters scrolls,
                // while 180 to 0 does not; every reply pasted by the callback passes through here
                // because setText fires the watcher.
                if (currentTextLength > previousTextLength && isScrollingEnabled) {
                    // Scroll to the bottom only if scrolling is enabled
                    scrollToBottom()
                }
                previousTextLength = currentTextLength
            }
        })
    }

    private fun scrollToBottom() {
        // Posting delays fullScroll until the view has laid out the new text, so the scroll
        // reaches the real bottom.
        binding.nestedScrollView.post {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun startGeneratingContent() {
        // A missing extra becomes an empty URL, so the image falls back to ic_logo through
        // error().
        val imgUrl = intent.getStringExtra("imgUrl") ?: ""
        val prompt = intent.getStringExtra("prompt")
        val model = intent.getParcelableExtra<CompletionsImageUploadModel>("model")
        Glide.with(context)
            .load(imgUrl)
            .error(R.drawable.ic_logo)
            .into(binding.image)

        // Copies url, imagePath and size from the upload model; a null model leaves param null.
        builderSendByCompletionsImage(prompt, model?.let {
            CompletionsImageModel().apply {
                this.url = it.url
                this.imagePath = it.imagePath
                this.imageWidth = it.imageWidth
                this.imageHeight = it.imageHeight
            }
        })

        // With no prompt extra, nothing is sent.
        prompt?.apply {
            // Passing true makes the ask carry the context built by getContextAskV2Exec; the block
            // receives that final ask string as it.
            getContextAskV2(this, true) {
                Timber.d("builderSendJson ${builderSendJson(imgUrl, this@apply).toJSONString()}")
                try {
                    chatGPTBot.completionsImage(
                        it,
                        currentChatModelV2Data,
                        getChatGPTBotCallBack(it),
                        false,
                        false,
                        "APP-AI图文对话"
                    )
                } catch (e: Exception) {
                    e.message
                }
            }
        }

    }

    private fun builderSendJson(imgUrl: String, msg: String): JSONObject {
        return CompletionsImageHelper.getSendJSONObject(msg,imgUrl)
    }

    @JvmOverloads
    fun builderSendByCompletionsImage(msg: String?,model:CompletionsImageModel?,time: Long = System.currentTimeMillis()) = ParamMessageModel<CompletionsImageModel>(BaseMessageModel.ASK).apply {
        this.msg = msg
        this.time = time
        this.param = model
    }

    fun cloneAdapterData(): MutableList<BaseMessageModel> {
        return mutableListOf()
    }

    /**
     * First builds the message through ChatGlobalRequiredHelper.buildMsg, then optionally wraps it
     * with context. The block is called synchronously with the resulting string before this
     * returns.
     */
    protected fun getContextAskV2(ask: String, isContextAsk: Boolean, getBlock: (String) -> Unit) {
        var message = ChatGlobalRequiredHelper.buildMsg(ask)
        if (isContextAsk) {
            message = getContextAskV2Exec(message)
            Timber.d("getContextAskV2 buildMsg1 $message")
        }
        Timber.d("getContextAskV2 buildMsg2 $message")
        getBlock(message)
    }

    /**
     * Copies the adapter data and adds each entry with its successor to json. createContextAsk
     * then combines ask, json and the "imgUrl" extra, where a missing URL is passed as empty.
     */
    protected fun getContextAskV2Exec(ask: String): String {
        val arr = mutableListOf<BaseMessageModel>()
        val data = cloneAdapterData()
        for (item in data) arr.add(item)
        val json = mutableListOf<BaseMessageModel>()
        arr.forEachIndexed { index, item ->
            Timber.d("getContextAskV2Exec forEachIndexed $index")
            json.add(arr[index])
            json.add(arr[index + 1])
            Timber.d("getContextAskV2Exec add itemType ${arr[index].itemType} msg ${arr[index].msg}")
            Timber.d("getContextAskV2Exec add itemType ${arr[index + 1].itemType} msg ${arr[index + 1].msg}")
        }
        val imgUrl = intent.getStringExtra("imgUrl")
        var contextAsk = chatGPTBot.createContextAsk(ask, json,imgUrl?:"")
        // A "[]" result means no context was produced, so a plain new ask is built from the
        // message alone.
        if (contextAsk == "[]")
            contextAsk = chatGPTBot.createNewAsk(ask)
        Timber.d("getContextAskV2Exec contextAsk $contextAsk")
        return contextAsk
    }

    /**
     * Created on first use, in getContextAskV2Exec.
     */
    protected val chatGPTBot by lazy { ChatGPTBot() }

    fun getChatGPTBotCallBack(ask: String): ChatGPTBotCallBack {
        return object : ChatGPTBotCallBack {
            override fun call(isSucceed: Boolean, done: Boolean, text: String?) {
                Timber.d("getChatGPTBotCallBack call isSucceed->%s done->%s text->%s ", isSucceed, done, text)
                val processedText = text?.let {
                    processText(it)
                }
                mainHandler.post {
                    // Update the UI
                    binding.editText.setText(processedText)
                }
                // This is the same as !isSucceed || done. For example, success with done false
                // only updates the text, while any failure, or success with done true, also turns
                // the button into the enabled copy button and hides the progress.
                if (!isSucceed || (isSucceed && done)) {
                    mainHandler.post {
                        binding.btn.text = "点击复制"
                        binding.btn.setBackgroundColor(
                            getColor(android.R.color.holo_blue_light))
                        binding.btn.isEnabled = true
                        binding.progress.visibility = View.GONE
                    }
                }
            }
            override fun timeout() {}
            override fun noCount(msg: String) {
                Timber.d("getChatGPTBotCallBack noCount msg->%s", msg)
            }
            override fun systemMaintenance() {}
        }
    }

    private fun processText(text: String): String {
        // Replace "\\n" with "\n" for line breaks
        return text.replace("\\n", "\n")
    }

}
