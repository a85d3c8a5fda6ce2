/*
 * Sends the input to ApiClient.getIdioms and shows each returned idiom with its pinyin and three
 * labelled fields. getOrThrow makes a failed call throw from query instead of returning a list.
 */
package com.ralverel.simple.activity

import android.view.View
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemIdiomBinding
import com.ralverel.simple.model.IdiomItem
import com.ralverel.simple.network.ApiClient

/**
 * 成语字典: the idioms holding the input, with their pinyin, story, source and an example.
 */
class IdiomActivity : QueryActivity<IdiomItem>() {
    override val hint = "请输入成语或其中的字"
    override val rowLayout = R.layout.item_idiom

    override fun query(input: String): List<IdiomItem> = ApiClient.getIdioms(input).getOrThrow()

    override fun bindRow(row: View, item: IdiomItem) {
        val b = ItemIdiomBinding.bind(row)
        b.tvChengyu.text = item.chengyu
        b.tvPinyin.text = item.pinyin
        b.tvDiangu.text = "典故：${item.diangu}"
        b.tvChuchu.text = "出处：${item.chuchu}"
        b.tvFanli.text = "例句：${item.fanli}"
    }
}
