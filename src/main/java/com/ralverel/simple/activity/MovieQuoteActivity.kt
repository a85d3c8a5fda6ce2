package com.ralverel.simple.activity

import android.view.View
import com.bumptech.glide.Glide
import com.ralverel.simple.R
import com.ralverel.simple.databinding.ItemMovieQuoteBinding
import com.ralverel.simple.model.MovieQuote
import com.ralverel.simple.network.ApiClient

/**
 * 电影台词搜索: the film lines holding the input (or the lines of the films whose title holds it), with the film.
 */
class MovieQuoteActivity : QueryActivity<MovieQuote>() {
    override val hint = "请输入台词或电影名"
    override val rowLayout = R.layout.item_movie_quote

    /**
     * getOrThrow turns a failed request into an exception rather than an empty list.
     */
    override fun query(input: String): List<MovieQuote> = ApiClient.getMovieQuotes(input).getOrThrow()

    override fun bindRow(row: View, item: MovieQuote) {
        val b = ItemMovieQuoteBinding.bind(row)
        // The quote goes in Chinese quotation marks and the title in book-title marks. Fields are
        // shown as given, with no null check here.
        b.tvQuote.text = "“${item.quote}”"
        b.tvTitle.text = "——《${item.title}》"
        b.tvTags.text = item.tags
        b.tvDirectors.text = "导演：${item.directors}"
        b.tvActors.text = "主演：${item.actors}"
        Glide.with(b.ivPoster).load(item.poster).into(b.ivPoster)
    }
}
