/*
 * Shows a user's posted works in a two-column grid, where each work can be previewed or
 * downloaded, and can queue every loaded work for download at once. The caller hands over a first
 * page through Intent extras plus the file-level sWorks list. WorksPagingSource serves that page
 * first, then asks loadNext for later pages using the cursor the server returned. A Pager feeds
 * WorksDataAdapter, which is wrapped with ListLoadStateAdapter as a footer that shows loading or
 * error state and retries through triggerNextPageLoad. Downloads become Aria tasks whose paths sit
 * under an app-named folder in external storage, in separate 视频 and 图片 subfolders.
 */
package com.garrodex.wkDownloader.video_analysis

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.ralverel.simple.base.BaseActivity
import com.tools.aplayer.APlayerActivity
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.DownloadActivity2
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.ActivityDouyinUserHomeParseResultBinding
import com.garrodex.wkDownloader.dialog.MyDialog
import com.garrodex.wkDownloader.dialog.MyVipDialog
import com.garrodex.wkDownloader.vip.activity.BuyVipActivity
import com.garrodex.wkDownloader.vip.helper.UserHelper
import com.garrodex.wkDownloader.vip.utils.FileUtil
import com.garrodex.wkDownloader.vip2.activity.LogInActivity

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

//抖音用户主页数据集合
private var sWorks: ArrayList<WorksData> = arrayListOf()

class DouyinUserHomeParseResultActivity : BaseActivity<ActivityDouyinUserHomeParseResultBinding>() {
    // 状态变量
    private var currentHasMore = false
    // Cursor for the page after the handed-over one; when it is empty, the paging source treats
    // the list as having no further page.
    private var currentCursor = ""
    // Shared by the Pager factory and recreatePagingFlow. It is assigned in initActivity before
    // the flow is collected, so the factory's !! finds a value.
    private var pagingSource: WorksPagingSource? = null
    // Assigned in initActivity; downloadAllItems and triggerNextPageLoad both read it, and both
    // are reached only from listeners set up after that assignment.
    private lateinit var worksAdapter: WorksDataAdapter

