/*
 * Lets the user paint over parts of an image and sends the image and the painted mask to a remote
 * erasure call, then shows the returned bitmap in place of the old one. start stores the image
 * path on the companion before launching, and onCreate, initView and initDoodleImageView then load
 * that path into the DoodleImageView. The toolbar buttons drive undo, redo and clear on that view
 * and recolor the undo and redo icons after each change. inpaint and save each do their file work
 * on a plain background thread and switch back to the UI thread for any view updates. BitmapQueue
 * is a list of bitmaps with a cursor for stepping back and forth.
 */
package com.garrodex.wkDownloader.aitool.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar

import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.one.security.util.UiKit
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BaseActivity
import com.garrodex.wkDownloader.aitool.helper.AiImageErasureCountHelper
import com.garrodex.wkDownloader.aitool.helper.AiImageHttpHelper
import com.garrodex.wkDownloader.aitool.helper.AlerterHelper
import com.garrodex.wkDownloader.aitool.widget.DoodleImageView
import com.garrodex.wkDownloader.utils.BitmapUtils
import com.garrodex.wkDownloader.utils.ImageCompressionV2Utils
import com.ralverel.simple.utils.FileUtil

import java.io.File

import kotlin.jvm.JvmStatic

import timber.log.Timber

class AiImageErasureActivity : BaseActivity() {

