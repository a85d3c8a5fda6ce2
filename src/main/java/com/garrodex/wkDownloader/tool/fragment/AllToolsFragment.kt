/*
 * Shows every tool as a category list, whose first row is an "all" entry, beside a tool list that
 * follows the selected category. Categories are read once from ToolsDataProvider, and initView
 * must run before loadData because loadData fills the adapters initView creates. Toggling a
 * favourite posts an EventBus event that FavoriteToolsFragment reloads on.
 */
package com.garrodex.wkDownloader.tool.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralverel.simple.SimpleHelperBridge
import com.ralverel.simple.model.ToolCategory
import com.ralverel.simple.model.ToolItem
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.adapter.CategoryAdapter
import com.garrodex.wkDownloader.tool.adapter.ToolAdapter
import com.garrodex.wkDownloader.tool.model.ToolsDataProvider
import com.garrodex.wkDownloader.vip.utils.FileUtil
import org.greenrobot.eventbus.EventBus

/**
 * 全部工具页面
 */
class AllToolsFragment : Fragment() {

    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var toolsRecyclerView: RecyclerView
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var toolAdapter: ToolAdapter

    /**
     * Read once per fragment instance; category-list positions map onto this list shifted by one.
     */
    private val allCategories: List<ToolCategory> = ToolsDataProvider.getAllTools()
    /**
     * Built on first selection of the "all" row by joining every category's tools in category
     * order.
     */
    private val allToolsItems: List<ToolItem> by lazy {
        val allItems = mutableListOf<ToolItem>()
        allCategories.forEach { category ->
            allItems.addAll(category.tools)
        }
        allItems
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_tools, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
    }

    private fun initView(view: View) {
        // 初始化分类列表
        categoryRecyclerView = view.findViewById(R.id.rv_categories)
        categoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        categoryRecyclerView.setBackgroundColor(resources.getColor(R.color.category_bg_color))
        categoryAdapter = CategoryAdapter(requireContext())
        categoryRecyclerView.adapter = categoryAdapter
        // toolAdapter is assigned further down, so this listener must not fire before then. With
        // three categories, position 3 shows allCategories[2]; any position above
        // allCategories.size is ignored and the tool list stays as it was.
        categoryAdapter.setOnCategorySelectedListener { position ->
            if (position == 0) {
                // 选择"全部"，显示所有工具
                toolAdapter.setTools(allToolsItems)
            } else if (position <= allCategories.size) {
                // 减1是因为位置0是"全部"
                val categoryTools = allCategories[position - 1].tools
                toolAdapter.setTools(categoryTools)
            }
        }

        // 初始化工具列表
        toolsRecyclerView = view.findViewById(R.id.rv_tools)
        toolsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        toolAdapter = ToolAdapter(requireContext())
        toolsRecyclerView.adapter = toolAdapter
        toolAdapter.setOnFavoriteChangeListener {
            notifyFavoriteChanged()
        }

        //检查权限，没有则请求
        if (SimpleHelperBridge.checkPermission(context)) {
            // Runs only when permission is already held; the path is the external storage dir,
            // then the app name, then a subfolder. Without permission only the request is made and
            // no folder is created here.
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/")
        } else {
            SimpleHelperBridge.getPermission(context)
        }
    }

    private fun loadData() {
        // 加载分类数据
        val categoryNames = mutableListOf<String>()
        categoryNames.add("全部")
        allCategories.forEach { category ->
            categoryNames.add(category.name)
        }
        // With no categories only the "all" row is listed and the tool list stays empty; otherwise
        // row 1 is highlighted and the listener is invoked with 1, which sets the first category's
        // tools a second time.
        categoryAdapter.setCategories(categoryNames)

        // 默认选择第一个分类（显示第一个单独分类）
        if (allCategories.isNotEmpty()) {
            categoryAdapter.setSelectedPosition(1)
            toolAdapter.setTools(allCategories[0].tools)
            // 触发分类选择监听器初始化
            categoryAdapter.onCategorySelectedListener?.invoke(1)
        }
    }

    /**
     * The event carries no data, so subscribers must re-read favourites from their own store.
     */
    private fun notifyFavoriteChanged() {
        EventBus.getDefault().post(ToolFavoriteChangedEvent())
    }

    /**
     * 收藏变化事件
     */
    class ToolFavoriteChangedEvent

    companion object {
        @JvmStatic
        fun newInstance(): AllToolsFragment {
            return AllToolsFragment()
        }
    }
}
