/*
 * Holds a fixed catalog of PDF tool entries, each pairing a drawable icon, a web address, a title
 * and a description with an availability flag and an optional error note. The entries are grouped
 * into six read-only lists declared as properties of a singleton, so they are built once when the
 * object is first touched. getAllItems joins the six groups in one fixed order, and the two lookup
 * methods search that joined list. Because every lookup returns the first hit, the order of the
 * groups and of the entries inside them decides which entry wins when more than one could match.
 */
package com.garrodex.wkDownloader.ai_file

import com.garrodex.wkDownloader.R

object PdfDataProvider {

    /**
     * One catalog entry; usable defaults to true and error to an empty string, so most entries set
     * neither, and within this object neither field is read by the lookups, which look only at
     * title or url.
     */
    data class PdfFunctionItem(
        val iconResId: Int,
        val url: String,
        val title: String,
        val description: String,
        val usable: Boolean = true,
        val error: String = ""
    )

    /**
     * First group, eight entries; it is placed first in getAllItems, so its entries win any fuzzy
     * lookup they share with later groups, and the last entry keeps usable true while also
     * carrying an error note, showing the two fields are set independently.
     */
    val pdfConvertItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_1,
            url = "https://image-tools.example/",
            title = "PDF转图片",
            description = "一键将PDF转为图片文件"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_2,
            url = "https://doc-tools.example/img-to-pdf",
            title = "图片转PDF",
            description = "一键将图片文件转为PDF"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_3,
            url = "https://doc-tools.example/pdf-to-word",
            title = "PDF转Word",
            description = "将PDF转换为Word格式"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_4,
            url = "https://doc-tools.example/pdf-to-presentation",
            title = "PDF转PPT",
            description = "将PDF转换为演示文稿格式"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_5,
            url = "https://doc-tools.example/pdf-to-xml",
            title = "PDF转XML",
            description = "将PDF转换为XML格式",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_6,
            url = "https://doc-tools.example/html-to-pdf",
            title = "HTML转PDF",
            description = "将任何HTML文件转换为PDF",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_7,
            url = "https://doc-tools.example/url-to-pdf",
            title = "URL/网站转PDF",
            description = "将任何http(s)URL转换为PDF",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_8,
            url = "https://doc-tools.example/pdf-to-csv",
            title = "PDF转CSV",
            description = "从PDF中提取表格并将其转换为CSV",
            usable = true,
            error = "将PDF转换为CSV提取第一个页面会报错）"
        )
    )

    /**
     * Four further conversion entries, searched right after pdfConvertItems.
     */
    val pdfConvertMoreItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_1_1,
            url = "https://doc-tools.example/file-to-pdf",
            title = "文件转PDF",
            description = "将文件转换为PDF"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_1_2,
            url = "https://doc-tools.example/markdown-to-pdf",
            title = "Markdown转PDF",
            description = "将Markdown文件转换为PDF",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_1_3,
            url = "https://doc-tools.example/pdf-to-text",
            title = "PDF转RTF（文本）",
            description = "将PDF转换为文本或RTF格式"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_2_1_4,
            url = "https://doc-tools.example/pdf-to-pdfa",
            title = "PDF 到 PDF/A",
            description = "将 PDF 转换为 PDF/A",
            usable = false
        )
    )

    /**
     * Eight processing entries; the title here for splitting is shorter than the size-based split
     * title in pdfHandleMoreItems, but the two titles do not contain one another, so a fuzzy
     * search for either does not land on the other.
     */
    val pdfHandleItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_1,
            url = "https://doc-tools.example/split-by-size-or-count",
            title = "PDF拆分",
            description = "将 PDF 拆分成多个文档"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_2,
            url = "https://doc-tools.example/merge-pdfs",
            title = "PDF合并",
            description = "将 PDF 合并成一个文件"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_3,
            url = "https://doc-tools.example/ocr-pdf",
            title = "运行OCR/清理扫描",
            description = "识别PDF中的图像文本，将其转换为可编辑文本",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_4,
            url = "https://doc-tools.example/extract-images",
            title = "提取图像",
            description = "从PDF中提取所有图像并保存到压缩包中",
            usable = true
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_5,
            url = "https://doc-tools.example/auto-rename",
            title = "自动重命名PDF文件",
            description = "根据检测到的标题自动对PDF文件进行重命名",
            usable = true
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_6,
            url = "https://doc-tools.example/pipeline",
            title = "管道(高级)",
            description = "通过定义管道脚本对 PDF 运行多个操作",
            usable = true
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_7,
            url = "https://doc-tools.example/crop",
            title = "裁剪PDF",
            description = "裁剪PDF以减小其文件大小",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_8,
            url = "https://doc-tools.example/compress-pdf",
            title = "压缩PDF",
            description = "压缩PDF文件以减小文件大小",
            usable = false
        )
    )

    /**
     * Four further processing entries, searched after pdfHandleItems; one entry uses an http
     * address while the rest use https, and the URL lookup compares text only, so the scheme must
     * match for an exact hit.
     */
    val pdfHandleMoreItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_1_1,
            url = "https://doc-tools.example/split-pdfs",
            title = "根据大小拆分PDF",
            description = "将单个PDF拆分为多个文档，\n基于大小、页数或文档数"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_1_2,
            url = "http://doc-tools.example/repair",
            title = "修复PDF",
            description = "尝试修复损坏/损坏的PDF",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_1_3,
            url = "https://doc-tools.example/overlay-pdf",
            title = "叠加 PDF",
            description = "将 PDF 叠加在另一个 PDF 之上"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_3_1_4,
            url = "https://doc-tools.example/auto-split-pdf",
            title = "自动分页",
            description = "使用物理扫描页面分割器 QR 码自动分割扫描的 PDF"
        )
    )

    /**
     * Nine page and content management entries, searched after both processing groups.
     */
    val pdfManageItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1,
            url = "https://doc-tools.example/pdf-organizer",
            title = "整理排序",
            description = "按任意顺序删除/重新排列页面"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_2,
            url = "https://doc-tools.example/remove-pages",
            title = "删除页面",
            description = "从PDF文档中删除不需要的页面"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_3,
            url = "https://doc-tools.example/auto-redact",
            title = "自动删除",
            description = "根据输入文本自动删除",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_4,
            url = "https://doc-tools.example/add-page-numbers",
            title = "添加页码",
            description = "在文档的指定位置添加页码"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_5,
            url = "https://doc-tools.example/remove-annotations",
            title = "删除标注",
            description = "删除PDF中的所有标注/评论"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_6,
            url = "https://doc-tools.example/pdf-to-single-page",
            title = "PDF转大单页",
            description = "将所有PDF页面合并为一个大的单页"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_7,
            url = "https://doc-tools.example/add-image",
            title = "添加图片",
            description = "将图像添加到 PDF 上的指定位置"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_8,
            url = "https://doc-tools.example/extract-image-scans",
            title = "检测/分割扫描的照片",
            description = "从照片/PDF 中分割多张照片",
            usable = false
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_10,
            url = "https://doc-tools.example/split-pdf-by-sections",
            title = "按部分拆分 PDF",
            description = "将 PDF 的每一页分成较小的部分"
        )
    )

    /**
     * Nine more management entries; this group comes last, so a fuzzy title or URL query that also
     * fits an earlier entry never reaches these.
     */
    val pdfManageMoreItems = listOf(
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_1,
            url = "https://doc-tools.example/scale-pages",
            title = "调整页面尺寸",
            description = "调整页面及或其内容的尺寸"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_2,
            url = "https://doc-tools.example/extract-page",
            title = "提取页面",
            description = "从PDF中提取选定的页面"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_3,
            url = "https://doc-tools.example/add-watermark",
            title = "添加水印",
            description = "在PDF中添加自定义水印"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_4,
            url = "https://doc-tools.example/remove-blanks",
            title = "删除空白页",
            description = "检测并删除文档中的空白页"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_5,
            url = "https://doc-tools.example/show-javascript",
            title = "显示JavaScript",
            description = "搜索并显示嵌入到PDF中的任何JavaScript代码"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_6,
            url = "https://doc-tools.example/adjust-contrast",
            title = "调整颜色/对比度",
            description = "调整PDF的对比度、饱和度和亮度"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_7,
            url = "https://doc-tools.example/sign",
            title = "添加签名",
            description = "通过绘图、文本或图像向 PDF 添加签名"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_8,
            url = "https://doc-tools.example/sanitize-pdf",
            title = "处理交互",
            description = "从 PDF 中删除所有交互式元素和表单"
        ),
        PdfFunctionItem(
            iconResId = R.drawable.ic_entrance_file_4_1_9,
            url = "https://doc-tools.example/stamp",
            title = "添加图章到 PDF",
            description = "在设定位置添加文本或添加图像图章"
        )
    )

    /**
     * Returns a new combined list of all 42 entries, 8 + 4 + 8 + 4 + 9 + 9, each time it is
     * called, since list plus list builds a fresh list rather than a view.
     */
    fun getAllItems(): List<PdfFunctionItem> {
        // The order of these six operands is the search priority for both lookup methods;
        // reordering them changes which entry a fuzzy query returns.
        return pdfConvertItems + pdfConvertMoreItems +
               pdfHandleItems + pdfHandleMoreItems +
               pdfManageItems + pdfManageMoreItems
    }

    // Exact title match first, then a match where either title contains the other
    fun findItemByName(name: String): PdfFunctionItem? {
        // The exact pass over every title runs first and the containment pass only when it finds
        // nothing, each pass building the combined list again; for example "PDF" matches no title
        // exactly, then the first title containing it is the first entry of pdfConvertItems, while
        // an empty name also falls through and returns that same first entry because every string
        // contains the empty string; the result is null only when no title equals, contains or is
        // contained in the name.
        return getAllItems().firstOrNull { it.title == name }
            ?: getAllItems().firstOrNull { it.title.contains(name) || name.contains(it.title) }
    }

    // Exact URL match first, then a match where either URL contains the other
    fun findItemByUrl(url: String): PdfFunctionItem? {
        return getAllItems().firstOrNull { it.url == url }
            ?: getAllItems().firstOrNull { it.url.contains(url) || url.contains(it.url) }
    }
}