    companion object {
        /**
         * Only the name, avatar, cursor, hasMore flag and link travel in the Intent; the works
         * list goes through sWorks instead, so the new screen shows whatever list the most recent
         * call stored.
         */
        fun start(
            context: Context,
            username: String,
            avatar: String,
            works: ArrayList<WorksData>,
            nextCursor: String,
            hasMore: Boolean,
            originalLink: String
        ) {
            context.startActivity(
                Intent(context, DouyinUserHomeParseResultActivity::class.java)
                    .putExtra("username", username)
                    .putExtra("avatar", avatar)
                    .putExtra("nextCursor", nextCursor)
                    .putExtra("hasMore", hasMore)
                    .putExtra("originalLink", originalLink)
            )
            // initActivity reads sWorks rather than the Intent, so the list stored here becomes
            // the first page the new screen shows.
            sWorks = works
        }

        /**
         * Two entries count as the same work when their ids match; a row is rebound only when
         * WorksData.equals reports a change between the old and new entry.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WorksData>() {
            override fun areItemsTheSame(oldItem: WorksData, newItem: WorksData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: WorksData, newItem: WorksData): Boolean {
                return oldItem == newItem
            }
        }
    }


    // Reads the launch extras, builds the paging source and Pager, sets up the grid and footer,
    // starts collecting pages and wires the bulk-download button. The source must exist before
    // collection starts because the factory dereferences pagingSource.
    override fun initActivity(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        // Both values come only from the Intent and are not changed anywhere else in this class;
        // the footer uses currentHasMore to decide whether to show anything at all.
        currentHasMore = intent.getBooleanExtra("hasMore", false)
        currentCursor = intent.getStringExtra("nextCursor") ?: ""
        val userAvatar = intent.getStringExtra("avatar")
        // Without an avatar the whole user info row is hidden, although the name and image below
        // are still bound.
        if (userAvatar.isNullOrEmpty()) binding.llUserInfo.visibility = View.GONE
        val originalLink = intent.getStringExtra("originalLink") ?: ""

        Glide.with(binding.ivHead).load(intent.getStringExtra("avatar")).into(binding.ivHead)
        binding.tvUserName.text = intent.getStringExtra("username")

        val adapter = WorksDataAdapter()
        worksAdapter = adapter

        // Example: hasMore true with cursor "abc" lets the pager request "abc" next, while hasMore
        // true with an empty cursor ends the list after the handed-over page.
        pagingSource = WorksPagingSource(
            originalLink = originalLink,
            initialWorks = sWorks,
            initialCursor = currentCursor,
            initialHasMore = currentHasMore
        )

        // 使用 pagingSource 实例初始化 Pager
        val pager = Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 40
            ),
            pagingSourceFactory = { pagingSource!! }
        )

        // 设置RecyclerView
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With change animations off and a zero change duration, a row whose contents change is
        // redrawn in place instead of crossfading.
        binding.recyclerView.itemAnimator?.changeDuration = 0

        // 设置适配器
        binding.recyclerView.adapter = adapter.withLoadStateFooter(ListLoadStateAdapter())

        // 数据观察
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives, and
            // the collection runs in lifecycleScope, so it ends with the activity.
            pager.flow.collectLatest { data ->
                adapter.submitData(data)
            }
        }

        binding.fab.text = "一键下载"
        // Checks run in order: without a login the login prompt appears; logged in without VIP,
        // the VIP prompt appears; only a VIP user reaches downloadAllItems. In both dialogs a
        // choice of 0 opens the login or purchase screen.
        binding.fab.setOnClickListener {
            if (!UserHelper.isLogin()) {
                MyDialog.showDialog("请先登录哦", context) { which ->
                    if (which == 0) LogInActivity.startActivity(context)
                }
            } else if (!UserHelper.isVip()) {
                MyVipDialog.showDialog(AppConfig.vipHint, context) {
                    if (it == 0) {
                        BuyVipActivity.startSelf(context)
                    }
                }
            } else {
                downloadAllItems()
            }
        }
    }

    // Queues only the item's first media, so a post with several media gets one task from this
    // button. It runs in lifecycleScope, so the delay and the Snackbars happen on the main thread
    // and stop if the activity is destroyed.
    private fun download(item: WorksData) {
        lifecycleScope.launch {
            try {
                // An item with no media ends here with a notice and creates no task.
                if (item.medias.isEmpty()) {
                    Snackbar.make(binding.root, "没有可下载的媒体文件", Snackbar.LENGTH_SHORT).show()
                    return@launch
                }

                var media = item.medias[0]
                val mediaType = media.mediaType
                var url = ""
                Log.d("mediaType++", mediaType)
                // Only "video" and "image" create a task; any other type skips both branches and
                // goes straight to the checks below.
                if (mediaType == "video") {
                    // The name has millisecond resolution, so taps within the same second produce
                    // distinct paths. ignoreFilePathOccupy lets Aria accept an existing path.
                    val time = SimpleDateFormat("HH-mm-ss-SSS").format(Date())
                    // Example: a tap at 14:03:07.250 gives Video-14-03-07-250.mp4 in the 视频 folder
                    // under the app-named directory.
                    val fileName = "Video-$time.mp4"
                    val filePath =
                        FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/" + fileName
                    // The URL is both the task's source and its extend field.
                    url = media.resourceUrl
                    Aria.download(this@DouyinUserHomeParseResultActivity)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(url)
                        .setFilePath(filePath)
                        .create()
                } else if (mediaType == "image") {
                    val time = SimpleDateFormat("HH-mm-ss-SSS").format(Date())
                    val imageName = "Image-$time.png"
                    val filePath =
                        FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/" + imageName
                    url = media.resourceUrl
                    Aria.download(this@DouyinUserHomeParseResultActivity)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(url)
                        .setFilePath(filePath)
                        .create()
                }

                // An empty resourceUrl ends here with the unsupported-type notice and no shortcut
                // to the download list.
                if (media.resourceUrl.isEmpty()) {
                    Snackbar.make(binding.root, "不支持的媒体类型", Snackbar.LENGTH_SHORT).show()
                    return@launch
                }
                // Suspends the coroutine for 100 ms before the confirmation, without blocking the
                // main thread.
                delay(100)

                // Any media type other than video or image gets the generic confirmation text.
                val message = when {
                    mediaType == "video" -> "视频已添加到下载列表"
                    mediaType == "image" -> "图片已添加到下载列表"
                    else -> "文件已添加到下载列表"
                }
                // The action opens DownloadActivity2, the download list screen.
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                    .setAction("前往") {
                        startActivity(
                            Intent(
                                this@DouyinUserHomeParseResultActivity,
                                DownloadActivity2::class.java
                            )
                        )
                    }
                    .show()
            } catch (e: Exception) {
                // An exception while building or creating the task is shown in a Snackbar with its
                // message instead of propagating.
                e.printStackTrace()
                Snackbar.make(binding.root, "下载失败: ${e.message}", Snackbar.LENGTH_SHORT).show()
            }
        }

    }

    // Works on the adapter's current snapshot, so pages appended later through the pager are
    // included.
    private fun downloadAllItems() {
        // Counts only works for which a task was created; the finally block reads it for the
        // summary.
        var count = 0
        val message = "正在添加所有下载任务,请勿退出..."
        // Indefinite, so it stays up until the finally block dismisses it, whether the loop
        // finishes or throws.
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.show()

        lifecycleScope.launch {
            try {
                // Added to each file name after the millisecond time, so two tasks created in the
                // same millisecond still get distinct paths. It advances only when a task is
                // created.
                var index = 1 // 用于生成唯一文件名

                // Takes the items loaded at this moment. Works with no media, or whose first media
                // is neither a video nor an image, are skipped and not counted.
                worksAdapter.snapshot().items.forEach { works ->
                    try {
                        if (works.medias.isEmpty()) return@forEach

                        // As in download, only the first media of each work is queued.
                        val media = works.medias[0]
                        val mediaType = media.mediaType
                        // Holds the created task's source URL, or an empty string when no task was
                        // made; the counting below depends on this.
                        val url = when {
                            mediaType == "video" -> {
                                // Example: the third created task gets 视频_<millis>_3.mp4.
                                val fileName = "视频_${System.currentTimeMillis()}_$index.mp4"
                                val filePath =
                                    "${FileUtil.getExternalStorageDir()}/${getString(R.string.app_name)}/视频/$fileName"
                                Aria.download(this@DouyinUserHomeParseResultActivity)
                                    .load(media.resourceUrl)
                                    .ignoreCheckPermissions()
                                    .ignoreFilePathOccupy()
                                    .setExtendField(media.resourceUrl)
                                    .setFilePath(filePath)
                                    .create()
                                media.resourceUrl
                            }

                            mediaType == "image" -> {
                                val fileName = "图片_${System.currentTimeMillis()}_$index.png"
                                val filePath =
                                    "${FileUtil.getExternalStorageDir()}/${getString(R.string.app_name)}/图片/$fileName"
                                Aria.download(this@DouyinUserHomeParseResultActivity)
                                    .load(media.resourceUrl)
                                    .ignoreCheckPermissions()
                                    .ignoreFilePathOccupy()
                                    .setExtendField(media.resourceUrl)
                                    .setFilePath(filePath)
                                    .create()
                                media.resourceUrl
                            }

                            else -> ""
                        }
                        // Example: five works, where one has no media and one starts with a media
                        // that is neither video nor image, give count 3 and indexes 1 to 3.
                        if (url.isNotEmpty()) {
                            // Each counted task is followed by a 100 ms pause, so 40 tasks take at
                            // least 4 seconds while the indefinite Snackbar stays up.
                            count++
                            delay(100)
                            index++
                        }
                    } catch (e: Exception) {
                        // A failure on one work is logged, and the loop moves on to the next work.
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs after the loop or an outer exception. The summary reports the counted
                // tasks, which can be fewer than the works shown.
                snackbar.dismiss()

                // 显示完成通知
                Snackbar.make(binding.root, "已添加${count}个下载任务", Snackbar.LENGTH_LONG)
                    .setAction("前往") {
                        startActivity(
                            Intent(
                                this@DouyinUserHomeParseResultActivity,
                                DownloadActivity2::class.java
                            )
                        )
                    }
                    .show()
            }
        }
    }

    // WorksAdapter
    inner class WorksDataAdapter :
        PagingDataAdapter<WorksData, WorksDataAdapter.ViewHolder>(DIFF_CALLBACK) {
        /**
         * Looks up the cover and download views once per holder. The inflated layout must contain
         * the ivCover and download ids.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
            val downloadButton: TextView = itemView.findViewById(R.id.download)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_works_parser_resul, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getItem returns null only for placeholders, which this Pager's config disables; the
            // guard leaves such a row unbound.
            val item = getItem(position) ?: return

            try {
                // The cover comes from the first media that is a video (its previewUrl) or an
                // image (its resourceUrl); media of other types are passed over.
                for (media in item.medias) {
                    if (media.mediaType == "video") {
                        Glide.with(holder.ivCover.context)
                            .load(media.previewUrl)
                            .into(holder.ivCover)
                        break
                    } else if (media.mediaType == "image") {
                        Glide.with(holder.ivCover.context)
                            .load(media.resourceUrl)
                            .into(holder.ivCover)
                        break
                    }
                }
            } catch (e: Exception) {
                // An error while setting the cover is logged, and the click handlers below are
                // still set.
                e.printStackTrace()
            }

            // A tap opens the first video or image media. A video plays in APlayerActivity; an
            // image opens in a single-image PhotoPreviewPopup tied to this row, with no save
            // button, that touching outside does not close.
            holder.ivCover.setOnClickListener {
                for (media in item.medias) {
                    if (media.mediaType == "video") {
                        APlayerActivity.playVideo(
                            context, "视频预览", media.resourceUrl, false, 0
                        )
                        break
                    } else if (media.mediaType == "image") {
                        val urls = listOf(media.resourceUrl)
                        val popupView = PhotoPreviewPopup(this@DouyinUserHomeParseResultActivity)
                            .setImageUrls(urls)
                            .setSrcView(holder.itemView, null, 0)
                            .isShowSaveButton(false)
                        popupView.setBgColor(Color.BLACK)
                        // isDestroyOnDismiss(true) tears the popup down when it closes; each tap
                        // builds a new one.
                        XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .navigationBarColor(Color.BLACK)
                            .dismissOnTouchOutside(false)
                            .asCustom(popupView)
                            .show()
                        break
                    }
                }
            }

            // Captures the item bound now; a recycled holder gets a new listener at its next bind.
            holder.downloadButton.setOnClickListener {
                download(item)
            }
        }
    }

    // WorksPagingSource 使用 Initial Data + Manual Append
    inner class WorksPagingSource(
        val originalLink: String,
        val initialWorks: List<WorksData>,
        val initialCursor: String,
        val initialHasMore: Boolean
    ) : PagingSource<String, WorksData>() {

        // 标记是否已经加载过首页（通过调用者传递的初始数据）
        private var isInitialLoaded = false

        /**
         * The first call, whatever its key or requested size, returns the handed-over works. Every
         * later call needs the key from the previous page and passes the request to loadNext.
         */
        override suspend fun load(params: LoadParams<String>): LoadResult<String, WorksData> {
            return try {
                // 如果是第一次被加载（PagingState 初始化）
                if (!isInitialLoaded) {
                    // Set before returning, so the flag flips once per source instance. A newly
                    // built source serves the handed-over works again.
                    isInitialLoaded = true

                    // 无论有没有 key，第一次都使用调用者传递的数据
                    // 直接返回 initialWorks 作为第一页
                    // nextKey restores the cursor for next page if available
                    val nextKey = if (initialHasMore && initialCursor.isNotEmpty())
                        initialCursor else null

                    // The first page holds whatever the caller passed, not initialLoadSize items;
                    // a null prevKey means the list never loads backwards.
                    return LoadResult.Page(
                        data = initialWorks,
                        prevKey = null,
                        nextKey = nextKey
                    )
                }

                // 后续加载：params.key 为上一页返回的 nextKey
                val currentKey =
                    params.key ?: return LoadResult.Page(emptyList(), null, null)

                // Suspends until the network callback resumes it. A thrown exception is caught
                // below and becomes LoadResult.Error, which the footer shows with a retry button.
                loadNext(currentKey, originalLink)

            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        /**
         * Returning null makes a refresh load with a null key instead of a key derived from the
         * scroll position.
         */
        override fun getRefreshKey(state: PagingState<String, WorksData>): String? {
            return null
        }
    }

    // 网络请求函数
    private suspend fun loadNext(cursor: String, originalLink: String): PagingSource.LoadResult<String, WorksData> =
        suspendCancellableCoroutine { continuation ->
            ApiHelp.requestUiScope(this@DouyinUserHomeParseResultActivity).launch {
                // Turns the callback-style request into a suspending call. The work runs on the
                // scope from ApiHelp.requestUiScope, and each path ends by resuming the
                // continuation with a Page, an Error result or an exception.
                try {
                    // The request carries the original link and the cursor from the previous page.
                    val args = JSONObject().apply {
                        put("url", originalLink)
                        put("cursor", cursor)
                    }
                    // The call is addressed by a fixed function identifier. Code 0 on the wrapper
                    // means the call itself went through; the payload then carries its own status.
                    val response: ApiResponse = ApiHelp.functionCall("a445fc35-9e71-d889-5d1f-b8363188", args)
                    if (response.code == 0) {
                        val body = response.data.toString()
                        // response.data.toString() is used as the JSON body. A non-empty body must
                        // parse as an object, otherwise the exception path runs.
                        if (body.isNotEmpty()) {
                            val jsonObject = JSONObject.parseObject(body)
                            // fastjson's getIntValue gives 0 for a missing code, so a payload
                            // without one takes the error branch.
                            val code = jsonObject.getIntValue("code")
                            val message = jsonObject.getString("message")
                            if (code == 200) {
                                val dataObject = jsonObject.getJSONObject("data")
                                val posts = dataObject.getJSONArray("posts")
                                val list = ArrayList<WorksData>()

                                // Gson reparses each post into WorksData. A post that fails to
                                // convert is dropped and the rest are kept, so a page can hold
                                // fewer items than the server sent.
                                for (i in 0 until posts.size) {
                                    try {
                                        val postObj = posts.getJSONObject(i)
                                        val worksData = Gson().fromJson(
                                            postObj.toString(), WorksData::class.java
                                        )
                                        list.add(worksData)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                val nextCursor = dataObject.getString("next_cursor")
                                // getBooleanValue gives false for a missing has_more. Example:
                                // has_more false ends the list even if next_cursor is set, while
                                // true with "xyz" makes "xyz" the next key.
                                val hasMore = dataObject.getBooleanValue("has_more")

                                continuation.resume(
                                    PagingSource.LoadResult.Page(
                                        data = list,
                                        prevKey = null,
                                        nextKey = if (hasMore) nextCursor else null
                                    )
                                )
                            } else {
                                // A payload whose code is not 200 becomes an Error result carrying
                                // the server's message text.
                                continuation.resume(
                                    PagingSource.LoadResult.Error(Throwable(message))
                                )
                            }
                        } else {
                            continuation.resume(PagingSource.LoadResult.Error(Throwable("body is empty")))
                        }
                    } else {
                        continuation.resume(PagingSource.LoadResult.Error(Throwable(response.message)))
                    }
                } catch (e: Exception) {
                    // Exceptions, such as a non-empty body that is not a JSON object, reach load
                    // as a thrown exception rather than a result.
                    continuation.resumeWithException(e)
                }
            }
        }


    // LoadStateAdapter 逻辑
    inner class ListLoadStateAdapter : LoadStateAdapter<LoadStateViewHolder>() {

        /**
         * LoadStateAdapter shows this footer only while appending is Loading or Error. Beyond
         * that, when the handed-over hasMore was false, every child inside the footer is hidden.
         */
        override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
            // 如果没有更多数据，不显示 Footer (即使加载完成最后一页也不显示)
            if (!currentHasMore) {
                holder.hideAll()
                return
            }
            // 只要加载了下一页，newState 变成 Loading 时，就会显示 Loading
            holder.bind(loadState)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            loadState: LoadState
        ): LoadStateViewHolder {
            // The inflated layout must contain the progressBar, errorText and retryButton ids that
            // the holder reads.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_state, parent, false)
            return LoadStateViewHolder(view)
        }
    }

    // ViewHolder for Load State
    inner class LoadStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val progressBar: View = itemView.findViewById(R.id.progressBar)
        private val errorText: View = itemView.findViewById(R.id.errorText)
        private val retryButton: View = itemView.findViewById(R.id.retryButton)

        /**
         * Maps each state to its visible children: the spinner while loading, the message and
         * retry button on error, nothing once idle.
         */
        fun bind(loadState: LoadState) {
            when (loadState) {
                is LoadState.Loading -> {
                    progressBar.visibility = View.VISIBLE
                    errorText.visibility = View.GONE
                    retryButton.visibility = View.GONE
                }

                is LoadState.Error -> {
                    progressBar.visibility = View.GONE
                    errorText.visibility = View.VISIBLE
                    retryButton.visibility = View.VISIBLE
                    // The retry listener is set again on every bind to Error.
                    retryButton.setOnClickListener {
                        // 点击重试
                        triggerNextPageLoad()
                    }
                }

                is LoadState.NotLoading -> {
                    progressBar.visibility = View.GONE
                    errorText.visibility = View.GONE
                    retryButton.visibility = View.GONE
                }
            }
        }

        /**
         * Keeps the footer item in place but hides all three of its children.
         */
        fun hideAll() {
            progressBar.visibility = View.GONE
            errorText.visibility = View.GONE
            retryButton.visibility = View.GONE
        }
    }

    // 辅助方法：重试时强制触发加载
    private fun triggerNextPageLoad() {
        // 适配器是 PagingDataAdapter 时直接 retry，否则重建 PagingFlow
        val adapter = worksAdapter
        // The adapter set on the list is a ConcatAdapter from withLoadStateFooter, so the
        // PagingDataAdapter itself is used here.
        if (adapter is PagingDataAdapter<*, *>) {
            // retry() asks the paging adapter to rerun the last failed load, here the append with
            // the same cursor.
            adapter.retry()
        } else {
            recreatePagingFlow()
        }
    }

    // Builds a new WorksPagingSource from sWorks, the Intent link and the current cursor and flag,
    // so its first load serves the handed-over works again, then collects the new Pager's flow.
    private fun recreatePagingFlow() {
        val originalLink = intent.getStringExtra("originalLink") ?: ""

        // 重新创建 PagingSource，以初始数据和当前游标为起点
        pagingSource = WorksPagingSource(
            originalLink = originalLink,
            initialWorks = sWorks,
            initialCursor = currentCursor,
            initialHasMore = currentHasMore
        )

        val newPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 10,
                enablePlaceholders = false,
                initialLoadSize = 40
            ),
            pagingSourceFactory = { pagingSource!! }
        )

        // 重新绑定数据流
        lifecycleScope.launch {
            newPager.flow.collectLatest { pagingData ->
                // 使用 submitData 替换列表数据
                binding.recyclerView.adapter?.let {
                    if (it is PagingDataAdapter<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        (it as PagingDataAdapter<WorksData, RecyclerView.ViewHolder>).submitData(
                            pagingData
                        )
                    }
                }
            }
        }
    }
}
