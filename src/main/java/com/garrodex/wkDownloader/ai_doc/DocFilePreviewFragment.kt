/*
 * Shows a preview of a document that is either a local file path or a remote URL, inside an
 * embedded AgentWeb WebView. Both routes pass a local file path to
 * DocFilePreviewHelper.uploadPreview. Its callback then either loads the returned url through
 * initWebConfig or shows the error layout. The URL route first downloads the file with
 * PRDownloader into the app's files directory. The newInstance factories or the setters store the
 * source in fields, and initData reads them later, so a value set before onCreateView is acted on
 * once the view is built. showLoading, hideLoading and error switch between the web, loading and
 * error layouts of the binding.
 */
package com.garrodex.wkDownloader.ai_doc

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.ai_doc.activity.DocFilePreviewActivity
import com.garrodex.wkDownloader.ai_doc.helper.DocFilePreviewHelper
import com.garrodex.wkDownloader.ai_doc.utils.FileUtils
import com.garrodex.wkDownloader.databinding.FragmentDocFilePreviewBinding
import java.io.File
import timber.log.Timber

class DocFilePreviewFragment : Fragment() {
    private lateinit var binding: FragmentDocFilePreviewBinding
    /**
     * Built by the first initWebConfig call and reused after that; it stays null until a preview
     * url arrives.
     */
    private var mAgentWeb: AgentWeb? = null
    private var setFilePathExec = false
    /**
     * An empty string means there is no local source; initData checks this before fileUrl.
     */
    private var filePath: String = ""
    private var fileUrl: String = ""
    private var fileName: String = ""
    /**
     * Extension for the downloaded file's name; when it is empty, initData derives one from
     * fileUrl with getFileExtension.
     */
    private var fileExtension: String = ""
    /**
     * Plain subclasses with no overrides, handed to AgentWeb only when the WebView is first built.
     */
    private val mWebViewClient: WebViewClient = object : WebViewClient() {}
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {}

