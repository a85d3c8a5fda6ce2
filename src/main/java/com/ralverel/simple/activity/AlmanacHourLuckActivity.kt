/*
 * Lists the almanac's hour-by-hour entries for one date. The date comes from the year, 1-based
 * month and day extras (defaulting to today) and changes through previous/next buttons or a date
 * picker. Each change rewrites the date text and calls load. Load shows the shared progress dialog
 * through a post, fetches the hours on the pool and posts the reply back. requestSeq numbers the
 * requests, so only a reply carrying the current number fills the adapter, shows a toast or
 * dismisses the dialog.
 */
package com.ralverel.simple.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.HourLuckAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAlmanacHourLuckBinding
import com.ralverel.simple.dialog.ProgressDialog
import com.ralverel.simple.network.ApiClient
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AlmanacHourLuckActivity : BaseActivity<ActivityAlmanacHourLuckBinding>() {
    private var loadingDialog: ProgressDialog? = null

    private val calendar: Calendar = Calendar.getInstance()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Read and written only on the main thread: load runs from initActivity and click listeners,
     * and the checks run inside posted blocks.
     */
    private var requestSeq = 0

    override fun initActivity(savedInstanceState: Bundle?) {
        val ySel = intent.getIntExtra("year", calendar.get(Calendar.YEAR))
        val mSel = intent.getIntExtra("month", calendar.get(Calendar.MONTH) + 1)
        val dSel = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH))
        // set(year, month, date) takes a 0-based month, hence mSel - 1. The time-of-day fields
        // keep the current time.
        calendar.set(ySel, mSel - 1, dSel)

        // 33：夜间模式（普通设备类型）的完整 uiMode 值
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar) // 需要适配状态栏的 View
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        binding.toolbar.setNavigationOnClickListener { finish() }
        // A single adapter is passed to every load, so each reply replaces the content of the same
        // list.
        val adapter = HourLuckAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        bindDateText()
        load(adapter)

        binding.tvDate.setOnClickListener {
            val y = calendar.get(Calendar.YEAR)
            val m = calendar.get(Calendar.MONTH)
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(this, { _, year, month, day ->
                calendar.set(year, month, day)
                bindDateText();
                load(adapter)
            }, y, m, d).show()
        }
        binding.btnPrev.setOnClickListener {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            bindDateText();
            load(adapter)
        }
        binding.btnNext.setOnClickListener {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            bindDateText();
            load(adapter)
        }
    }

    private fun bindDateText() {
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        binding.tvDate.text = String.format("%04d年%02d月%02d日", y, m, d)
    }

    private fun load(adapter: HourLuckAdapter) {
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        // Pre-increment gives this request the new number; for example, the third load gets 3. A
        // fourth load raises requestSeq to 4, so the reply tagged 3 is skipped.
        val seq = ++requestSeq
        // The dialog is shown through a post, so it appears after the current main-thread callback
        // finishes.
        mainHandler.post {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this)
            }
            loadingDialog?.setDescription("正在加载数据中...")
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        }
        // Earlier requests are not cancelled, but only the reply to the latest one fills the list.
        executorService.submit {
            try {
                val res = ApiClient.getAlmanacHours(y, m, d)
                mainHandler.post {
                    // return@post leaves only this posted block, so a stale reply changes neither
                    // the list nor the dialog.
                    if (seq != requestSeq) return@post
                    res.onSuccess { adapter.submit(it) }
                    // it.message may be null and is passed to the toast as it is.
                    res.onFailure { ToastUtils.showShort(it.message) }
                    // Only the latest load dismisses the shared dialog when it returns.
                    loadingDialog?.dismiss()
                }
            } catch (e: Exception) {
                mainHandler.post {
                    if (seq != requestSeq) return@post
                    ToastUtils.showShort(e.message);loadingDialog?.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replies still arriving are ignored, pending posts are dropped and running tasks are
        // interrupted.
        requestSeq++
        mainHandler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
        executorService.shutdownNow()
    }
}
