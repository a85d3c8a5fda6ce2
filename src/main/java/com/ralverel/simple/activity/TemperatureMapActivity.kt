/*
 * Fetches a JSON object from a fixed endpoint whose data holds an image URL and an update time,
 * then shows that image. It also lets the user save the image to the gallery or share its link.
 * fetchMap runs the HTTP call on the cached thread pool, stores the URL and time in fields, and
 * posts loadMap to the main handler to display them with Glide. saveImage and shareLink read the
 * same currentImageUrl. Until a fetch fills it, saving is refused and sharing falls back to the
 * endpoint address. The pool is shut down in onDestroy.
 */
package com.ralverel.simple.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityTemperatureMapBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class TemperatureMapActivity : BaseActivity<ActivityTemperatureMapBinding>() {

    // 请求地址
    private val apiUrl = "https://api.magicalbox.cn/api9/temperature/map"

    // OkHttp 客户端
    private val http: OkHttpClient by lazy { OkHttpClient() }

    // 当前图片链接
    private var currentImageUrl: String = ""

    /**
     * Holds last_update from the latest response and stays "--" until a fetch supplies one.
     */
    private var lastUpdate: String = "--"

    // Main Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    // 线程池
    private val executorService: ExecutorService = Executors.newCachedThreadPool()

    /**
     * The fetch runs in the background, so the buttons can be tapped before it finishes. That is
     * why saveImage checks for an empty URL and shareLink has a fallback.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        // uiMode 33 表示夜间模式（普通设备类型）
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        binding.toolbar.title = "全国气温图"
        binding.toolbar.setNavigationOnClickListener { finish() }

        fetchMap()

        binding.btnSave.setOnClickListener { saveImage() }
        binding.btnShare.setOnClickListener { shareLink() }
    }

    /**
     * Runs on the main thread after a fetch. It returns early when the response carried no url,
     * leaving the image view unchanged. DATA keeps the downloaded source bytes in Glide's disk
     * cache.
     */
    private fun loadMap() {
        if (currentImageUrl.isEmpty()) return

        binding.progress.visibility = View.VISIBLE

        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()

        Glide.with(this)
            .load(currentImageUrl)
            .apply(options)
            .into(binding.ivMap)

        // 更新时间显示
        binding.tvUpdateTime.text = "更新时间：$lastUpdate"

        binding.progress.visibility = View.GONE
    }

    private fun fetchMap() {
        binding.progress.visibility = View.VISIBLE

        executorService.execute {
            try {
                val request = Request.Builder()
                    .url(apiUrl)
                    .build()

                val response = http.newCall(request).execute()
                val body = response.body?.string()

                // A non-2xx status or an empty body counts as a failure. The finally block still
                // posts the progress-bar hide on this early return.
                if (!response.isSuccessful || body.isNullOrEmpty()) {
                    mainHandler.post { showToast("获取数据失败") }
                    return@execute
                }

                val json = JSONObject(body)
                val data = json.optJSONObject("data")

                // optString yields an empty string when url is missing, and a missing data object
                // also leads to an empty string, so loadMap then skips loading.
                currentImageUrl = data?.optString("url") ?: ""
                lastUpdate = data?.optString("last_update", "--") ?: "--"

                mainHandler.post { loadMap() }

            } catch (e: Exception) {
                // Any failure ends here, including malformed JSON rejected by the JSONObject
                // constructor. localizedMessage can be null, hence the default text.
                mainHandler.post { showToast(e.localizedMessage ?: "请求失败") }
            } finally {
                // 隐藏进度条
                mainHandler.post { binding.progress.visibility = View.GONE }
            }
        }
    }

    /** 保存图片 */
    private fun saveImage() {
        if (currentImageUrl.isEmpty()) {
            showToast("图片未加载完成")
            return
        }

        // submit().get() blocks until the bitmap is decoded, so it has to run on the pool rather
        // than the main thread.
        executorService.execute {
            try {
                val bitmap = Glide.with(this)
                    .asBitmap()
                    .load(currentImageUrl)
                    .submit()
                    .get()

                // The millisecond timestamp in the name keeps repeated saves from reusing the same
                // display name.
                val displayName = "nmc_temperature_${System.currentTimeMillis()}.jpg"
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // On Android Q and later, the row is placed under Pictures/TemperatureMap and
                    // marked pending so other apps don't see a half-written file. Older versions
                    // set neither column.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/TemperatureMap")
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                }

                // insert returns null when the row could not be created, and that is reported as a
                // save failure.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri == null) {
                    mainHandler.post { showToast("保存失败") }
                    return@execute
                }

                // use closes the stream once the bitmap has been compressed to JPEG at quality 95.
                contentResolver.openOutputStream(uri)?.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os)
                }

                // Clearing IS_PENDING publishes the finished file. values is cleared first so that
                // this update changes only that column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(uri, values, null, null)
                }

                mainHandler.post { showToast("已保存到相册") }

            } catch (e: Exception) {
                mainHandler.post { showToast(e.localizedMessage ?: "保存失败") }
            }
        }
    }

    /** 分享链接 */
    private fun shareLink() {
        // With no fetched URL, the shared text is the endpoint address itself.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, if (currentImageUrl.isEmpty()) apiUrl else currentImageUrl)
        }
        startActivity(Intent.createChooser(intent, "分享气温图链接"))
    }

    /**
     * Posts the toast to the main handler, so it can be called from any thread.
     */
    private fun showToast(msg: String) {
        mainHandler.post {
            android.widget.Toast.makeText(this@TemperatureMapActivity, msg, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * shutdown stops the pool from accepting new tasks but lets tasks already running finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        executorService.shutdown()
    }
}
