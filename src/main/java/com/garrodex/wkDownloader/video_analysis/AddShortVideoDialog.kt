/*
 * A bottom-sheet dialog that takes a pasted link, checks it, runs one of two parsing paths, stores
 * each success as a ParserRecordEntity and opens MaterialGetResultActivity with it. onCreate wires
 * the buttons, and the submit button checks storage permission, a non-empty input and a supported
 * platform before branching on the text label. Single links go through startParsing, whose
 * ShortVideoParesHelper callbacks share one isSuccess flag. Profile links go through
 * startDouyinHomeParsing, which makes a coroutine API call with a 15 s timeout. Both paths share
 * one lazily created loading popup, and the dialog is meant to be shown through showDialog.
 */
package com.garrodex.wkDownloader.video_analysis

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.garrodex.wkDownloader.utils.SettingUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.garrodex.magertdownload.dao.DownloadTaskDao
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.helper.PermissionHelp
import com.garrodex.wkDownloader.utils.Utils
import com.garrodex.wkDownloader.widget.MMToast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONArray

/**
 * The text label picks the parsing path and is also shown in the title. An iconResId of 0 leaves
 * the layout's own image in place.
 */
@SuppressLint("ViewConstructor")
class AddShortVideoDialog : BottomPopupView {
    /**
     * Created on the first showLoading call and reused afterwards. hideLoading only dismisses it,
     * so the next showLoading shows the same instance again.
     */
    private var loadingPopupView: LoadingPopupView? = null
    private var dataDao: DownloadTaskDao? = null

    private val text: String

    @DrawableRes
    private val iconResId: Int

    private var editText: EditText? = null
    /**
     * Shows a MMToast built with the success flag set. The failure callbacks call it next to their
     * PopTip.
     */
    fun toast2(msg: String) {
        MMToast.Builder(context)
            .setMessage(msg)
            .setSuccess(true)
            .create2()
            .show()
    }

    constructor(context: Context, text: String, @DrawableRes iconResId: Int) : super(context) {
        this.text = text
        this.iconResId = iconResId
    }

    /**
     * 展示对话框
     */
    fun showDialog(){
        // With isDestroyOnDismiss(true), XPopup releases this view when it is dismissed, so a
        // fresh instance is built for each showing.
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .enableDrag(true)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }

    override fun onCreate() {
        super.onCreate()
        editText = findViewById(R.id.editText)
        val image: ImageView = findViewById(R.id.image)
        // A value of 0 is not a drawable resource id, so it means no icon was given.
        if (iconResId != 0) {
            image.setImageResource(iconResId)
        }
        findViewById<TextView>(R.id.tvStick).setOnClickListener {
            // This button pastes the clipboard through getClipboardText2, while the tvCopy preview
            // below reads it through getClipboardText.
            editText?.setText(Utils.getClipboardText2(context))
        }
        findViewById<ImageButton>(R.id.ivClear).setOnClickListener {
            editText?.setText("")
        }

        findViewById<ImageButton>(R.id.imageButton).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvHistory).setOnClickListener {
            // this dialog's records are ParserRecordEntity (saveParserRecord), not magnet parses
            context.startActivity(Intent(context, ParserRecordActivity::class.java))
        }
        findViewById<Button>(R.id.btn).setOnClickListener {
            // Without storage permission, the click only requests it, with empty callbacks, and
            // stops. The user has to tap again once permission is granted.
            if (!PermissionHelp.isHasStoragePermissions(context)) {
                PermissionHelp.requestStoragePermissions(context, {}, {}, {})
                return@setOnClickListener
            }
            // A missing EditText yields an empty string, which the check below rejects.
            val url = editText?.text?.toString() ?: ""
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(context, "请输入链接", Toast.LENGTH_SHORT).show()
                hideLoading()
                return@setOnClickListener
            }
            // Unsupported links are rejected here, before any loading popup appears.
            if (!VideoPlatformChecker.isSupportedPlatform(url)) {
                PopTip.show("请输入正确的链接").iconError()
                return@setOnClickListener
            }

