/*
 * Shows a box-office movie ranking as a list. On start it styles the system bars, attaches the
 * adapter to the RecyclerView, and then asks BoxOfficeService for data. The service answers
 * through a callback, which is moved onto the main thread. There the spinner is hidden and the
 * result either fills the adapter or becomes an error message. Tapping a row opens BrowserActivity
 * with a web search for that movie's title.
 */
package com.ralverel.simple.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralverel.simple.adapter.BoxOfficeAdapter
import com.ralverel.simple.base.BaseActivity
import com.ralverel.simple.databinding.ActivityBoxOfficeRankingsBinding
import com.ralverel.simple.model.BoxOfficeMovie
import com.ralverel.simple.network.BoxOfficeService

class BoxOfficeRankingsActivity : BaseActivity<ActivityBoxOfficeRankingsBinding>() {
    private val boxOfficeService = BoxOfficeService()
    private val boxOfficeAdapter = BoxOfficeAdapter()

    override fun initActivity(savedInstanceState: Bundle?) {
        // 设置沉浸式状态栏
        initImmersionBar()
        
        // The adapter and click listener are attached before loading starts, so the list update in
        // the callback already has a target.
        setupRecyclerView()
        loadBoxOfficeData()
    }
    
    private fun initImmersionBar() {
        // Dark status-bar text and dark navigation icons are requested unless uiMode equals
        // exactly night-yes combined with normal type.
        ImmersionBar.with(this)
            .transparentBar()
            .titleBar(binding.toolbar)
            .statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
            .init()
            
        // 设置返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.rvMovies.layoutManager = LinearLayoutManager(this)
        binding.rvMovies.adapter = boxOfficeAdapter
        
        boxOfficeAdapter.setOnItemClickListener(object : BoxOfficeAdapter.OnItemClickListener {
            override fun onItemClick(movie: BoxOfficeMovie, position: Int) {
                // 点击影片后用 Bing 搜索片名
                val url = "https://www.bing.com/search?q=${movie.movieName}"
                BrowserActivity.open(this@BoxOfficeRankingsActivity, url)
            }
        })
    }

    private fun loadBoxOfficeData() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE

        // runOnUiThread below keeps every view change on the main thread, whatever thread the
        // service calls back on.
        boxOfficeService.fetchBoxOfficeData { result ->
            runOnUiThread {
                binding.progressBar.visibility = View.GONE
                // A failure whose message is null shows the fallback text instead.
                result.fold(
                    onSuccess = { movies ->
                        displayMovies(movies)
                    },
                    onFailure = { error ->
                        showError(error.message ?: "Unknown error")
                    }
                )
            }
        }
    }

    private fun displayMovies(movies: List<BoxOfficeMovie>) {
        // An empty successful result is shown as an error, and the adapter's previous contents
        // stay as they were.
        if (movies.isEmpty()) {
            showError("No movies found")
            return
        }

        boxOfficeAdapter.updateMovies(movies)
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }
}
