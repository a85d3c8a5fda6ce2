/*
 * Builds a two-pane tool browser: a list of category names on the left and a two-column grid of
 * tools on the right. Tool data is read from a bundled JSON asset each time the view is created.
 * Each category's tools are stored in allCategoryTools at the same index as its name in
 * categoryNames. Choosing a category position swaps the grid's contents to the list at that index.
 * initView must run before loadData, since loadData fills both adapters.
 */
package com.garrodex.wkDownloader.tool.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.tool.adapter.OnlineToolAdapter
import com.garrodex.wkDownloader.tool.adapter.OnlineToolCategoryAdapter
import com.garrodex.wkDownloader.tool.model.OnlineTool
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject

class OnlineToolsFragment : Fragment() {

    private lateinit var leftRecyclerView: RecyclerView
    private lateinit var rightRecyclerView: RecyclerView
    private lateinit var categoryAdapter: OnlineToolCategoryAdapter
    private lateinit var toolAdapter: OnlineToolAdapter

    private val categoryNames = mutableListOf<String>()
    /**
     * Parallel to categoryNames: element i holds the tools for name i.
     */
    private val allCategoryTools = mutableListOf<List<OnlineTool>>()

    companion object {
        @JvmStatic
        fun newInstance() = OnlineToolsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_online_tools, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData()
    }

    /**
     * The category adapter's callback passes the chosen row position to allCategoryTools, so it
     * depends on loadData having filled that list.
     */
    private fun initView(view: View) {
        leftRecyclerView = view.findViewById(R.id.leftRecyclerView)
        rightRecyclerView = view.findViewById(R.id.rightRecyclerView)

        // 初始化适配器
        categoryAdapter = OnlineToolCategoryAdapter(requireContext()) { position ->
            // 切换分类工具列表
            toolAdapter.setTools(allCategoryTools[position])
        }

        toolAdapter = OnlineToolAdapter(requireContext())

        // 设置左侧分类列表
        leftRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }

        // 设置右侧工具网格
        rightRecyclerView.apply {
            // Two tools per grid row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = toolAdapter
        }
    }

    private fun loadData() {
        // The fragment instance and these lists can outlive its view, so clearing first stops a
        // second onViewCreated from adding duplicate categories.
        categoryNames.clear()
        allCategoryTools.clear()
        // 读取assets中的JSON文件
        val jsonData = try {
            BufferedReader(InputStreamReader(requireContext().assets.open("appData2.json"))).use { reader ->
                reader.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If the asset can't be opened or read, both adapters stay empty.
            return
        }

        // 解析JSON数据
        try {
            val jsonObject = JSONObject(jsonData).getJSONObject("data")

            // 分类名称
            categoryNames.add("热门推荐")
            // These names match categoryOrder by position, so adding or moving a category means
            // changing both lists in the same order.
            categoryNames.add("图像搜索")
            categoryNames.add("图像制作")
            categoryNames.add("游戏")
            categoryNames.add("多媒体")
            categoryNames.add("文本工具")

            // 获取每个分类下的工具
            val categoryOrder = listOf("hot", "seachImage", "ImageMake", "game", "media", "text")

            for (categoryId in categoryOrder) {
                val tools = mutableListOf<OnlineTool>()
                // getJSONObject throws when a key is absent. For example, if "game" is missing,
                // three tool lists have been added while categoryNames has six, and neither
                // adapter is updated.
                val categoryObject = jsonObject.getJSONObject(categoryId)
                val listArray = categoryObject.getJSONArray("list")

                for (i in 0 until listArray.length()) {
                    val item = listArray.getJSONObject(i)
                    val image = item.getString("image")
                    val name = item.getString("name")
                    val info = item.getString("info")
                    val url = item.getString("url")
                    // isVip is optional and is stored as text, defaulting to "false".
                    val isVip = if (item.has("isVip")) item.getString("isVip") else "false"

                    tools.add(OnlineTool(image, name, info, url, isVip))
                }
                allCategoryTools.add(tools)
            }

            // 更新适配器
            categoryAdapter.setCategories(categoryNames)
            // The grid starts with the first category, which is the "hot" list.
            toolAdapter.setTools(allCategoryTools[0]) // 默认选中第一个分类

        } catch (e: Exception) {
            // Any parse error is only printed, so the screen shows empty lists.
            e.printStackTrace()
        }
    }
}