            // All four profile labels take the same profile path with the link passed through
            // getShortUrl. Any other label falls through to startParsing with the raw input.
            if (text == "抖音主页"){
                startDouyinHomeParsing(VideoPlatformChecker.getShortUrl(url))
                return@setOnClickListener
            }else if (text == "TikTok主页"){
                startDouyinHomeParsing(VideoPlatformChecker.getShortUrl(url))
                return@setOnClickListener
            }else if (text == "YouTube频道页"){
                startDouyinHomeParsing(VideoPlatformChecker.getShortUrl(url))
                return@setOnClickListener
            }else if (text == "Instagrm主页"){
                startDouyinHomeParsing(VideoPlatformChecker.getShortUrl(url))
                return@setOnClickListener
            }

            startParsing(url)
        }
        var tvCopy: TextView = findViewById(R.id.tvCopy)
        // The clipboard is read once, when the dialog is created. INVISIBLE hides the preview but
        // keeps its space in the layout.
        val clipText = Utils.getClipboardText(context)

        if (!TextUtils.isEmpty(clipText)) {
            tvCopy.visibility = VISIBLE
            tvCopy.text = clipText
        } else {
            tvCopy.visibility = INVISIBLE
        }
        tvCopy.setOnClickListener {
            editText?.setText(tvCopy.text)
        }

        findViewById<TextView>(R.id.textView).text =  "$text 视频解析"
    }

    /**
     * 解析原视频的链接
     */
    private fun startParsing(originalLink: String) {
        // The loading popup stays open until a result activity is opened or a failure callback
        // hides it.
        showLoading("解析中…")
        ShortVideoParesHelper.requestVideoParseV2(requireFragmentActivity(), originalLink, object : ParseImpl() {
            // The first success, video or image, sets this flag and any later success is ignored.
            // onEnd reads it to report a failure only when nothing succeeded.
            private var isSuccess = false

            override fun onStart(interfaceCount: Int) {

            }

            override fun parseSuccess(
                interfaceName: String?,
                url: String?,
                title: String?,
                cover: String?,
                music: String?,
            ) {
                if (isSuccess) return
                // A video success without both title and url is ignored, so it does not set
                // isSuccess.
                if (title != null && url != null) {
                    isSuccess = true
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            // music carries a JSON array of quality options, each read for
                            // quality, separate and video. For example,
                            // {"quality":1080,"separate":1} becomes the item "1080P(无音频)". If
                            // music is null or not a JSON array, the catch below saves the plain
                            // url instead.
                            val jsonArray = JSONArray(music)
                            val items = Array(jsonArray.length()) { i ->
                                val subObject = jsonArray.getJSONObject(i)
                                subObject.getInt("quality")
                                    .toString() + "P(" + (if (subObject.getInt("separate") == 1) "无音频" else "有音频") + ")"
                            }
                            XPopup.Builder(context)
                                .asBottomList("请选择画质", items) { position, _ ->
                                    val clarity = try {
                                        jsonArray.getJSONObject(position).getString("video")
                                    } catch (_: Exception) {
                                        url
                                    }
                                    val parseData =
                                        saveParserRecord(title, originalLink, clarity!!, coverUrl = cover ?: "")
                                    hideLoading()
                                    MaterialGetResultActivity.start(context, parseData)
                                }.show()
                        }catch (e:Exception){
                            val parseData = saveParserRecord(title, originalLink, url, coverUrl = cover ?: "")
                            hideLoading()
                            MaterialGetResultActivity.start(context, parseData)
                        }
                    }
                }
            }

            override fun parseError(interfaceName: String?, msg: String?) {
                // Both failure hints are shown. With the auto_sniff setting on, the original link
                // is also handed to SniffingActivity.
                CoroutineScope(Dispatchers.Main).launch {
                    hideLoading()
                    PopTip.show("解析失败").iconError().showShort()
                    toast2("解析失败")
                    if (SettingUtils.getBooleanSetting("auto_sniff", false)) {
                        SniffingActivity.start(requireFragmentActivity(), originalLink)
                    }
                }
            }

            override fun onEnd() {
                if (!isSuccess) {
                    CoroutineScope(Dispatchers.Main).launch {
                        hideLoading()
                        PopTip.show("解析失败").iconError().showShort()
                        toast2("解析失败")
                    }
                }
            }

            // This image result is handled like a video success, with the same first-success
            // guard, and opens the same result activity.
            override fun parseSuccess(interfaceName: String?, images: Array<String>, title: String?) {
                if (isSuccess) return
                isSuccess = true
                CoroutineScope(Dispatchers.Main).launch {
                    // An image result is saved with type TYPE_IMAGES and an empty url. Video results use the
                    // default TYPE_VIDEO.
                    val parseData = saveParserRecord(title ?: "", originalLink, "", images.toList().toMutableList(), "", TYPE_IMAGES)
                    hideLoading()
                    MaterialGetResultActivity.start(context, parseData)
                    PopTip.show("解析成功").iconError().showShort()
                }
                // The super implementation is called after the main-thread work is launched, not
                // after it finishes.
                super.parseSuccess(interfaceName, images, title)
            }

        })
    }

    /** 主页解析 **/
    private fun startDouyinHomeParsing(originalLink: String) {
        showLoading("解析中…")

        // The request runs in ApiHelp's UI scope. coroutineScope suspends until requestDouyinHome
        // has filled response or thrown.
        ApiHelp.requestUiScope(requireFragmentActivity()).launch {
            val response = Ref.ObjectRef<ApiResponse>()
            try {
                coroutineScope {
                    requestDouyinHome(response, originalLink)
                }
                // the answer goes on as 主页解析 hands it on, with its tips
                val failure = DouyinUserHomeParseFragment.openWorks(requireFragmentActivity(), response.element, originalLink)
                // Of the failures openWorks can return, only a NoSuchElementException is shown as
                // a tip.
                if (failure is NoSuchElementException) PopTip.show(failure.message).iconError()
            } catch (e: Exception) {
                // A timeout or any other exception from the request or from openWorks ends up
                // here, using its message when it has one.
                PopTip.show(e.message ?: "解析超时/失败").iconError()
            }
            // Sits after the try/catch, so the loading popup is hidden on both success and
            // failure.
            hideLoading()
        }
    }

    companion object {
        @JvmStatic
        var url: String = ""
        private const val TAG = "AddTaskDialog"
    }


    private suspend fun CoroutineScope.requestDouyinHome(
        responseResult: Ref.ObjectRef<ApiResponse>,
        originalLink: String
    ) {
        // The call runs on Dispatchers.IO, while this function's caller stays in the UI scope.
        val deferredResponse = async(Dispatchers.IO) {
            ApiHelp.functionCall(
                "a445fc35-9e71-d889-5d1f-b8363188",
                JSONObject().apply {
                    put("url", originalLink)
                    put("cursor", "")
                })
        }
        try {
            // 15 * 1000 ms is a 15-second limit on waiting for the call.
            val result = withTimeout(15 * 1000) {
                deferredResponse.await()
            }
            // The element is set only when the call completes in time. Otherwise the exception
            // propagates, so openWorks is never reached with an unset element.
            responseResult.element = result
        } catch (exp: TimeoutCancellationException) {
            // The IO call is cancelled and the timeout is rethrown so the caller's catch reports
            // it.
            deferredResponse.cancel()
            throw exp
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds a FragmentActivity. If the
     * chain ends first, for example with a non-wrapper context, it throws IllegalStateException.
     */
    internal fun requireFragmentActivity(): FragmentActivity {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        throw IllegalStateException("Context is not attached to a FragmentActivity")
    }

    /**
     * Fills in the platform from originalUrl and the current time in milliseconds, saves the
     * entity through its own save(), and returns it so callers can pass it to
     * MaterialGetResultActivity.
     */
    internal fun saveParserRecord(
        title: String = "",
        originalUrl: String = "",
        url: String = "",
        images: MutableList<String>? = null,
        coverUrl: String = "",
        type: Int = TYPE_VIDEO
    ): ParserRecordEntity {
        val entity = ParserRecordEntity(
            title = title, originalUrl = originalUrl, url = url, coverUrl = coverUrl, type = type,
            images = images,
            platformsName = VideoPlatformChecker.getPlatform(originalUrl),
            time = System.currentTimeMillis()
        )
        entity.save()
        return entity
    }

    /**
     * Builds the popup only once and then updates its title on every call.
     */
    private fun showLoading(tip: CharSequence) {
        if (loadingPopupView == null) {
            loadingPopupView = XPopup.Builder(context).asLoading()
        }
        loadingPopupView?.setTitle(tip)
        loadingPopupView?.show()
    }

    fun hideLoading(){
        loadingPopupView?.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_short_video
    }
}