    companion object {

        /**
         * Shared by every instance and set by start rather than passed in the Intent, so
         * initDoodleImageView reads whatever path the latest start call stored.
         */
        private var imagePath = ""

        @JvmStatic
        fun start(context: Context, imagePath: String) {
            val intent = Intent(context, AiImageErasureActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Assigned before startActivity so the path is already in place when the new
            // activity's onCreate runs.
            this.imagePath = imagePath
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_image_erasure)

        initView()
    }

    var title_view: RelativeLayout? = null
    var cancel: TextView? = null
    var complete: TextView? = null
    var doodleImageView: DoodleImageView? = null
    var button_view: LinearLayout? = null
    var brushSeekBar: AppCompatSeekBar? = null
    var last_step: AppCompatImageView? = null
    var next_step: AppCompatImageView? = null
    var refresh: AppCompatImageView? = null
    var save: AppCompatImageView? = null

    /**
     * Binds the views, then calls initDoodleImageView, which sets the stroke width to 50F. That
     * call must come before the seek bar is seeded below, so the bar starts at progress 50.
     */
    fun initView() {
        title_view = findViewById(R.id.title_view)
        cancel = findViewById(R.id.cancel)
        complete = findViewById(R.id.complete)
        doodleImageView = findViewById(R.id.doodleImageView)
        button_view = findViewById(R.id.button_view)
        brushSeekBar = findViewById(R.id.brushSeekBar)
        last_step = findViewById(R.id.last_step)
        next_step = findViewById(R.id.next_step)
        refresh = findViewById(R.id.refresh)
        save = findViewById(R.id.save)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColorInt(Color.parseColor("#242425"))
            .navigationBarColorInt(Color.parseColor("#242425"))
            .autoDarkModeEnable(true)
            .init()

        initDoodleImageView()

        complete?.setOnClickListener {
            inpaint()
        }

        cancel?.setOnClickListener {
            finish()
        }

        // The !! throws if the DoodleImageView is missing from the layout.
        brushSeekBar?.progress = doodleImageView?.doodleStrokeWidth?.toInt()!!
        brushSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // One progress value sets both the stroke width and the preview circle radius. For
            // example, progress 30 gives 30f for each, so the circle always matches the brush
            // size.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = progress.toFloat()

                doodleImageView!!.doodleStrokeWidth = value
                doodleImageView!!.circleRadius = value
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                doodleImageView!!.showCircle()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                doodleImageView!!.hideCircle()
            }
        })

        // Undo, redo and clear can each change whether undo and redo are available, so every
        // handler refreshes both icons.
        last_step?.setOnClickListener {
            doodleImageView!!.undo()
            refreshUndoView()
            refreshRedoView()
        }
        next_step?.setOnClickListener {
            doodleImageView?.redo()
            refreshUndoView()
            refreshRedoView()
        }
        refresh?.setOnClickListener {
            doodleImageView?.clearDoodles()
            refreshUndoView()
            refreshRedoView()
        }
        save?.setOnClickListener {
            save()
        }

        // Sets the icon tints once for the freshly loaded image, before any edit has happened.
        refreshUndoView()
        refreshRedoView()
    }

    /**
     * The file name is built from the current time in milliseconds, so saves made in different
     * milliseconds never overwrite each other. The loading dialog is closed on the UI thread after
     * the write.
     */
    private fun save() {
        showLoadingDialog("生成中...")
        Thread {
            val fileName = "" + System.currentTimeMillis() + ".jpg"
            val saveImageFile = File(
                FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/",
                fileName
            )
            val absolutePath = saveImageFile.absolutePath
            BitmapUtils.saveFile(absolutePath, doodleImageView?.getOriginalBitmap())
            EasyPhotos.notifyMedia(this, saveImageFile.absolutePath)
            runOnUiThread {
                dismissLoadingDialog(500)
                Toast("保存图片成功,已保存到:" + FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/")
            }
        }.start()
    }

    private fun initDoodleImageView() {
        doodleImageView?.setDoodleColor(Color.parseColor("#80FFCC00"))

        doodleImageView?.setDoodleStrokeWidth(50F)

        doodleImageView?.setCircleColor(Color.parseColor("#80FFCC00"))
        doodleImageView?.setDoodleListener {
            refreshUndoView()
            refreshRedoView()
        }

        // When the file can't be decoded, bitmap is null and the view is left empty. The save
        // button then keeps its layout visibility.
        var bitmap = ImageUtils.getBitmap(imagePath)
        if (bitmap != null) {
            doodleImageView?.setBitmap(bitmap)
            save?.visibility = View.GONE
        }
    }

    public fun refreshUndoView() {
        // The icon is white while an undo step exists and grey otherwise. refreshRedoView follows
        // the same pattern for redo.
        val color = if (doodleImageView!!.canUndo()) Color.WHITE else Color.parseColor("#828282")
        last_step?.imageTintList = ColorStateList.valueOf(color)
    }

    public fun refreshRedoView() {
        val color = if (doodleImageView!!.canRedo()) Color.WHITE else Color.parseColor("#828282")
        next_step?.imageTintList = ColorStateList.valueOf(color)
    }

    /**
     * The view is copied into a local before the thread starts, and the start time is taken so the
     * callback can log the total time, file writes and network call included.
     */
    private fun inpaint() {
        val doodleImageView = this.doodleImageView
        // 记录开始时间
        val startTime = System.currentTimeMillis()
        doodleImageView?.startFlashing()
        Thread {
            val saveImageFile = File(
                FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/",
                "image_bitmap.png"
            )
            // Writes the compressed original bitmap. The result is a Boolean, and the !! below
            // throws if the view was null.
            val imageSaved = doodleImageView?.saveBitmapToFile(doodleImageView?.getOriginalBitmapCompressed(), saveImageFile.absolutePath)

            Timber.d("erasure 用时：" + imageSaved + " -路径")

            // saveBitmapToFile returns whether the file was written; false stops the run and
            // reports the failed original save on the UI thread.
            if (!imageSaved!!) {
                UiKit.post {
                    AlerterHelper.error(
                        this,
                        "擦除失败",
                        "原图保存失败"
                    )
                }
                return@Thread
            }

            // compressImage returns the path of the compressed copy, and that path is what gets
            // uploaded.
            val compressImage = ImageCompressionV2Utils.compressImage(
                this,
                saveImageFile.absolutePath
            )

            val imageBitmapFile = File(compressImage)

            val saveMaskFile = File(
                FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/",
                "mask_bitmap.png"
            )

            val maskSaved = doodleImageView?.saveBitmapToFile(doodleImageView?.getDoodleOnlyBitmapCompressed(), saveMaskFile.absolutePath)

            // Stops the run the same way as the original-image check, so no request is sent
            // without both files.
            if (!maskSaved!!) {
                UiKit.post {
                    AlerterHelper.error(
                        this,
                        "擦除失败",
                        "涂鸦保存失败"
                    )
                }
                return@Thread
            }

            val compressMask = ImageCompressionV2Utils.compressImage(
                this,
                saveMaskFile.absolutePath
            )

            val maskBitmapFile = File(compressMask)

            // Skips the network call if the user has already left the screen.
            if (this@AiImageErasureActivity.isFinishing()) {
                return@Thread
            }

            // The callback gets either a bitmap or an error text. A null bitmap is treated as
            // failure, and the error is shown to the user.
            AiImageHttpHelper.erasure(
                imageBitmapFile,
                maskBitmapFile
            ) { bitmap, error ->
                if (this@AiImageErasureActivity.isFinishing) {
                    return@erasure
                }
                // View updates are posted to the UI thread, since the callback's thread isn't
                // guaranteed to be the main one.
                runOnUiThread {
                    doodleImageView?.stopFlashing()
                    if (bitmap == null) {
                        AlerterHelper.error(
                            this,
                            "擦除失败",
                            error
                        )
                    } else {
                        // The count is increased only on success. The returned bitmap then becomes
                        // the view's image, and the icons are refreshed for the new image.
                        AiImageErasureCountHelper.addCount()
                        doodleImageView?.setBitmap(bitmap)
                        save?.visibility = View.VISIBLE
                        refreshUndoView()
                        refreshRedoView()
                    }
                    // 记录完成时间
                    val endTime = System.currentTimeMillis()

                    // 计算时间间隔
                    val elapsedTime = endTime - startTime

                    // 打印时间间隔
                    Timber.d("erasure 用时：" + elapsedTime + " 毫秒")
                }
            }
        }.start()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        TODO("Not yet implemented")
    }


    /**
     * An append-only list of bitmaps with a cursor that moves back and forth over the entries.
     */
    inner class BitmapQueue {
        private val bitmapList = mutableListOf<Bitmap>()
        /**
         * A value of -1 means the list is empty. Otherwise the cursor points at the current entry.
         */
        private var currentIndex = -1 // 当前指向的位图索引

        /**
         * Appends to the end and moves the cursor there, without dropping entries past the old
         * cursor. For example, with [A,B,C] and the cursor at 0, adding D gives [A,B,C,D] with the
         * cursor at 3.
         */
        fun addBitmap(bitmap: Bitmap) {
            bitmapList.add(bitmap)
            currentIndex = bitmapList.size - 1 // 指向最后一个位图
        }

        /**
         * Moves the cursor back first, so it returns the entry before the current one. With a
         * single entry the cursor is 0, hasPrevious is false, and null comes back.
         */
        fun getPreviousBitmap(): Bitmap? {
            if (hasPrevious()) {
                currentIndex--
                return bitmapList[currentIndex]
            }
            return null
        }

        /**
         * Moves the cursor forward, then returns that entry. It returns null when the cursor is
         * already on the last entry.
         */
        fun getNextBitmap(): Bitmap? {
            if (hasNext()) {
                currentIndex++
                return bitmapList[currentIndex]
            }
            return null
        }

        fun hasPrevious(): Boolean {
            // The check is greater than 0 rather than 0 or more, because nothing comes before the
            // first entry.
            return currentIndex > 0
        }

        fun hasNext(): Boolean {
            // On an empty list, -1 < -1 is false, so an empty list reports no next entry.
            return currentIndex < bitmapList.size - 1
        }
    }
}
