/*
 * Shows a three-column grid of the AI tasks in detects. A tap opens an introduction popup, and its
 * start button sends the task down the path its kind picks. Picture processes open
 * AiImageDisposeActivity and text correction asks for text. Every other kind picks an image and
 * calls the matching AI service; document analysis and accurate OCR first ask for their options.
 * Each request shows the loading popup kept in loading, and resultCallback dismisses it and turns
 * the JSON answer into a card or a list through showResult, rows and list.
 */
package com.garrodex.wkDownloader.objectRecognition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.aitool.activity.AiImageDisposeActivity
import com.garrodex.wkDownloader.aitool.callback.Callback
import com.garrodex.wkDownloader.aitool.helper.FilePickHelper
import com.garrodex.wkDownloader.aitool.helper.InputHelper
import com.garrodex.wkDownloader.aitool.imageprocess.util.UtilsExtend
import com.garrodex.wkDownloader.aitool.widget.AiApiManager
import com.garrodex.wkDownloader.aitool.widget.AiCommonManager
import com.garrodex.wkDownloader.databinding.ItemAdvancedGeneralDetectResultBinding
import com.garrodex.wkDownloader.databinding.ItemCommonWordDetectResultBinding
import com.garrodex.wkDownloader.databinding.ItemDefaultDetectResultBinding
import com.garrodex.wkDownloader.databinding.ItemDetectBinding
import com.garrodex.wkDownloader.databinding.ItemDishDetectResultBinding
import com.garrodex.wkDownloader.databinding.PopupBodyNumResultBinding
import com.garrodex.wkDownloader.databinding.PopupCurrencyResultBinding
import com.garrodex.wkDownloader.databinding.PopupDetectIntroduceBinding
import com.garrodex.wkDownloader.databinding.PopupLandmarkResultBinding
import com.garrodex.wkDownloader.databinding.PopupRedwineResultBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.json.JSONArray
import org.json.JSONObject

/**
 * 万物识别: the grid of the AI recognitions and picture processes. A recognition is introduced, a picture picked,
 * and the answer shown on its own card or list; a picture process opens AiImageDisposeActivity.
 */
class DetectFragment : Fragment() {

    /**
     * One grid entry. Its name is also the task name passed to the AI managers, and kind picks the
     * path taken in start and recognize.
     */
    private class Detect(val name: String, val desc: String, val kind: Int, val icon: Int)

    companion object {
        /**
         * RECOGNIZE picks an image for imageDetect. PROCESS opens the image-process screen.
         * DOCUMENT and ACCURATE_OCR pick an image and ask for options first. TEXT asks for text to
         * correct.
         */
        private const val RECOGNIZE = 0
        private const val PROCESS = 1
        private const val DOCUMENT = 2
        private const val ACCURATE_OCR = 3
        private const val TEXT = 4
        /**
         * Labels for the accurate-OCR language list. The chosen label is passed to
         * UtilsExtend.getAccurateBasicLanguageType to get the value sent with the request.
         */
        private val LANGUAGES = arrayOf("自动检测", "中英混合", "纯英文", "日语", "韩语", "法语", "西班牙语", "葡萄牙语", "德语", "意大利语", "俄语")

        @JvmStatic
        fun newInstance() = DetectFragment()
    }

