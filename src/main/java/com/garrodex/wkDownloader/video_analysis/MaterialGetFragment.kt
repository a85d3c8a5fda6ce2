/*
 * Takes a share link that the user types or pastes, checks it against VideoPlatformChecker, and
 * runs a parse through ShortVideoParesHelper while a simulated progress bar runs. The ParseImpl
 * callback picks the outcome. The first video or image success is saved as a ParserRecordEntity
 * and opens MaterialGetResultActivity. A first error, or an end with no success, returns the
 * screen to the course view with a failure tip. The flags isParseCompleted and isProgressRunning
 * are shared between the callbacks and the progress coroutine: callbacks set completion, which
 * lets the bar jump from 90 to 100, and cancel or destroy clears the running flag to stop the
 * loop.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import com.garrodex.wkDownloader.utils.SettingUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.one.security.util.UiKit
import com.ralverel.simple.base.BaseFragment
import com.ralverel.simple.utils.Utils
import com.garrodex.wkDownloader.databinding.FragmentMaterialGetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray

class MaterialGetFragment : BaseFragment<FragmentMaterialGetBinding>() {

    private var courseFragment: MaterialGetCourseFragment? = null
    private var title: String = ""
    /**
     * Set by onEnd, by either success path and by the first parseError, and read by fakeProgress
     * to decide when the bar may finish.
     */
    private var isParseCompleted = false  // 标记解析是否完成
    private var isProgressRunning = false // 标记进度是否正在执行
    /**
     * Written by an IO coroutine and read inside main-thread launches, so each UI update shows the
     * value progress holds when that launch runs.
     */
    var progress = 0

    override fun lazyLoad() {}

    override fun onInitView(savedInstanceState: Bundle?, pBinding: FragmentMaterialGetBinding, context: FragmentActivity) {
        // Clearing isProgressRunning makes the fakeProgress loop exit at its next check.
        binding.btnCancel.setOnClickListener {
            showCourseView()
            isProgressRunning = false
            isParseCompleted = false
        }

        // 添加文本变化监听器以清除错误状态
        binding.et.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 当用户输入内容时，清除错误状态
                binding.textInputLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: android.text.Editable) {}
        })

        // setText fires both text listeners, so a non-empty paste also enables the parse button.
        binding.paste.setOnClickListener {
            val clipboard = Utils.paste(requireActivity())
            binding.et.setText(clipboard)
        }


        binding.et.doAfterTextChanged { s ->
            // 如果输入框为空则禁用按钮，否则启用按钮
            binding.btnParse.setEnabled(!s.isNullOrEmpty())
        }

        // Leaves the button enabled even with an empty field until the first text change runs the
        // listener above.
        showCourseView()


        // Checks run in order: an empty field gets the first tip, a non-empty link that
        // VideoPlatformChecker rejects gets the second, and only a link passing both reaches
        // shortPares.
        binding.btnParse.setOnClickListener {
            val url  = binding.et.getText().toString()
            if (url.length == 0) {
                PopTip.show("请输入链接").iconError()
                return@setOnClickListener
            }
            if (!VideoPlatformChecker.isSupportedPlatform(url)) {
                PopTip.show("请输入正确的链接").iconError()
                return@setOnClickListener
            }

            shortPares(requireActivity(),url)
        }
    }


    /**
     * Idle layout used by cancel, by the failure paths and at startup; it does not touch the parse
     * or progress flags.
     */
    fun showCourseView() {
        binding.flCourse.visibility = View.VISIBLE
        binding.flLoadView.visibility = View.GONE
        binding.btnParse.isEnabled = true
        binding.btnParse.setText("提取")
    }

    /**
     * Hiding the loading view is delayed 50 ms on the main looper so the finished bar is visible
     * briefly, while the button reset and the activity launch happen at once.
     */
    fun showResultView(entity: ParserRecordEntity) {
        // 延迟隐藏加载视图以显示完成状态
        Handler(Looper.getMainLooper()).postDelayed({
            binding.flCourse.visibility = View.VISIBLE
            binding.flLoadView.visibility = View.GONE
        }, 50)

        // 重置按钮状态
        binding.btnParse.isEnabled = true
        binding.btnParse.setText("提取")

        // 解析成功，跳转到结果页
        MaterialGetResultActivity.start(requireActivity(), entity)
    }

    /**
     * Reached through onStart, after shortPares has already reset both flags, so fakeProgress
     * starts from a clean state.
     */
    private fun startParsingProcess() {
        // 显示加载视图，隐藏课程内容
        binding.flCourse.visibility = View.GONE
        binding.flLoadView.visibility = View.VISIBLE

        // 禁用按钮
        binding.btnParse.isEnabled = false
        binding.btnParse.setText("解析中...")

        // 启动进度动画
        fakeProgress()
    }

    private fun restartParsingProcess() {
        // 重新启动解析过程的逻辑
        binding.btnParse.setOnClickListener { v ->
            startParsingProcess()
        }

        // 显示课程内容视图
        showCourseView()
    }

    /**
     * Same as showResultView except the result activity is opened before the button is reset.
     */
    fun showImagesResultView(entity: ParserRecordEntity) {
        // 延迟隐藏加载视图以显示完成状态
        Handler(Looper.getMainLooper()).postDelayed({
            binding.flCourse.visibility = View.VISIBLE
            binding.flLoadView.visibility = View.GONE
        }, 50)


        // 解析成功，跳转到结果页
        MaterialGetResultActivity.start(requireActivity(), entity)

        // 重置按钮状态
        binding.btnParse.isEnabled = true
        binding.btnParse.setText("提取")
    }

    /**
     * Both flags are reset first so a completion left over from a previous parse cannot make the
     * new bar jump straight to 100.
     */
    private fun shortPares(
        context: Context,
        originalUrl : String
    ) {
        // 重置状态
        isParseCompleted = false
        isProgressRunning = false

        ShortVideoParesHelper.requestVideoParseV2(requireActivity(), originalUrl, object : ParseImpl(){
            // Belongs to this callback object only: the first success sets it, and later successes
            // and errors in the same request are ignored.
            private var isSuccess = false

            override fun onStart(interfaceCount: Int) {
                // 显示加载视图，隐藏课程内容
                startParsingProcess()
            }

            // Completion is marked even on failure, so fakeProgress can finish; the failure UI is
            // posted only when neither success path has fired.
            override fun onEnd() {
                super.onEnd()
                isParseCompleted = true
                // 如果所有接口都失败了，立即处理
                if (!isSuccess) {
                    UiKit.post {
                        showCourseView()
                        PopTip.show("解析失败").iconError().showShort()
                    }
                }
            }

            // Here the music argument carries a JSON array of quality options, each read for the
            // keys quality, separate and video. For example, {"quality":1080,"separate":1} lists
            // as 1080P with the no-audio label.
            override fun parseSuccess(
                api: String?,
                url: String?,
                title: String?,
                coverImage: String?,
                music: String?
            ) {
                if (isSuccess) return
                if (title != null && url != null) {
                    isSuccess = true
                    isParseCompleted = true

                    CoroutineScope(Dispatchers.Main).launch {
                        // Skips the UI work if the fragment has been detached or its view
                        // destroyed, because binding and requireActivity are used below.
                        if (!isAdded || view == null) return@launch
                        try {
                            // If music does not parse as a JSON array, the outer catch saves the
                            // direct url without offering a quality choice.
                            val downloadInfo = JSONArray(music)
                            val messages = Array(downloadInfo.length()) { i ->
                                String.format("%sP(%s)", 
                                    downloadInfo.getJSONObject(i).getInt("quality"),
                                    if (downloadInfo.getJSONObject(i).getInt("separate") == 1) "无音频" else "有音频")
                            }
                            
                            XPopup.Builder(context)
                                .asBottomList("请选择画质", messages) { position, _ ->
                                    try {
                                        // If the chosen entry has no usable video string, the
                                        // inner catch falls back to the direct url.
                                        val selectedVideoUrl = downloadInfo.getJSONObject(position).getString("video")
                                        // coverImage.toString() stores the text "null" when no
                                        // cover was given.
                                        val videoEntity = saveParserRecord(title, originalUrl, selectedVideoUrl,null, coverImage.toString());
                                        showResultView(videoEntity)
                                    } catch (e: java.lang.Exception) {
                                        val videoEntity = saveParserRecord(title, originalUrl, url,null, coverImage.toString());
                                        showResultView(videoEntity)
                                    }
                                }.show()
                            
                        } catch (e: java.lang.Exception) {
                            val videoEntity = saveParserRecord(title, originalUrl, url,null, coverImage.toString());
                            showResultView(videoEntity)
                        }
                    }
                }
            }

             // Image success has no null check on title; title.toString() stores "null" for a
             // missing title.
             override fun parseSuccess(
                 api: String?,
                 imgs: Array<String>,
                 title: String?
             ) {
                 println("parseSuccess: " + " " + imgs + "   " + title)

                 if (isSuccess) return
                 isSuccess = true
                 isParseCompleted = true

                 // The images are copied into a list because saveParserRecord takes a List.
                 val imglist :ArrayList<String> = ArrayList<String>()
                 for (img in imgs){
                     imglist.add(img)
                 }

                 CoroutineScope(Dispatchers.Main).launch {
                     if (!isAdded || view == null) return@launch
                     // Image results are saved with type = TYPE_IMAGES and an empty url; video results use
                     // the default TYPE_VIDEO.
                     val image = saveParserRecord(title.toString() , originalUrl,"",imglist , type = TYPE_IMAGES)
                     showImagesResultView(image)
                     PopTip.show("解析成功").iconError().showShort()
                 }


                 // The superclass handler runs after the UI coroutine has been scheduled, not
                 // after it finishes.
                 super.parseSuccess(api, imgs, title)
             }


             // Only the first error before any success or completion acts; it also opens
             // SniffingActivity with the original link when the auto_sniff setting is on.
             override fun parseError(api: String?, msg: String?) {
                if (!isSuccess && !isParseCompleted) {
                    isParseCompleted = true

                    CoroutineScope(Dispatchers.Main).launch {
                        if (!isAdded || view == null) return@launch
                        showCourseView()
                        PopTip.show("解析失败").iconError().showShort()
                        // 根据设置决定是否启动嗅探
                        if (SettingUtils.getBooleanSetting("auto_sniff", false)) {
                            SniffingActivity.start(requireActivity(), originalUrl)
                        }
                    }
                }
            }

             // A home or list result is shown as a failure; this path does not change either flag
             // and does not check whether the fragment is still attached.
             override fun parseHome(
                 api: String?,
                 cursor: String?,
                 titles: Array<String>?,
                 urls: Array<String>?,
                 covers: Array<String>?,
                 massages: Array<String>?
             ) {
                 CoroutineScope(Dispatchers.Main).launch {
                     showCourseView()
                     PopTip.show("解析失败").iconError().showShort()

                 }
             }
         })
    }

    /**
     * Advances one percent every 50 ms, or every 30 ms once parsing is complete. Reaching 90 takes
     * about 4.5 s. If completion arrives at 40, steps 41 to 89 take about 1.5 s at 30 ms each, and
     * step 90 jumps to 100 and stops.
     */
    private fun fakeProgress() {
        progress = 0
        isProgressRunning = true

        CoroutineScope(Dispatchers.IO).launch {
            // 模拟进度更新到90%，等待解析结果
            while (progress < 100 && isProgressRunning) {
                progress++
                CoroutineScope(Dispatchers.Main).launch {
                    val str = "$progress%"
                    binding.progressGradient.progress = progress
                    binding.tvPercentage.text = str
                }

                // 如果解析已完成，快速完成进度
                if (isParseCompleted && progress >= 90) {
                    progress = 100
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.progressGradient.progress = progress
                        binding.tvPercentage.text = "$progress%"
                    }
                    break
                }


                // 如果解析已完成，加快进度更新
                val delayTime = if (isParseCompleted) 30L else 50L
                delay(delayTime)
            }

            // 如果进度达到100%但解析还在进行中，等待解析完成
            if (progress >= 100 && !isParseCompleted) {
                // 等待解析完成
                while (!isParseCompleted && isProgressRunning) {
                    delay(100)
                }
            }

            // Marks the loop finished, so a later parse starts again with the flag in a consistent
            // state.
            isProgressRunning = false
        }
    }

    /**
     * The progress coroutine runs in a standalone CoroutineScope not tied to the lifecycle, so
     * this flag is what ends it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止进度更新
        isProgressRunning = false
    }


    companion object {
        private const val ARG_TITLE = "title"

        /**
         * Stores the title in the arguments bundle under ARG_TITLE.
         */
        fun newInstance(title: String): MaterialGetFragment {
            val fragment = MaterialGetFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds the record with the platform derived from the original link and the current time,
     * persists it with save(), and returns that same instance for the result screen. The defaults
     * are TYPE_VIDEO with null images.
     */
    fun saveParserRecord(title : String = "", originalUrl : String = "",url: String= "", images :List<String>? = null, coverUrl: String = "",type: Int = TYPE_VIDEO) : ParserRecordEntity {
        val videoEntity = ParserRecordEntity(
            title = title,
            originalUrl = originalUrl,
            url = url,
            images = images,
            coverUrl = coverUrl,
            type = type,
            platformsName = VideoPlatformChecker.getPlatform(originalUrl),
            time = System.currentTimeMillis()
        )
        videoEntity.save()
        return videoEntity
    }


}
