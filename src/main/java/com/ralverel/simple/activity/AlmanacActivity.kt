/*
 * Shows one day's almanac for the date held in the calendar field. The date starts at today and
 * changes through the previous/next buttons or a date picker on the Gregorian text; retry reloads
 * the same date. Each change rewrites the date text and calls queryAndRender. That method cancels
 * the previous Future, fetches the day on the pool and posts the result to bindData or showError.
 * The check-time button hands the current year, 1-based month and day to AlmanacHourLuckActivity
 * as extras.
 */
package com.ralverel.simple.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.app.DatePickerDialog
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityAlmanacBinding
import com.ralverel.simple.dialog.ProgressDialog
import com.ralverel.simple.model.AlmanacDay
import com.ralverel.simple.network.ApiClient
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AlmanacActivity : BaseActivity<ActivityAlmanacBinding>() {
    private var loadingDialog: ProgressDialog? = null

    /**
     * The only date state. Calendar.MONTH is 0-based, so every read adds 1 and the picker is given
     * m - 1; for example, 5 March is stored as month 2.
     */
    private val calendar: Calendar = Calendar.getInstance()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Keeps the in-flight request so a newer query or onDestroy can cancel it.
     */
    private var loadFuture: Future<*>? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        // 33：夜间模式（普通设备类型）的完整 uiMode 值
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar) // 需要适配状态栏的 View
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()
        // 工具栏返回
        binding.toolbar.setOnClickListener { finish() }

        bindDateTexts()
        queryAndRender()

        binding.btnPrev.setOnClickListener {
            // Calendar.add rolls over months and years: subtracting a day from 1 March gives the
            // last day of February.
            calendar.add(Calendar.DATE, -1)
            bindDateTexts()
            queryAndRender()
        }
        binding.btnNext.setOnClickListener {
            calendar.add(Calendar.DATE, 1)
            bindDateTexts()
            queryAndRender()
        }
        binding.btnRetry.setOnClickListener { queryAndRender() }

        binding.btnCheckTime.setOnClickListener {
            val y = calendar.get(Calendar.YEAR)
            val m = calendar.get(Calendar.MONTH) + 1
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            val intent = Intent(this, AlmanacHourLuckActivity::class.java)
            intent.putExtra("year", y)
            intent.putExtra("month", m)
            intent.putExtra("day", d)
            startActivity(intent)
        }
    }

    private fun bindDateTexts() {
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        // Zero-padded output, so year 2024, month 3 and day 5 render as 2024年03月05日.
        binding.tvGregorian.text = String.format("%04d年%02d月%02d日", y, m, d)

        // 点击选择日期
        binding.tvGregorian.setOnClickListener {
            // The listener is set again on every bind, so the picker opens on the date currently
            // shown rather than the first one.
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    bindDateTexts()
                    queryAndRender()
                },
                y,
                m - 1,
                d
            ).show()
        }
    }

    private fun queryAndRender() {
        // The date is read into locals before submitting, so the background task never touches the
        // shared Calendar.
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH) + 1
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        showLoading(true)
        // Passing true interrupts the previous date's request if it is still running, before the
        // new one replaces it in loadFuture.
        loadFuture?.cancel(true)
        loadFuture = executorService.submit {
            try {
                val result = ApiClient.getAlmanacDay(y, m, d)
                // View updates must run on the main thread, so both outcomes are posted. The call
                // returns a Kotlin Result, so exactly one of onSuccess and onFailure runs.
                mainHandler.post {
                    showLoading(false)
                    result.onSuccess { bindData(it) }
                    result.onFailure { showError(it.message ?: "加载失败") }
                }
            } catch (e: Exception) {
                mainHandler.post {
                    showLoading(false)
                    showError(e.message ?: "加载失败")
                }
            }
        }
    }

    private fun bindData(data: AlmanacDay) {
        // 阴历
        val lunar = listOfNotNull(data.nnian, data.nyue, data.nri).joinToString(separator = "")
        binding.tvLunar.text = lunar

        // 星期 + 干支
        val ganzhi = listOfNotNull(
            "第${data.YLWEEKNOY}周",
            data.xingqi,
            data.YEARGANZHI,
            data.ganzhiyue,
            data.ganzhiri
        ).joinToString("  ")
        binding.tvWeekAndGanzhi.text = ganzhi

        // 宜忌
        binding.tvYi.text = (data.yi ?: "").replace('|',' ')
        binding.tvJi.text = (data.ji ?: "").replace('|',' ')

        // 基础信息
        binding.tvChongSha.text = data.xiangchong ?: ""
        binding.tvXingzuo.text = data.xingzuo ?: ""
        binding.tvJieqi.text = data.JIEQICN ?: ""
        binding.tvLiunyao.text = data.liuyao ?: ""
        binding.tvShierShen.text = data.zhixing ?: ""

        // 方位
        binding.tvCaishen.text = data.DAYPOSITIONCAI ?: ""
        binding.tvFushen.text = data.DAYPOSITIONFU ?: ""
        binding.tvXishen.text = data.DAYPOSITIONXI ?: ""
        binding.tvYanggui.text = data.DAYPOSITIONYANGGUI ?: ""

        // 神煞
        binding.tvJishen.text = data.DAYJISHEN ?: ""
        binding.tvTaishen.text = data.taishen ?: ""
        binding.tvXiongsha.text = data.DAYXIONGSHA ?: ""
        // A null DAYTIANSHEN empties the text even when the luck value is set. A set DAYTIANSHEN
        // with null luck still gets a trailing space.
        binding.tvJianchu.text = data.DAYTIANSHEN?.plus(
            " " + (data.DAYTIANSHENLUCK ?: "")
        ) ?: ""
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            // Created lazily on first load and reused for every later load.
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this)
            }
            loadingDialog?.setDescription("正在加载数据中...")
            // Skips show when an earlier load left the dialog open.
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        } else {
            loadingDialog?.dismiss()
        }
        // Both branches hide the error group. That is why showError must run after
        // showLoading(false), as both posted callbacks do.
        binding.errorGroup.isVisible = false
    }

    private fun showError(msg: String) {
        binding.errorGroup.isVisible = true
        binding.tvError.text = msg
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running request and makes the pool reject new tasks. Posts already queued on
        // mainHandler are not removed.
        loadFuture?.cancel(true)
        executorService.shutdown()
    }
}