    /**
     * 使用此 Fragment 所依附的 Activity
     *
     * @return 依附的 Activity
     */
    fun getAttachActivity(): Activity {
        // requireActivity throws IllegalStateException when the fragment is not attached, so every
        // caller below must run while attached.
        return requireActivity()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding is assigned before initView and initData because both read it; showLoading and
        // hideLoading catch the exception thrown if binding is read before this point.
        binding = FragmentDocFilePreviewBinding.inflate(inflater)
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        // The toolbar becomes the action bar only when the host is DocFilePreviewActivity; in any
        // other host it keeps its layout defaults.
        if(getAttachActivity() is DocFilePreviewActivity){
            (getAttachActivity() as DocFilePreviewActivity).setSupportActionBar(binding.toolbar)
            (getAttachActivity() as DocFilePreviewActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (getAttachActivity() as DocFilePreviewActivity).supportActionBar?.setHomeButtonEnabled(true)
            binding.toolbar.title = getString(R.string.app_name)
            binding.toolbar.setNavigationOnClickListener {
                // The navigation icon finishes the whole host activity instead of popping the
                // fragment.
                getAttachActivity().finish()
            }
        }
        showLoading()
        hideLoading()
        //判断白天和黑夜模式
        //判断当前模式是否为深色模式
        val isDarkMode = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // uiMode is masked to its night bits and compared with UI_MODE_NIGHT_YES; any other value,
        // including an undefined mode, keeps the light toolbar colors.
        if (isDarkMode) applyDarkTheme(this)
    }

    private fun applyDarkTheme(fragment: DocFilePreviewFragment) {
        // 将深色模式应用于 Fragment
        fragment.binding.appBar.setBackgroundColor(Color.BLACK) // 将背景色设置为黑色
        fragment.binding.toolbar.setTitleTextColor(Color.WHITE) // 将文字色设置为白色
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = mAgentWeb?.webCreator?.webView
        webView.destroyWebView()
    }

    private fun initData() {
        Timber.d("initData exec")
        // The branches are ordered, so when both filePath and fileUrl are set the local file wins
        // and the URL is ignored; with neither set nothing happens.
        when {
            filePath.isNotEmpty() -> {
                // 处理文件路径
                val file = File(filePath)
                if(getAttachActivity() is DocFilePreviewActivity){
                    (getAttachActivity() as DocFilePreviewActivity).supportActionBar?.title = file.name
                }
                // A missing file goes straight to the error layout without calling the helper.
                if (file.exists()) {
                    showLoading()
                    // 构建文档预览逻辑
                    DocFilePreviewHelper.uploadPreview(this, filePath) {
                        it.success {
                            hideLoading()
                            initWebConfig(it.url)
                        }.error {
                            hideLoading()
                            error("文档加载失败："+it.message)
                        }
                    }
                } else {
                    error("文件不存在")
                    // 显示错误信息，文件不存在...
                }
            }
            fileUrl.isNotEmpty() -> {
                Timber.d("fileUrl $fileUrl")
                showLoading()
                // Downloads go into the app-private files directory.
                val dir = requireContext().filesDir
                if(FileUtils.isDir(dir)){
                    FileUtils.createOrExistsDir(dir)
                }
                // A fresh timestamped name is built as a local, so every run writes a new file;
                // for example extension "pdf" at time 1000 gives "1000.pdf". The completion and
                // retry code below use this local, not the fileName field.
                val fileName =   if(fileExtension.isEmpty()){
                    "${System.currentTimeMillis()}.${getFileExtension(fileUrl)}"
                }else{
                    "${System.currentTimeMillis()}.${fileExtension}"
                }
                Timber.d("fileName $fileName")
                val onProgressListener = object : OnProgressListener {
                    // Starts at -1 so the first reported percent is always logged, even 0.
                    var lastProgress = -1L
                    override fun onProgress(progress: Progress?) {
                        if (progress != null) {
                            // Integer percent from byte counts: 512 of 2048 bytes gives 51200 /
                            // 2048 = 25. It is logged only when it differs from the last value.
                            val percent = progress.currentBytes * 100 / progress.totalBytes
                            if (percent != lastProgress) {
                                Timber.d("download 下载进度：${percent}%")
                                lastProgress = percent
                            }
                            if (percent.toInt() == 100) {
                                Timber.d("download 进度100% ${System.currentTimeMillis()}")
                            }
                        }
                    }
                }
                val onDownloadListener = object : OnDownloadListener {
                    // The retry passes this same listener object, so the flag carries over and a
                    // download is restarted at most once.
                    private var retried = false
                    // Completion work is posted to the main looper with a 500 ms delay. The path
                    // is then rebuilt from the same dir and local fileName the download wrote to,
                    // and goes through the same uploadPreview flow as the local-file branch.
                    override fun onDownloadComplete() {
                        //延迟500毫秒刷新
                        Handler(Looper.getMainLooper()).postDelayed({
                            //下载完成标记
                            Timber.d("download 下载完成 ${System.currentTimeMillis()}")
                            //拼接文件路径
                            val filePath = File(dir, fileName).absolutePath
                            DocFilePreviewHelper.uploadPreview(this@DocFilePreviewFragment, filePath) {
                                it.success {
                                    hideLoading()
                                    initWebConfig(it.url)
                                }.error {
                                    hideLoading()
                                    error("文档加载失败："+it.message)
                                }
                            }
                            // This runs right after uploadPreview is started, before its callback
                            // fires.
                            hideLoading()
                        }, 500)
                    }
                    //下载失败
                    override fun onError(error: Error?) {
                        // A retry happens only if none has happened yet and no file with the
                        // target name exists. Otherwise the failure is shown as a toast, and an
                        // error that is neither a server nor a connection error shows nothing
                        // beyond hiding the loading layout.
                        hideLoading()
                        //检测文件是否存在
                        if(!retried && !FileUtils.isFileExists(File(dir.absolutePath, fileName))){
                            //文件不存在，重新下载
                            retried = true
                            Timber.d("download 文件不存在，开始重新下载")
                            showLoading()
                            // Restarts with the same URL, directory, name and progress listener
                            // and with this listener, so a second failure lands in the else
                            // branch.
                            PRDownloader.download(fileUrl, dir.absolutePath, fileName).build().setOnProgressListener(
                                onProgressListener
                            ).start(this)
                        }else{
                            if (error != null && error.isServerError) {
                                Toast.makeText(context,"预览文档失败："+error.serverErrorMessage, Toast.LENGTH_SHORT).show()
                            }
                            if (error != null && error.isConnectionError) {
                                Toast.makeText(context,"预览文档失败："+error.connectionException.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
                PRDownloader.download(fileUrl, dir.absolutePath, fileName).build().setOnProgressListener(
                    onProgressListener
                ).start(onDownloadListener)
                // The title is set as soon as the download is queued, not when it completes.
                if(getAttachActivity() is DocFilePreviewActivity){
                    (getAttachActivity() as DocFilePreviewActivity).supportActionBar?.title = "预览文件"
                }
            }
            else -> {}
        }
    }

    fun getFileExtension(url: String): String {
        try {
            // 提取文件后缀名
            url.split("?", "&", "=").forEach {
                if (it.contains(".")
                    && it.substringAfterLast(".").matches(Regex("[a-zA-Z0-9]+"))
                ) {
                    return it.substringAfterLast(".")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "null"
    }

    /**
     * 设置文件路径
     * @param filePath 文件路径
     */
    fun setFilePath(filePath: String) {
        // Loads at once only when the fragment is visible; otherwise the path waits for the next
        // onCreateView. Because initData checks filePath first, this also takes precedence over a
        // fileUrl that is already set.
        this.filePath = filePath
        setFilePathExec = false
        Timber.d("setFilePath filePath $filePath")
        if(isVisible){
            setFilePathExec = true
            initData()
        }
    }

    /**
     * 设置文件URL
     * @param fileUrl 文件URL
     */
    fun setFileUrl(fileUrl: String) {
        this.fileUrl = fileUrl
        // For ".../report.pdf" this gives name "<time>.pdf" and extension "pdf". initData uses the
        // stored extension but builds its own name, and like setFilePath it loads at once only
        // when visible, with a non-empty filePath still winning.
        this.fileName = "${System.currentTimeMillis()}.${getFileExtension(fileUrl)}"
        this.fileExtension = getFileExtension(fileUrl)
        setFilePathExec = false
        Timber.d("setFileUrl fileUrl $fileUrl")
        Timber.d("setFileUrl fileName $fileName")
        Timber.d("setFileUrl fileExtension $fileExtension")
        if(isVisible){
            setFilePathExec = true
            initData()
        }
    }

    /**
     * Hides the web and error layouts; exceptions are swallowed, such as binding not being
     * assigned yet.
     */
    private fun showLoading() {
        try{
            binding.webLayout.visibility = View.GONE
            binding.loadingLayout.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
        }catch (e: Exception){
            e.message
        }

    }

    /**
     * Only the loading layout is hidden; initWebConfig or error then decides which other layout
     * shows.
     */
    internal fun hideLoading() {
        try{
            binding.loadingLayout.visibility = View.GONE
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Unlike the loading helpers it reads binding without a guard, so it needs the view to have
     * been created.
     */
    internal fun error(msg: String) {
        binding.errorLayout.visibility = View.VISIBLE
        binding.webLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.errorText.text = msg
    }

    /**
     * The first call builds the AgentWeb inside webLayout with opening other pages disallowed and
     * loads url, falling back to a fixed default page when url is empty. Later calls reuse the
     * WebView and pass url to loadUrl as given, empty or not.
     */
    internal fun initWebConfig(url: String) {
        Timber.d("initWebConfig url $url")
        binding.webLayout.visibility = View.VISIBLE
        if (mAgentWeb == null) {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.webLayout,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .closeIndicator()
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(if (TextUtils.isEmpty(url)) "https://www.baidu.com/" else url)
            val view = mAgentWeb?.webCreator?.webView
            // JavaScript is switched on after go() has already started the first load.
            view?.settings?.javaScriptEnabled = true
        } else {
            mAgentWeb?.webCreator?.webView?.loadUrl(url)
        }
    }

    /**
     * 提供静态工厂方法来实例化 Fragment
     * 此处可以携带参数，比如携带文件路径，可以预览指定路径的文件
     */
    companion object {
        /**
         * 创建一个新的实例 Fragment
         * @return 返回一个新的实例 Fragment
         */
        @JvmStatic
        fun newInstance(): DocFilePreviewFragment {
            return DocFilePreviewFragment()
        }

        /**
         * 创建一个带有文件路径参数的实例 Fragment
         * @param filePath 文件路径
         * @return 返回一个新的实例 Fragment
         */
        @JvmStatic
        fun newInstanceByFilePath(filePath: String): DocFilePreviewFragment {
            // The field is set directly instead of through setFilePath, so nothing loads until
            // onCreateView calls initData.
            val fragment = DocFilePreviewFragment()
            fragment.filePath = filePath
            fragment.setFilePathExec = true
            Timber.d("newInstanceByFilePath filePath $filePath")
            return fragment
        }

        /**
         * 创建一个带有文件URL参数的实例 Fragment
         * @param fileUrl 文件URL
         * @return 返回一个新的实例 Fragment
         */
        @JvmStatic
        fun newInstanceByFileUrl(fileUrl: String,fileName:String,fileExtension:String): DocFilePreviewFragment {
            val fragment = DocFilePreviewFragment()
            fragment.fileUrl = fileUrl
            // Stored, but initData builds its own timestamped name; a non-empty fileExtension
            // chooses the download's extension.
            fragment.fileName = fileName
            fragment.fileExtension = fileExtension
            fragment.setFilePathExec = true
            Timber.d("newInstanceByFileUrl fileUrl $fileUrl")
            Timber.d("newInstanceByFileUrl fileName $fileName")
            Timber.d("newInstanceByFileUrl fileExtension $fileExtension")
            return fragment
        }

    }
}
