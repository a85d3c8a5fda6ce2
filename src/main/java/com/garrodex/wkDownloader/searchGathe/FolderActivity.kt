package com.garrodex.wkDownloader.searchGathe

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.garrodex.wkDownloader.config.AppConfig
import com.garrodex.wkDownloader.databinding.ActivityLanzyGatheBinding
import com.garrodex.wkDownloader.searchLanzy.activity.SearchLanzyActivity
import com.garrodex.wkDownloader.utils.Utils
import com.ralverel.simple.base.BaseActivity

/**
 * 蓝奏云集合: the apps and sub-folders of a Lanzou share folder (extra "appId": its link, "AppTitle": its name;
 * without them the collection of AppConfig.lanzouGathe_url), page by page. A sub-folder opens here again.
 */
class FolderActivity : BaseActivity<ActivityLanzyGatheBinding>() {
    private val items = ArrayList<Any>()
    private lateinit var link: String
    private var page = 1
    /** The folder's form, read from its page with the first page; later pages reuse it. */
    private var form: String? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        // Without extras, the default collection link and the title 蓝奏云集合 are used.
        link = intent.getStringExtra("appId") ?: AppConfig.lanzouGathe_url
        binding.title.text = intent.getStringExtra("AppTitle") ?: "蓝奏云集合"
        binding.ivFinish.setOnClickListener { finish() }
        binding.hint.setOnClickListener {
            Utils.showHint(this, "蓝奏云集合", "收集了蓝奏云上分享的各类软件，点击文件夹可查看其中的软件，软件需登录并开通会员后打开。")
        }
        binding.search.setOnClickListener { startActivity(Intent(this, SearchLanzyActivity::class.java)) }
        binding.fabRestore.setOnClickListener { binding.rv.smoothScrollToPosition(0) }
        FileAdapterVertical.setup(binding.rv, items)
        binding.srl.setOnRefreshListener {
            // A refresh resets both the page and the form, so the first page reads the form again.
            page = 1
            form = null
            load()
        }
        binding.srl.setOnLoadMoreListener {
            page++
            load()
        }
        load()
    }

    private fun load() {
        fetchLanZouFolder(link, page = page, formString = form, error = { reason ->
            runOnUiThread {
                Toast.makeText(this, reason, Toast.LENGTH_SHORT).show()
                binding.srl.finishRefresh(false)
                binding.srl.finishLoadMore(false)
            }
        }) { arr, share ->
            runOnUiThread {
                // Page 1 replaces the list. Later pages append to it.
                if (page == 1) items.clear()
                items.addAll(arr)
                // The form from this answer is passed with the next page's request.
                form = share
                binding.rv.adapter?.notifyDataSetChanged()
                binding.srl.finishRefresh()
                // An empty page ends load-more as having no more data.
                binding.srl.finishLoadMore(0, true, arr.isEmpty())
            }
        }
    }
}
