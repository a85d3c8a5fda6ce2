package com.ralverel.simple.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityQueryBinding

/**
 * The plain query screens: a field and a search button over a list of rows; with no [hint] there is no field and the
 * list loads on opening. The toolbar shows the screen's label. [query] runs off the main thread and throws with its
 * message on failure; its rows, or that message, or "没有找到相关结果" for no rows, take the list's place.
 */
abstract class QueryActivity<T> : BaseActivity<ActivityQueryBinding>() {

    /** The field's hint, also the toast for an empty field; null for a screen without a field. */
    protected open val hint: String? = null
    protected abstract val rowLayout: Int
    protected lateinit var adapter: BaseQuickAdapter<T, BaseViewHolder>

    /** A line over the list (update time, count ...), set by [query]; none when empty. */
    @Volatile
    protected var note = ""

    /** The rows for the input (the field's trimmed text, or [search]'s argument). */
    protected abstract fun query(input: String): List<T>

    protected abstract fun bindRow(row: View, item: T)

    override fun initActivity(savedInstanceState: Bundle?) {
        initImmersionBar(binding.toolbar)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { finish() }
        adapter = rows(rowLayout, ::bindRow)
        binding.rvResults.adapter = adapter

        // A local copy lets the open property be smart-cast to non-null.
        val hint = hint
        if (hint == null) {
            binding.layoutSearch.visibility = View.GONE
            // With no field, the list loads at once with an empty input.
            search("")
            return
        }
        binding.etSearch.hint = hint
        binding.ivSearch.setOnClickListener { submit() }
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                submit()
                true
            } else {
                false
            }
        }
    }

    private fun submit() {
        val input = binding.etSearch.text.toString().trim()
        if (input.isEmpty()) {
            // hint is non-null here, since submit is wired only when there is a field.
            Toast.makeText(this, hint, Toast.LENGTH_SHORT).show()
            return
        }
        search(input)
    }

    protected fun search(input: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvEmpty.visibility = View.GONE
        // Each search runs on its own new thread, and its results are applied on the main thread.
        Thread {
            val result = runCatching { query(input) }
            runOnUiThread {
                binding.progressBar.visibility = View.GONE
                // note is never cleared here, so it keeps its old value unless query sets it.
                binding.tvNote.text = note
                binding.tvNote.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
                // A failure leaves the list empty, and tvEmpty then carries the error text.
                val rows = result.getOrDefault(emptyList())
                adapter.setList(rows)
                val error = result.exceptionOrNull()?.let { "查询失败：${it.message ?: "未知错误"}" }
                binding.tvEmpty.text = error ?: "没有找到相关结果"
                // The empty text shows only with no rows, whether the query failed or found
                // nothing.
                binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }
        }.start()
    }

    /** For answers that carry a status code: a failure with their message unless it is 200. */
    protected fun check(code: Int, msg: String?) {
        if (code != 200) throw IllegalStateException(msg ?: "查询失败")
    }
}

/** The status bar over the toolbar, dark icons in day mode, as the tool screens have it. */
fun BaseActivity<*>.initImmersionBar(toolbar: View) {
    // Day unless uiMode is exactly night plus normal type (33). Night on other device types counts
    // as day.
    val day = resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
    ImmersionBar.with(this).transparentBar().titleBar(toolbar).statusBarDarkFont(day).navigationBarDarkIcon(day).init()
}

/** A list of rows of one layout, each shown by [bind]. */
fun <T> rows(layout: Int, bind: (View, T) -> Unit): BaseQuickAdapter<T, BaseViewHolder> =
    object : BaseQuickAdapter<T, BaseViewHolder>(layout) {
        // Every row is bound through its holder's item view.
        override fun convert(holder: BaseViewHolder, item: T) = bind(holder.itemView, item)
    }
