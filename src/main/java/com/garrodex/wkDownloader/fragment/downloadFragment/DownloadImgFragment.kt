/*
 * Shows every download task known to Aria as a list, newest first, and keeps each row in step with
 * Aria's progress and state callbacks. onCreate registers the fragment as Aria's listener,
 * onCreateView inflates the layout, and initView copies Aria's task list into mData and then into
 * DownV3Adapter. The listener methods pass each task's entity to the adapter's updateState, or to
 * setProgress while the task is running. The callbacks dereference mAdapter with !!, so they
 * expect initView to have already built the adapter.
 */
package com.garrodex.wkDownloader.fragment.downloadFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.garrodex.wkDownloader.R
import com.garrodex.wkDownloader.adapter.DownV3Adapter
import com.garrodex.wkDownloader.fragment.BaseFragment

/**
 * 下载列表页的fragment
 */
@Suppress("DEPRECATION")
class DownloadImgFragment : BaseFragment(), DownloadTaskListener {
    /**
     * Log tag used by the resume callbacks.
     */
    companion object {
        const val TAG = "DownloadFinishFragment"

        @JvmStatic
        fun newInstance(): DownloadImgFragment {
            val fragment = DownloadImgFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var llNoData: ViewGroup? = null
    private var root: View? = null

    var rv: RecyclerView? = null
    /**
     * Entities taken from Aria's totalTaskList, in reversed order. They are copied one by one into
     * the adapter, which then holds its own list.
     */
    var mData: ArrayList<AbsEntity> = ArrayList()

    var mAdapter: DownV3Adapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Registering lets Aria route the DownloadTaskListener callbacks below to this fragment.
        Aria.download(this).register()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.activity_wallpaper_download02, container, false)
        initView()
        return root
    }

    private fun initView() {
        llNoData = root?.findViewById(R.id.llNoData)
        rv = root?.findViewById(R.id.rv)
        Aria.download(this).register()
        rv!!.setItemViewCacheSize(9999)
        rv?.setHasFixedSize(true)

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val tempData = Aria.download(this).totalTaskList //获取全部的下载任务
        if (!tempData.isNullOrEmpty()) {
            // mData is cleared only when Aria returned tasks, so with an empty result any entries
            // it already held are kept.
            mData.clear()
            mData.addAll(tempData) //id、时间倒序
        }
        // Reversal flips Aria's order: a list returned as [A, B, C] is shown as [C, B, A].
        mData.reverse()
        mAdapter = DownV3Adapter()

        for (entity in mData) {
            mAdapter?.addData(entity)
        }
        mAdapter?.notifyDataSetChanged()

        // The footer is inflated without a parent, so its own root layout parameters are not
        // applied.
        mAdapter!!.setFooterView(
            LayoutInflater.from(context).inflate(R.layout.item_footer_view, null)
        )

        rv!!.layoutManager = LinearLayoutManager(context)
        rv!!.adapter = mAdapter

        // The no-data panel is shown only when the adapter reports zero items, and hidden
        // otherwise.
        if (mAdapter?.itemCount == 0) {
            llNoData?.visibility = View.VISIBLE
        } else llNoData?.visibility = View.GONE
        mAdapter?.setEmptyView(
            LayoutInflater.from(requireActivity()).inflate(R.layout.include_list_no_data, null)
        )
    }

    /**
     * Menu item id 0 removes every Aria task, passing false to removeAllTask. It empties mData and
     * redraws the list, but does not call the adapter's clear.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                Aria.download(this).removeAllTask(false)
                mData.clear()
                rv!!.adapter!!.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Unlike the menu path, this also clears the adapter's own list and shows the no-data panel
     * straight away.
     */
    fun DeleteAll() {
        Aria.download(this).removeAllTask(false)
        mData.clear()
        mAdapter!!.clear()
        rv!!.adapter!!.notifyDataSetChanged()
        llNoData?.visibility = View.VISIBLE
    }

    //-------------------下载列表监听
    override fun onPre(task: DownloadTask) {
        // Only this callback and the refresh paths call notifyDataSetChanged. The other callbacks
        // leave redrawing to updateState.
        mAdapter!!.updateState(task.entity)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
        if (task != null) {
            mAdapter!!.updateState(task.entity)
            Log.d(TAG, "${task.taskName}, ${task.state}")
        }
    }

    override fun onTaskStart(task: DownloadTask?) {
        if (task != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    override fun onTaskStop(task: DownloadTask?) {
        if (task != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
        if (task != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // The entity is checked here because it is the one value sent to the adapter.
        if (task != null && task.entity != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (task != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task != null) {
            // While a task is running, only its progress is pushed to the adapter, not a state
            // change.
            mAdapter!!.setProgress(task.entity)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    //-------------------任务监听
    override fun onWait(task: DownloadTask) {
        mAdapter!!.updateState(task.entity)
    }

    /**
     * These task* methods are not listener overrides. They repeat the same forwarding to the
     * adapter.
     */
    fun taskStart(task: DownloadTask) {
    }

    fun taskResume(task: DownloadTask) {
        Log.d(TAG, "${task.taskName}, ${task.state}")
        mAdapter!!.updateState(task.entity)
    }

    fun taskStop(task: DownloadTask) {
        mAdapter!!.updateState(task.entity)
    }

    fun taskCancel(task: DownloadTask) {
        mAdapter!!.updateState(task.entity)
        Aria.download(this).allNotCompleteTask
    }

    fun taskFail(task: DownloadTask?) {
        if (task != null && task.entity != null) {
            mAdapter!!.updateState(task.entity)
        }
    }

    fun taskComplete(task: DownloadTask) {
        mAdapter!!.updateState(task.entity)
    }

    fun taskRunning(task: DownloadTask) {
        mAdapter!!.setProgress(task.entity)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The list is rebuilt only when the fragment becomes visible again, so changes made while
        // it was hidden appear on return.
        if (!hidden) {
            //只在当前显示时刷新数据
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val tempData = Aria.download(this).totalTaskList
            // Here mData is cleared before the reload, whether or not Aria returned any tasks.
            mData.clear()
            if (!tempData.isNullOrEmpty()) {
                mData.addAll(tempData)
            }
            // The adapter is cleared before re-adding, so rows are not duplicated. After the
            // reverse, the order matches initView's.
            mAdapter?.clear()
            mData.reverse()
            for (entity in mData) {
                mAdapter?.addData(entity)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


}
