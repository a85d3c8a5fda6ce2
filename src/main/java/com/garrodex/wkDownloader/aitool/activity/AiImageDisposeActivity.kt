/*
 * Runs one picture process, chosen by the "name" extra, which is also the toolbar title and part
 * of the saved file name. A picked picture goes to choose(), which routes it by name. Style
 * transfer first asks for a style, sky segmentation goes to AiApiManager, and every other name
 * goes to AiCommonManager.imageDispose. dispose() wraps each run in a loading dialog and a
 * Callback. On success it keeps the bitmap in `result`, shows the original and the result side by
 * side in the CompareImageView, and reveals the save button. save() writes `result` as a jpg under
 * the app's 图片 folder.
 */
package com.garrodex.wkDownloader.aitool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.garrodex.wkDownloader.aitool.callback.Callback
import com.garrodex.wkDownloader.aitool.helper.AlerterHelper
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.aitool.imageprocess.util.UtilsExtend
import com.garrodex.wkDownloader.aitool.widget.AiApiManager
import com.garrodex.wkDownloader.aitool.widget.AiCommonManager
import com.garrodex.wkDownloader.aitool.widget.CompareImageView
import com.garrodex.wkDownloader.utils.BitmapUtils
import com.google.android.material.appbar.MaterialToolbar
import com.huantansheng.easyphotos.EasyPhotos
import com.lxj.xpopup.XPopup
import com.ralverel.simple.utils.FileUtil

/**
 * One AI picture process (黑白图像上色, 图像无损放大, 图像风格转换, 天空分割 ...): a picture is picked and processed,
 * before and after are compared on a slider, and the result can be saved to the album.
 */
class AiImageDisposeActivity : BaseActivity() {

    companion object {
        /**
         * These are the labels offered for 图像风格转换. The chosen label is turned into the service's
         * option by UtilsExtend.styleTransName2option.
         */
        val STYLES = arrayOf("卡通画", "铅笔", "彩色铅笔画", "彩色糖块油画", "神奈川冲浪里油画", "薰衣草油画", "奇异油画", "呐喊油画", "哥特油画")

        @JvmStatic
        fun start(context: Context, name: String) {
            val intent = Intent(context, AiImageDisposeActivity::class.java).putExtra("name", name)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var name = ""
    /**
     * Holds the bitmap of the latest successful run, which save() writes; each new success
     * replaces it.
     */
    private var result: Bitmap? = null
    private lateinit var compareImageView: CompareImageView
    private lateinit var save: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_image_dispose)
        // Without the extra the name is "", which falls to the general branch of choose().
        name = intent.getStringExtra("name") ?: ""
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = name
        toolbar.setNavigationOnClickListener { finish() }
        compareImageView = findViewById(R.id.compareImageView)
        save = findViewById(R.id.save)
        // pickImage hands on the path of a copy in the cache, which is readable both by
        // BitmapFactory and by the services.
        findViewById<View>(R.id.pick).setOnClickListener { FilePickHelper.pickImage(this) { choose(it) } }
        save.setOnClickListener { save() }
    }

    private fun choose(path: String) {
        when (name) {
            "图像风格转换" -> XPopup.Builder(this).asBottomList("选择风格", STYLES) { _, text ->
                dispose(path) { AiApiManager.getInstance().styleTrans(path, UtilsExtend.styleTransName2option(text), it) }
            }.show()
            "天空分割" -> dispose(path) { AiApiManager.getInstance().skySeg(path, it) }
            else -> dispose(path) { AiCommonManager.getInstance().imageDispose(name, path, it) }
        }
    }

    /**
     * The loading dialog is shown before `run` starts, so a callback that comes back at once still
     * finds a dialog to dismiss. Every outcome dismisses it in succeed or failed.
     */
    private fun dispose(path: String, run: (Callback<Bitmap>) -> Unit) {
        showLoadingDialog("处理中...")
        run(object : Callback<Bitmap> {
            override fun succeed(bitmap: Bitmap?) {
                dismissLoadingDialog()
                // A success without a bitmap is reported through the failure path, with its
                // notice.
                if (bitmap == null) return failed("结果图片无法读取")
                result = bitmap
                // The before side is decoded again from the picked file, and the after side is the
                // returned bitmap.
                compareImageView.setBitmaps(BitmapFactory.decodeFile(path), bitmap)
                save.visibility = View.VISIBLE
            }

            override fun failed(errorMsg: String) {
                dismissLoadingDialog()
                AlerterHelper.error(this@AiImageDisposeActivity, name + "失败", errorMsg)
            }
        })
    }

    private fun save() {
        // The path is, for example, <external storage>/<app name>/图片/天空分割-<millis>.jpg. The
        // millisecond time keeps repeated saves of the same process apart.
        val path = FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/" + name + "-" + System.currentTimeMillis() + ".jpg"
        if (BitmapUtils.saveFile(path, result)) {
            // The new file is announced to the media store so the album lists it.
            EasyPhotos.notifyMedia(this, path)
            Toast("已保存到：$path")
        } else {
            Toast("保存失败")
        }
    }

    /**
     * No menu item is handled here; returning false leaves the click unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