    /**
     * The order here is the grid order, and the click handler indexes this same list by position.
     */
    private val detects = listOf(
        Detect("通用物体识别", "识别图中的物体和场景", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("动物识别", "识别近八千种动物", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("植物识别", "识别花草树木", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("果蔬识别", "识别水果和蔬菜", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("菜品识别", "识别菜名和卡路里", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("车型识别", "识别车的品牌型号", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("品牌识别", "识别商品的品牌标志", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("地标识别", "识别著名的地标建筑", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("货币识别", "识别币种、面额和年份", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("红酒识别", "识别酒名、酒庄和产地", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("手势识别", "识别常见的手势", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("人流量统计", "统计图中的人数", RECOGNIZE, R.drawable.ic_detect_classify),
        Detect("数字识别", "识别图中的数字", RECOGNIZE, R.drawable.ic_detect_ocr),
        Detect("手写文字识别", "识别手写的中英文", RECOGNIZE, R.drawable.ic_detect_ocr),
        Detect("仪器仪表盘读数识别", "读出仪表盘上的数字", RECOGNIZE, R.drawable.ic_detect_ocr),
        Detect("增值税发票识别", "识别发票的各项内容", RECOGNIZE, R.drawable.ic_detect_ocr),
        Detect("通用文字识别", "高精度识别多种语言的文字", ACCURATE_OCR, R.drawable.ic_detect_ocr),
        Detect("文档分析", "分析文档的版式和文字", DOCUMENT, R.drawable.ic_detect_ocr),
        Detect("文本纠错", "找出并纠正文本中的错字", TEXT, R.drawable.ic_detect_text),
        Detect("黑白图像上色", "为黑白照片上色", PROCESS, R.drawable.ic_detect_image),
        Detect("图像无损放大", "放大图片并保持清晰", PROCESS, R.drawable.ic_detect_image),
        Detect("图像清晰度增强", "让模糊的图片变清晰", PROCESS, R.drawable.ic_detect_image),
        Detect("图像对比度增强", "提升图片的对比度", PROCESS, R.drawable.ic_detect_image),
        Detect("图像色彩增强", "让图片色彩更鲜艳", PROCESS, R.drawable.ic_detect_image),
        Detect("图像去雾", "去除图片中的雾气", PROCESS, R.drawable.ic_detect_image),
        Detect("拉伸图像恢复", "恢复被拉伸变形的图片", PROCESS, R.drawable.ic_detect_image),
        Detect("人像动漫化", "把人像变成动漫风格", PROCESS, R.drawable.ic_detect_image),
        Detect("人像分割", "抠出图中的人像", PROCESS, R.drawable.ic_detect_image),
        Detect("图像风格转换", "把图片转换成名画风格", PROCESS, R.drawable.ic_detect_image),
        Detect("天空分割", "分割出图中的天空", PROCESS, R.drawable.ic_detect_image)
    )

    /**
     * The loading popup shown last. Each request stores its popup here, and the result callback
     * dismisses it.
     */
    private var loading: BasePopupView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = Adapter(R.layout.item_detect) { holder, item: Detect ->
            val bind = ItemDetectBinding.bind(holder.itemView)
            bind.name.text = item.name
            bind.desc.text = item.desc
            bind.icon.setImageResource(item.icon)
        }
        adapter.setList(detects)
        // Adapter positions match detects, because the same list was set on the adapter just
        // above.
        adapter.setOnItemClickListener { _, _, position -> introduce(detects[position]) }
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
    }

    /** Rows of one layout, filled by bind. */
    private class Adapter<T>(layout: Int, private val bind: (BaseViewHolder, T) -> Unit) : BaseQuickAdapter<T, BaseViewHolder>(layout) {
        /**
         * convert only forwards to the lambda, so one class serves both the grid and the result
         * lists.
         */
        override fun convert(holder: BaseViewHolder, item: T) = bind(holder, item)
    }

    private fun introduce(detect: Detect) {
        XPopup.Builder(requireContext()).asCustom(DetectPopup(requireContext(), R.layout.popup_detect_introduce) { view, popup ->
            val bind = PopupDetectIntroduceBinding.bind(view)
            bind.name.text = detect.name
            bind.desc.text = detect.desc
            bind.imgTab.setImageResource(detect.icon)
            bind.close.setOnClickListener { popup.dismiss() }
            bind.start.setOnClickListener {
                popup.dismiss()
                start(detect)
            }
        }).show()
    }

    private fun start(detect: Detect) {
        when (detect.kind) {
            PROCESS -> AiImageDisposeActivity.start(requireContext(), detect.name)
            // The typed text goes to textDispose. There is no picture, so the result callback gets
            // a null path.
            TEXT -> InputHelper.show(requireContext(), detect.name, "请输入要纠错的文本", "") { text ->
                showLoading()
                AiCommonManager.getInstance().textDispose(detect.name, text, resultCallback(detect.name, null))
            }
            else -> FilePickHelper.pickImage(requireActivity()) { path -> recognize(detect, path) }
        }
    }

    private fun recognize(detect: Detect, path: String) {
        val callback = resultCallback(detect.name, path)
        when (detect.kind) {
            // Document analysis shows its own options dialog. The loader appears only when the
            // user confirms, and cancelling shows nothing.
            DOCUMENT -> AiCommonManager.getInstance().docAnalysisNum(requireContext(), path, callback, object : DocAnalysisPopup.OnConfirmListener {
                override fun confirm(languageType: String, detectDirection: Boolean, lineProbability: Boolean, wordsType: String, layoutAnalysis: Boolean) = showLoading()
                override fun cancel() {}
            })
            // The request is sent only after a language is picked from the bottom list; closing
            // the list sends nothing.
            ACCURATE_OCR -> XPopup.Builder(requireContext()).asBottomList("选择语言", LANGUAGES) { _, text ->
                showLoading()
                AiApiManager.getInstance().basicAccurateGeneral(path, true, UtilsExtend.getAccurateBasicLanguageType(text), callback)
            }.show()
            else -> {
                // Every other recognition is sent with the entry's name as the task.
                showLoading()
                AiCommonManager.getInstance().imageDetect(detect.name, path, callback)
            }
        }
    }

    private fun showLoading() {
        // The popup is kept so that the result callback can close it.
        loading = XPopup.Builder(requireContext()).asLoading("识别中...").show()
    }

    private fun resultCallback(name: String, path: String?) = object : Callback<String> {
        // Both outcomes dismiss the loader first. The answer is shown only while the fragment is
        // attached, because requireContext throws once it is detached.
        override fun succeed(json: String) {
            loading?.dismiss()
            if (isAdded) showResult(name, path, JSONObject(json))
        }

        override fun failed(errorMsg: String) {
            loading?.dismiss()
            if (isAdded) Toast.makeText(requireContext(), name + "失败：" + errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    /** Lays the service's answer out: a card for one thing (货币, 红酒, 地标, 人数), a list for several. */
    private fun showResult(name: String, path: String?, json: JSONObject) {
        // optJSONObject gives null when result is missing or is an array, so answers in list form
        // skip the named cards below.
        val result = json.optJSONObject("result")
        // The order of cases matters. The named cards need an object result, the head count is
        // recognised by person_num whatever the name, and everything else becomes a list.
        when {
            name == "货币识别" && result != null -> card(R.layout.popup_currency_result) {
                val bind = PopupCurrencyResultBinding.bind(it)
                bind.name.text = result.optString("currencyName", "未知")
                bind.code.text = "货币代码：" + result.optString("currencyCode")
                bind.denomination.text = "面额：" + result.optString("currencyDenomination")
                bind.year.text = "年份：" + result.optString("year")
                // Each card shows the picked picture, loaded from its path, beside the answer.
                Glide.with(this).load(path).into(bind.image)
            }
            name == "红酒识别" && result != null -> card(R.layout.popup_redwine_result) {
                val bind = PopupRedwineResultBinding.bind(it)
                bind.name.text = result.optString("wineNameCn", "未知")
                bind.chateau.text = "酒庄：" + result.optString("wineryCn")
                bind.nation.text = "产地：" + result.optString("countryCn") + " " + result.optString("regionCn")
                bind.output.text = "颜色：" + result.optString("classifyByColor")
                bind.sugar.text = "糖分：" + result.optString("classifyBySugar")
                Glide.with(this).load(path).into(bind.image)
            }
            name == "地标识别" && result != null -> card(R.layout.popup_landmark_result) {
                val bind = PopupLandmarkResultBinding.bind(it)
                // An empty landmark means nothing was recognised.
                bind.name.text = result.optString("landmark").ifEmpty { "未识别到地标" }
                Glide.with(this).load(path).into(bind.image)
            }
            json.has("person_num") -> card(R.layout.popup_body_num_result) {
                val bind = PopupBodyNumResultBinding.bind(it)
                bind.number.text = "图中共有 " + json.optInt("person_num") + " 人"
                Glide.with(this).load(path).into(bind.beforeImage)
                // Only the original picture is shown, and the second picture area is hidden.
                bind.afterLayout.visibility = View.GONE
            }
            else -> list(name, rows(name, json))
        }
    }

    /** The answer's rows: [layout, text...] for each. */
    private fun rows(name: String, json: JSONObject): List<Array<String>> {
        val rows = mutableListOf<Array<String>>()
        // optJSONArray gives null for a missing key or a non-array. An object-valued words_result,
        // such as an invoice's fields, therefore falls through to the key-value branch.
        val result = json.optJSONArray("result")
        val words = json.optJSONArray("words_result") ?: json.optJSONArray("results")
        when {
            // Dishes get a name, a calorie value (- when missing) and a probability; for example,
            // 0.92 shows as 92.0%.
            name == "菜品识别" && result != null -> objects(result).forEach {
                rows.add(arrayOf("dish", it.optString("name"), it.optString("calorie", "-"), percent(it.optDouble("probability"))))
            }
            result != null -> objects(result).forEach {
                // The label is the first non-empty value among keyword, name and classname.
                val label = it.optString("keyword").ifEmpty { it.optString("name").ifEmpty { it.optString("classname") } }
                // score is used when present, and probability otherwise. For example, 0.873 gives
                // the text 87.3% and progress 87, and a root category, if present, is added in
                // brackets.
                val score = if (it.has("score")) it.optDouble("score") else it.optDouble("probability")
                val root = it.optString("root")
                rows.add(arrayOf("score", if (root.isEmpty()) label else "$label（$root）", percent(score), (score * 100).toInt().toString()))
            }
            words != null -> objects(words).forEach {
                // A word entry holds either a nested words object with its word, or the text
                // itself as a string.
                rows.add(arrayOf("word", it.optJSONObject("words")?.optString("word") ?: it.optString("words")))
            }
            json.optJSONObject("words_result") != null -> json.getJSONObject("words_result").let { fields ->
                fields.keys().forEach { rows.add(arrayOf("default", it + "：" + fields.optString(it))) }
            }
            // The text-correction answer becomes the corrected sentence, followed by one "original
            // → corrected" row per fragment.
            json.optJSONObject("item") != null -> json.getJSONObject("item").let { item ->
                rows.add(arrayOf("default", "纠错后：" + item.optString("correct_query")))
                item.optJSONArray("vec_fragment")?.let { objects(it) }?.forEach {
                    rows.add(arrayOf("default", it.optString("ori_frag") + " → " + it.optString("correct_frag")))
                }
            }
        }
        // An answer that matches no branch leaves the list empty, and list() reports that as no
        // result.
        return rows
    }

    /**
     * Entries that are not JSON objects are skipped.
     */
    private fun objects(array: JSONArray) = (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /**
     * Formats a score as a percent with one decimal; for example, 0.5 gives 50.0%.
     */
    private fun percent(score: Double) = String.format("%.1f%%", score * 100)

    private fun card(layout: Int, bind: (View) -> Unit) {
        // Cards get only the inflated view, not the popup.
        XPopup.Builder(requireContext()).asCustom(DetectPopup(requireContext(), layout) { view, _ -> bind(view) }).show()
    }

    private fun list(name: String, rows: List<Array<String>>) {
        if (rows.isEmpty()) {
            Toast.makeText(requireContext(), name + "：未识别到结果", Toast.LENGTH_SHORT).show()
            return
        }
        // Maps each row kind to its item layout. Every kind that rows() produces is a key here, so
        // getValue finds each one.
        val layouts = mapOf(
            "dish" to R.layout.item_dish_detect_result, "score" to R.layout.item_advanced_general_detect_result,
            "word" to R.layout.item_common_word_detect_result, "default" to R.layout.item_default_detect_result
        )
        // The layout comes from the first row. rows() adds a single kind per answer, so that
        // layout fits every row.
        val adapter = Adapter(layouts.getValue(rows[0][0])) { holder, row: Array<String> ->
            val first = holder.bindingAdapterPosition == 0
            when (row[0]) {
                "dish" -> ItemDishDetectResultBinding.bind(holder.itemView).apply {
                    headerLayout.visibility = if (first) View.VISIBLE else View.GONE
                    this.name.text = row[1]
                    calorie.text = row[2]
                    probability.text = row[3]
                }
                "score" -> ItemAdvancedGeneralDetectResultBinding.bind(holder.itemView).apply {
                    headerLayout.visibility = if (first) View.VISIBLE else View.GONE
                    this.name.text = row[1]
                    score.text = row[2]
                    // The fourth field is the whole-number percent, for example 87.
                    progress.progress = row[3].toInt()
                }
                "word" -> ItemCommonWordDetectResultBinding.bind(holder.itemView).apply {
                    headerLayout.visibility = if (first) View.VISIBLE else View.GONE
                    // Word rows are numbered from 1.
                    serialNumberBody.text = (holder.bindingAdapterPosition + 1).toString()
                    content.text = row[1]
                }
                else -> ItemDefaultDetectResultBinding.bind(holder.itemView).name.text = row[1]
            }
        }
        adapter.setList(rows)
        XPopup.Builder(requireContext()).asCustom(DetectPopup(requireContext(), R.layout.popup_detect_result_list) { view, _ ->
            view.findViewById<android.widget.TextView>(R.id.name).text = name
            view.findViewById<RecyclerView>(R.id.rv).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }).show()
    }
}
