/*
 * Shows a daily English sentence with optional translation, author, date and background image, and
 * lets the user hear it through the system text-to-speech engine or share it as plain text. On
 * start it styles the status bar, wires the click handlers and creates the speech engine, then
 * fetches the quote off the main thread and fills the views. Loading hides the text views behind a
 * progress bar, which is hidden again however the request ends. Both speaking and sharing read the
 * text back from tvContent, so they only work once loading has filled it. The speech engine
 * created in initViews is stopped and released in onDestroy.
 */
package com.ralverel.simple.activity

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityDailyQuoteV2Binding
import com.ralverel.simple.network.ApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 每日英语句子页面 (V2 - 使用 ViewBinding)
 */
class DailyQuoteActivityV2 : BaseActivity<ActivityDailyQuoteV2Binding>() {

    /**
     * Null until initViews creates it; the engine is only usable after its init callback reports
     * SUCCESS, and onDestroy releases it.
     */
    private var textToSpeech: TextToSpeech? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DailyQuoteActivityV2::class.java))
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .navigationBarColor(android.R.color.transparent)
            .init()

        // Listeners are wired before the request starts, so the back button already works while
        // loading.
        initViews()
        loadQuote()
    }

    private fun initViews() {
        // 返回按钮
        binding.back.setOnClickListener {
            finish()
        }

        // 朗读：初始化系统 TTS
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // Language and audio attributes are applied only when init succeeds; on failure
                // they stay unset.
                textToSpeech?.language = Locale.US
                textToSpeech?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build()
                )
            }
        }

        // 分享
        binding.ivShare.setOnClickListener {
            shareContent()
        }

        // 播放/停止朗读
        binding.ivAudio.setOnClickListener {
            // Speaks whatever loadQuote last put into tvContent rather than the response itself;
            // orEmpty turns a null text into a blank string, which then hits the toast.
            val content = binding.tvContent.text?.toString().orEmpty()
            if (content.isBlank()) {
                Toast.makeText(this, "暂无可播放内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Does nothing if the engine was never created. A tap while speaking stops playback;
            // otherwise QUEUE_FLUSH drops anything queued and starts this text under a fixed
            // utterance id.
            textToSpeech?.let { tts ->
                if (tts.isSpeaking) {
                    tts.stop()
                } else {
                    tts.speak(content, TextToSpeech.QUEUE_FLUSH, null, "daily_quote_tts")
                }
            }
        }
    }

    /**
     * 加载每日英语句子
     */
    private fun loadQuote() {
        // 显示加载进度
        binding.progressBar.visibility = View.VISIBLE
        // Each of these stays hidden unless a successful response supplies a non-blank value for
        // it.
        binding.tvContent.visibility = View.GONE
        binding.tvTranslation.visibility = View.GONE
        binding.tvAuthor.visibility = View.GONE

        lifecycleScope.launch {
            try {
                // 在 IO 线程执行网络请求
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getDailyQuote()
                }

                // ApiClient returns a Result, and fold handles both the success and the failure
                // branch; the catch below covers exceptions thrown outside that Result, including
                // inside these lambdas.
                result.fold(
                    onSuccess = { response ->
                        // 显示数据
                        val content = response.content
                        if (content.isNullOrBlank()) {
                            Toast.makeText(this@DailyQuoteActivityV2, "获取失败，请重试", Toast.LENGTH_SHORT).show()
                            // Leaves the whole coroutine with the text views still hidden; the
                            // finally block still runs, so the progress bar is hidden anyway.
                            return@launch
                        }
                        binding.tvContent.text = content
                        binding.tvContent.visibility = View.VISIBLE

                        // 设置翻译
                        response.translation?.let {
                            if (it.isNotBlank()) {
                                binding.tvTranslation.text = it
                                binding.tvTranslation.visibility = View.VISIBLE
                            }
                        }

                        // 设置作者
                        response.author?.let {
                            if (it.isNotBlank()) {
                                binding.tvAuthor.text = it
                                binding.tvAuthor.visibility = View.VISIBLE
                            }
                        }

                        // 设置日期
                        response.assignDate?.let {
                            if (it.isNotBlank()) {
                                // If assignDate is null or blank, tvDate keeps whatever text it
                                // already had.
                                formatAndDisplayDate(it)
                            }
                        }

                        // 设置背景图片
                        val imageUrl = response.imageUrl
                        if (!imageUrl.isNullOrBlank()) {
                            // Glide is tied to this activity, so the load follows its lifecycle;
                            // DiskCacheStrategy.ALL keeps both the downloaded and the decoded
                            // image on disk.
                            Glide.with(this@DailyQuoteActivityV2)
                                .load(imageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(binding.ivBackground)
                        } else {
                            // 无图片时使用深色背景
                            binding.ivBackground.setImageResource(android.R.color.darker_gray)
                        }

                        // 显示朗读按钮
                        binding.ivAudio.visibility = View.VISIBLE
                    },
                    onFailure = { error ->
                        Toast.makeText(
                            this@DailyQuoteActivityV2,
                            "获取错误: ${error.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            } catch (e: Exception) {
                Toast.makeText(
                    this@DailyQuoteActivityV2,
                    "发生错误: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                // 隐藏加载进度
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * 格式化并显示日期
     */
    private fun formatAndDisplayDate(dateString: String) {
        try {
            // Calendar.MONTH counts from zero, hence the plus one: a month part of 03 gives MONTH
            // 2, which is shown as 3月. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
            // subtracting one indexes this array, which starts at 星期日.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = sdf.parse(dateString)
            if (date != null) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
                val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
                val weekDayStr = weekDays[weekDay - 1]
                binding.tvDate.text = "${month}月${day}日 $weekDayStr"
            }
        } catch (e: Exception) {
            // A string that does not match yyyy-MM-dd makes parse throw, and the raw string is
            // shown unchanged.
            binding.tvDate.text = dateString
        }
    }

    /**
     * 分享内容
     */
    private fun shareContent() {
        // Reads back from the views, so it shares exactly what loadQuote displayed.
        val content = binding.tvContent.text.toString()
        val translation = binding.tvTranslation.text.toString()
        val author = binding.tvAuthor.text.toString()

        if (content.isBlank()) {
            Toast.makeText(this, "没有可分享的内容", Toast.LENGTH_SHORT).show()
            return
        }

        // For content A, translation B and author C this gives "A\nB\n— C"; any blank part is left
        // out together with its line break.
        val shareText = buildString {
            append(content)
            if (translation.isNotBlank()) {
                append("\n$translation")
            }
            if (author.isNotBlank()) {
                append("\n— $author")
            }
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // The chooser asks the user to pick a target app each time.
        startActivity(Intent.createChooser(shareIntent, "分享每日英语"))
    }

    override fun onDestroy() {
        try {
            // Playback is stopped before the engine is released; any exception here is swallowed,
            // so super.onDestroy always runs.
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }
}
