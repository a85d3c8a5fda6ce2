/*
 * Shows a vertical list of news items for one category index that arrives through the fragment's
 * arguments. onCreate reads the index, onCreateView binds the list and progress views, and
 * onViewCreated builds the adapter over newsList and then starts a fetch through NewsApiService.
 * The fetch callback runs on the UI thread: it hides the progress bar, replaces the shared list's
 * contents in place, and asks a hosting NewMessageActivity to hide its refresh indicator on
 * success and on failure. refreshData lets the host run the same fetch again.
 */
package com.garrodex.wkDownloader.tool.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.activity.NewMessageActivity
import com.garrodex.wkDownloader.tool.adapter.NewsAdapter
import com.garrodex.wkDownloader.tool.api.NewsApiService
import com.garrodex.wkDownloader.tool.model.NewsItem

class NewsFragment : Fragment() {
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var progressBar: View
    private lateinit var newsAdapter: NewsAdapter
    /**
     * NewsAdapter holds this same list object, so new results are copied into it with clear and
     * addAll rather than by assigning a new list.
     */
    private val newsList = mutableListOf<NewsItem>()
    private var categoryIndex: Int = 0

    companion object {
        private const val ARG_CATEGORY_INDEX = "category_index"

        /**
         * Keeping the index in the arguments Bundle lets onCreate read it back after the system
         * recreates the fragment, when only the no-argument constructor is used.
         */
        fun newInstance(categoryIndex: Int): NewsFragment =
            NewsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY_INDEX, categoryIndex)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key also gives index 0.
            categoryIndex = it.getInt(ARG_CATEGORY_INDEX, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        progressBar = view.findViewById(R.id.progress_bar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadNewsData()
    }

    private fun setupRecyclerView() {

        // This must run before loadNewsData, because the fetch callback calls notifyDataSetChanged
        // on this lateinit adapter.
        newsAdapter = NewsAdapter(newsList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = newsAdapter
    }

    private fun loadNewsData() {
        showLoading(true)

        NewsApiService(requireContext()).fetchNews(categoryIndex, object : NewsApiService.NewsCallback {
            override fun onSuccess(newsItems: List<NewsItem>) {
                // If the fragment is no longer attached, activity is null and the whole update,
                // including hiding the progress bar, is skipped.
                activity?.runOnUiThread {
                    showLoading(false)
                    newsList.clear()
                    newsList.addAll(newsItems)
                    newsAdapter.notifyDataSetChanged()
                    (activity as? NewMessageActivity)?.hideRefreshLoading()

                    // An empty result still clears the items shown before, so the list ends up
                    // blank with a short message.
                    if (newsItems.isEmpty()) {
                        Toast.makeText(context, "没有获取到新闻数据", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(errorMsg: String) {
                activity?.runOnUiThread {
                    showLoading(false)
                    (activity as? NewMessageActivity)?.hideRefreshLoading()
                    // On failure newsList is left as it was, so earlier items stay visible once
                    // the progress bar is hidden.
                    Toast.makeText(context, "加载失败: $errorMsg", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun showLoading(show: Boolean) {
        // When called from inside the callbacks' runOnUiThread block, this runs at once, because
        // runOnUiThread runs immediately on the UI thread, so it keeps its place in the sequence.
        activity?.runOnUiThread {
            if (show) {
                recyclerView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Call only after onViewCreated, because loading reads recyclerView and progressBar, which are
     * lateinit.
     */
    fun refreshData() {
        loadNewsData()
    }
}
