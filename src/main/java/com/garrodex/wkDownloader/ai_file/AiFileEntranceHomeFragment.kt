/*
 * Builds a screen of document tools in three grid sections: convert, handle and pages, each filled
 * from PdfDataProvider's lists. Each section gets its own Adapter, which starts with the section's
 * main tools and adds or removes the extra ones when its "更多" row is tapped. Tapping a tool sends
 * it to open(), which either refuses it with a notice or opens its url in BrowserActivity. The
 * 预览文档 button in the title bar asks whether to preview a local file or a link, then gets the path
 * or url from FilePickHelper or InputHelper.
 */
package com.garrodex.wkDownloader.ai_file

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.activity.BrowserActivity
import com.garrodex.wkDownloader.ai_doc.activity.DocFilePreviewActivity
import com.garrodex.wkDownloader.ai_file.PdfDataProvider.PdfFunctionItem
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.aitool.helper.InputHelper
import com.garrodex.wkDownloader.databinding.FragmentAiFileEntranceHomeBinding
import com.garrodex.wkDownloader.databinding.ItemAiFileEntranceBinding
import com.google.android.material.appbar.MaterialToolbar
import com.lxj.xpopup.XPopup
import com.ralverel.simple.base.BaseFragment

/**
 * The document tools: the PDF tools of PdfDataProvider in three sections (convert, handle, pages), each with its
 * "more" tools folded away; a tool opens its page in the browser. The toolbar's 预览文档 previews a local file or
 * a link in DocFilePreviewActivity.
 */
class AiFileEntranceHomeFragment : BaseFragment<FragmentAiFileEntranceHomeBinding>() {

    /**
     * Starts with only `items`, copied to a mutable list so that setList can later swap the shown
     * data.
     */
    private inner class Adapter(private val items: List<PdfFunctionItem>, private val more: List<PdfFunctionItem>) :
        BaseQuickAdapter<PdfFunctionItem, BaseViewHolder>(R.layout.item_ai_file_entrance, items.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: PdfFunctionItem) {
            val bind = ItemAiFileEntranceBinding.bind(holder.itemView)
            bind.ivAiFileItem.setImageResource(item.iconResId)
            bind.tvAiFileTitle.text = item.title
            bind.tvAiFileDesc.text = item.description
            // An item that is not usable is dimmed but can still be clicked; open() then shows a
            // notice instead of opening it.
            holder.itemView.alpha = if (item.usable) 1f else 0.4f
        }

        /** Shows or folds the more tools; true when they are shown now. */
        fun toggleMore(): Boolean {
            // The tools are folded exactly when the shown count equals the main count. For
            // example, with 4 main and 2 more: 4 shown, so it expands to 6 and returns true; the
            // next tap sees 6, which is not 4, so it folds back to 4 and returns false.
            val expand = data.size == items.size
            setList(if (expand) items + more else items)
            return expand
        }
    }

    override fun onInitView(savedInstanceState: Bundle?, binding: FragmentAiFileEntranceHomeBinding, activity: FragmentActivity) {
        val toolbar = binding.titleBar.findViewById<MaterialToolbar>(R.id.toolbar)
        // The host (AiToolHostActivity) passes the title in the arguments; without one the screen
        // falls back to 文档工具.
        toolbar.title = arguments?.getString("title") ?: "文档工具"
        toolbar.setNavigationOnClickListener { activity.finish() }
        binding.titleBar.findViewById<TextView>(R.id.preview).setOnClickListener { preview(activity) }
        section(binding.rvConvert, binding.llMoreConvert, PdfDataProvider.pdfConvertItems, PdfDataProvider.pdfConvertMoreItems)
        section(binding.rvPdfHandle, binding.llMoreHandle, PdfDataProvider.pdfHandleItems, PdfDataProvider.pdfHandleMoreItems)
        section(binding.rvPdfPageManage, binding.llMorePage, PdfDataProvider.pdfManageItems, PdfDataProvider.pdfManageMoreItems)
    }

    /**
     * The label whose text changes is read as the first child of the `more` layout, so that child
     * must be a TextView.
     */
    private fun section(rv: RecyclerView, more: LinearLayout, items: List<PdfFunctionItem>, moreItems: List<PdfFunctionItem>) {
        val adapter = Adapter(items, moreItems)
        // getItem reads the adapter's current data, so positions past the main tools reach the
        // extra tools while they are shown.
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position)) }
        rv.layoutManager = GridLayoutManager(rv.context, 2)
        rv.adapter = adapter
        more.setOnClickListener {
            (more.getChildAt(0) as TextView).text = if (adapter.toggleMore()) "收起" else "更多"
        }
    }

    /**
     * A non-empty `error` is shown as a long notice, but the tool's url is still opened
     * afterwards.
     */
    private fun open(item: PdfFunctionItem) {
        if (!item.usable) {
            Toast.makeText(context, item.title + "暂不可用", Toast.LENGTH_SHORT).show()
            return
        }
        if (item.error.isNotEmpty()) Toast.makeText(context, item.error, Toast.LENGTH_LONG).show()
        BrowserActivity.openUrl(context, item.url)
    }

    private fun preview(activity: FragmentActivity) {
        // Position 0 picks a file of any type through the picker and passes on the cached copy's
        // path. Position 1 asks for a link, which InputHelper only passes on when it is non-blank.
        XPopup.Builder(activity).asBottomList("预览文档", arrayOf("本地文件", "网络链接")) { position, _ ->
            if (position == 0) {
                FilePickHelper.pick(activity, "*/*") { DocFilePreviewActivity.startByFilePath(activity, it) }
            } else {
                InputHelper.show(activity, "预览网络文档", "请输入文档链接", "") { DocFilePreviewActivity.startByFileUrl(activity, it) }
            }
        }.show()
    }

    /**
     * Nothing is loaded later; all of the screen is set up in onInitView.
     */
    override fun lazyLoad() {}
}
