/*
 * Lists the user's favourite tools from the LitePal ToolFavorite table, newest first, and swaps in
 * an empty-state view when there are none. The list is loaded when the view is created, on each
 * favourite-changed event posted by AllToolsFragment, and on refreshFavorites. It only listens to
 * EventBus between onStart and onStop, so changes made while stopped show up only at the next
 * reload.
 */
package com.garrodex.wkDownloader.tool.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.model.ToolItem
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.adapter.ToolAdapter
import com.garrodex.wkDownloader.tool.model.ToolFavorite
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

/**
 * 我的收藏页面
 */
class FavoriteToolsFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var toolAdapter: ToolAdapter
    private lateinit var emptyView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite_tools, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.rv_favorite_tools)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        toolAdapter = ToolAdapter(requireContext())
        recyclerView.adapter = toolAdapter

        emptyView = view.findViewById(R.id.layout_empty)
    }

    private fun loadData() {
        // 从数据库加载收藏的工具
        val favorites = LitePal.order("createTime desc").find(ToolFavorite::class.java)
        // Only title, description and icon are copied into each ToolItem; its other constructor
        // parameters keep their defaults.
        val items = favorites.map { favorite ->
            ToolItem(
                title = favorite.name,
                description = favorite.description,
                iconResId = favorite.iconResId
            )
        }

        // Exactly one of the two views ends up visible: an empty result shows the placeholder and
        // hides the list.
        toolAdapter.setTools(items)

        // 显示空状态
        if (items.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新收藏列表（用于外部调用）
     */
    fun refreshFavorites() {
        // Relies on the views set in initView, so calling it before onViewCreated fails on the
        // lateinit fields.
        loadData()
    }

    /**
     * 处理收藏变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChanged(event: AllToolsFragment.ToolFavoriteChangedEvent) {
        // MAIN mode delivers on the UI thread, so the view updates in loadData run there.
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteToolsFragment {
            return FavoriteToolsFragment()
        }
    }
}
