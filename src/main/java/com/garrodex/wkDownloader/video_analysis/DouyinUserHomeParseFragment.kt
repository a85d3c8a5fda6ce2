/*
 * Takes a pasted home-page link, checks it, and sends it to a cloud function up to three times,
 * with 15 seconds allowed for each try. Each answer goes to openWorks, which parses the nested
 * JSON into WorksData rows and opens the result activity. While a request runs, the loading panel
 * replaces the course panel, and fakeProgress animates a percentage from its own coroutine. The
 * request and the animation share progress, isProgressRunning and isParseCompleted. shortPares
 * clears these flags before the loading view starts, and once isParseCompleted is set the
 * animation speeds up and then jumps to 100.
 */
package com.garrodex.wkDownloader.video_analysis

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopTip
import com.ralverel.simple.base.BaseFragment
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.databinding.FragmentDouyinUserHomeParseBinding
import com.garrodex.wkDownloader.video_analysis.ApiHelp.requestUiScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class DouyinUserHomeParseFragment : BaseFragment<FragmentDouyinUserHomeParseBinding>() {

    /**
     * Percentage from 0 to 100, raised only by the fakeProgress loop and copied to the bar and the
     * label.
     */
    private var progress = 0
    /**
     * Keeps the animation loop going while true; fakeProgress sets it, and the loop's end and
     * onDestroy clear it.
     */
    private var isProgressRunning = false
    /**
     * Set by the request coroutine after a success or after the last failed attempt; the animation
     * reads it to speed up and finish.
     */
    private var isParseCompleted = false
    private var isSuccess = false
    companion object {
        private const val ARG_TITLE = "title"

        /**
         * The title travels in the arguments bundle, which onInitView reads to set the toolbar
         * title.
         */
        fun newInstance(title: String): DouyinUserHomeParseFragment {
            return DouyinUserHomeParseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                }
            }
        }

        /**
         * Hands a home-page answer of the cloud function on to DouyinUserHomeParseResultActivity: this page's and the
         * short-video dialog's home rows. A failing check shows its tip and is returned (NoSuchElementException when
         * the answer holds no works); null once the works were there.
         */
        fun openWorks(activity: FragmentActivity, result: ApiResponse, url: String): Throwable? {
            // result 是 ApiResponse：检查业务码/消息
            if (result.code != 0) {
                // 后端返回不符合预期的业务码（这里把它当作失败并重试）
                com.kongzue.dialogx.dialogs.PopTip.show(result.message).iconError()
                Log.w("shortPares", result.message)
                // Any outer code other than 0 comes back as a RuntimeException, which shortPares
                // keeps as lastError before trying again; a null message gets fallback text.
                return RuntimeException(result.message ?: "未知错误")
            }

            // 取 data 字段中的 JSON 字符串
            val body = result.data.toString()
            if (body.isEmpty()) {
                com.kongzue.dialogx.dialogs.PopTip.show("body is empty").iconError()
                return RuntimeException("body is empty")
            }

            // 解析为 fastjson 的 JSONObject
            val json = JSONObject.parseObject(body)
            // fastjson's getIntValue gives 0 when "code" is absent, so a missing code fails the
            // 200 check below.
            val code = json.getIntValue("code")
            val message = json.getString("message")

            Log.d("shortPares", "shortPares: json: $json")

            if (code != 200) {
                com.kongzue.dialogx.dialogs.PopTip.show(message).iconError()
                return RuntimeException(message)
            }

            // 成功，解析 data.posts
            val dataObj = json.getJSONObject("data")
            Log.d("shortPares", "shortPares: data: $dataObj")

            // 检查必需字段是否为空
            val postsArray = if (dataObj.containsKey("posts")) {
                dataObj.getJSONArray("posts")
            } else {
                // Unlike the other failures, no tip is shown here; shortPares recognises this
                // exception type as empty data and picks the message itself.
                return NoSuchElementException("解析失败:可能作者设置隐私或没有作品")
            }
            Log.d("shortPares", "shortPares: posts: $postsArray")

            val videoList = ArrayList<WorksData>()
            // 解析 posts 数组中的每个视频
            for (i in 0 until postsArray.size) {
                try {
                    val postObj = postsArray.getJSONObject(i)
                    val gson = Gson()
                    // 使用 Gson 将 JSONObject 转换为 WorksData
                    val videoData = gson.fromJson(postObj.toString(), WorksData::class.java)
                    videoList.add(videoData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 继续处理下一个视频，不中断整个流程
                }
            }

            // 解析其他字段
            try {
                // The cursor, the has_more flag and the link are passed unchanged to the result
                // activity.
                val nextCursor = dataObj.getString("next_cursor")
                val hasMore = dataObj.getBooleanValue("has_more")
                val userObj = if (dataObj.containsKey("user")) dataObj.getJSONObject("user") else null
                // A missing user object or missing fields leave the name and avatar as empty
                // strings.
                val username = if (userObj != null && userObj.containsKey("username")) userObj.getString("username") else ""
                val avatar = if (userObj != null && userObj.containsKey("avatar")) userObj.getString("avatar") else ""

                // With an empty list only a tip is shown, yet null is still returned, so
                // shortPares counts this as success and does not retry.
                if (videoList.isNotEmpty()) {
                    // 使用Activity方式打开
                    DouyinUserHomeParseResultActivity.start(
                        activity,
                        username!!,
                        avatar!!,
                        videoList,
                        nextCursor!!,
                        hasMore,
                    url
                    )
                } else {
                    com.kongzue.dialogx.dialogs.PopTip.show("list is Empty").iconError()
                }
            } catch (e: Exception) {
                // Errors while reading these fields end in a tip and a log line, and the method
                // still returns null.
                com.kongzue.dialogx.dialogs.PopTip.show("字段空：$e").iconError()
                Log.w("shortPares", e)
            }
            return null
        }
    }

    override fun lazyLoad() {

    }

    override fun onInitView(
        savedInstanceState: Bundle?,
        pBinding: FragmentDouyinUserHomeParseBinding,
        activity: FragmentActivity
    ) {
        arguments?.let {
            val title = it.getString(ARG_TITLE, "")
            binding.toolbar.title = title
        }

        // 初始状态：显示课程视图，隐藏加载视图
        showCourseView()

        // Any edit clears the error state on the input layout.
        binding.et.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                //改变输入框
                binding.textInputLayout.isErrorEnabled = false
            }
        })

        // The link must be non-empty and accepted by VideoPlatformChecker; what gets sent is the
        // short URL taken from the input.
        binding.btnParse.setOnClickListener {
            val input = binding.et.text.toString()
            if (input.isEmpty()) {
                com.kongzue.dialogx.dialogs.PopTip.show("请输入链接").iconError()
                return@setOnClickListener
            }
            if (!VideoPlatformChecker.isSupportedPlatform(input)) {
                com.kongzue.dialogx.dialogs.PopTip.show("请输入正确的链接").iconError()
                return@setOnClickListener
            }
            shortPares(VideoPlatformChecker.getShortUrl(input))
        }
        binding.paste.setOnClickListener {
            // Replaces the field's content with the text from Utils.paste.
            binding.et.setText(Utils.paste(context))
        }
    }

    /**
     * 显示课程视图（初始状态）
     */
    private fun showCourseView() {
        // Idle state: used on first show, after a success and after all attempts fail.
        binding.flCourse.visibility = View.VISIBLE
        binding.flLoadView.visibility = View.GONE
        binding.btnParse.isEnabled = true
        binding.btnParse.text = "提取"
    }

    /**
     * 显示加载视图（点击解析按钮后）
     */
    private fun startParsingProcess() {
        // Disabling the button keeps a second request from starting while one runs; the animation
        // starts last.
        binding.flCourse.visibility = View.GONE
        binding.flLoadView.visibility = View.VISIBLE
        binding.btnParse.isEnabled = false
        binding.btnParse.text = "解析中..."

        // 重置并启动进度动画
        fakeProgress()
    }

    /**
     * 显示结果视图（请求完成后）
     */
    private fun showResultView() {
        // The panels switch 50 ms later on the main looper, while the button is re-enabled at
        // once.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.flCourse.visibility = View.VISIBLE
            binding.flLoadView.visibility = View.GONE
        }, 50) // 延迟50ms显示结果

        binding.btnParse.isEnabled = true
        binding.btnParse.text = "提取"
    }

    private fun shortPares(url: String) {
        // 重置状态
        isProgressRunning = false
        isParseCompleted = false
        isSuccess = false
        Log.d("DouyinUserHomeParseFragment", "shortPares:1")
        // 开始解析流程
        startParsingProcess()

        requestUiScope().launch {
            Log.d("DouyinUserHomeParseFragment", "shortPares:2")
            var attempt = 1
            var lastError: Throwable? = null
            var emptyData = false
            // emptyData is reset on each pass, so the final message reflects only the last
            // attempt.
            while (attempt <= 3) {
                Log.d("DouyinUserHomeParseFragment","shortPares: 3")
                // 只按最后一次尝试的结果决定失败提示
                emptyData = false
                try {
                    // The labelled run block lets a failed check end just this attempt with
                    // return@attemptBlock and fall through to the retry, while success leaves the
                    // whole coroutine with return@launch.
                    run attemptBlock@{
                        // 在子协程中执行IO请求，并加超时（毫秒）
                        val result = coroutineScope {
                            // The call runs in async on the IO dispatcher inside coroutineScope,
                            // so the timeout below can cancel it.
                            val deferred = async(Dispatchers.IO) {
                                val requestData = JSONObject().apply {
                                    put("url",url)
                                    put("cursor",  "")
                                }
                                ApiHelp.functionCall("YOUR_FUNCTION_ID",requestData)
                            }
                            try {
                                // Worst case is three 15000 ms timeouts plus two 200 ms pauses,
                                // about 45.4 seconds before the final tip.
                                withTimeout(15000L) { deferred.await() }
                            } catch (t: TimeoutCancellationException) {
                                deferred.cancel()
                                throw t
                            }
                        }

                        // openWorks opens the result activity itself. NoSuchElementException only
                        // marks empty data, any other non-null result becomes lastError, and both
                        // lead to another attempt.
                        val failure = openWorks(requireActivity(), result, url)
                        if (failure is NoSuchElementException) {
                            emptyData = true
                            return@attemptBlock
                        } else if (failure != null) {
                            lastError = failure
                            return@attemptBlock
                        }

                        // 在主线程更新UI
                        showCourseView()

                        // 标记解析完成
                        isParseCompleted = true

                        showResultView()

                        return@launch
                    }
                } catch (t: TimeoutCancellationException) {
                    // TimeoutCancellationException is also an Exception, so it must be caught
                    // first to get its own log line.
                    lastError = t
                    Log.w("shortPares", "attempt $attempt timeout")
                } catch (e: Exception) {
                    lastError = e
                    Log.w("shortPares", "attempt $attempt failed", e)
                }

                // The 200 ms pause happens only between attempts, not after the third.
                attempt++
                if (attempt <= 3) {
                    delay(200L)
                }
            }

            // 3次都失败（或超时）
            val errorMsg = if (emptyData) {
                // 字段为空时的提示
                "解析失败:可能作者设置隐私或没有作品"
            } else {
                // 其他失败情况
                lastError?.message ?: "解析超时/失败"
            }
            // Example: a timeout, then a code error, then no posts gives the empty-data text. If
            // the last attempt failed any other way, the last error's message is used, or fallback
            // text when that message is null.
            com.kongzue.dialogx.dialogs.PopTip.show(errorMsg!!).iconError()

            // 显示课程视图，结束解析
            showCourseView()

            // 标记解析完成
            isParseCompleted = true

            showResultView()
        }
    }

    /**
     * Builds a record stamped with the current time and the platform found from originalUrl, saves
     * it and returns it.
     */
    private fun saveParserRecord(
        title: String = "",
        originalUrl: String = "",
        url: String = "",
        images: List<String>? = null,
        coverUrl: String = "",
        type: Int = TYPE_VIDEO): ParserRecordEntity {
        val parserRecord = ParserRecordEntity(
            title = title,
            originalUrl = originalUrl,
            url = url,
            images = images,
            coverUrl = coverUrl,
            type = type,
            platformsName = VideoPlatformChecker.getPlatform(originalUrl),
            time = System.currentTimeMillis()
        )
        parserRecord.save()
        return parserRecord
    }

    /**
     * The loop adds 1 every 50 ms, or every 30 ms once the parse is done, and posts each value to
     * Main. With no completion it reaches 100 in about 5 seconds, then polls every 100 ms. If
     * completion arrives at 40, it counts on at 30 ms to 90 and then jumps to 100.
     */
    private fun fakeProgress() {
        // 注意：不在这里重置 isParseCompleted，应该在 shortPares 中重置
        progress = 0
        isProgressRunning = true

        CoroutineScope(Dispatchers.IO).launch {
            while (progress < 100 && isProgressRunning) {
                progress += 1
                CoroutineScope(Dispatchers.Main).launch {
                    binding.progressGradient.setProgress(progress)
                    binding.tvPercentage.text = "$progress%"
                }

                // 检查是否检测到真实请求完成（progress >= 90 且已完成）
                if (isParseCompleted && progress >= 90) {
                    // 直接完成到100%
                    progress = 100
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.progressGradient.setProgress(progress)
                        binding.tvPercentage.text = "$progress%"
                    }
                    // 跳出循环
                    break
                }

                val delayTime = if (isParseCompleted) 30L else 50L
                delay(delayTime)
            }

            // 如果已完成，或者进度未到100%（动画被停止），直接结束
            if (progress < 100 || isParseCompleted) {
                isProgressRunning = false
            } else {
                // 如果未完成且已到100%，等待直到解析完成
                while (!isParseCompleted && isProgressRunning) {
                    delay(100L)
                }
                isProgressRunning = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag ends both the counting loop and the wait at 100 on their next check.
        isProgressRunning = false
    }
}
