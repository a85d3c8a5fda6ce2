/*
 * Keeps its own copy of the box office list, which updateMovies replaces as a whole. Each movie's
 * rank, name, release info, box office and screening figures are bound into a row. A row tap calls
 * the optional listener with the movie and its current adapter position.
 */
package com.ralverel.simple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.databinding.ItemBoxOfficeMovieBinding
import com.ralverel.simple.model.BoxOfficeMovie

/**
 * 票房排行列表；点击一部影片交给点击监听
 */
class BoxOfficeAdapter : RecyclerView.Adapter<BoxOfficeAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(movie: BoxOfficeMovie, position: Int)
    }

    class ViewHolder(val binding: ItemBoxOfficeMovieBinding) : RecyclerView.ViewHolder(binding.root)

    private val movies = mutableListOf<BoxOfficeMovie>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter; every row
     * is redrawn.
     */
    fun updateMovies(list: List<BoxOfficeMovie>) {
        movies.clear()
        movies.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBoxOfficeMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movie = movies[position]
        with(holder.binding) {
            // The rank shown is the movie's top value, not the row position.
            tvRank.text = movie.top.toString()
            tvMovieName.text = movie.movieName
            tvReleaseInfo.text = movie.releaseInfo
            tvBoxOffice.text = movie.sumBoxDesc
            tvBoxRate.text = movie.boxRate
            tvShowCount.text = movie.showCount.toString()
            tvShowCountRate.text = movie.showCountRate
            tvAvgShowView.text = movie.avgShowView
            tvAvgSeatView.text = movie.avgSeatView
        }
        // The movie is captured at bind time and the position is read at tap time, which can be
        // NO_POSITION during removal. With no listener, the tap does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(movie, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = movies.size
}
